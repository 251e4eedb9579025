/*
 * Gives typed, read-only access to the views of the activity_labs layout, which includes a toolbar
 * layout. A concrete subclass fills every field once in the constructor, from views found when the
 * layout is mapped. The static inflate and bind overloads all route to ViewDataBinding, using the
 * default binding component when none is passed in.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public abstract class ActivityLabsBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, not a View itself; reach the toolbar's own views
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llChangeLocation;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinCity;

  @NonNull
  public final Spinner spinState;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount sets how many observable slots the base class allocates; the subclass passes
   * 1, for header.
   */
  protected ActivityLabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding header, ImageView ivEmpty, LinearLayout llChangeLocation,
      LinearLayout llGps, LinearLayout llOptions, LinearLayout llSearch, ProgressBar progress,
      RecyclerView rvList, Spinner spinCity, Spinner spinState, TextView tvLabel,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.llChangeLocation = llChangeLocation;
    this.llGps = llGps;
    this.llOptions = llOptions;
    this.llSearch = llSearch;
    this.progress = progress;
    this.rvList = rvList;
    this.spinCity = spinCity;
    this.spinState = spinState;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
  }

  /**
   * attachToRoot and root follow LayoutInflater rules: a non-null root supplies the layout params,
   * and true also adds the view to it.
   */
  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_labs and returns the binding built for that layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_labs, root, attachToRoot, component);
  }

  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, so the caller must add it
    // to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_labs, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_labs.
   */
  public static ActivityLabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLabsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view and casts it to this type.
    return (ActivityLabsBinding)bind(component, view, R.layout.activity_labs);
  }
}
