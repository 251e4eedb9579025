/*
 * Concrete binding for the search screen, with one included toolbar layout. A static table places
 * the toolbar binding in slot 1 and ten views in slots 2 to 10 of an 11-entry array. The public
 * constructor fills that array once from the view tree, and the private constructor feeds it to
 * the superclass. A 64-bit flag word, guarded by locking on this object, tracks pending work.
 * Invalidation, pending checks, lifecycle owner and rebinds are all forwarded to the header
 * binding.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestSearchBindingImpl extends ActivityTestSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The toolbar layout included in it takes slot 1. The 11 must match
        // the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.evrevia.app.R.layout.layout_toolbar});
        // Views take slots 2 to 10. Each slot must be cast in the private constructor, in the
        // superclass parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.cvSearch, 2);
        sViewsWithIds.put(com.evrevia.app.R.id.llSearch, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.ivSearch, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.etSearch, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.ivVoiceSearch, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.rvList, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.progressbar, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.rlPermission, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.llPermission, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTestSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 11 slots using the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the single local field handled in onFieldChange. For example, the superclass
     * expects cvSearch, then etSearch, then header. These come from slots 2, 5 and 1, matching
     * cvSearch to 2 and etSearch to 5 in sViewsWithIds and the toolbar include at 1.
     */
    private ActivityTestSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Makes this binding the container of the header binding, so the header's rebind requests
        // go through this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which was only needed to find the view while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the screen starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 (flag 1) replaces any header bit. For example, 0x1 becomes 0x2,
                // and the binding stays pending.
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
        // Pending work inside the header also counts as pending for this binding.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Any other id is ignored and returns false.
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding header, int fieldId) {
        // Only fieldId 0 marks a change, by ORring in 0x1. Other field ids return false.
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
        synchronized(this) {
            // Cleared before the header runs, so changes reported during that run set a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
