/*
 * Gives typed access to the two views of the layout_issue layout, a LinearLayout llView and a
 * TextView tvName. As in the home binding, the inflate overloads without a component use
 * DataBindingUtil's default one and delegate, and bind wraps a root view that is already inflated.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public abstract class LayoutIssueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvName;

  protected LayoutIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIssueBinding>inflateInternal(inflater, R.layout.layout_issue, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutIssueBinding>inflateInternal(inflater, R.layout.layout_issue, null, false, component);
  }

  public static LayoutIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; view must be the root of a
    // layout_issue tree.
    return (LayoutIssueBinding)bind(component, view, R.layout.layout_issue);
  }
}
