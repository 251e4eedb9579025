/*
 * Connects the payment screen's inflated view tree to typed fields. A static table gives each view
 * id and each of two included layouts a slot in a 49-entry array, the public constructor fills
 * that array with mapBindings, and the private constructor casts each slot into the superclass
 * fields. The two included bindings, steps and layoutCoupon, are observed as local fields 0 and 1,
 * so their changes arrive through onFieldChange and set bits in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then pass the same call on to both includes. The layout has no expressions of its own, so
 * executing bindings only clears the flags and runs the includes.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 49 must equal the slot count passed to mapBindings and cover slots 0 to 48.
        // Slots 0 to 3 are the root, the LinearLayout and the two include bindings, and 4 to 48
        // are the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The layout_coupon include sits inside the view at slot 0, the root RelativeLayout. Its
        // binding lands in slot 3, which the private constructor casts to LayoutCouponBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_coupon"},
            new int[] {3},
            new int[] {com.evrevia.app.R.layout.layout_coupon});
        // The layout_steps include sits inside the LinearLayout at slot 1. Its binding lands in
        // slot 2, which is later cast to LayoutStepsBinding and stored as steps.
        sIncludes.setIncludes(1, 
            new String[] {"layout_steps"},
            new int[] {2},
            new int[] {com.evrevia.app.R.layout.layout_steps});
        // Maps each view id to its array slot. For example, R.id.appbar maps to 5, so bindings[5]
        // becomes the first view argument of the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.header, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.appbar, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.toolbar, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.ivBack, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTitle, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.tvName, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTag, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.ivOnline, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.ivCOD, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.cvApplyCoupon, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.ivCoupon, 14);
        sViewsWithIds.put(com.evrevia.app.R.id.cvTip, 15);
        sViewsWithIds.put(com.evrevia.app.R.id.tvRemoveTip, 16);
        sViewsWithIds.put(com.evrevia.app.R.id.tv30, 17);
        sViewsWithIds.put(com.evrevia.app.R.id.tv40, 18);
        sViewsWithIds.put(com.evrevia.app.R.id.tv50, 19);
        sViewsWithIds.put(com.evrevia.app.R.id.tvOther, 20);
        sViewsWithIds.put(com.evrevia.app.R.id.rlTipAmount, 21);
        sViewsWithIds.put(com.evrevia.app.R.id.tvrupee, 22);
        sViewsWithIds.put(com.evrevia.app.R.id.etTipAmount, 23);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTipDone, 24);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTipAlert, 25);
        sViewsWithIds.put(com.evrevia.app.R.id.cvCoupon, 26);
        sViewsWithIds.put(com.evrevia.app.R.id.ivCoupon1, 27);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCoupon, 28);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCouponAmount, 29);
        sViewsWithIds.put(com.evrevia.app.R.id.ivRemoveCoupon, 30);
        sViewsWithIds.put(com.evrevia.app.R.id.rvList, 31);
        sViewsWithIds.put(com.evrevia.app.R.id.rlSubTotal, 32);
        sViewsWithIds.put(com.evrevia.app.R.id.tvSubTotal, 33);
        sViewsWithIds.put(com.evrevia.app.R.id.llCoupon, 34);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCouponCode, 35);
        sViewsWithIds.put(com.evrevia.app.R.id.tvRemoveCoupon, 36);
        sViewsWithIds.put(com.evrevia.app.R.id.rlCouponDiscount, 37);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCouponDiscount, 38);
        sViewsWithIds.put(com.evrevia.app.R.id.rlCollection, 39);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCollection, 40);
        sViewsWithIds.put(com.evrevia.app.R.id.rlTip, 41);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTipAmount, 42);
        sViewsWithIds.put(com.evrevia.app.R.id.rlTotalAmount, 43);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTotalAmount, 44);
        sViewsWithIds.put(com.evrevia.app.R.id.chkAlert, 45);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBottom, 46);
        sViewsWithIds.put(com.evrevia.app.R.id.tvAmount, 47);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCheckout, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root RelativeLayout (slot 0) and this LinearLayout (slot 1) hold the two includes and
     * have no public field, so they are kept here privately.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 49-slot array using sIncludes and sViewsWithIds, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding. Each cast picks
        // the slot registered for that view id, and the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.CheckBox) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.EditText) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (com.evrevia.app.databinding.LayoutCouponBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.evrevia.app.databinding.LayoutStepsBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the view tags on the root and on the LinearLayout once their slots have been
        // read.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes as contained bindings, so they report changes through
        // onFieldChange with local ids 0 and 1 and this binding drives their rebinds.
        setContainedBinding(this.layoutCoupon);
        setContainedBinding(this.steps);
        // Stores this binding on root. invalidateAll then replaces the all-ones start value of
        // mDirtyFlags with 0x4 and asks for the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit. Because it is assigned alone, the per-include bits
                // 0x1 and 0x2 are cleared here, while each include is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        steps.invalidateAll();
        layoutCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any local flag is set; otherwise it asks each include in turn. The
        // include checks run outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (steps.hasPendingBindings()) {
            return true;
        }
        if (layoutCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to both includes so their observed data follows this
        // binding's lifecycle.
        steps.setLifecycleOwner(lifecycleOwner);
        layoutCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is steps and 1 is layoutCoupon, matching the order the includes were
        // registered. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSteps((com.evrevia.app.databinding.LayoutStepsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCoupon((com.evrevia.app.databinding.LayoutCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSteps(com.evrevia.app.databinding.LayoutStepsBinding Steps, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 for steps and returns true so a rebind follows. A nonzero
                    // fieldId returns false and marks nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoupon(com.evrevia.app.databinding.LayoutCouponBinding LayoutCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for layoutCoupon, using bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change that arrives during execution
            // sets a fresh bit and stays pending. No views of this layout are bound here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(steps);
        executeBindingsOn(layoutCoupon);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both the variable id and the value and reports true for every call.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): steps
        flag 1 (0x2L): layoutCoupon
        flag 2 (0x4L): null
    flag mapping end*/
}
