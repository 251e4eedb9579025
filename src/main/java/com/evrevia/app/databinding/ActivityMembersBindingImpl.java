/*
 * Binds the members screen's activity_members layout, with a RelativeLayout root holding a toolbar
 * include and an add-member include. mapBindings fills a 5-slot array: root in 0, toolbar in 1,
 * add-member in 2, list in 3, card in 4. Both includes are observed: addMember as local field 0
 * and flag 0x1, header as local field 1 and flag 0x2. 0x4 marks a full invalidate. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both child bindings,
 * header first.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMembersBindingImpl extends ActivityMembersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) puts both includes under the root, in slots 1 and 2, in the order
        // their names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_addmember"},
            new int[] {1, 2},
            new int[] {com.evrevia.app.R.layout.layout_toolbar, com.evrevia.app.R.layout.layout_addmember});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.rvList, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.cvAddMember, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Both included bindings get the same owner, so their observers share this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        addMember.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots. The cast indices must agree with the include and id
        // tables above.
        super(bindingComponent, root, 2
            , (com.evrevia.app.databinding.LayoutAddmemberBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers both includes as children; their changes are then sent to onFieldChange with
        // ids 0 and 1.
        setContainedBinding(this.addMember);
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 (flag 2) has no variable and marks a full invalidate. It replaces the
                // all-ones starting value, and then both children are invalidated too.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        addMember.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any own bit is set, or if either child binding still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (addMember.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to addMember and 1 to header, and the bit set for each matches the
        // flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeAddMember((com.evrevia.app.databinding.LayoutAddmemberBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddMember(com.evrevia.app.databinding.LayoutAddmemberBinding AddMember, int fieldId) {
        // Whole-object change on addMember sets flag 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // Whole-object change on header sets flag 0x2 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared first so that changes made during the child passes are kept. Then
        // header's bindings run, followed by addMember's.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(addMember);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addMember
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
