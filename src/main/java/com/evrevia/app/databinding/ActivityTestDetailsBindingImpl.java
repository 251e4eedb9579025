/*
 * Binds the test-details screen layout and its three included sub-layouts, and keeps their view
 * references and rebind state in step. A static table gives each view and each included layout a
 * fixed slot in a 63-entry array. The public constructor fills that array once from the view tree,
 * and the private constructor casts each slot into the superclass fields. A 64-bit flag word,
 * guarded by locking on this object, records which parts still need rebinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to the three included
 * bindings, so the whole screen behaves as one unit.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Has no binding expressions of its own, so its runtime work is passing invalidation, pending
 * checks, lifecycle owner and rebinds down to the included bindings.
 */
public class ActivityTestDetailsBindingImpl extends ActivityTestDetailsBinding {

    /**
     * Describes which layouts are included in which view and which array slots their bindings
     * occupy; mapBindings reads it to build the included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot, so mapBindings can store a reference to every view the
     * superclass exposes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 63 must equal the count passed to mapBindings, so slots run from 0 to 62. Slot 0 is
        // the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        // All three layouts are included in view 0, the root. Their bindings go to slots 1, 2 and
        // 3 in the order listed: layout_parameters to 1, layout_paramdetails to 2,
        // layout_blockorder to 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_parameters", "layout_paramdetails", "layout_blockorder"},
            new int[] {1, 2, 3},
            new int[] {com.evrevia.app.R.layout.layout_parameters,
                com.evrevia.app.R.layout.layout_paramdetails,
                com.evrevia.app.R.layout.layout_blockorder});
        // Plain views take slots 4 to 62, after the three include slots. A new id needs a slot
        // below the 63 limit and a matching cast in the private constructor. Otherwise its
        // reference is lost or the array overflows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.viewbg, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBack, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTitle, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.svParent, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.ivImage, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.rlDiscount, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.tvDiscount, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.tvName, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.ivShare, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.rlProfiles, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon1, 14);
        sViewsWithIds.put(com.evrevia.app.R.id.tvProfile, 15);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon2, 16);
        sViewsWithIds.put(com.evrevia.app.R.id.rlParameters, 17);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon3, 18);
        sViewsWithIds.put(com.evrevia.app.R.id.tvParameters, 19);
        sViewsWithIds.put(com.evrevia.app.R.id.ivIcon4, 20);
        sViewsWithIds.put(com.evrevia.app.R.id.ivDetails, 21);
        sViewsWithIds.put(com.evrevia.app.R.id.ivPreq1, 22);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPreq1, 23);
        sViewsWithIds.put(com.evrevia.app.R.id.ivInfo, 24);
        sViewsWithIds.put(com.evrevia.app.R.id.ivPreq2, 25);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPreq2, 26);
        sViewsWithIds.put(com.evrevia.app.R.id.ivPreq3, 27);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPreq3, 28);
        sViewsWithIds.put(com.evrevia.app.R.id.ivPreq4, 29);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPreq4, 30);
        sViewsWithIds.put(com.evrevia.app.R.id.viewoverview, 31);
        sViewsWithIds.put(com.evrevia.app.R.id.cvOverview, 32);
        sViewsWithIds.put(com.evrevia.app.R.id.tvDescription, 33);
        sViewsWithIds.put(com.evrevia.app.R.id.tvDescription1, 34);
        sViewsWithIds.put(com.evrevia.app.R.id.llReadMore, 35);
        sViewsWithIds.put(com.evrevia.app.R.id.tvReadMore, 36);
        sViewsWithIds.put(com.evrevia.app.R.id.ivread, 37);
        sViewsWithIds.put(com.evrevia.app.R.id.viewfaq, 38);
        sViewsWithIds.put(com.evrevia.app.R.id.cvFaq, 39);
        sViewsWithIds.put(com.evrevia.app.R.id.rvFaqList, 40);
        sViewsWithIds.put(com.evrevia.app.R.id.llPrice, 41);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPrice1, 42);
        sViewsWithIds.put(com.evrevia.app.R.id.tvMRP1, 43);
        sViewsWithIds.put(com.evrevia.app.R.id.tvAddtoCart1, 44);
        sViewsWithIds.put(com.evrevia.app.R.id.tvBookNow1, 45);
        sViewsWithIds.put(com.evrevia.app.R.id.cvDoctors, 46);
        sViewsWithIds.put(com.evrevia.app.R.id.tvDoctorsLabel, 47);
        sViewsWithIds.put(com.evrevia.app.R.id.rvDoctorList, 48);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBottom, 49);
        sViewsWithIds.put(com.evrevia.app.R.id.rlCheckout, 50);
        sViewsWithIds.put(com.evrevia.app.R.id.tvOffer, 51);
        sViewsWithIds.put(com.evrevia.app.R.id.llPrices, 52);
        sViewsWithIds.put(com.evrevia.app.R.id.tvPrice, 53);
        sViewsWithIds.put(com.evrevia.app.R.id.tvMRP, 54);
        sViewsWithIds.put(com.evrevia.app.R.id.tvDiscount1, 55);
        sViewsWithIds.put(com.evrevia.app.R.id.tvAddtoCart, 56);
        sViewsWithIds.put(com.evrevia.app.R.id.tvBookNow, 57);
        sViewsWithIds.put(com.evrevia.app.R.id.rlTestAlert, 58);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCancel, 59);
        sViewsWithIds.put(com.evrevia.app.R.id.tvGoback, 60);
        sViewsWithIds.put(com.evrevia.app.R.id.rlReportTime, 61);
        sViewsWithIds.put(com.evrevia.app.R.id.tvOkReportTime, 62);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept only so its tag can be cleared during
     * construction.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills an array of 63 objects, using sIncludes and
     * sViewsWithIds to place each view or included binding. The private constructor then unpacks
     * that array.
     */
    public ActivityTestDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of local observed fields, one per case in onFieldChange. The casts must
     * follow the superclass constructor's parameter order exactly. For example, the first argument
     * is bindings[3], the layout_blockorder binding from slot 3 of setIncludes. bindings[46] is
     * the view whose id sViewsWithIds maps to 46.
     */
    private ActivityTestDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.evrevia.app.databinding.LayoutBlockorderBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[35]
            , (com.evrevia.app.databinding.LayoutParametersBinding) bindings[1]
            , (com.evrevia.app.databinding.LayoutParamdetailsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[31]
            );
        // Registers this binding as the container of each included binding, so a rebind request
        // raised inside an include is handled through this one.
        setContainedBinding(this.bookLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which was only needed to locate the view while mapping.
        this.mboundView0.setTag(null);
        setContainedBinding(this.paramsLayout);
        setContainedBinding(this.paramsLayout1);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a complete object and
        // the screen starts with pending bindings.
        invalidateAll();
    }

    /**
     * Plain assignment, not OR, so earlier bits are replaced by 0x8 (flag 3). For example, flags
     * of 0x3 after two include changes become 0x8. That is still nonzero, so the binding stays
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates each include as well, so all three report pending work until the next
        // executeBindings.
        paramsLayout.invalidateAll();
        paramsLayout1.invalidateAll();
        bookLayout.invalidateAll();
        // Schedules a rebind; executeBindings later clears the flags and runs the includes.
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are nonzero or any of the three includes is still
     * pending. The own check runs under the same lock that guards every write to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paramsLayout.hasPendingBindings()) {
            return true;
        }
        if (paramsLayout1.hasPendingBindings()) {
            return true;
        }
        if (bookLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to all three includes, so they observe data against the same lifecycle
     * as the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paramsLayout.setLifecycleOwner(lifecycleOwner);
        paramsLayout1.setLifecycleOwner(lifecycleOwner);
        bookLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change to the handler for the binding at that local field id: 0 to bookLayout, 1 to
     * paramsLayout1, 2 to paramsLayout. Any other id returns false, meaning the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookLayout((com.evrevia.app.databinding.LayoutBlockorderBinding) object, fieldId);
            case 1 :
                return onChangeParamsLayout1((com.evrevia.app.databinding.LayoutParamdetailsBinding) object, fieldId);
            case 2 :
                return onChangeParamsLayout((com.evrevia.app.databinding.LayoutParametersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It ORs in bit 0x1, leaving the other bits as they are,
     * and returns true. For example, flags of 0x4 become 0x5. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeBookLayout(com.evrevia.app.databinding.LayoutBlockorderBinding bookLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeBookLayout, but the bit is 0x2.
     */
    private boolean onChangeParamsLayout1(com.evrevia.app.databinding.LayoutParamdetailsBinding paramsLayout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeBookLayout, but the bit is 0x4.
     */
    private boolean onChangeParamsLayout(com.evrevia.app.databinding.LayoutParametersBinding paramsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The own flags are set and cleared but never read except in hasPendingBindings. The real work
     * is running each include's pending bindings in order: paramsLayout, paramsLayout1,
     * bookLayout.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the includes run means a change reported during their run sets a
            // fresh bit instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(paramsLayout);
        executeBindingsOn(paramsLayout1);
        executeBindingsOn(bookLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookLayout
        flag 1 (0x2L): paramsLayout1
        flag 2 (0x4L): paramsLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
