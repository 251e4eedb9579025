/*
 * Builds the binding for a 29-slot view tree. mapBindings fills an array where slots 5–28 come
 * from view ids and slots 2–4 hold the bindings of three included layouts. Slots 0 and 1 are the
 * two views without ids that contain those includes. The constructor hands every slot to the
 * superclass, registers the three included bindings as children and marks everything dirty. The
 * shared state is one long of dirty bits, read and written only while synchronized on this
 * binding: change callbacks set one bit per child, invalidateAll sets bit 3, and executeBindings
 * clears the bits and then rebinds each child.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.BR;
import com.evrevia.app.R;

public class FragmentTestBindingImpl extends FragmentTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count and must equal the count passed to mapBindings. Index 0 is
        // the root RelativeLayout and index 1 is the RelativeLayout handed to the superclass as
        // rlCart.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Includes inside view 0: layout_filter goes to slot 3 and layout_sort to slot 4. The
        // three arrays are parallel, so a tag, its slot and its layout resource must stay at the
        // same position.
        sIncludes.setIncludes(0, 
            new String[] {"layout_filter", "layout_sort"},
            new int[] {3, 4},
            new int[] {R.layout.layout_filter,
                R.layout.layout_sort});
        // The layout_viewcart include sits inside view 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_viewcart"},
            new int[] {2},
            new int[] {R.layout.layout_viewcart});
        // Maps each view id to its array slot. The numbering starts at 5 because slots 0–4 are
        // taken by the two id-less parents and the three includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llheader, 5);
        sViewsWithIds.put(R.id.rlBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvCompareFilter, 8);
        sViewsWithIds.put(R.id.rlFilter, 9);
        sViewsWithIds.put(R.id.cvSearch, 10);
        sViewsWithIds.put(R.id.llSearch, 11);
        sViewsWithIds.put(R.id.ivSearch, 12);
        sViewsWithIds.put(R.id.etSearch, 13);
        sViewsWithIds.put(R.id.etSearch1, 14);
        sViewsWithIds.put(R.id.ivVoiceSearch, 15);
        sViewsWithIds.put(R.id.llTabs, 16);
        sViewsWithIds.put(R.id.tvPackages, 17);
        sViewsWithIds.put(R.id.tvTests, 18);
        sViewsWithIds.put(R.id.rvPackageList, 19);
        sViewsWithIds.put(R.id.rvTestList, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.rlBottom, 22);
        sViewsWithIds.put(R.id.ivEmpty, 23);
        sViewsWithIds.put(R.id.rlCompare, 24);
        sViewsWithIds.put(R.id.tvCompare, 25);
        sViewsWithIds.put(R.id.llFilterOptions, 26);
        sViewsWithIds.put(R.id.llSort, 27);
        sViewsWithIds.put(R.id.llFilterView, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 29-element array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed fields, one per included binding, matching ids 0–2
        // in onFieldChange. Each cast must match the real type at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 3
            , (com.evrevia.app.databinding.LayoutViewcartBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.evrevia.app.databinding.LayoutFilterBinding) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.evrevia.app.databinding.LayoutSortBinding) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Registering each included binding as a child routes its change notifications to
        // onFieldChange and lets this binding run its rebinds.
        setContainedBinding(this.cart);
        setContainedBinding(this.filterLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings located these id-less views by their tags; nulling the tag removes that
        // marker once the view has been captured.
        this.mboundView0.setTag(null);
        this.rlCart.setTag(null);
        setContainedBinding(this.sortLayout);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // The field starts with all bits set; this call also invalidates the children and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 3 (0x8) has no child of its own and only records
                // a full invalidation. The children are invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        cart.invalidateAll();
        filterLayout.invalidateAll();
        sortLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set; otherwise it asks each child in turn and
        // stops at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cart.hasPendingBindings()) {
            return true;
        }
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        if (sortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so true is returned for any id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so all of them observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cart.setLifecycleOwner(lifecycleOwner);
        filterLayout.setLifecycleOwner(lifecycleOwner);
        sortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is sortLayout, 1 is cart and 2 is filterLayout, matching the bit map
        // below. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSortLayout((com.evrevia.app.databinding.LayoutSortBinding) object, fieldId);
            case 1 :
                return onChangeCart((com.evrevia.app.databinding.LayoutViewcartBinding) object, fieldId);
            case 2 :
                return onChangeFilterLayout((com.evrevia.app.databinding.LayoutFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortLayout(com.evrevia.app.databinding.LayoutSortBinding SortLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty. A single-property change
        // in the child returns false and sets no bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 0 (0x1) tracks sortLayout; OR keeps the other pending bits.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeCart(com.evrevia.app.databinding.LayoutViewcartBinding Cart, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 1 (0x2) tracks cart.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeFilterLayout(com.evrevia.app.databinding.LayoutFilterBinding FilterLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 2 (0x4) tracks filterLayout.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the cascade. A change raised while the children rebind
            // therefore sets fresh bits instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the order cart, filterLayout, sortLayout.
        executeBindingsOn(cart);
        executeBindingsOn(filterLayout);
        executeBindingsOn(sortLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortLayout
        flag 1 (0x2L): cart
        flag 2 (0x4L): filterLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
