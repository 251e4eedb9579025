/*
 * Gives typed access to the views of the activity_bmiactivity layout: text input fields, a button,
 * image views, text views, linear layouts for input and result, a ScrollView, an ImageSpeedometer
 * gauge from the speedviewlib library, and a nested toolbar binding. Unlike the address bindings,
 * the layout's root RelativeLayout is itself a public field. The static inflate and bind overloads
 * pass this layout id to ViewDataBinding, which creates the concrete subclass and fills the
 * constructor. Component-free overloads use DataBindingUtil's default component, and each field is
 * assigned once.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.evrevia.app.R;

public abstract class ActivityBmiactivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etCm;

  @NonNull
  public final EditText etFt;

  @NonNull
  public final EditText etIn;

  @NonNull
  public final EditText etWeight;

  /**
   * The only nested binding here; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llFtIn;

  @NonNull
  public final LinearLayout llResult;

  /**
   * The layout's root view (slot 0 in the implementation), so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ScrollView sv;

  /**
   * Mapped from the view id sv_volume; the field name does not match that id.
   */
  @NonNull
  public final ImageSpeedometer svVolume;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvFtIn;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount reserves observed slots; the concrete class passes 1, for header only.
   */
  protected ActivityBmiactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalculate, EditText etAge, EditText etCm, EditText etFt, EditText etIn,
      EditText etWeight, LayoutToolbarBinding header, ImageView ivFemale, ImageView ivMale,
      LinearLayout llFtIn, LinearLayout llResult, RelativeLayout rlParent, ScrollView sv,
      ImageSpeedometer svVolume, TextView tvBMI, TextView tvCm, TextView tvFtIn,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalculate = btnCalculate;
    this.etAge = etAge;
    this.etCm = etCm;
    this.etFt = etFt;
    this.etIn = etIn;
    this.etWeight = etWeight;
    this.header = header;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFtIn = llFtIn;
    this.llResult = llResult;
    this.rlParent = rlParent;
    this.sv = sv;
    this.svVolume = svVolume;
    this.tvBMI = tvBMI;
    this.tvCm = tvCm;
    this.tvFtIn = tvFtIn;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned root.
   */
  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBmiactivityBinding>inflateInternal(inflater, R.layout.activity_bmiactivity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, returning a detached tree.
   */
  @NonNull
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBmiactivityBinding>inflateInternal(inflater, R.layout.activity_bmiactivity, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_bmiactivity.
   */
  public static ActivityBmiactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmiactivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBmiactivityBinding)bind(component, view, R.layout.activity_bmiactivity);
  }
}
