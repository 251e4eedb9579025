#!/usr/bin/env python3
"""Stand-in for the data-binding compiler (androidx.databinding's is not served by any registry).

Usage: python3 generate.py <res/layout dir> <src/main/java dir> <out dir>

For each layout whose root carries android:tag="layout/<name>_0" it writes
com.evrevia.app.databinding.<Pascal>Binding and <Pascal>BindingImpl into <out dir>, in the form of
the committed ones. A class that <src/main/java dir> already holds is never written: with only the
Impl committed, the Binding follows that Impl's super(...) call; with only the Binding committed,
the Impl follows that Binding's constructor.

Slots of a generated Impl: the root is 0, a view tagged "binding_N" is N, then includes with an id
and then views with an id take the free numbers in document order. Fields and constructor
parameters are sorted by field name.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

APP = 'com.evrevia.app'
PKG = APP + '.databinding'
A = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
            'TextureView': 'android.view', 'WebView': 'android.webkit'}
NOT_VIEWS = ('requestFocus', 'tag', 'fragment', 'merge')


def pascal(name):
    return ''.join(p[:1].upper() + p[1:] for p in name.split('_') if p)


def camel(name):
    s = pascal(name)
    return s[:1].lower() + s[1:]


def view_type(elem):
    tag = (elem.get('class') if elem.tag == 'view' else elem.tag).replace('$', '.')
    return tag if '.' in tag else VIEW_PKG.get(tag, 'android.widget') + '.' + tag


def id_of(elem):
    """(R reference, field name) of the element's android:id, or None."""
    m = re.match(r'@(\+?)(android:)?id/(\w+)$', elem.get(A + 'id', ''))
    if not m:
        return None
    return ('android.R.id.' if m.group(2) else APP + '.R.id.') + m.group(3), camel(m.group(3))


def binding_tag(elem):
    m = re.match(r'binding_(\d+)$', elem.get(A + 'tag', ''))
    return int(m.group(1)) if m else None


class Layout:
    """The views of one layout that bindings care about, with their slots."""

    def __init__(self, name, root):
        self.name, self.root = name, root
        self.views = []      # (element, parent element), document order, root first
        self.includes = []   # (element, parent element, included layout name)
        self._walk(root, None)

    def _walk(self, elem, parent):
        if elem.tag == 'include':
            self.includes.append((elem, parent, elem.get('layout', '').replace('@layout/', '')))
            return
        if elem.tag in NOT_VIEWS:
            return
        self.views.append((elem, parent))
        for child in elem:
            self._walk(child, elem)

    def number(self):
        """Slots for a generated Impl: fills self.slot (element -> slot) and self.count."""
        self.slot = {self.root: 0}
        for elem, _ in self.views:
            if binding_tag(elem) is not None:
                self.slot[elem] = binding_tag(elem)
        taken = set(self.slot.values())
        seen = set(id_of(e)[1] for e in self.slot if id_of(e))
        n = 0
        for elem in [e for e, _, _ in self.includes] + [e for e, _ in self.views]:
            if elem in self.slot or not id_of(elem) or id_of(elem)[1] in seen:
                continue   # no id, found by tag, or a repeated id (which gets no second field)
            seen.add(id_of(elem)[1])
            n += 1
            while n in taken:
                n += 1
            self.slot[elem] = n
        self.count = max(self.slot.values()) + 1

    def parent_slot(self, include, parent):
        if parent not in self.slot:
            sys.exit('%s: <include layout="@layout/%s"> needs a parent that is the root, has an '
                     'android:id or is tagged binding_N' % (self.name, include.get('layout')))
        return self.slot[parent]

    def fields(self):
        """(name, type, slot) of every field a generated Binding holds, sorted by name."""
        out = {}
        for elem, _, layout in self.includes:
            if elem in self.slot:
                out.setdefault(id_of(elem)[1], (PKG + '.' + pascal(layout) + 'Binding', self.slot[elem]))
        for elem, _ in self.views:
            if elem in self.slot and id_of(elem):
                out.setdefault(id_of(elem)[1], (view_type(elem), self.slot[elem]))
        return [(n,) + out[n] for n in sorted(out)]


def parse_impl(text):
    """The committed Impl's super(...) casts, id slots and include slots."""
    call = re.search(r'super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+(.*?)\);', text, re.S).group(1)
    casts = [(t, int(k)) for t, k in re.findall(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', call)]
    ids = {int(k): i for i, k in re.findall(r'sViewsWithIds\.put\(\s*[\w.]*R\.id\.(\w+)\s*,\s*(\d+)\)', text)}
    incs = {}   # slot -> (parent slot, included layout)
    for p, names, slots in re.findall(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,'
                                      r'\s*new int\[\]\s*\{([^}]*)\}', text):
        for n, k in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d+', slots)):
            incs[int(k)] = (int(p), n)
    return casts, ids, incs


def check_impl(layout, text):
    """Warns where the layout does not fit a committed Impl: ids, view classes, include parents."""
    casts, ids, incs = parse_impl(text)
    want = {k: t for t, k in casts}
    want.update((int(k), t) for t, k in re.findall(r'= \(([\w.]+)\) bindings\[(\d+)\];', text))
    by_id = {id_of(e)[0].split('.')[-1]: e for e, _ in layout.views if id_of(e)}
    at = {k: by_id.get(i) for k, i in ids.items()}
    at[0] = layout.root
    at.update((binding_tag(e), e) for e, _ in layout.views if binding_tag(e) is not None)
    problems = []
    for k, t in sorted(want.items()):
        if k in incs:
            continue
        if at.get(k) is None:
            problems.append('no view for slot %d (%s)' % (k, ids.get(k, 'tag binding_%d' % k)))
        elif view_type(at[k]).split('.')[-1] != t.split('.')[-1]:
            problems.append('slot %d is %s, the committed Impl casts it to %s' % (k, view_type(at[k]), t))
    for k, (p, name) in sorted(incs.items()):
        if not any(n == name and id_of(e) and at.get(p) is parent for e, parent, n in layout.includes):
            problems.append('no <include layout="@layout/%s"> with an id under slot %d' % (name, p))
    for problem in problems:
        print('warning: %s.xml: %s' % (layout.name, problem), file=sys.stderr)


def binding_from_impl(layout, text):
    """(name, type) parameters of the Binding that a committed Impl's super(...) call expects."""
    casts, ids, incs = parse_impl(text)
    by_layout = {}
    for elem, _, name in layout.includes:
        if id_of(elem):
            by_layout.setdefault(name, []).append(id_of(elem)[1])
    params = []
    for type_, k in casts:
        if k in ids:
            name = camel(ids[k])
        elif k in incs and by_layout.get(incs[k][1]):
            name = by_layout[incs[k][1]].pop(0)
        else:
            elem = next((e for e, _ in layout.views if (e is layout.root and k == 0)
                         or binding_tag(e) == k), None)
            if elem is None or not id_of(elem):
                sys.exit('%s: no view with an id for slot %d of the committed Impl' % (layout.name, k))
            name = id_of(elem)[1]
        params.append((name, type_))
    return params


def binding_ctor(text):
    """(name, type) parameters after _localFieldCount of a committed Binding's constructor."""
    args = re.search(r'protected \w+Binding\(\s*Object \w+,\s*View \w+,\s*int \w+(.*?)\)\s*\{',
                     text, re.S).group(1)
    params = []
    for arg in args.split(',')[1:]:
        words = [w for w in arg.split() if not w.startswith('@')]
        params.append((words[-1], words[-2]))
    return params


def write_binding(cls, name, params):
    fields = ''.join('  @NonNull\n  public final %s %s;\n\n' % (t, n) for n, t in params)
    args = ''.join(',\n      %s %s' % (t, n) for n, t in params)
    sets = ''.join('    this.%s = %s;\n' % (n, n) for n, _ in params)
    return BINDING % dict(cls=cls, name=name, fields=fields, args=args, sets=sets)


def write_impl(cls, layout, params):
    """The Impl of layout passing the fields named in params, in that order, to its Binding."""
    fields = {n: (t, k) for n, t, k in layout.fields()}
    missing = [n for n, _ in params if n not in fields]
    if missing:
        sys.exit('%s: no view or <include> with id %s' % (layout.name, ', '.join(missing)))
    slot_id = sorted((layout.slot[e], id_of(e)[0]) for e, _ in layout.views if e in layout.slot
                     and e is not layout.root and id_of(e) and binding_tag(e) is None)
    incs = {}
    for elem, parent, name in layout.includes:
        if elem in layout.slot:
            incs.setdefault(layout.parent_slot(elem, parent), []).append((name, layout.slot[elem]))
    body = []
    if incs:
        body.append('        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(%d);'
                    % layout.count)
        for p in sorted(incs):
            names, slots = zip(*incs[p])
            body.append('        sIncludes.setIncludes(%d,\n            new String[] {%s},\n'
                        '            new int[] {%s},\n            new int[] {%s});' % (
                            p, ', '.join('"%s"' % n for n in names), ', '.join(map(str, slots)),
                            ', '.join('%s.R.layout.%s' % (APP, n) for n in names)))
    else:
        body.append('        sIncludes = null;')
    if slot_id:
        body.append('        sViewsWithIds = new android.util.SparseIntArray();')
        body += ['        sViewsWithIds.put(%s, %d);' % (r, k) for k, r in slot_id]
    else:
        body.append('        sViewsWithIds = null;')
    # Slots found by tag: the root and views tagged binding_N. Those without a Binding field get a
    # private mboundViewN; all have their tag cleared, as the committed Impls do.
    names = [n for n, _ in params]
    tagged = []
    for elem, k in sorted(layout.slot.items(), key=lambda x: x[1]):
        if elem is layout.root or binding_tag(elem) is not None:
            field = id_of(elem)[1] if id_of(elem) and id_of(elem)[1] in names else None
            tagged.append((k, elem, field or 'mboundView%d' % k, field is None))
    bound = [(n, view_type(e), k) for k, e, n, private in tagged if private]
    decls = ''.join('    @NonNull\n    private final %s %s;\n' % (t, n) for n, t, _ in bound)
    casts = ''.join('\n            , (%s) bindings[%d]' % (fields[n][0], fields[n][1]) for n in names)
    inc_names = [n for n in names if fields[n][0].startswith(PKG + '.')]
    ctor = ['        this.%s = (%s) bindings[%d];' % (n, t, k) for n, t, k in bound]
    ctor += ['        this.%s.setTag(null);' % n for _, _, n, _ in tagged]
    ctor += ['        setContainedBinding(this.%s);' % n for n in inc_names]
    forward = lambda call: ''.join('        %s.%s;\n' % (n, call) for n in inc_names)
    pending = ''.join('        if (%s.hasPendingBindings()) {\n            return true;\n        }\n' % n
                      for n in inc_names)
    owner = LIFECYCLE % forward('setLifecycleOwner(lifecycleOwner)') if inc_names else ''
    return IMPL % dict(cls=cls, name=layout.name, statics='\n'.join(body), decls=decls,
                       count=layout.count, nfields=len(inc_names), casts=casts,
                       ctor='\n'.join(ctor), flag=1 << len(inc_names),
                       invalidate=forward('invalidateAll()'), pending=pending, owner=owner,
                       execute=''.join('        executeBindingsOn(%s);\n' % n for n in inc_names))


def main(layout_dir, src_dir, out_dir):
    pkg_src = os.path.join(src_dir, *PKG.split('.'))
    pkg_out = os.path.join(out_dir, *PKG.split('.'))
    os.makedirs(pkg_out, exist_ok=True)
    for file in sorted(os.listdir(layout_dir)):
        name = file[:-4]
        if not file.endswith('.xml'):
            continue
        root = ET.parse(os.path.join(layout_dir, file)).getroot()
        if root.get(A + 'tag') != 'layout/%s_0' % name:
            continue
        layout = Layout(name, root)
        layout.number()
        cls = pascal(name) + 'Binding'
        committed = {c: os.path.join(pkg_src, c + '.java') for c in (cls, cls + 'Impl')}
        committed = {c: open(p).read() for c, p in committed.items() if os.path.exists(p)}
        if cls + 'Impl' in committed:
            check_impl(layout, committed[cls + 'Impl'])
        out = {}
        if cls not in committed:
            if cls + 'Impl' in committed:
                params = binding_from_impl(layout, committed[cls + 'Impl'])
            else:
                params = [(n, t) for n, t, _ in layout.fields()]
            out[cls] = write_binding(cls, name, params)
        if cls + 'Impl' not in committed:
            if cls in committed:
                params = binding_ctor(committed[cls])
            else:
                params = [(n, t) for n, t, _ in layout.fields()]
            out[cls + 'Impl'] = write_impl(cls, layout, params)
        for c, text in out.items():
            path = os.path.join(pkg_out, c + '.java')
            if not os.path.exists(path) or open(path).read() != text:
                with open(path, 'w') as f:
                    f.write(text)


HEADER = '''package %s;

// Generated by stubs/databinding/generate.py (stand-in for the data-binding compiler) from
// res/layout/%%(name)s.xml. Do not edit.
''' % PKG

BINDING = HEADER + '''
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public abstract class %(cls)s extends ViewDataBinding {
%(fields)s  protected %(cls)s(Object _bindingComponent, View _root, int _localFieldCount%(args)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(sets)s  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static %(cls)s inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, R.layout.%(name)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static %(cls)s inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, R.layout.%(name)s, null, false, component);
  }

  public static %(cls)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static %(cls)s bind(@NonNull View view, @Nullable Object component) {
    return (%(cls)s)bind(component, view, R.layout.%(name)s);
  }
}
'''

LIFECYCLE = '''
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
%s    }
'''

IMPL = HEADER + '''
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class %(cls)sImpl extends %(cls)s {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
%(statics)s
    }
    // views
%(decls)s
    public %(cls)sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, sIncludes, sViewsWithIds));
    }
    private %(cls)sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, %(nfields)d%(casts)s
            );
%(ctor)s
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = %(flag)#xL;
        }
%(invalidate)s        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
%(pending)s        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
%(owner)s
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local fields are the included bindings, in constructor order; field id 0 (BR._all)
        // marks one dirty.
        if (localFieldId >= 0 && localFieldId < %(nfields)d && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
%(execute)s    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
'''

if __name__ == '__main__':
    if len(sys.argv) != 4:
        sys.exit(__doc__)
    main(*sys.argv[1:])
