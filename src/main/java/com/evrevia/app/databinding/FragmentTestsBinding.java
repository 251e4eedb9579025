/*
 * Gives typed, final references to the views of R.layout.fragment_tests, including two nested
 * bindings for the included filter and cart layouts. It also supplies the static entry points that
 * either inflate that layout or wrap a view already inflated from it. Each inflate or bind
 * overload without a component argument forwards to the matching overload that takes one, passing
 * DataBindingUtil's default component. That overload calls ViewDataBinding with the fragment_tests
 * layout id, which yields the layout's concrete subclass, and the result is cast to this type.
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

import com.evrevia.app.R;

/**
 * Abstract because a subclass such as FragmentTestsBindingImpl fills these fields from its slot
 * array and implements the rebinding callbacks.
 */
public abstract class FragmentTestsBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; the cart layout's own views are reached through it.
   */
  @NonNull
  public final LayoutViewcartBinding cart;

  @NonNull
  public final TextView etSearch;

  /**
   * A nested binding for the included filter layout; its views are reached through it.
   */
  @NonNull
  public final LayoutFilterBinding filterLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llheader;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The container in which the cart layout is included.
   */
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

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final TextView tvTests;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * FragmentTestsBindingImpl passes 2, one per nested binding. The order of the arguments must
   * match the order of the subclass's casts.
   */
  protected FragmentTestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutViewcartBinding cart, TextView etSearch, LayoutFilterBinding filterLayout,
      ImageView ivEmpty, ImageView ivSearch, RelativeLayout llSearch, LinearLayout llTabs,
      LinearLayout llheader, RelativeLayout rlBack, RelativeLayout rlBottom, RelativeLayout rlCart,
      RelativeLayout rlCompare, RelativeLayout rlFilter, RecyclerView rvPackageList,
      RecyclerView rvTestList, TextView tvCompare, TextView tvPackages, TextView tvTests,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.etSearch = etSearch;
    this.filterLayout = filterLayout;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTabs = llTabs;
    this.llheader = llheader;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlCart = rlCart;
    this.rlCompare = rlCompare;
    this.rlFilter = rlFilter;
    this.rvPackageList = rvPackageList;
    this.rvTestList = rvTestList;
    this.tvCompare = tvCompare;
    this.tvPackages = tvPackages;
    this.tvTests = tvTests;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * With attachToParent true, the inflated root is added to parent. With false, parent only
   * supplies the layout params.
   */
  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id must stay R.layout.fragment_tests, because it selects which binding is
    // produced for the cast result.
    return ViewDataBinding.<FragmentTestsBinding>inflateInternal(inflater, R.layout.fragment_tests, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestsBinding>inflateInternal(inflater, R.layout.fragment_tests, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tests instead of inflating a new one.
   */
  @NonNull
  public static FragmentTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestsBinding)bind(component, view, R.layout.fragment_tests);
  }
}
