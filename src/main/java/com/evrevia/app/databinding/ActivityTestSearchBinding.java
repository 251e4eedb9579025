/*
 * Declares the search screen's binding type: public references to its views, including the toolbar
 * layout's binding, plus static factories that inflate the search layout or attach to a view that
 * already exists. Each factory overload that takes no component fills in the default one from
 * DataBindingUtil and delegates to the overload that does. Those overloads call into
 * ViewDataBinding with R.layout.activity_test_search, so the layout id is fixed here.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

/**
 * Subclasses must pass the views in this constructor's parameter order.
 */
public abstract class ActivityTestSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final com.evrevia.app.databinding.LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Passes the local field count to ViewDataBinding and stores each view reference as given. The
   * subclass decides which array slot feeds which parameter.
   */
  protected ActivityTestSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cvSearch, EditText etSearch,
      com.evrevia.app.databinding.LayoutToolbarBinding header, ImageView ivSearch,
      ImageView ivVoiceSearch, LinearLayout llPermission, RelativeLayout llSearch,
      ProgressBar progressbar, RelativeLayout rlPermission,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.ivSearch = ivSearch;
    this.ivVoiceSearch = ivVoiceSearch;
    this.llPermission = llPermission;
    this.llSearch = llSearch;
    this.progressbar = progressbar;
    this.rlPermission = rlPermission;
    this.rvList = rvList;
  }

  /**
   * Uses the default component and keeps the caller's parent and attach choice.
   */
  @NonNull
  public static ActivityTestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestSearchBinding>inflateInternal(inflater, R.layout.activity_test_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is not added to any view group.
   */
  @NonNull
  public static ActivityTestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestSearchBinding>inflateInternal(inflater, R.layout.activity_test_search, null, false, component);
  }

  /**
   * Attaches to a view inflated elsewhere, using the default component.
   */
  public static ActivityTestSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_test_search.
    return (ActivityTestSearchBinding)bind(component, view, R.layout.activity_test_search);
  }
}
