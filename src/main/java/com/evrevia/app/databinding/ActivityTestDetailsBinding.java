/*
 * Exposes the views of the activity_test_details layout as public final fields, including three
 * bindings for included layouts, so callers use direct references instead of lookups. The inflate
 * and bind forms without a component pass DataBindingUtil's default component to a deprecated
 * form. That form gives R.layout.activity_test_details to ViewDataBinding. A subclass supplies
 * every reference through the protected constructor, which stores them unchanged. Several fields
 * share names with ActivityTestDetailBinding but differ in type, so code written against one
 * screen's binding cannot be reused on the other without checking each field.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrevia.app.R;

public abstract class ActivityTestDetailsBinding extends ViewDataBinding {
  /**
   * A LayoutBlockorderBinding, not a view; the views of that included layout are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutBlockorderBinding bookLayout;

  @NonNull
  public final CardView cvDoctors;

  @NonNull
  public final CardView cvFaq;

  @NonNull
  public final CardView cvOverview;

  @NonNull
  public final ImageButton ivDetails;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * A RelativeLayout despite the iv prefix, so ImageView methods such as setImageResource are not
   * available on it without a failing cast.
   */
  @NonNull
  public final RelativeLayout ivInfo;

  @NonNull
  public final ImageView ivPreq1;

  @NonNull
  public final ImageView ivPreq2;

  @NonNull
  public final ImageView ivPreq3;

  @NonNull
  public final ImageView ivPreq4;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivread;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final LinearLayout llReadMore;

  /**
   * The two included parameter bindings have different types: paramsLayout is a
   * LayoutParametersBinding and paramsLayout1 a LayoutParamdetailsBinding, so their fields differ.
   */
  @NonNull
  public final LayoutParametersBinding paramsLayout;

  @NonNull
  public final LayoutParamdetailsBinding paramsLayout1;

  /**
   * A LinearLayout here but a RelativeLayout in ActivityTestDetailBinding, so casts or layout
   * params written for one do not fit the other.
   */
  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rlCheckout;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlParameters;

  @NonNull
  public final RelativeLayout rlProfiles;

  @NonNull
  public final RelativeLayout rlReportTime;

  @NonNull
  public final RelativeLayout rlTestAlert;

  @NonNull
  public final RecyclerView rvDoctorList;

  @NonNull
  public final RecyclerView rvFaqList;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * A LinearLayout, so setText is not available on it; tvAddtoCart1 is the TextView of that name.
   */
  @NonNull
  public final LinearLayout tvAddtoCart;

  @NonNull
  public final TextView tvAddtoCart1;

  /**
   * Also a LinearLayout; the TextView of that name is tvBookNow1, and a TextView cast on this
   * field fails.
   */
  @NonNull
  public final LinearLayout tvBookNow;

  @NonNull
  public final TextView tvBookNow1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDoctorsLabel;

  @NonNull
  public final TextView tvGoback;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvMRP1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOkReportTime;

  @NonNull
  public final TextView tvParameters;

  @NonNull
  public final TextView tvPreq1;

  @NonNull
  public final TextView tvPreq2;

  @NonNull
  public final TextView tvPreq3;

  @NonNull
  public final TextView tvPreq4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View fields; only View methods such as setVisibility or setBackground apply to them
   * without a cast.
   */
  @NonNull
  public final View viewbg;

  @NonNull
  public final View viewfaq;

  @NonNull
  public final View viewoverview;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is chosen by the subclass. Each view
   * argument is stored in the field of the same name, in declaration order. With the three
   * included bindings, that argument order must match the fields exactly.
   */
  protected ActivityTestDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBlockorderBinding bookLayout, CardView cvDoctors, CardView cvFaq, CardView cvOverview,
      ImageButton ivDetails, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, RoundedImageView ivImage, RelativeLayout ivInfo, ImageView ivPreq1,
      ImageView ivPreq2, ImageView ivPreq3, ImageView ivPreq4, ImageView ivShare, ImageView ivread,
      LinearLayout llPrice, LinearLayout llPrices, LinearLayout llReadMore,
      LayoutParametersBinding paramsLayout, LayoutParamdetailsBinding paramsLayout1,
      LinearLayout rlBack, RelativeLayout rlBottom, LinearLayout rlCheckout,
      RelativeLayout rlDiscount, RelativeLayout rlParameters, RelativeLayout rlProfiles,
      RelativeLayout rlReportTime, RelativeLayout rlTestAlert, RecyclerView rvDoctorList,
      RecyclerView rvFaqList, NestedScrollView svParent, LinearLayout tvAddtoCart,
      TextView tvAddtoCart1, LinearLayout tvBookNow, TextView tvBookNow1, TextView tvCancel,
      TextView tvDescription, TextView tvDescription1, TextView tvDiscount, TextView tvDiscount1,
      TextView tvDoctorsLabel, TextView tvGoback, TextView tvMRP, TextView tvMRP1, TextView tvName,
      TextView tvOffer, TextView tvOkReportTime, TextView tvParameters, TextView tvPreq1,
      TextView tvPreq2, TextView tvPreq3, TextView tvPreq4, TextView tvPrice, TextView tvPrice1,
      TextView tvProfile, TextView tvReadMore, TextView tvTitle, View viewbg, View viewfaq,
      View viewoverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLayout = bookLayout;
    this.cvDoctors = cvDoctors;
    this.cvFaq = cvFaq;
    this.cvOverview = cvOverview;
    this.ivDetails = ivDetails;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivImage = ivImage;
    this.ivInfo = ivInfo;
    this.ivPreq1 = ivPreq1;
    this.ivPreq2 = ivPreq2;
    this.ivPreq3 = ivPreq3;
    this.ivPreq4 = ivPreq4;
    this.ivShare = ivShare;
    this.ivread = ivread;
    this.llPrice = llPrice;
    this.llPrices = llPrices;
    this.llReadMore = llReadMore;
    this.paramsLayout = paramsLayout;
    this.paramsLayout1 = paramsLayout1;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rlCheckout = rlCheckout;
    this.rlDiscount = rlDiscount;
    this.rlParameters = rlParameters;
    this.rlProfiles = rlProfiles;
    this.rlReportTime = rlReportTime;
    this.rlTestAlert = rlTestAlert;
    this.rvDoctorList = rvDoctorList;
    this.rvFaqList = rvFaqList;
    this.svParent = svParent;
    this.tvAddtoCart = tvAddtoCart;
    this.tvAddtoCart1 = tvAddtoCart1;
    this.tvBookNow = tvBookNow;
    this.tvBookNow1 = tvBookNow1;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvDiscount = tvDiscount;
    this.tvDiscount1 = tvDiscount1;
    this.tvDoctorsLabel = tvDoctorsLabel;
    this.tvGoback = tvGoback;
    this.tvMRP = tvMRP;
    this.tvMRP1 = tvMRP1;
    this.tvName = tvName;
    this.tvOffer = tvOffer;
    this.tvOkReportTime = tvOkReportTime;
    this.tvParameters = tvParameters;
    this.tvPreq1 = tvPreq1;
    this.tvPreq2 = tvPreq2;
    this.tvPreq3 = tvPreq3;
    this.tvPreq4 = tvPreq4;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvProfile = tvProfile;
    this.tvReadMore = tvReadMore;
    this.tvTitle = tvTitle;
    this.viewbg = viewbg;
    this.viewfaq = viewfaq;
    this.viewoverview = viewoverview;
  }

  /**
   * Fills in the default component. With attachToRoot false, root only supplies layout params and
   * the returned root stays detached.
   */
  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_test_details and returns the binding for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityTestDetailsBinding>inflateInternal(inflater, R.layout.activity_test_details, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the result must be added to a parent or set as content before it
   * is shown.
   */
  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityTestDetailsBinding>inflateInternal(inflater, R.layout.activity_test_details, null, false, component);
  }

  /**
   * For a view that already holds the inflated activity_test_details tree, such as the content
   * view set from elsewhere; uses the default component.
   */
  public static ActivityTestDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by layout id. The cast narrows it to this
    // type and holds for a view built from R.layout.activity_test_details.
    return (ActivityTestDetailsBinding)bind(component, view, R.layout.activity_test_details);
  }
}
