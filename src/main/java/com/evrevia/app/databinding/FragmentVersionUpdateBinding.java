/*
 * Exposes the five views of R.layout.fragment_version_update as final, typed fields and offers
 * static ways to inflate that layout or wrap a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the overload that
 * takes one. That overload performs the inflate or bind with this layout id and casts the result
 * to this type. No variables or nested bindings are declared, so the class is only a holder for
 * view references.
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

import com.evrevia.app.R;

/**
 * FragmentVersionUpdateBindingImpl supplies the concrete fields from its slot array.
 */
public abstract class FragmentVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relayDownload;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFeatureDetail;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing is observed. The view arguments
   * are taken in the order the subclass casts them.
   */
  protected FragmentVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relayDownload, TextView tvDownload, TextView tvFeatureDetail, TextView tvIgnore,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relayDownload = relayDownload;
    this.tvDownload = tvDownload;
    this.tvFeatureDetail = tvFeatureDetail;
    this.tvIgnore = tvIgnore;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToParent false, parent only supplies the layout params.
   */
  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id picks the binding that is created, so it must stay fragment_version_update for
    // the cast to hold.
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, null, false, component);
  }

  /**
   * Binds to an existing view from this layout with the default component.
   */
  @NonNull
  public static FragmentVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVersionUpdateBinding)bind(component, view, R.layout.fragment_version_update);
  }
}
