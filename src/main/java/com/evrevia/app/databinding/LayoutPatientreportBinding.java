/*
 * Typed view holder for the layout_patientreport layout. Six final fields, two LinearLayouts and
 * four text views, are assigned once in the constructor, so callers read the views directly. The
 * static inflate methods create the tree and the binding together, and bind wraps a tree that
 * already exists. Every overload reaches the base class with R.layout.layout_patientreport; the
 * ones without a component first take DataBindingUtil's default.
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

public abstract class LayoutPatientreportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDownloadInvoice;

  @NonNull
  public final LinearLayout llDownloadReport;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabName;

  @NonNull
  public final TextView tvVisitId;

  @NonNull
  public final TextView tvYear;

  /**
   * Passes _localFieldCount through as the number of observable fields the base class tracks, then
   * sets each final view field once. A concrete subclass must provide the views in this parameter
   * order.
   */
  protected LayoutPatientreportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDownloadInvoice, LinearLayout llDownloadReport, TextView tvDate,
      TextView tvLabName, TextView tvVisitId, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDownloadInvoice = llDownloadInvoice;
    this.llDownloadReport = llDownloadReport;
    this.tvDate = tvDate;
    this.tvLabName = tvLabName;
    this.tvVisitId = tvVisitId;
    this.tvYear = tvYear;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, so both
   * inflate paths share one layout id.
   */
  @NonNull
  public static LayoutPatientreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot false keeps the new tree out of root and uses root only for layout parameters.
   * True adds the tree to root.
   */
  @NonNull
  @Deprecated
  public static LayoutPatientreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientreportBinding>inflateInternal(inflater, R.layout.layout_patientreport, root, attachToRoot, component);
  }

  /**
   * Gives a root with no parent, since the overload below passes null and false; the caller must
   * attach it.
   */
  @NonNull
  public static LayoutPatientreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientreportBinding>inflateInternal(inflater, R.layout.layout_patientreport, null, false, component);
  }

  /**
   * Wraps an existing layout_patientreport tree. The cast depends on the base class building a
   * binding for that layout.
   */
  public static LayoutPatientreportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, as is the component-taking inflate overload; the plain overloads route
   * through both.
   */
  @Deprecated
  public static LayoutPatientreportBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPatientreportBinding)bind(component, view, R.layout.layout_patientreport);
  }
}
