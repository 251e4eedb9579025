/*
 * Gives typed access to the views of the activity_add_address layout and to its two nested layout
 * bindings (the toolbar header and the add-address form), so callers need no view lookups by id.
 * The static inflate overloads build a new view tree from that layout, and the bind overloads
 * attach to a tree that already exists. Both go through ViewDataBinding, which creates the
 * concrete subclass and passes every reference into the protected constructor. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * variants. Each field is final, so a binding always refers to the same view objects.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evrevia.app.R;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View: reach the included form's views through its own fields, and its
   * root through getRoot().
   */
  @NonNull
  public final LayoutAddaddressnewBinding addAddress;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding for the included toolbar layout; same rule as addAddress.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A second search icon, separate from ivSearch; the two are different views in the layout.
   */
  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final LinearLayout llMarker;

  @NonNull
  public final LinearLayout llMessage;

  /**
   * Typed as RelativeLayout despite its prefix, so casting it to LinearLayout would fail at
   * runtime.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlAddressDetails;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlSearchAlert;

  @NonNull
  public final RecyclerView rvPlaceList;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvdistanceMsg;

  /**
   * Subclasses call this after mapping the layout; _localFieldCount tells the base class how many
   * observed slots to reserve, and the concrete class passes 2, one for each nested binding.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddaddressnewBinding addAddress, MaterialCardView cvSearch, EditText etSearch,
      LayoutToolbarBinding header, ImageView ivClose, ImageView ivLoc, ImageView ivPin,
      ImageView ivSearch, ImageView ivSearch1, LinearLayout llGps, LinearLayout llMarker,
      LinearLayout llMessage, RelativeLayout llSearch, ProgressBar progress,
      RelativeLayout rlAddressDetails, RelativeLayout rlDetails, RelativeLayout rlSearchAlert,
      RecyclerView rvPlaceList, TextView tvChange, TextView tvLocation, TextView tvNext,
      TextView tvSearch, TextView tvTitle, TextView tvdistanceMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddress = addAddress;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.ivClose = ivClose;
    this.ivLoc = ivLoc;
    this.ivPin = ivPin;
    this.ivSearch = ivSearch;
    this.ivSearch1 = ivSearch1;
    this.llGps = llGps;
    this.llMarker = llMarker;
    this.llMessage = llMessage;
    this.llSearch = llSearch;
    this.progress = progress;
    this.rlAddressDetails = rlAddressDetails;
    this.rlDetails = rlDetails;
    this.rlSearchAlert = rlSearchAlert;
    this.rvPlaceList = rvPlaceList;
    this.tvChange = tvChange;
    this.tvLocation = tvLocation;
    this.tvNext = tvNext;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvdistanceMsg = tvdistanceMsg;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the caller must add the returned binding's root itself.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload can only produce a binding for
    // activity_add_address.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_add_address, because the
   * layout id passed on is fixed.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding; the cast is valid because the layout id selects this
    // binding's subclass.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
