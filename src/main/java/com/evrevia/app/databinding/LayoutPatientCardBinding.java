/*
 * Typed view holder for the layout_patient_card layout: three final fields hold an icon, a
 * LinearLayout and a name view, and each is assigned once in the constructor. The inflate and bind
 * overloads all reach the base class with R.layout.layout_patient_card, using DataBindingUtil's
 * default component when none is passed.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public abstract class LayoutPatientCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvName;

  /**
   * Forwards _localFieldCount to the base class as its count of observable fields, then stores
   * each view once. The subclass must supply the views in exactly this order.
   */
  protected LayoutPatientCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llView = llView;
    this.tvName = tvName;
  }

  /**
   * Delegates with DataBindingUtil's default component, so this path and the four-argument one
   * inflate the same layout.
   */
  @NonNull
  public static LayoutPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only lends layout parameters. When true, the tree is also
   * added to root.
   */
  @NonNull
  @Deprecated
  public static LayoutPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientCardBinding>inflateInternal(inflater, R.layout.layout_patient_card, root, attachToRoot, component);
  }

  /**
   * Returns a detached root, since the overload below passes null and false; the caller must add
   * it to a parent.
   */
  @NonNull
  public static LayoutPatientCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientCardBinding>inflateInternal(inflater, R.layout.layout_patient_card, null, false, component);
  }

  /**
   * Wraps an already inflated layout_patient_card tree, casting the base class's result to this
   * type.
   */
  public static LayoutPatientCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPatientCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPatientCardBinding)bind(component, view, R.layout.layout_patient_card);
  }
}
