/*
 * Holds typed references to the views of the home screen layout, and to two nested bindings for
 * its included layouts (cart and rlLoc), so callers reach those views without looking them up by
 * id. The abstract constructor receives every view already resolved and only stores it;
 * LayoutHomenewBindingImpl finds the views and passes them in. Callers get an instance from the
 * static inflate overloads, which inflate the layout_homenew layout and build the binding in one
 * step, or from bind, which wraps a view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one. Every field is final and set once, during construction.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.evrevia.app.R;
import com.evrevia.app.base.util.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutHomenewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A binding object for an included layout, not a view; its views are reached through its own
   * fields, and the subclass invalidates, rebinds and passes the lifecycle owner to it along with
   * this binding.
   */
  @NonNull
  public final LayoutViewcartBinding cart;

  @NonNull
  public final ImageView cvCall;

  @NonNull
  public final ImageView cvChat;

  @NonNull
  public final RelativeLayout cvLab;

  @NonNull
  public final RelativeLayout cvReport;

  @NonNull
  public final RelativeLayout cvScheduleCollect;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final TextView etSearch1;

  @NonNull
  public final RelativeLayout ivCloseInsight;

  @NonNull
  public final ImageView ivInsightImage;

  @NonNull
  public final RelativeLayout ivProfile;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final LinearLayout llBMICheck;

  @NonNull
  public final LinearLayout llBMIValues;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llConditionIndicator;

  @NonNull
  public final LinearLayout llHealthCondition;

  @NonNull
  public final LinearLayout llHealthRisk;

  @NonNull
  public final LinearLayout llInsight;

  @NonNull
  public final LinearLayout llInsightDetails;

  @NonNull
  public final LinearLayout llOfferIndicator;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final LinearLayout llPackageIndicator;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final LinearLayout llReviewTabs;

  @NonNull
  public final LinearLayout llReviewndicator;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llRiskIndicator;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSeePackages;

  @NonNull
  public final LinearLayout llSeeTests;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llTestIndicator;

  /**
   * The root of the layout: the subclass passes slot zero of its bindings array here.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rlBMI;

  @NonNull
  public final RelativeLayout rlBMICalc;

  @NonNull
  public final RelativeLayout rlBMICalcValue;

  @NonNull
  public final TextView rlBMICheck;

  /**
   * Container that holds the layout_viewcart include, whose binding is the cart field.
   */
  @NonNull
  public final RelativeLayout rlCart;

  /**
   * Second included-layout binding (layout_location), handled the same way as cart.
   */
  @NonNull
  public final LayoutLocationBinding rlLoc;

  @NonNull
  public final RelativeLayout rlNotif;

  @NonNull
  public final RelativeLayout rlProgress;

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
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBMIStatus;

  @NonNull
  public final TextView tvCheckInsights;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCustomers;

  @NonNull
  public final TextView tvDoctors;

  @NonNull
  public final TextView tvInsightDesc;

  @NonNull
  public final TextView tvInsightLabel;

  @NonNull
  public final TextView tvNameInitial;

  @NonNull
  public final TextView tvNotifCount;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final TextView tvTests;

  @NonNull
  public final TextView tvViewAllConditions;

  @NonNull
  public final TextView tvViewAllRisks;

  @NonNull
  public final View viewDrag;

  /**
   * Declared with the app's own NonSwipeableViewPager type, so callers can use that class's
   * members on it without a cast.
   */
  @NonNull
  public final NonSwipeableViewPager viewpagerBanner;

  @NonNull
  public final ViewPager viewpagerBanner2;

  /**
   * A ViewPager2, unlike the other pagers here, so it takes a RecyclerView.Adapter rather than a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewpagerBanner3;

  @NonNull
  public final ViewPager viewpagerPackages;

  @NonNull
  public final ViewPager viewpagerReviews;

  @NonNull
  public final ViewPager viewpagerTestConditions;

  @NonNull
  public final ViewPager viewpagerTestRisk;

  @NonNull
  public final ViewPager viewpagerTests;

  /**
   * Only stores references. The subclass passes views positionally in exactly this parameter
   * order, so adding, removing or reordering a field means changing this signature and the
   * subclass's super call together.
   */
  protected LayoutHomenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LayoutViewcartBinding cart, ImageView cvCall, ImageView cvChat,
      RelativeLayout cvLab, RelativeLayout cvReport, RelativeLayout cvScheduleCollect,
      MaterialCardView cvSearch, TextView etSearch, TextView etSearch1,
      RelativeLayout ivCloseInsight, ImageView ivInsightImage, RelativeLayout ivProfile,
      ImageView ivSearch, CircleImageView ivUserProfile, ImageView ivVoiceSearch,
      LinearLayout llBMICheck, LinearLayout llBMIValues, LinearLayout llCity,
      LinearLayout llConditionIndicator, LinearLayout llHealthCondition, LinearLayout llHealthRisk,
      LinearLayout llInsight, LinearLayout llInsightDetails, LinearLayout llOfferIndicator,
      LinearLayout llOffers, LinearLayout llPackageIndicator, LinearLayout llPackages,
      LinearLayout llReviewTabs, LinearLayout llReviewndicator, LinearLayout llReviews,
      LinearLayout llRiskIndicator, RelativeLayout llSearch, LinearLayout llSeePackages,
      LinearLayout llSeeTests, LinearLayout llTest, LinearLayout llTestIndicator,
      RelativeLayout mainContent, ProgressBar progress, TextView rlBMI, RelativeLayout rlBMICalc,
      RelativeLayout rlBMICalcValue, TextView rlBMICheck, RelativeLayout rlCart,
      LayoutLocationBinding rlLoc, RelativeLayout rlNotif, RelativeLayout rlProgress,
      RecyclerView rvTestConditions, RecyclerView rvTestList, RecyclerView rvTestRisk,
      RecyclerView rvWellnessPackage, Toolbar toolbar, TextView tvBMI, TextView tvBMIStatus,
      TextView tvCheckInsights, TextView tvCity, TextView tvCustomers, TextView tvDoctors,
      TextView tvInsightDesc, TextView tvInsightLabel, TextView tvNameInitial, TextView tvNotifCount,
      TextView tvOffer, TextView tvPackages, TextView tvTests, TextView tvViewAllConditions,
      TextView tvViewAllRisks, View viewDrag, NonSwipeableViewPager viewpagerBanner,
      ViewPager viewpagerBanner2, ViewPager2 viewpagerBanner3, ViewPager viewpagerPackages,
      ViewPager viewpagerReviews, ViewPager viewpagerTestConditions, ViewPager viewpagerTestRisk,
      ViewPager viewpagerTests) {
    // Hands the component, root and number of observed fields to the base class, which sizes its
    // per-field listener slots from that count; the subclass passes 2, for cart and rlLoc.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cart = cart;
    this.cvCall = cvCall;
    this.cvChat = cvChat;
    this.cvLab = cvLab;
    this.cvReport = cvReport;
    this.cvScheduleCollect = cvScheduleCollect;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.etSearch1 = etSearch1;
    this.ivCloseInsight = ivCloseInsight;
    this.ivInsightImage = ivInsightImage;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.ivUserProfile = ivUserProfile;
    this.ivVoiceSearch = ivVoiceSearch;
    this.llBMICheck = llBMICheck;
    this.llBMIValues = llBMIValues;
    this.llCity = llCity;
    this.llConditionIndicator = llConditionIndicator;
    this.llHealthCondition = llHealthCondition;
    this.llHealthRisk = llHealthRisk;
    this.llInsight = llInsight;
    this.llInsightDetails = llInsightDetails;
    this.llOfferIndicator = llOfferIndicator;
    this.llOffers = llOffers;
    this.llPackageIndicator = llPackageIndicator;
    this.llPackages = llPackages;
    this.llReviewTabs = llReviewTabs;
    this.llReviewndicator = llReviewndicator;
    this.llReviews = llReviews;
    this.llRiskIndicator = llRiskIndicator;
    this.llSearch = llSearch;
    this.llSeePackages = llSeePackages;
    this.llSeeTests = llSeeTests;
    this.llTest = llTest;
    this.llTestIndicator = llTestIndicator;
    this.mainContent = mainContent;
    this.progress = progress;
    this.rlBMI = rlBMI;
    this.rlBMICalc = rlBMICalc;
    this.rlBMICalcValue = rlBMICalcValue;
    this.rlBMICheck = rlBMICheck;
    this.rlCart = rlCart;
    this.rlLoc = rlLoc;
    this.rlNotif = rlNotif;
    this.rlProgress = rlProgress;
    this.rvTestConditions = rvTestConditions;
    this.rvTestList = rvTestList;
    this.rvTestRisk = rvTestRisk;
    this.rvWellnessPackage = rvWellnessPackage;
    this.toolbar = toolbar;
    this.tvBMI = tvBMI;
    this.tvBMIStatus = tvBMIStatus;
    this.tvCheckInsights = tvCheckInsights;
    this.tvCity = tvCity;
    this.tvCustomers = tvCustomers;
    this.tvDoctors = tvDoctors;
    this.tvInsightDesc = tvInsightDesc;
    this.tvInsightLabel = tvInsightLabel;
    this.tvNameInitial = tvNameInitial;
    this.tvNotifCount = tvNotifCount;
    this.tvOffer = tvOffer;
    this.tvPackages = tvPackages;
    this.tvTests = tvTests;
    this.tvViewAllConditions = tvViewAllConditions;
    this.tvViewAllRisks = tvViewAllRisks;
    this.viewDrag = viewDrag;
    this.viewpagerBanner = viewpagerBanner;
    this.viewpagerBanner2 = viewpagerBanner2;
    this.viewpagerBanner3 = viewpagerBanner3;
    this.viewpagerPackages = viewpagerPackages;
    this.viewpagerReviews = viewpagerReviews;
    this.viewpagerTestConditions = viewpagerTestConditions;
    this.viewpagerTestRisk = viewpagerTestRisk;
    this.viewpagerTests = viewpagerTests;
  }

  /**
   * Usual entry point when a parent is available: uses DataBindingUtil's default component, which
   * may be null if none was set.
   */
  @NonNull
  public static LayoutHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_homenew and builds this binding over the result. When attachToRoot is true the
   * inflated tree is added to root, but the returned binding still refers to the inflated layout's
   * views, not to root itself.
   */
  @Deprecated
  @NonNull
  public static LayoutHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomenewBinding>inflateInternal(inflater, R.layout.layout_homenew, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself, for example through setContentView.
   */
  @NonNull
  public static LayoutHomenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater has no parent to build
    // LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams here.
    return ViewDataBinding.<LayoutHomenewBinding>inflateInternal(inflater, R.layout.layout_homenew, null, false, component);
  }

  /**
   * For a view already inflated from layout_homenew, such as a root set on an activity through
   * setContentView.
   */
  public static LayoutHomenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomenewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; view must be the root of a
    // layout_homenew tree for the result to be this type.
    return (LayoutHomenewBinding)bind(component, view, R.layout.layout_homenew);
  }
}
