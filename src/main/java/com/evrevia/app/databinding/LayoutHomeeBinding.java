/*
 * Exposes the views of the layout_homee layout as final typed fields and supplies static factories
 * that either inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * sibling, which passes the layout id to ViewDataBinding's inflateInternal or bind. This abstract
 * class only stores references: a subclass locates the views and hands them to the protected
 * constructor, so the fields are fixed once construction ends.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.evrevia.app.R;
import com.evrevia.app.base.util.Typewriter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutHomeeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout cvBookTest;

  @NonNull
  public final LinearLayout cvCall;

  /**
   * Unlike the other cv-prefixed fields, this one is a CircleImageView rather than a LinearLayout
   * or MaterialCardView.
   */
  @NonNull
  public final CircleImageView cvChat;

  @NonNull
  public final LinearLayout cvLab;

  @NonNull
  public final LinearLayout cvReport;

  @NonNull
  public final LinearLayout cvScheduleCollect;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final LinearLayout cvUploadPresc;

  /**
   * The search field is typed as the app's own Typewriter class, not a platform widget.
   */
  @NonNull
  public final Typewriter etSearch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llHealthCondition;

  @NonNull
  public final LinearLayout llHealthRisk;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOfferIndicator;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final LinearLayout llPackageIndicator;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final LinearLayout llReviewndicator;

  @NonNull
  public final LinearLayout llReviews;

  /**
   * Despite the ll prefix, llSearch is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llTestIndicator;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlBMI;

  @NonNull
  public final RecyclerView rvTestConditions;

  @NonNull
  public final RecyclerView rvTestList;

  @NonNull
  public final RecyclerView rvTestRisk;

  @NonNull
  public final RecyclerView rvWellnessPackage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvViewAllRisks;

  @NonNull
  public final ViewPager viewpagerBanner;

  @NonNull
  public final ViewPager viewpagerBanner2;

  /**
   * viewpagerBanner3 is the only ViewPager2 here; the other pagers use the older androidx
   * ViewPager, whose adapter and page-change APIs differ.
   */
  @NonNull
  public final ViewPager2 viewpagerBanner3;

  @NonNull
  public final ViewPager viewpagerPackages;

  @NonNull
  public final ViewPager viewpagerReviews;

  @NonNull
  public final ViewPager viewpagerTests;

  /**
   * Parameters are ordered alphabetically by field name, not by their position in the layout, so a
   * subclass must pass each view in exactly this position; swapping two LinearLayouts would
   * compile but bind the wrong views.
   */
  protected LayoutHomeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout cvBookTest, LinearLayout cvCall, CircleImageView cvChat,
      LinearLayout cvLab, LinearLayout cvReport, LinearLayout cvScheduleCollect,
      MaterialCardView cvSearch, LinearLayout cvUploadPresc, Typewriter etSearch, ImageView ivArrow,
      ImageView ivSearch, LinearLayout llCity, LinearLayout llHealthCondition,
      LinearLayout llHealthRisk, LinearLayout llName, LinearLayout llOfferIndicator,
      LinearLayout llOffers, LinearLayout llPackageIndicator, LinearLayout llPackages,
      LinearLayout llReviewndicator, LinearLayout llReviews, RelativeLayout llSearch,
      LinearLayout llTest, LinearLayout llTestIndicator, CoordinatorLayout mainContent,
      RelativeLayout rlBMI, RecyclerView rvTestConditions, RecyclerView rvTestList,
      RecyclerView rvTestRisk, RecyclerView rvWellnessPackage, Toolbar toolbar, TextView tvCity,
      TextView tvName, TextView tvOffer, TextView tvViewAllRisks, ViewPager viewpagerBanner,
      ViewPager viewpagerBanner2, ViewPager2 viewpagerBanner3, ViewPager viewpagerPackages,
      ViewPager viewpagerReviews, ViewPager viewpagerTests) {
    // The binding component, root view and count of observed local fields reach ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cvBookTest = cvBookTest;
    this.cvCall = cvCall;
    this.cvChat = cvChat;
    this.cvLab = cvLab;
    this.cvReport = cvReport;
    this.cvScheduleCollect = cvScheduleCollect;
    this.cvSearch = cvSearch;
    this.cvUploadPresc = cvUploadPresc;
    this.etSearch = etSearch;
    this.ivArrow = ivArrow;
    this.ivSearch = ivSearch;
    this.llCity = llCity;
    this.llHealthCondition = llHealthCondition;
    this.llHealthRisk = llHealthRisk;
    this.llName = llName;
    this.llOfferIndicator = llOfferIndicator;
    this.llOffers = llOffers;
    this.llPackageIndicator = llPackageIndicator;
    this.llPackages = llPackages;
    this.llReviewndicator = llReviewndicator;
    this.llReviews = llReviews;
    this.llSearch = llSearch;
    this.llTest = llTest;
    this.llTestIndicator = llTestIndicator;
    this.mainContent = mainContent;
    this.rlBMI = rlBMI;
    this.rvTestConditions = rvTestConditions;
    this.rvTestList = rvTestList;
    this.rvTestRisk = rvTestRisk;
    this.rvWellnessPackage = rvWellnessPackage;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvOffer = tvOffer;
    this.tvViewAllRisks = tvViewAllRisks;
    this.viewpagerBanner = viewpagerBanner;
    this.viewpagerBanner2 = viewpagerBanner2;
    this.viewpagerBanner3 = viewpagerBanner3;
    this.viewpagerPackages = viewpagerPackages;
    this.viewpagerReviews = viewpagerReviews;
    this.viewpagerTests = viewpagerTests;
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutHomeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through ViewDataBinding with the layout id returns this layout's binding object rather
    // than a bare View.
    return ViewDataBinding.<LayoutHomeeBinding>inflateInternal(inflater, R.layout.layout_homee, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by forwarding the default component to the two-argument form below.
   */
  @NonNull
  public static LayoutHomeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // and the caller must attach it.
    return ViewDataBinding.<LayoutHomeeBinding>inflateInternal(inflater, R.layout.layout_homee, null, false, component);
  }

  public static LayoutHomeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_homee, since bind looks up the binding
    // class by that layout id.
    return (LayoutHomeeBinding)bind(component, view, R.layout.layout_homee);
  }
}
