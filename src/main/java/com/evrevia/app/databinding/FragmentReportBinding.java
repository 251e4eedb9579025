/*
 * Declares the report screen's public view fields and the static entry points that produce a
 * binding for R.layout.fragment_report, either by inflating that layout or by binding a view that
 * already holds it. Every inflate and bind overload ends in a ViewDataBinding call with this
 * layout id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBookTest;

  /**
   * header is the binding of an included toolbar layout rather than a view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LinearLayout ivEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPatientList;

  @NonNull
  public final Spinner spinFilter;

  /**
   * Subclasses pass the views they mapped from the inflated layout. _localFieldCount is how many
   * fields the base class observes; FragmentReportBindingImpl passes 1, for header.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBookTest, LayoutToolbarBinding header, LinearLayout ivEmpty,
      LinearLayout llFilter, RecyclerView rvList, RecyclerView rvPatientList,
      Spinner spinFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBookTest = cvBookTest;
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.llFilter = llFilter;
    this.rvList = rvList;
    this.rvPatientList = rvPatientList;
    this.spinFilter = spinFilter;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_report instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
