/*
 * Gives typed access to the activity_members layout: a list, a card, and two included layouts, a
 * toolbar and an add-member layout, each exposed as its own binding. Fields are final and set by
 * the subclass constructor. The static methods inflate or bind through ViewDataBinding with the
 * default component unless one is supplied.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public abstract class ActivityMembersBinding extends ViewDataBinding {
  /**
   * Binding of the included layout_addmember, not a View.
   */
  @NonNull
  public final LayoutAddmemberBinding addMember;

  @NonNull
  public final CardView cvAddMember;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each included binding.
   */
  protected ActivityMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddmemberBinding addMember, CardView cvAddMember, LayoutToolbarBinding header,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.cvAddMember = cvAddMember;
    this.header = header;
    this.rvList = rvList;
  }

  /**
   * root gives layout params; attachToRoot controls whether the view is added to it.
   */
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_members and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_members, root, attachToRoot, component);
  }

  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back with no parent attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_members, null, false, component);
  }

  /**
   * The view must come from activity_members for the cast to hold.
   */
  public static ActivityMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for the view and casts it to this type.
    return (ActivityMembersBinding)bind(component, view, R.layout.activity_members);
  }
}
