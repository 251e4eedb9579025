/*
 * Builds the home screen binding by walking the inflated view tree once and collecting 76 entries
 * into an array, using the two index tables built in the static block, then handing them to the
 * parent constructor by position. The layout has no binding expressions of its own, so all of its
 * binding work is done by its two included layouts, cart and rlLoc. A three-bit dirty mask records
 * whether either child reported a whole-object change or a full invalidation was requested;
 * executeBindings clears the mask and then runs both children's bindings. Invalidation,
 * pending-work checks and the lifecycle owner are passed down to both children, so the three
 * bindings act as one unit.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.BR;
import com.evrevia.app.R;

public class LayoutHomenewBindingImpl extends LayoutHomenewBinding {

    /**
     * Describes the include tags: for each parent slot, the include's name, the slot its child
     * binding takes in the bindings array, and its layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * views are found by tag, and slots 2 and 3 hold the included bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 76 is the length of the bindings array (slots 0 to 75); mapBindings is given the same
        // count.
        sIncludes = new ViewDataBinding.IncludedLayouts(76);
        // Slot 0, the root passed on as mainContent, contains the layout_location include, whose
        // binding goes to slot 3 and becomes rlLoc.
        sIncludes.setIncludes(0, 
            new String[] {"layout_location"},
            new int[] {3},
            new int[] {R.layout.layout_location});
        // Slot 1, passed on as rlCart, contains layout_viewcart, whose binding goes to slot 2 and
        // becomes cart.
        sIncludes.setIncludes(1, 
            new String[] {"layout_viewcart"},
            new int[] {2},
            new int[] {R.layout.layout_viewcart});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: appbar maps to slot 4, and the constructor passes bindings[4] as the appbar
        // argument. A new id needs an unused slot here, a matching cast in the constructor, and a
        // larger array count in both places that use 76.
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.llInsightDetails, 5);
        sViewsWithIds.put(R.id.ivInsightImage, 6);
        sViewsWithIds.put(R.id.llInsight, 7);
        sViewsWithIds.put(R.id.tvInsightLabel, 8);
        sViewsWithIds.put(R.id.tvInsightDesc, 9);
        sViewsWithIds.put(R.id.ivCloseInsight, 10);
        sViewsWithIds.put(R.id.tvCheckInsights, 11);
        sViewsWithIds.put(R.id.viewpagerBanner, 12);
        sViewsWithIds.put(R.id.llCity, 13);
        sViewsWithIds.put(R.id.ivProfile, 14);
        sViewsWithIds.put(R.id.ivUserProfile, 15);
        sViewsWithIds.put(R.id.tvNameInitial, 16);
        sViewsWithIds.put(R.id.tvCity, 17);
        sViewsWithIds.put(R.id.cvChat, 18);
        sViewsWithIds.put(R.id.cvCall, 19);
        sViewsWithIds.put(R.id.rlNotif, 20);
        sViewsWithIds.put(R.id.tvNotifCount, 21);
        sViewsWithIds.put(R.id.tvOffer, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.cvSearch, 24);
        sViewsWithIds.put(R.id.llSearch, 25);
        sViewsWithIds.put(R.id.ivSearch, 26);
        sViewsWithIds.put(R.id.etSearch, 27);
        sViewsWithIds.put(R.id.etSearch1, 28);
        sViewsWithIds.put(R.id.ivVoiceSearch, 29);
        sViewsWithIds.put(R.id.cvScheduleCollect, 30);
        sViewsWithIds.put(R.id.cvReport, 31);
        sViewsWithIds.put(R.id.cvLab, 32);
        sViewsWithIds.put(R.id.tvPackages, 33);
        sViewsWithIds.put(R.id.tvTests, 34);
        sViewsWithIds.put(R.id.llPackages, 35);
        sViewsWithIds.put(R.id.rvWellnessPackage, 36);
        sViewsWithIds.put(R.id.viewpagerPackages, 37);
        sViewsWithIds.put(R.id.llPackageIndicator, 38);
        sViewsWithIds.put(R.id.llSeePackages, 39);
        sViewsWithIds.put(R.id.llTest, 40);
        sViewsWithIds.put(R.id.rvTestList, 41);
        sViewsWithIds.put(R.id.viewpagerTests, 42);
        sViewsWithIds.put(R.id.llTestIndicator, 43);
        sViewsWithIds.put(R.id.llSeeTests, 44);
        sViewsWithIds.put(R.id.llHealthCondition, 45);
        sViewsWithIds.put(R.id.tvViewAllConditions, 46);
        sViewsWithIds.put(R.id.rvTestConditions, 47);
        sViewsWithIds.put(R.id.viewpagerTestConditions, 48);
        sViewsWithIds.put(R.id.llConditionIndicator, 49);
        sViewsWithIds.put(R.id.llHealthRisk, 50);
        sViewsWithIds.put(R.id.tvViewAllRisks, 51);
        sViewsWithIds.put(R.id.rvTestRisk, 52);
        sViewsWithIds.put(R.id.viewpagerTestRisk, 53);
        sViewsWithIds.put(R.id.llRiskIndicator, 54);
        sViewsWithIds.put(R.id.llOffers, 55);
        sViewsWithIds.put(R.id.viewpagerBanner2, 56);
        sViewsWithIds.put(R.id.viewpagerBanner3, 57);
        sViewsWithIds.put(R.id.llOfferIndicator, 58);
        sViewsWithIds.put(R.id.llReviews, 59);
        sViewsWithIds.put(R.id.llReviewTabs, 60);
        sViewsWithIds.put(R.id.tvDoctors, 61);
        sViewsWithIds.put(R.id.tvCustomers, 62);
        sViewsWithIds.put(R.id.viewpagerReviews, 63);
        sViewsWithIds.put(R.id.llReviewndicator, 64);
        sViewsWithIds.put(R.id.rlBMICalc, 65);
        sViewsWithIds.put(R.id.llBMICheck, 66);
        sViewsWithIds.put(R.id.rlBMI, 67);
        sViewsWithIds.put(R.id.rlBMICalcValue, 68);
        sViewsWithIds.put(R.id.llBMIValues, 69);
        sViewsWithIds.put(R.id.tvBMI, 70);
        sViewsWithIds.put(R.id.tvBMIStatus, 71);
        sViewsWithIds.put(R.id.rlBMICheck, 72);
        sViewsWithIds.put(R.id.viewDrag, 73);
        sViewsWithIds.put(R.id.rlProgress, 74);
        sViewsWithIds.put(R.id.progress, 75);
    }

    /**
     * Reached through the parent's inflate and bind methods. mapBindings visits the tree once and
     * fills a 76-element array, placing tagged views, included bindings and views with ids by the
     * tables above.
     */
    public LayoutHomenewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent's parameter order, and each slot number comes from the tables; for
     * example tvNotifCount maps to slot 21, so bindings[21] is passed as tvNotifCount. The 2 is
     * the number of observed fields: cart is field 0 and rlLoc is field 1, matching onFieldChange.
     */
    private LayoutHomenewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.evrevia.app.databinding.LayoutViewcartBinding) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[75]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[72]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evrevia.app.databinding.LayoutLocationBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[73]
            , (com.evrevia.app.base.util.NonSwipeableViewPager) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[56]
            , (androidx.viewpager2.widget.ViewPager2) bindings[57]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , (androidx.viewpager.widget.ViewPager) bindings[63]
            , (androidx.viewpager.widget.ViewPager) bindings[48]
            , (androidx.viewpager.widget.ViewPager) bindings[53]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            );
        // Links cart to this binding, so the child's rebind requests are passed up to this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.cart);
        // Clears the binding tags that mapBindings used to find slots 0 and 1; views from slot 4
        // onward were found by id.
        this.mainContent.setTag(null);
        this.rlCart.setTag(null);
        setContainedBinding(this.rlLoc);
        // Stores this binding as the root's tag, which is how a later bind on the root view finds
        // the existing binding.
        setRootTag(root);
        // Schedules a first full pass; this replaces the all-ones initial mask with the
        // invalidateAll bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 by itself already means everything must
                // be rebound, so any child bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated as well, since all the binding work that executeBindings
        // performs belongs to them.
        cart.invalidateAll();
        rlLoc.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in this binding's own mask is pending work, even when both children are
            // clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending work while this mask is zero, so both children are checked
        // before reporting false.
        if (cart.hasPendingBindings()) {
            return true;
        }
        if (rlLoc.hasPendingBindings()) {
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
        // Children get the same owner, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        cart.setLifecycleOwner(lifecycleOwner);
        rlLoc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the fields were registered: 0 is cart and 1 is
        // rlLoc. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCart((com.evrevia.app.databinding.LayoutViewcartBinding) object, fieldId);
            case 1 :
                return onChangeRlLoc((com.evrevia.app.databinding.LayoutLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCart(LayoutViewcartBinding Cart, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of cart (the _all field id) sets bit 0x1 and returns
            // true; any narrower field id returns false and asks for no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRlLoc(LayoutLocationBinding RlLoc, int fieldId) {
        switch (fieldId) {
            // Same rule for rlLoc, which uses bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the children run, so a change reported while
        // they are executing sets its bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately, within this pass, first
        // cart and then rlLoc.
        executeBindingsOn(cart);
        executeBindingsOn(rlLoc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cart
        flag 1 (0x2L): rlLoc
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
