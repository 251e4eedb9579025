/*
 * Holds typed references to every view in the walk-in order details layout, plus the two nested
 * bindings for the toolbar and tracking sections, as public final fields. A subclass constructor
 * fills each field once from the inflated tree, so the fields never change after construction. All
 * static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_walkin_order_details. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads attach to a view tree that has already
 * been inflated from that same layout.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evrevia.app.R;

public abstract class ActivityWalkinOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView cvChat;

  @NonNull
  public final MaterialCardView cvContact;

  @NonNull
  public final CardView cvMobile;

  @NonNull
  public final CardView cvWhatsapp;

  /**
   * Nested binding for the included toolbar layout rather than a view, so the toolbar's own views
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivShare;

  /**
   * Nested binding for the included tracking layout; like header, it is an observed child whose
   * pending work runs when this binding executes.
   */
  @NonNull
  public final LayoutTrackWalkinBinding layoutTrack;

  @NonNull
  public final RelativeLayout llOrderdetails;

  @NonNull
  public final RelativeLayout rlAlert;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlCouponDiscount;

  @NonNull
  public final RelativeLayout rlDiscount;

  /**
   * Receives slot 0 of the mapped bindings in the implementing class, which is the root of the
   * inflated layout.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlSubTotal;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTotalAmount;

  @NonNull
  public final RelativeLayout rlTrack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPackageDetails;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvScheduleDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTestDetails;

  @NonNull
  public final TextView tvTests;

  @NonNull
  public final TextView tvTipAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Plain View whose field name is simply view; it has no more specific widget type.
   */
  @NonNull
  public final View view;

  /**
   * Arguments must arrive in exactly this order, because the subclass passes them positionally
   * from its bindings array. _localFieldCount is the number of observed child objects that the
   * superclass tracks; the implementing class passes 2.
   */
  protected ActivityWalkinOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cv, ImageView cvChat, MaterialCardView cvContact,
      CardView cvMobile, CardView cvWhatsapp, LayoutToolbarBinding header, ImageView ivCall,
      ImageView ivImage1, ImageView ivImage2, ImageView ivShare, LayoutTrackWalkinBinding layoutTrack,
      RelativeLayout llOrderdetails, RelativeLayout rlAlert, RelativeLayout rlBottom,
      RelativeLayout rlCollection, RelativeLayout rlCouponDiscount, RelativeLayout rlDiscount,
      RelativeLayout rlParent, RelativeLayout rlSubTotal, RelativeLayout rlTip,
      RelativeLayout rlTotalAmount, RelativeLayout rlTrack, RecyclerView rvList, ScrollView sv,
      TextView tvAddress, TextView tvClose, TextView tvCollection, TextView tvContactEmail,
      TextView tvContactNo, TextView tvCouponDiscount, TextView tvDate, TextView tvDiscount,
      TextView tvMobileNo, TextView tvName, TextView tvOrderId, TextView tvPackageDetails,
      TextView tvPackages, TextView tvPaymentMode, TextView tvScheduleDate, TextView tvStatus,
      TextView tvSubTotal, TextView tvTestDetails, TextView tvTests, TextView tvTipAmount,
      TextView tvTotalAmount, View view) {
    // Java requires the superclass call first; ViewDataBinding stores the component and root and
    // sizes its observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.cvChat = cvChat;
    this.cvContact = cvContact;
    this.cvMobile = cvMobile;
    this.cvWhatsapp = cvWhatsapp;
    this.header = header;
    this.ivCall = ivCall;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivShare = ivShare;
    this.layoutTrack = layoutTrack;
    this.llOrderdetails = llOrderdetails;
    this.rlAlert = rlAlert;
    this.rlBottom = rlBottom;
    this.rlCollection = rlCollection;
    this.rlCouponDiscount = rlCouponDiscount;
    this.rlDiscount = rlDiscount;
    this.rlParent = rlParent;
    this.rlSubTotal = rlSubTotal;
    this.rlTip = rlTip;
    this.rlTotalAmount = rlTotalAmount;
    this.rlTrack = rlTrack;
    this.rvList = rvList;
    this.sv = sv;
    this.tvAddress = tvAddress;
    this.tvClose = tvClose;
    this.tvCollection = tvCollection;
    this.tvContactEmail = tvContactEmail;
    this.tvContactNo = tvContactNo;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPackageDetails = tvPackageDetails;
    this.tvPackages = tvPackages;
    this.tvPaymentMode = tvPaymentMode;
    this.tvScheduleDate = tvScheduleDate;
    this.tvStatus = tvStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTestDetails = tvTestDetails;
    this.tvTests = tvTests;
    this.tvTipAmount = tvTipAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.view = view;
  }

  /**
   * Inflates a fresh tree for this layout using the default binding component. When attachToRoot
   * is false, LayoutInflater uses root only to build layout parameters and does not add the new
   * view to it.
   */
  @NonNull
  public static ActivityWalkinOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_walkin_order_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWalkinOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns the binding
    // created for the inflated root, cast to this type.
    return ViewDataBinding.<ActivityWalkinOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_walkin_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalkinOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: it ends in the overload below, which passes a null root and
    // attachToRoot false, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_walkin_order_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWalkinOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalkinOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_walkin_order_details, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view should be the root of a tree
   * inflated from activity_walkin_order_details.
   */
  public static ActivityWalkinOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWalkinOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected static ViewDataBinding.bind returns the base type, so the cast narrows it; the
    // layout id tells it which binding class to produce for this view.
    return (ActivityWalkinOrderDetailsBinding)bind(component, view, R.layout.activity_walkin_order_details);
  }
}
