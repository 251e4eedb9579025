/*
 * Typed view holder for the layout_parameters layout. Eight final fields, among them a
 * RecyclerView and a FlexboxLayout, are set once through the constructor, so callers need no
 * lookups by id. The inflate and bind overloads all reach the base class with
 * R.layout.layout_parameters. The overloads that take no component first fetch the default
 * component from DataBindingUtil.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.evrevia.app.R;

public abstract class LayoutParametersBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexParams;

  @NonNull
  public final RelativeLayout rlParams;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvSymptoms;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvParameters;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTestName;

  /**
   * Forwards _localFieldCount to the base class as its count of tracked observable fields, then
   * stores each view once. The parameter order is the contract the subclass follows when it reads
   * the mapped view slots.
   */
  protected LayoutParametersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexParams, RelativeLayout rlParams, RelativeLayout rlParent,
      RecyclerView rvSymptoms, TextView tvClose, TextView tvParameters, TextView tvProfile,
      TextView tvTestName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexParams = flexParams;
    this.rlParams = rlParams;
    this.rlParent = rlParent;
    this.rvSymptoms = rvSymptoms;
    this.tvClose = tvClose;
    this.tvParameters = tvParameters;
    this.tvProfile = tvProfile;
    this.tvTestName = tvTestName;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so both
   * entry points inflate the same layout.
   */
  @NonNull
  public static LayoutParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters. With true, the inflated tree is
   * added to root as well.
   */
  @NonNull
  @Deprecated
  public static LayoutParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParametersBinding>inflateInternal(inflater, R.layout.layout_parameters, root, attachToRoot, component);
  }

  /**
   * Produces a detached root: the overload below passes a null parent and false, so the caller
   * must add the view to a container.
   */
  @NonNull
  public static LayoutParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutParametersBinding>inflateInternal(inflater, R.layout.layout_parameters, null, false, component);
  }

  /**
   * Wraps an already inflated layout_parameters tree. The cast relies on the base class building a
   * binding for that layout id.
   */
  public static LayoutParametersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, like the other component-taking overload; the plain overloads route through
   * both.
   */
  @Deprecated
  public static LayoutParametersBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutParametersBinding)bind(component, view, R.layout.layout_parameters);
  }
}
