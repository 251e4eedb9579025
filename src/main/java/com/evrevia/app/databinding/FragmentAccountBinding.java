/*
 * Declares typed references for the account screen layout: a nested toolbar binding, the edit and
 * profile image views, a series of RelativeLayout rows and the name, mobile and notification text
 * views. A subclass constructor assigns each public final field once from the inflated tree. The
 * static inflate overloads pass R.layout.fragment_account to ViewDataBinding.inflateInternal, and
 * those without a component argument use DataBindingUtil.getDefaultComponent(). The bind overloads
 * wrap a tree already inflated from that layout.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar layout; the toolbar's views are reached through this
   * object rather than directly from this class.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivEdit;

  /**
   * The fields named ivIcon… and ivProfile hold RelativeLayout containers, not ImageView, so only
   * ViewGroup and RelativeLayout methods are available on them.
   */
  @NonNull
  public final RelativeLayout ivIcon1;

  @NonNull
  public final RelativeLayout ivIcon10;

  @NonNull
  public final RelativeLayout ivIcon11;

  @NonNull
  public final RelativeLayout ivIcon2;

  @NonNull
  public final RelativeLayout ivIcon21;

  @NonNull
  public final RelativeLayout ivIcon3;

  @NonNull
  public final RelativeLayout ivIcon4;

  @NonNull
  public final RelativeLayout ivIcon5;

  @NonNull
  public final RelativeLayout ivIcon6;

  @NonNull
  public final RelativeLayout ivIcon7;

  @NonNull
  public final RelativeLayout ivIcon8;

  @NonNull
  public final RelativeLayout ivIcon9;

  @NonNull
  public final RelativeLayout ivIconBMI;

  @NonNull
  public final RelativeLayout ivIconVideos;

  @NonNull
  public final RelativeLayout ivProfile;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, which draws its image clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBMI;

  @NonNull
  public final RelativeLayout rlBooking;

  @NonNull
  public final RelativeLayout rlFAQ;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlIssue;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMembers;

  @NonNull
  public final RelativeLayout rlNotifCount;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlUploadPres;

  @NonNull
  public final RelativeLayout rlVideos;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInitial;

  @NonNull
  public final TextView tvNotifCount;

  @NonNull
  public final TextView tvNotifLabel;

  /**
   * Parameter order must match the positional arguments passed by a subclass exactly; swapping two
   * RelativeLayout parameters would compile but would bind the wrong rows. _localFieldCount tells
   * the superclass how many observed child objects to track.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding header, ImageView ivEdit, RelativeLayout ivIcon1, RelativeLayout ivIcon10,
      RelativeLayout ivIcon11, RelativeLayout ivIcon2, RelativeLayout ivIcon21,
      RelativeLayout ivIcon3, RelativeLayout ivIcon4, RelativeLayout ivIcon5,
      RelativeLayout ivIcon6, RelativeLayout ivIcon7, RelativeLayout ivIcon8,
      RelativeLayout ivIcon9, RelativeLayout ivIconBMI, RelativeLayout ivIconVideos,
      RelativeLayout ivProfile, CircleImageView ivUserProfile, RelativeLayout rlAddress,
      RelativeLayout rlBMI, RelativeLayout rlBooking, RelativeLayout rlFAQ,
      RelativeLayout rlFeedback, RelativeLayout rlIssue, RelativeLayout rlLogout,
      RelativeLayout rlMembers, RelativeLayout rlNotifCount, RelativeLayout rlNotifications,
      RelativeLayout rlPolicy, RelativeLayout rlProfile, RelativeLayout rlReport,
      RelativeLayout rlUploadPres, RelativeLayout rlVideos, TextView tvMobileNo, TextView tvName,
      TextView tvNameInitial, TextView tvNotifCount, TextView tvNotifLabel) {
    // Must run before the assignments; ViewDataBinding records the component and root and sizes
    // its observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivEdit = ivEdit;
    this.ivIcon1 = ivIcon1;
    this.ivIcon10 = ivIcon10;
    this.ivIcon11 = ivIcon11;
    this.ivIcon2 = ivIcon2;
    this.ivIcon21 = ivIcon21;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.ivIcon9 = ivIcon9;
    this.ivIconBMI = ivIconBMI;
    this.ivIconVideos = ivIconVideos;
    this.ivProfile = ivProfile;
    this.ivUserProfile = ivUserProfile;
    this.rlAddress = rlAddress;
    this.rlBMI = rlBMI;
    this.rlBooking = rlBooking;
    this.rlFAQ = rlFAQ;
    this.rlFeedback = rlFeedback;
    this.rlIssue = rlIssue;
    this.rlLogout = rlLogout;
    this.rlMembers = rlMembers;
    this.rlNotifCount = rlNotifCount;
    this.rlNotifications = rlNotifications;
    this.rlPolicy = rlPolicy;
    this.rlProfile = rlProfile;
    this.rlReport = rlReport;
    this.rlUploadPres = rlUploadPres;
    this.rlVideos = rlVideos;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvNameInitial = tvNameInitial;
    this.tvNotifCount = tvNotifCount;
    this.tvNotifLabel = tvNotifLabel;
  }

  /**
   * Inflates a new account tree with the default component. When attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_account and returns the binding created for its root, cast
    // to this type.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Detached variant: the overload it calls passes a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view should be the root of a
   * fragment_account tree.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, so the cast narrows it; the layout
    // id selects which binding to create for the view.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
