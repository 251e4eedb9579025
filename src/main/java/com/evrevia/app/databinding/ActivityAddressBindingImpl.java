/*
 * Implements the activity_address binding by mapping the inflated tree into five slots, handing
 * them to the abstract parent and keeping both nested bindings in step. The constructor maps the
 * slots, registers the nested bindings, tags the root and calls invalidateAll. mDirtyFlags,
 * guarded by this object's lock, records which nested binding changed (bit 0 addAddress, bit 1
 * header) or whether everything is dirty (bit 2). executeBindings clears the flags and runs the
 * two nested bindings, header first.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public class ActivityAddressBindingImpl extends ActivityAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 the root, 1 and 2 the includes, 3 rvList and 4 cvAddAddress.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Parallel arrays: layout_toolbar goes to slot 1 and layout_addaddress to slot 2, both
        // inside the root.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_addaddress"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_addaddress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.cvAddAddress, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed must equal the IncludedLayouts size of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers addAddress (id 0) and header (id 1); arguments follow the
        // parent's parameter order, so cvAddAddress reads slot 4 before rvList reads slot 3.
        super(bindingComponent, root, 2
            , (com.evrevia.app.databinding.LayoutAddaddressBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers each nested binding so its changes reach onFieldChange.
        setContainedBinding(this.addAddress);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since invalidateAll calls into both nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, replacing any pending per-child bits.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        addAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then each child is asked in turn outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (addAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        addAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddAddress((com.evrevia.app.databinding.LayoutAddaddressBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddAddress(com.evrevia.app.databinding.LayoutAddaddressBinding AddAddress, int fieldId) {
        // Only fieldId 0 counts as a change, setting bit 0; others return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // Same as above for the header, setting bit 1.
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
        synchronized(this) {
            // Cleared before running the children, so changes that arrive meanwhile set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(addAddress);
    }
    // bit 0: addAddress, bit 1: header, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
