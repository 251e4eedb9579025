/*
 * Declares the test listing screen's public view fields and the static entry points that inflate
 * R.layout.fragment_test or bind a view already inflated from it. The constructor only stores the
 * views a subclass mapped from the layout. Each inflate or bind overload ends in a ViewDataBinding
 * call with that layout id, supplying DataBindingUtil.getDefaultComponent() when the caller gives
 * no component. The fields cart, filterLayout and sortLayout hold the bindings of included layouts
 * rather than views.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.evrevia.app.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  /**
   * Binding of an included layout; the views inside it are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutViewcartBinding cart;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final TextView etSearch1;

  /**
   * Binding of the included filter layout, reached the same way as cart.
   */
  @NonNull
  public final LayoutFilterBinding filterLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final MaterialCardView llFilterOptions;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llheader;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlCompare;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvPackageList;

  @NonNull
  public final RecyclerView rvTestList;

  /**
   * Binding of the included sort layout, reached the same way as cart.
   */
  @NonNull
  public final LayoutSortBinding sortLayout;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvCompareFilter;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final TextView tvTests;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the same order as the fields, so a subclass must pass each mapped view in
   * its matching position. _localFieldCount tells the base class how many local fields it
   * observes.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutViewcartBinding cart, MaterialCardView cvSearch, TextView etSearch, TextView etSearch1,
      LayoutFilterBinding filterLayout, ImageView ivEmpty, ImageView ivSearch,
      ImageView ivVoiceSearch, MaterialCardView llFilterOptions, LinearLayout llFilterView,
      RelativeLayout llSearch, LinearLayout llSort, LinearLayout llTabs, LinearLayout llheader,
      RelativeLayout rlBack, RelativeLayout rlBottom, RelativeLayout rlCart,
      RelativeLayout rlCompare, RelativeLayout rlFilter, RecyclerView rvPackageList,
      RecyclerView rvTestList, LayoutSortBinding sortLayout, TextView tvCompare,
      TextView tvCompareFilter, TextView tvPackages, TextView tvTests, TextView tvTitle,
      ViewPager viewPager) {
    // Hands the component, root and observed-field count to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.etSearch1 = etSearch1;
    this.filterLayout = filterLayout;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.ivVoiceSearch = ivVoiceSearch;
    this.llFilterOptions = llFilterOptions;
    this.llFilterView = llFilterView;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llTabs = llTabs;
    this.llheader = llheader;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlCart = rlCart;
    this.rlCompare = rlCompare;
    this.rlFilter = rlFilter;
    this.rvPackageList = rvPackageList;
    this.rvTestList = rvTestList;
    this.sortLayout = sortLayout;
    this.tvCompare = tvCompare;
    this.tvCompareFilter = tvCompareFilter;
    this.tvPackages = tvPackages;
    this.tvTests = tvTests;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller adds the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_test against root and returns the binding for the new
    // tree.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attach, but with the caller's
    // component.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    // Wraps a view that already holds fragment_test, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call resolves the binding for this layout id, and the result is cast to
    // FragmentTestBinding.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
