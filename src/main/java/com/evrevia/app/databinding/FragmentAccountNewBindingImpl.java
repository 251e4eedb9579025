/*
 * Connects the views of the fragment_account_new layout to their binding and tracks pending rebind
 * work for the included toolbar. A static id table assigns each view with an id a slot, and
 * mapBindings fills a 42-slot array from the root. The private constructor passes those slots, by
 * position, to FragmentAccountNewBinding's constructor, then tags the root and schedules a first
 * rebind. A long of dirty bits, guarded by the instance lock, records pending work. invalidateAll
 * and onChangeHeader set bits, hasPendingBindings checks them along with the toolbar's state, and
 * executeBindings clears them and runs the toolbar's bindings.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountNewBindingImpl extends FragmentAccountNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 42 matches the count given to mapBindings: the root at 0, the LinearLayout at
        // 1, the toolbar binding at 2, and the 39 id-table views at slots 3 to 41. A new view
        // therefore needs a new slot and both counts raised.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // The "layout_toolbar" include lives inside the LinearLayout at slot 1, and its binding
        // fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.evrevia.app.R.layout.layout_toolbar});
        // For example, rlClaimRefund's id maps to 21, so its view lands at bindings[21] and is
        // passed in the rlClaimRefund parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.ivProfile, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.ivUserProfile, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.tvNameInitial, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.tvName, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.tvMobileNo, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.ivEdit, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.rlProfile, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon1, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.rlMembers, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon4, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.rlAddress, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon3, 14);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBooking, 15);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon2, 16);
        sViewsWithIds.put(com.evrevia.app.R.id.rlReport, 17);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon21, 18);
        sViewsWithIds.put(com.evrevia.app.R.id.rlUploadPres, 19);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon11, 20);
        sViewsWithIds.put(com.evrevia.app.R.id.rlClaimRefund, 21);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon111, 22);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBMI, 23);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIconBMI, 24);
        sViewsWithIds.put(com.evrevia.app.R.id.rlVideos, 25);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIconVideos, 26);
        sViewsWithIds.put(com.evrevia.app.R.id.rlNotifications, 27);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon6, 28);
        sViewsWithIds.put(com.evrevia.app.R.id.tvNotifLabel, 29);
        sViewsWithIds.put(com.evrevia.app.R.id.rlNotifCount, 30);
        sViewsWithIds.put(com.evrevia.app.R.id.tvNotifCount, 31);
        sViewsWithIds.put(com.evrevia.app.R.id.rlFeedback, 32);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon5, 33);
        sViewsWithIds.put(com.evrevia.app.R.id.rlFAQ, 34);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon7, 35);
        sViewsWithIds.put(com.evrevia.app.R.id.rlIssue, 36);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon8, 37);
        sViewsWithIds.put(com.evrevia.app.R.id.rlPolicy, 38);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon9, 39);
        sViewsWithIds.put(com.evrevia.app.R.id.rlLogout, 40);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon10, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAccountNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, and the private constructor reads fixed indexes
        // from it, so every index used there must appear in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentAccountNewBinding's parameter order, which is alphabetical
        // by field rather than by slot; for example, ivIcon10 comes fourth but reads bindings[41].
        // The leading 1 allows one observed local field, the header.
        super(bindingComponent, root, 1
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
        );
        // Registers this binding as the container of the toolbar binding before any rebind is
        // requested.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings found the root and the LinearLayout through their binding tags because
        // neither has an id-table entry; their tags are cleared once used.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        // Comes after all assignments, since invalidateAll dereferences header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; the toolbar is invalidated on its own on the next line rather
                // than through flag 0.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        // Only schedules executeBindings, so repeated invalidations before it runs lead to a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked only when this binding's own flags are 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and returns true for every call.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner so the two stay in step.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; any other id returns false, which asks for no
                // rebind.
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                        // ORs in flag 0 so a pending flag 1 survives; returning true signals that
                        // the change needs a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means bits set during that run remain for the next
            // pass.
            mDirtyFlags = 0;
        }
        // No view of this layout is set from data here, so running the toolbar's pending bindings
        // is all the work.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
