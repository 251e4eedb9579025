/*
 * Binds the fragment_tests view tree through a 21-slot array. Slots 4–20 come from view ids. Slot
 * 2 holds the filter binding included under view 0, and slot 3 holds the cart binding included
 * under view 1. Slots 0 and 1 are the root and rlCart, which have no ids. A long of dirty bits,
 * used only inside synchronized blocks, ties the methods together: bit 0 marks the filter, bit 1
 * marks the cart and bit 2 marks a full invalidation. executeBindings clears these bits and then
 * rebinds the filter first, then the cart.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrevia.app.BR;
import com.evrevia.app.R;

public class FragmentTestsBindingImpl extends FragmentTestsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 21 must equal the count later passed to mapBindings: 2 id-less views, 2 includes and 17
    // id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The layout_filter include inside view 0 lands in slot 2; the tag, slot and layout arrays are
    // parallel.
    sIncludes.setIncludes(0, 
        new String[] {"layout_filter"},
        new int[] {2},
        new int[] {R.layout.layout_filter});
    // The layout_viewcart include inside view 1 (rlCart) lands in slot 3, so the slot order here
    // differs from FragmentTestBindingImpl.
    sIncludes.setIncludes(1, 
        new String[] {"layout_viewcart"},
        new int[] {3},
        new int[] {R.layout.layout_viewcart});
    // Id-mapped views take slots 4–20, after the slots reserved for the id-less views and the
    // includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llheader, 4);
    sViewsWithIds.put(R.id.rlBack, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.rlFilter, 7);
    sViewsWithIds.put(R.id.llSearch, 8);
    sViewsWithIds.put(R.id.etSearch, 9);
    sViewsWithIds.put(R.id.ivSearch, 10);
    sViewsWithIds.put(R.id.llTabs, 11);
    sViewsWithIds.put(R.id.tvPackages, 12);
    sViewsWithIds.put(R.id.tvTests, 13);
    sViewsWithIds.put(R.id.rvPackageList, 14);
    sViewsWithIds.put(R.id.rvTestList, 15);
    sViewsWithIds.put(R.id.viewPager, 16);
    sViewsWithIds.put(R.id.rlCompare, 17);
    sViewsWithIds.put(R.id.tvCompare, 18);
    sViewsWithIds.put(R.id.rlBottom, 19);
    sViewsWithIds.put(R.id.ivEmpty, 20);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentTestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root once and fills the array that the private constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentTestsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, one per nested binding. Each cast must match the view type at
    // that slot.
    super(bindingComponent, root, 2
        , (com.evrevia.app.databinding.LayoutViewcartBinding) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (com.evrevia.app.databinding.LayoutFilterBinding) bindings[2]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[16]
        );
    // Child registration lets changes in the nested bindings reach onFieldChange.
    setContainedBinding(this.cart);
    setContainedBinding(this.filterLayout);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both id-less views have their marker tags cleared once they are captured.
    this.rlCart.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 (0x4) records a full invalidation; the nested bindings are invalidated directly
        // and need no bits here.
        mDirtyFlags = 0x4L;
    }
    filterLayout.invalidateAll();
    cart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Local bits are checked first, then filter and then cart; the first true ends the check.
    if (filterLayout.hasPendingBindings()) {
        return true;
    }
    if (cart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables are declared, so any id returns true without any effect.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the nested bindings on the same lifecycle owner as this binding.
    filterLayout.setLifecycleOwner(lifecycleOwner);
    cart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 is filterLayout and 1 is cart, matching bits 0x1 and 0x2. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFilterLayout((com.evrevia.app.databinding.LayoutFilterBinding) object, fieldId);
      case 1 :
        return onChangeCart((com.evrevia.app.databinding.LayoutViewcartBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFilterLayout(LayoutFilterBinding FilterLayout, int fieldId) {
    // Only BR._all (a change of the whole child binding) dirties this binding; other field ids
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          // OR preserves bits that are already pending.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCart(LayoutViewcartBinding Cart, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 1 (0x2) marks the cart as needing a rebind.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing before the cascade lets a change raised while the children rebind schedule a new
      // pass.
      mDirtyFlags = 0;
    }
    // Nested bindings run synchronously, filter first.
    executeBindingsOn(filterLayout);
    executeBindingsOn(cart);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): filterLayout
      flag 1 (0x2L): cart
      flag 2 (0x4L): null
  flag mapping end*/
}
