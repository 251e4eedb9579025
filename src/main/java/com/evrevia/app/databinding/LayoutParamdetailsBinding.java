/*
 * Gives typed access to the views of the layout_paramdetails layout through one final field per
 * view, so callers read views directly instead of looking them up by id. Each field is assigned
 * once, in the constructor, and is never reassigned. The static inflate methods build the view
 * tree and the binding together, while bind wraps a view tree that already exists. Every overload
 * ends in the base class's inflateInternal or bind, called with R.layout.layout_paramdetails. The
 * concrete subclass passes the views in constructor parameter order, so the two must stay in step.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.evrevia.app.R;

public abstract class LayoutParamdetailsBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexParameters;

  @NonNull
  public final FlexboxLayout flexProfileTests;

  @NonNull
  public final FlexboxLayout flexProfiles;

  @NonNull
  public final FlexboxLayout flexTestParams;

  @NonNull
  public final FlexboxLayout flexTests;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView llParameters;

  @NonNull
  public final ScrollView llProfiles;

  @NonNull
  public final ScrollView llTests;

  @NonNull
  public final RelativeLayout rlParams;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParametersTab;

  @NonNull
  public final TextView tvProfileTab;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvTestsTab;

  @NonNull
  public final TextView tvTestsTitle;

  @NonNull
  public final View viewProfileTests;

  @NonNull
  public final View viewTestParams;

  /**
   * _localFieldCount goes to the base class unchanged as the number of observable fields it must
   * track; the subclass passes 0. Each view argument arrives already cast to its field's type, so
   * an argument mix-up shows up as a cast failure in the subclass, not here.
   */
  protected LayoutParamdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexParameters, FlexboxLayout flexProfileTests, FlexboxLayout flexProfiles,
      FlexboxLayout flexTestParams, FlexboxLayout flexTests, ImageView ivClose,
      ScrollView llParameters, ScrollView llProfiles, ScrollView llTests, RelativeLayout rlParams,
      RelativeLayout rlParent, TextView tvName, TextView tvParametersTab, TextView tvProfileTab,
      TextView tvProfileTitle, TextView tvTestsTab, TextView tvTestsTitle, View viewProfileTests,
      View viewTestParams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexParameters = flexParameters;
    this.flexProfileTests = flexProfileTests;
    this.flexProfiles = flexProfiles;
    this.flexTestParams = flexTestParams;
    this.flexTests = flexTests;
    this.ivClose = ivClose;
    this.llParameters = llParameters;
    this.llProfiles = llProfiles;
    this.llTests = llTests;
    this.rlParams = rlParams;
    this.rlParent = rlParent;
    this.tvName = tvName;
    this.tvParametersTab = tvParametersTab;
    this.tvProfileTab = tvProfileTab;
    this.tvProfileTitle = tvProfileTitle;
    this.tvTestsTab = tvTestsTab;
    this.tvTestsTitle = tvTestsTitle;
    this.viewProfileTests = viewProfileTests;
    this.viewTestParams = viewTestParams;
  }

  /**
   * Takes whatever component DataBindingUtil currently holds as its default and hands it to the
   * four-argument overload, so both paths inflate the same layout.
   */
  @NonNull
  public static LayoutParamdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules. When true, the inflated tree is added to root. When
   * false, root only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  @Deprecated
  public static LayoutParamdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutParamdetailsBinding>inflateInternal(inflater, R.layout.layout_paramdetails, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the overload below passes null and false, so the returned root is
   * detached and the caller must attach it.
   */
  @NonNull
  public static LayoutParamdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutParamdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutParamdetailsBinding>inflateInternal(inflater, R.layout.layout_paramdetails, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from layout_paramdetails. The cast relies on the base class
   * building a binding for that same layout id.
   */
  public static LayoutParamdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are marked deprecated; the component-free overloads route
   * through them, passing the default component.
   */
  @Deprecated
  public static LayoutParamdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutParamdetailsBinding)bind(component, view, R.layout.layout_paramdetails);
  }
}
