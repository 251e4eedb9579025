/*
 * Exposes the views of R.layout.layout_addaddress, which include text inputs, two Spinner pickers
 * and several TextView controls, as final, typed fields. It also provides static methods that
 * inflate that layout or wrap a view already built from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the matching overload that takes one. That
 * overload calls ViewDataBinding with the layout id and casts the result. The fields are assigned
 * once in the constructor, so they always point at the views captured when the binding was
 * created.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

/**
 * Abstract: a layout-specific subclass fills the fields and implements the rebinding callbacks.
 */
public abstract class LayoutAddaddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHno;

  @NonNull
  public final EditText etLandMark;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final EditText etStreet;

  /**
   * Two RelativeLayout containers are exposed: rlDetails and rlParent.
   */
  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * spinCity and spinState are Spinners, so their values come from an adapter set elsewhere, not
   * from this binding.
   */
  @NonNull
  public final Spinner spinCity;

  @NonNull
  public final Spinner spinState;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWork;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in this
   * exact order, because each one is assigned to the field at the same position.
   */
  protected LayoutAddaddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHno, EditText etLandMark, EditText etPinCode, EditText etStreet,
      RelativeLayout rlDetails, RelativeLayout rlParent, Spinner spinCity, Spinner spinState,
      TextView tvClear, TextView tvClose, TextView tvHome, TextView tvOthers, TextView tvSave,
      TextView tvWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHno = etHno;
    this.etLandMark = etLandMark;
    this.etPinCode = etPinCode;
    this.etStreet = etStreet;
    this.rlDetails = rlDetails;
    this.rlParent = rlParent;
    this.spinCity = spinCity;
    this.spinState = spinState;
    this.tvClear = tvClear;
    this.tvClose = tvClose;
    this.tvHome = tvHome;
    this.tvOthers = tvOthers;
    this.tvSave = tvSave;
    this.tvWork = tvWork;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent; with false, parent only
   * supplies the layout params.
   */
  @NonNull
  public static LayoutAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which binding is created, and the cast depends on it being
    // layout_addaddress.
    return ViewDataBinding.<LayoutAddaddressBinding>inflateInternal(inflater, R.layout.layout_addaddress, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is never attached.
   */
  @NonNull
  public static LayoutAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddaddressBinding>inflateInternal(inflater, R.layout.layout_addaddress, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_addaddress instead of inflating a new one.
   */
  @NonNull
  public static LayoutAddaddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddaddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding made for the view matches this type before the
    // cast.
    return (LayoutAddaddressBinding)bind(component, view, R.layout.layout_addaddress);
  }
}
