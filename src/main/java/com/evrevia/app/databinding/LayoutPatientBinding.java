/*
 * Typed view holder for the layout_patient layout: seven final fields, set once in the
 * constructor, give callers direct access to two images, a LinearLayout, a RecyclerView and three
 * text views. The root view is not among them, so callers reach it through the base class rather
 * than a field here. The inflate and bind overloads all end in the base class with
 * R.layout.layout_patient, filling in DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public abstract class LayoutPatientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llReports;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewReports;

  /**
   * Passes _localFieldCount to the base class as its count of tracked observable fields, then
   * assigns each view exactly once. The parameter order must match the order the subclass reads
   * its mapped slots in.
   */
  protected LayoutPatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMobile, ImageView ivNext, LinearLayout llReports, RecyclerView rvList,
      TextView tvMobileNo, TextView tvTitle, TextView tvViewReports) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMobile = ivMobile;
    this.ivNext = ivNext;
    this.llReports = llReports;
    this.rvList = rvList;
    this.tvMobileNo = tvMobileNo;
    this.tvTitle = tvTitle;
    this.tvViewReports = tvViewReports;
  }

  /**
   * Forwards to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static LayoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot false means root only provides layout parameters. True also adds the inflated
   * tree to root.
   */
  @NonNull
  @Deprecated
  public static LayoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientBinding>inflateInternal(inflater, R.layout.layout_patient, root, attachToRoot, component);
  }

  /**
   * Yields a root with no parent, because the overload below passes null and false; the caller
   * attaches it.
   */
  @NonNull
  public static LayoutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPatientBinding>inflateInternal(inflater, R.layout.layout_patient, null, false, component);
  }

  /**
   * Wraps a tree already inflated from layout_patient. The cast assumes the base class builds the
   * binding for that layout id.
   */
  public static LayoutPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are marked deprecated; the component-free ones delegate to
   * them.
   */
  @Deprecated
  public static LayoutPatientBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPatientBinding)bind(component, view, R.layout.layout_patient);
  }
}
