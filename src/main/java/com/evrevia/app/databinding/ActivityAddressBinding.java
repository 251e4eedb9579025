/*
 * Gives typed access to the activity_address layout: a toolbar header binding, a nested
 * add-address binding, a CardView and a RecyclerView. The static inflate and bind overloads pass
 * that layout id to ViewDataBinding, which builds the concrete subclass and fills the constructor.
 * Overloads without a component argument use DataBindingUtil's default component. Each field is
 * assigned once and never changes.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAddaddressBinding addAddress;

  @NonNull
  public final CardView cvAddAddress;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount reserves observed slots; the concrete class passes 2, one per nested binding.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddaddressBinding addAddress, CardView cvAddAddress, LayoutToolbarBinding header,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddress = addAddress;
    this.cvAddAddress = cvAddAddress;
    this.header = header;
    this.rvList = rvList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent layout parameters.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_address.
   */
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
