/*
 * Implements the home layout binding by finding its views through a fixed id-to-slot table and
 * handing them to the base constructor. The static table maps each view id to an index in the
 * array that mapBindings fills, and the private constructor casts each slot to its field type. The
 * layout declares no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings do no binding work; only the dirty-flag bookkeeping runs, guarded by this
 * object's lock.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrevia.app.R;

public class LayoutHomeeBindingImpl extends LayoutHomeeBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 42 hold the views that have ids; slot 0 is left for the layout's root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Example: R.id.appbar maps to 2, mapBindings stores that view in bindings[2], and the
        // constructor casts it to AppBarLayout for the appbar field.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.llName, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.llCity, 6);
        sViewsWithIds.put(R.id.tvCity, 7);
        sViewsWithIds.put(R.id.cvChat, 8);
        sViewsWithIds.put(R.id.viewpagerBanner, 9);
        sViewsWithIds.put(R.id.cvSearch, 10);
        sViewsWithIds.put(R.id.llSearch, 11);
        sViewsWithIds.put(R.id.etSearch, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(R.id.tvOffer, 14);
        sViewsWithIds.put(R.id.cvBookTest, 15);
        sViewsWithIds.put(R.id.cvLab, 16);
        sViewsWithIds.put(R.id.cvReport, 17);
        sViewsWithIds.put(R.id.cvScheduleCollect, 18);
        sViewsWithIds.put(R.id.cvCall, 19);
        sViewsWithIds.put(R.id.cvUploadPresc, 20);
        sViewsWithIds.put(R.id.rlBMI, 21);
        sViewsWithIds.put(R.id.llPackages, 22);
        sViewsWithIds.put(R.id.rvWellnessPackage, 23);
        sViewsWithIds.put(R.id.viewpagerPackages, 24);
        sViewsWithIds.put(R.id.llPackageIndicator, 25);
        sViewsWithIds.put(R.id.llTest, 26);
        sViewsWithIds.put(R.id.rvTestList, 27);
        sViewsWithIds.put(R.id.viewpagerTests, 28);
        sViewsWithIds.put(R.id.llTestIndicator, 29);
        sViewsWithIds.put(R.id.llOffers, 30);
        sViewsWithIds.put(R.id.viewpagerBanner2, 31);
        sViewsWithIds.put(R.id.viewpagerBanner3, 32);
        sViewsWithIds.put(R.id.llOfferIndicator, 33);
        sViewsWithIds.put(R.id.llHealthRisk, 34);
        sViewsWithIds.put(R.id.tvViewAllRisks, 35);
        sViewsWithIds.put(R.id.ivArrow, 36);
        sViewsWithIds.put(R.id.rvTestRisk, 37);
        sViewsWithIds.put(R.id.llHealthCondition, 38);
        sViewsWithIds.put(R.id.rvTestConditions, 39);
        sViewsWithIds.put(R.id.llReviews, 40);
        sViewsWithIds.put(R.id.viewpagerReviews, 41);
        sViewsWithIds.put(R.id.llReviewndicator, 42);
    }
    /**
     * The layout's outer RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills a 43-element array, one more than the
     * highest table index 42, so every index from 0 to 42 is valid.
     */
    public LayoutHomeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read out of index order because the base constructor takes views in field-name
     * order; each cast must match the widget in the layout or construction fails with a
     * ClassCastException. The 0 means no observable fields are tracked.
     */
    private LayoutHomeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evrevia.app.base.util.Typewriter) bindings[12]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , (androidx.viewpager2.widget.ViewPager2) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups from that view can return
        // it.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this lock because a scheduled rebind later clears
        // them under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a scheduled pass has not yet cleared the flags in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since the layout defines no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
