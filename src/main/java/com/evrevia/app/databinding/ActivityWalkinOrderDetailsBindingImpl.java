/*
 * Builds the concrete binding for the walk-in order details layout by mapping the inflated tree
 * into a 47-slot array and handing the slots to the parent constructor. Two static tables drive
 * that mapping. sIncludes records the two included layouts and the slots of their parents, and
 * sViewsWithIds maps view ids to slots 5 to 46. The layout declares no variables, so binding work
 * here consists only of tracking dirty flags and forwarding execution, invalidation and lifecycle
 * owners to the header and layoutTrack child bindings. Reads and writes of mDirtyFlags happen
 * inside synchronized(this).
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrevia.app.BR;
import com.evrevia.app.R;

public class ActivityWalkinOrderDetailsBindingImpl extends ActivityWalkinOrderDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 47 must equal the count passed to mapBindings in the public
        // constructor. The first setIncludes call states that the view in slot 1, kept as
        // mboundView1, contains the layout_toolbar include, whose binding lands in slot 3 and
        // becomes header.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // The view in slot 2, which becomes rlTrack, contains the layout_track_walkin include; its
        // binding lands in slot 4 and becomes layoutTrack.
        sIncludes.setIncludes(2, 
            new String[] {"layout_track_walkin"},
            new int[] {4},
            new int[] {R.layout.layout_track_walkin});
        // Each slot number here must match the index cast in the private constructor. For example,
        // R.id.ivShare maps to slot 5, and bindings[5] becomes ivShare. Slots 0 to 4 are absent
        // because they are the root, the two include parents and the two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivShare, 5);
        sViewsWithIds.put(R.id.cvContact, 6);
        sViewsWithIds.put(R.id.ivCall, 7);
        sViewsWithIds.put(R.id.cvChat, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.cv, 10);
        sViewsWithIds.put(R.id.llOrderdetails, 11);
        sViewsWithIds.put(R.id.tvOrderId, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
        sViewsWithIds.put(R.id.tvDate, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvScheduleDate, 16);
        sViewsWithIds.put(R.id.tvPackages, 17);
        sViewsWithIds.put(R.id.tvPackageDetails, 18);
        sViewsWithIds.put(R.id.tvTests, 19);
        sViewsWithIds.put(R.id.tvTestDetails, 20);
        sViewsWithIds.put(R.id.rvList, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.rlCouponDiscount, 23);
        sViewsWithIds.put(R.id.tvCouponDiscount, 24);
        sViewsWithIds.put(R.id.rlSubTotal, 25);
        sViewsWithIds.put(R.id.tvSubTotal, 26);
        sViewsWithIds.put(R.id.rlDiscount, 27);
        sViewsWithIds.put(R.id.tvDiscount, 28);
        sViewsWithIds.put(R.id.rlCollection, 29);
        sViewsWithIds.put(R.id.tvCollection, 30);
        sViewsWithIds.put(R.id.rlTip, 31);
        sViewsWithIds.put(R.id.tvTipAmount, 32);
        sViewsWithIds.put(R.id.rlTotalAmount, 33);
        sViewsWithIds.put(R.id.tvTotalAmount, 34);
        sViewsWithIds.put(R.id.tvAddress, 35);
        sViewsWithIds.put(R.id.tvPaymentMode, 36);
        sViewsWithIds.put(R.id.cvWhatsapp, 37);
        sViewsWithIds.put(R.id.ivImage1, 38);
        sViewsWithIds.put(R.id.cvMobile, 39);
        sViewsWithIds.put(R.id.ivImage2, 40);
        sViewsWithIds.put(R.id.tvMobileNo, 41);
        sViewsWithIds.put(R.id.rlBottom, 42);
        sViewsWithIds.put(R.id.rlAlert, 43);
        sViewsWithIds.put(R.id.tvContactNo, 44);
        sViewsWithIds.put(R.id.tvContactEmail, 45);
        sViewsWithIds.put(R.id.tvClose, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * mapBindings walks root and fills an Object[47] using the two static tables; that array is
     * then unpacked by the private constructor.
     */
    public ActivityWalkinOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityWalkinOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one entry each for header (id 0) and layoutTrack (id 1),
        // matching the cases in onFieldChange. The casts follow the parent constructor's parameter
        // order, not slot order; for instance, cv comes from slot 10 and rlParent from slot 0.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[5]
            , (com.evrevia.app.databinding.LayoutTrackWalkinBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[22]
            );
        // Registers each child binding as contained in this one, so that rebinding requests from
        // the child go through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.layoutTrack);
        // Slot 1 is the toolbar include's parent; it has no matching public field, so only this
        // private reference keeps it.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tags on the root and the two include parents once mapping has located those
        // views.
        this.mboundView1.setTag(null);
        this.rlParent.setTag(null);
        this.rlTrack.setTag(null);
        // Associates this binding with the root view, so that later binding lookups on root return
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which in turn runs both
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 2 alone stands for a full refresh, so any pending
                // bits for header or layoutTrack are replaced. The children are then invalidated
                // individually.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        layoutTrack.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or if either child has pending
     * bindings. Only the read of the own flags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutTrack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        return true;
    }

    /**
     * Propagates the same owner to both children, so observation in the included layouts follows
     * the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutTrack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes changes by local field id: 0 for header and 1 for layoutTrack. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTrack((com.evrevia.app.databinding.LayoutTrackWalkinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true; any narrower
        // fieldId is ignored. onChangeLayoutTrack does the same with flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTrack(com.evrevia.app.databinding.LayoutTrackWalkinBinding LayoutTrack, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets fresh bits for the next pass. The header child is executed first, then
            // layoutTrack; this binding has no expressions of its own to apply.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(layoutTrack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): layoutTrack
        flag 2 (0x4L): null
    flag mapping end*/
}
