/*
 * Gives typed access to the six input and text views of the activity_login layout, which has no
 * includes. The subclass sets each final field once from the mapped views. The static methods
 * inflate the layout or bind an existing view, using the default binding component when none is
 * given.
 */
package com.evrevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvSendOTP;

  @NonNull
  public final TextView tvSkipLogin;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvpolicy;

  /**
   * The subclass passes 0 as _localFieldCount, since this layout observes nothing.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMobileNo, TextView tvRegisterNow, TextView tvSendOTP, TextView tvSkipLogin,
      TextView tvTerms, TextView tvpolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobileNo = etMobileNo;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSendOTP = tvSendOTP;
    this.tvSkipLogin = tvSkipLogin;
    this.tvTerms = tvTerms;
    this.tvpolicy = tvpolicy;
  }

  /**
   * root supplies layout params; attachToRoot also adds the new view to it.
   */
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login and returns the binding mapped to that layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned view is not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Works only on a view whose layout is activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tied to the view, or creates one, then casts it to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
