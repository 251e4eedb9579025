/*
 * Implements the add-address binding: it maps the inflated tree into numbered slots, passes them
 * to the abstract parent, and keeps the two nested bindings in step with this one. Static tables
 * say which slot each identified view and each included layout lands in. The constructor resolves
 * those slots with mapBindings, registers the nested bindings, tags the root and marks everything
 * dirty. Dirty state lives in mDirtyFlags, guarded by this object's lock: invalidateAll and the
 * change callbacks set bits, hasPendingBindings reads them together with the children's state, and
 * executeBindings clears them and runs the nested bindings, which is all the work it does.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: slot 0 is the root, slots 1 and 2 the includes, slots 3 to 24 the 22
        // identified views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The includes sit inside the root (slot 0); the three arrays are parallel, so the toolbar
        // goes to slot 1 and layout_addaddressnew to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_addaddressnew"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_addaddressnew});
        // Each id maps to the slot the private constructor reads; changing a number here needs the
        // matching cast there, or the wrong view, or a ClassCastException, follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvSearch, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.llMessage, 7);
        sViewsWithIds.put(R.id.llMarker, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.ivPin, 10);
        sViewsWithIds.put(R.id.llGps, 11);
        sViewsWithIds.put(R.id.rlAddressDetails, 12);
        sViewsWithIds.put(R.id.ivLoc, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.tvChange, 15);
        sViewsWithIds.put(R.id.tvdistanceMsg, 16);
        sViewsWithIds.put(R.id.tvNext, 17);
        sViewsWithIds.put(R.id.rlSearchAlert, 18);
        sViewsWithIds.put(R.id.rlDetails, 19);
        sViewsWithIds.put(R.id.ivClose, 20);
        sViewsWithIds.put(R.id.etSearch, 21);
        sViewsWithIds.put(R.id.ivSearch1, 22);
        sViewsWithIds.put(R.id.rvPlaceList, 23);
        sViewsWithIds.put(R.id.progress, 24);
    }
    /**
     * Root RelativeLayout from slot 0, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 25 must match the IncludedLayouts size and the highest slot index plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 covers addAddress (id 0) and header (id 1), as dispatched in
     * onFieldChange. Arguments follow the parent constructor's parameter order, not slot order:
     * for example etSearch comes from slot 21 and header from slot 1.
     */
    private ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.evrevia.app.databinding.LayoutAddaddressnewBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // Registers each nested binding as contained in this one, so changes in it are reported
        // back here.
        setContainedBinding(this.addAddress);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then stores this binding on that root so a
        // later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls into header and addAddress, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 2 (invalidate all) replaces any pending bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are invalidated too, so their own views rebind on the next pass.
        header.invalidateAll();
        addAddress.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the nested bindings are asked afterwards, outside it.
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
        // localFieldId 0 is addAddress and 1 is header, matching the field count of 2 given to the
        // parent; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddAddress((com.evrevia.app.databinding.LayoutAddaddressnewBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddAddress(com.evrevia.app.databinding.LayoutAddaddressnewBinding AddAddress, int fieldId) {
        // Only fieldId 0 marks the binding dirty (bit 0); other ids return false, meaning no
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // Same as onChangeAddAddress but sets bit 1.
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
            // Flags are cleared before the children run, so a change reported during execution
            // sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated here; header is executed before addAddress.
        executeBindingsOn(header);
        executeBindingsOn(addAddress);
    }
    // bit 0: addAddress, bit 1: header, bit 2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
