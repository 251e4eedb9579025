/*
 * Declares the thank-you screen's binding type: fifteen public view references and static
 * factories that inflate R.layout.activity_thanks or attach to a view that already exists. The
 * factory overloads without a component fill in DataBindingUtil's default and delegate. Only the
 * overloads that take a component call into ViewDataBinding, so the layout id is fixed in those
 * two places.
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

import com.evrevia.app.R;

/**
 * None of the fields is an included binding, so this type has no child bindings to coordinate.
 */
public abstract class ActivityThanksBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final androidx.cardview.widget.CardView cvMobile;

  @NonNull
  public final androidx.cardview.widget.CardView cvWhatsapp;

  /**
   * A plain ConstraintLayout view, unlike the header field on the search binding, which is an
   * included binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvBookings;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSlotDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as passed. The subclass chooses the array slot for each
   * parameter, so the parameter order here must stay in step with the subclass's casts.
   */
  protected ActivityThanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appbar, androidx.cardview.widget.CardView cvMobile,
      androidx.cardview.widget.CardView cvWhatsapp,
      androidx.constraintlayout.widget.ConstraintLayout header, ImageView ivBack,
      ImageView ivImage1, ImageView ivImage2, LinearLayout layout1,
      androidx.appcompat.widget.Toolbar toolbar, TextView tvBookings, TextView tvMobileNo,
      TextView tvName, TextView tvOrderId, TextView tvSlotDate, TextView tvTitle) {
    // Hands the component, root and local field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cvMobile = cvMobile;
    this.cvWhatsapp = cvWhatsapp;
    this.header = header;
    this.ivBack = ivBack;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.layout1 = layout1;
    this.toolbar = toolbar;
    this.tvBookings = tvBookings;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvSlotDate = tvSlotDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThanksBinding>inflateInternal(inflater, R.layout.activity_thanks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the returned root is not attached.
    return ViewDataBinding.<ActivityThanksBinding>inflateInternal(inflater, R.layout.activity_thanks, null, false, component);
  }

  public static ActivityThanksBinding bind(@NonNull View view) {
    // Attaches to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_thanks.
    return (ActivityThanksBinding)bind(component, view, R.layout.activity_thanks);
  }
}
