/*
 * Exposes the id-bearing views of the activity_test_detail layout as public final fields, plus the
 * binding of an included parameters layout, so callers reach views without lookups. The inflate
 * and bind forms without a component pass DataBindingUtil's default component to a deprecated
 * twin. That twin hands R.layout.activity_test_detail to ViewDataBinding.
 * ActivityTestDetailBindingImpl maps the inflated tree and calls the protected constructor, which
 * only stores the references.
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

public abstract class ActivityTestDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvDoctors;

  @NonNull
  public final CardView cvFaq;

  @NonNull
  public final ImageButton ivDetails;

  /**
   * A RoundedImageView from the makeramen library; it extends ImageView, so ImageView calls work
   * on it.
   */
  @NonNull
  public final RoundedImageView ivImage;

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
  public final LinearLayout llPrice;

  /**
   * A binding object, not a view: the views of the included layout are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutParametersBinding paramsLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvDoctorList;

  @NonNull
  public final RecyclerView rvFaqList;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvAddtoCart;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDoctorsLabel;

  @NonNull
  public final TextView tvFaqLabel;

  @NonNull
  public final TextView tvMRP;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParameters;

  @NonNull
  public final TextView tvPreRequisite;

  @NonNull
  public final TextView tvPreRequisitesLabel;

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
  public final TextView tvProfile;

  @NonNull
  public final TextView tvReadMore;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * ActivityTestDetailBindingImpl passes 1, for paramsLayout. Every other argument is stored
   * unchanged in the field of the same name.
   */
  protected ActivityTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvDoctors, CardView cvFaq, ImageButton ivDetails, RoundedImageView ivImage,
      ImageView ivPreq1, ImageView ivPreq2, ImageView ivPreq3, ImageView ivPreq4,
      ImageView ivShare, LinearLayout llPrice, LayoutParametersBinding paramsLayout,
      RelativeLayout rlBack, RelativeLayout rlBottom, RecyclerView rvDoctorList,
      RecyclerView rvFaqList, NestedScrollView svParent, TextView tvAddtoCart, TextView tvBookNow,
      TextView tvDescription, TextView tvDescription1, TextView tvDoctorsLabel,
      TextView tvFaqLabel, TextView tvMRP, TextView tvName, TextView tvParameters,
      TextView tvPreRequisite, TextView tvPreRequisitesLabel, TextView tvPreq1, TextView tvPreq2,
      TextView tvPreq3, TextView tvPreq4, TextView tvPrice, TextView tvProfile,
      TextView tvReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDoctors = cvDoctors;
    this.cvFaq = cvFaq;
    this.ivDetails = ivDetails;
    this.ivImage = ivImage;
    this.ivPreq1 = ivPreq1;
    this.ivPreq2 = ivPreq2;
    this.ivPreq3 = ivPreq3;
    this.ivPreq4 = ivPreq4;
    this.ivShare = ivShare;
    this.llPrice = llPrice;
    this.paramsLayout = paramsLayout;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.rvDoctorList = rvDoctorList;
    this.rvFaqList = rvFaqList;
    this.svParent = svParent;
    this.tvAddtoCart = tvAddtoCart;
    this.tvBookNow = tvBookNow;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvDoctorsLabel = tvDoctorsLabel;
    this.tvFaqLabel = tvFaqLabel;
    this.tvMRP = tvMRP;
    this.tvName = tvName;
    this.tvParameters = tvParameters;
    this.tvPreRequisite = tvPreRequisite;
    this.tvPreRequisitesLabel = tvPreRequisitesLabel;
    this.tvPreq1 = tvPreq1;
    this.tvPreq2 = tvPreq2;
    this.tvPreq3 = tvPreq3;
    this.tvPreq4 = tvPreq4;
    this.tvPrice = tvPrice;
    this.tvProfile = tvProfile;
    this.tvReadMore = tvReadMore;
  }

  /**
   * Uses the default component. root and attachToRoot act as in LayoutInflater.inflate: with
   * attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_test_detail and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityTestDetailBinding>inflateInternal(inflater, R.layout.activity_test_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the returned root gets layout params only once it is added to
   * a parent.
   */
  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestDetailBinding>inflateInternal(inflater, R.layout.activity_test_detail, null, false, component);
  }

  /**
   * For a view that already holds the inflated activity_test_detail tree; goes through the default
   * component.
   */
  public static ActivityTestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by layout id; the cast narrows it to this
    // type.
    return (ActivityTestDetailBinding)bind(component, view, R.layout.activity_test_detail);
  }
}
