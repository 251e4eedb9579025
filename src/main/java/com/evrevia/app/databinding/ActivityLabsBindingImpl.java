/*
 * Binds the labs screen's activity_labs layout, with a RelativeLayout root and one included
 * layout_toolbar. The static tables place the root, the toolbar include and eleven views with ids
 * into a 13-slot array, which the private constructor casts into the superclass fields. The
 * toolbar binding is the only observed field: its changes set bits in mDirtyFlags under
 * synchronized(this), and executeBindings clears them and runs the toolbar's pending bindings.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLabsBindingImpl extends ActivityLabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included toolbar binding, and slots 2 to 12 the views
        // with ids. setIncludes(0, ...) places the include under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.evrevia.app.R.layout.layout_toolbar});
        // The slot numbers here must match the cast indices in the private constructor; for
        // example, spinState goes to slot 4 and is passed as the spinState argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.llOptions, 2);
        sViewsWithIds.put(com.evrevia.app.R.id.ll_gps, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.spinState, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.spinCity, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.tvSubmit, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.llSearch, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.tvLabel, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.llChangeLocation, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.rvList, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.progress, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.ivEmpty, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Passes the same lifecycle owner to the toolbar binding, so its observers start and stop with
     * this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityLabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves local field 0 for header. The arguments follow the superclass parameter
        // order, not slot order, which is why the indices jump around.
        super(bindingComponent, root, 1
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Makes the toolbar a child binding, so its changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, after the layout tag read during mapping is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a flag with no variable behind it. Setting it replaces the all-ones
                // starting value and marks the binding as pending before the rebind request.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means own dirty bits are set, or the toolbar has bindings still to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // A whole-object change (fieldId 0) on the toolbar sets flag 0 and returns true, so a
        // rebind is scheduled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing flags before delegating keeps changes that arrive during the toolbar's pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
