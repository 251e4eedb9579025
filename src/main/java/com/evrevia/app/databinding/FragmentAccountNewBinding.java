/*
 * Declares the typed handle for the fragment_account_new layout: one public final field per view
 * with an id, plus the binding of the included toolbar, each set once by the protected
 * constructor. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, always passing R.layout.fragment_account_new. The overloads without a component
 * argument supply DataBindingUtil's default component. A subclass must pass the views in the
 * parameter order fixed here, and it holds the rebind logic.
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

public abstract class FragmentAccountNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivEdit;

  /**
   * This field and every other ivIcon field are typed RelativeLayout; ivEdit is the only ImageView
   * field.
   */
  @NonNull
  public final RelativeLayout ivIcon1;

  @NonNull
  public final RelativeLayout ivIcon10;

  @NonNull
  public final RelativeLayout ivIcon11;

  @NonNull
  public final RelativeLayout ivIcon111;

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
   * The only field of the CircleImageView type from the de.hdodenhof library, so the project must
   * keep that dependency.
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
  public final RelativeLayout rlClaimRefund;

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
   * Parameters are matched by position, and many share the RelativeLayout type, so a caller that
   * swaps two of them still compiles but wires views to the wrong fields. _localFieldCount sets
   * how many local fields the superclass tracks for observation.
   */
  protected FragmentAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding header, ImageView ivEdit, RelativeLayout ivIcon1,
      RelativeLayout ivIcon10, RelativeLayout ivIcon11, RelativeLayout ivIcon111,
      RelativeLayout ivIcon2, RelativeLayout ivIcon21, RelativeLayout ivIcon3,
      RelativeLayout ivIcon4, RelativeLayout ivIcon5, RelativeLayout ivIcon6,
      RelativeLayout ivIcon7, RelativeLayout ivIcon8, RelativeLayout ivIcon9,
      RelativeLayout ivIconBMI, RelativeLayout ivIconVideos, RelativeLayout ivProfile,
      CircleImageView ivUserProfile, RelativeLayout rlAddress, RelativeLayout rlBMI,
      RelativeLayout rlBooking, RelativeLayout rlClaimRefund, RelativeLayout rlFAQ,
      RelativeLayout rlFeedback, RelativeLayout rlIssue, RelativeLayout rlLogout,
      RelativeLayout rlMembers, RelativeLayout rlNotifCount, RelativeLayout rlNotifications,
      RelativeLayout rlPolicy, RelativeLayout rlProfile, RelativeLayout rlReport,
      RelativeLayout rlUploadPres, RelativeLayout rlVideos, TextView tvMobileNo, TextView tvName,
      TextView tvNameInitial, TextView tvNotifCount, TextView tvNotifLabel) {
    // The superclass is set up first; after that, each final field below is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivEdit = ivEdit;
    this.ivIcon1 = ivIcon1;
    this.ivIcon10 = ivIcon10;
    this.ivIcon11 = ivIcon11;
    this.ivIcon111 = ivIcon111;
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
    this.rlClaimRefund = rlClaimRefund;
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

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the explicit type argument types the binding created for
    // the fixed layout id as this class.
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<FragmentAccountNewBinding>inflateInternal(inflater, R.layout.fragment_account_new, null, false, component);
  }

  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_account_new layout, because the
    // two-argument form binds it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the cast holds only when the binding created for that
    // layout id is a FragmentAccountNewBinding.
    return (FragmentAccountNewBinding)bind(component, view, R.layout.fragment_account_new);
  }
}
