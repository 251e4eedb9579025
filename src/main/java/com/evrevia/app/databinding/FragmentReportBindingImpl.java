/*
 * Maps the report screen's inflated views into the fields declared by FragmentReportBinding. A
 * static table gives each view id a slot in a 9-entry array, mapBindings fills it, and the private
 * constructor casts each slot into place. The included toolbar binding in slot 2 is observed as
 * local field 0, so its changes set bit 0x1 of mDirtyFlags through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings handle this binding's own flags and
 * then pass the call on to header.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReportBindingImpl extends FragmentReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root RelativeLayout, 1 is the LinearLayout holding the toolbar
        // include, 2 is the toolbar binding, and 3 to 8 are the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evrevia.app.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.llFilter, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.spinFilter, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.rvPatientList, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.rvList, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.ivEmpty, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.cvBookTest, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the header include. Each cast uses the slot
        // from the table; for example, R.id.cvBookTest maps to 8, so bindings[8] becomes the
        // CardView argument.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers header as a contained binding so its changes arrive as local field 0.
        // invalidateAll then sets flag 0x2 and asks for the first rebind.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit, and assigning it alone drops bit 0x1. header gets
                // its own invalidation directly below.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if any local flag is set or the toolbar binding still has bindings
        // to run.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 for header only when fieldId is 0. Any other field id returns
                    // false and marks nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the toolbar binding, because this layout has no
            // expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores every variable id and value and reports true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
