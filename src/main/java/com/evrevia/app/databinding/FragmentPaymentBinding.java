/*
 * Declares typed handles for views of the payment fragment layout, plus static factories that
 * inflate or bind that layout. Two handles, layoutCoupon and steps, are bindings of included
 * layouts; the rest are plain Android views. The constructor only stores what a concrete subclass
 * passes in. The inflate and bind overloads without a component fill in the default
 * DataBindingComponent before delegating to the deprecated variants that name
 * R.layout.fragment_payment.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
    /**
     * Every handle is final and set once in the constructor, so it keeps pointing at the views of
     * this inflated instance for the life of the binding.
     */
    @NonNull
    public final android.widget.RelativeLayout appbar;
    @NonNull
    public final android.widget.CheckBox chkAlert;
    @NonNull
    public final androidx.cardview.widget.CardView cvApplyCoupon;
    @NonNull
    public final androidx.cardview.widget.CardView cvCoupon;
    @NonNull
    public final androidx.cardview.widget.CardView cvTip;
    @NonNull
    public final android.widget.EditText etTipAmount;
    /**
     * Here header is a ConstraintLayout view, not an included binding as in the offers layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCOD;
    @NonNull
    public final android.widget.ImageView ivCoupon;
    @NonNull
    public final android.widget.ImageView ivCoupon1;
    @NonNull
    public final android.widget.ImageView ivOnline;
    @NonNull
    public final android.widget.ImageView ivRemoveCoupon;
    /**
     * Binding of an included layout; the views inside it are reached through its own fields, not
     * directly on this class.
     */
    @NonNull
    public final LayoutCouponBinding layoutCoupon;
    @NonNull
    public final android.widget.LinearLayout llCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    /**
     * The RelativeLayout handles from rlBottom to rlTotalAmount are typed only as containers, so
     * text must be set on the TextView handles instead.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCollection;
    @NonNull
    public final android.widget.RelativeLayout rlCouponDiscount;
    @NonNull
    public final android.widget.RelativeLayout rlSubTotal;
    @NonNull
    public final android.widget.RelativeLayout rlTip;
    @NonNull
    public final android.widget.RelativeLayout rlTipAmount;
    @NonNull
    public final android.widget.RelativeLayout rlTotalAmount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * Also an included layout binding, of the same LayoutStepsBinding type the member layout uses.
     */
    @NonNull
    public final LayoutStepsBinding steps;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tv30;
    @NonNull
    public final android.widget.TextView tv40;
    @NonNull
    public final android.widget.TextView tv50;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvCheckout;
    @NonNull
    public final android.widget.TextView tvCollection;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.TextView tvCouponAmount;
    @NonNull
    public final android.widget.TextView tvCouponCode;
    @NonNull
    public final android.widget.TextView tvCouponDiscount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOther;
    @NonNull
    public final android.widget.TextView tvRemoveCoupon;
    @NonNull
    public final android.widget.TextView tvRemoveTip;
    @NonNull
    public final android.widget.TextView tvSubTotal;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final android.widget.TextView tvTipAlert;
    @NonNull
    public final android.widget.TextView tvTipAmount;
    /**
     * Typed RelativeLayout, not TextView, so code using this handle must treat it as a container.
     */
    @NonNull
    public final android.widget.RelativeLayout tvTipDone;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    @NonNull
    public final android.widget.TextView tvrupee;
    /**
     * Views arrive by position, so this parameter order is the contract with the subclass's call.
     * Swapping two arguments of the same type, such as tv30 and tv40, would still compile but wire
     * the wrong views.
     */
    protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout appbar
        , android.widget.CheckBox chkAlert
        , androidx.cardview.widget.CardView cvApplyCoupon
        , androidx.cardview.widget.CardView cvCoupon
        , androidx.cardview.widget.CardView cvTip
        , android.widget.EditText etTipAmount
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCOD
        , android.widget.ImageView ivCoupon
        , android.widget.ImageView ivCoupon1
        , android.widget.ImageView ivOnline
        , android.widget.ImageView ivRemoveCoupon
        , LayoutCouponBinding layoutCoupon
        , android.widget.LinearLayout llCoupon
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rlCollection
        , android.widget.RelativeLayout rlCouponDiscount
        , android.widget.RelativeLayout rlSubTotal
        , android.widget.RelativeLayout rlTip
        , android.widget.RelativeLayout rlTipAmount
        , android.widget.RelativeLayout rlTotalAmount
        , androidx.recyclerview.widget.RecyclerView rvList
        , LayoutStepsBinding steps
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tv30
        , android.widget.TextView tv40
        , android.widget.TextView tv50
        , android.widget.TextView tvAmount
        , android.widget.TextView tvCheckout
        , android.widget.TextView tvCollection
        , android.widget.TextView tvCoupon
        , android.widget.TextView tvCouponAmount
        , android.widget.TextView tvCouponCode
        , android.widget.TextView tvCouponDiscount
        , android.widget.TextView tvName
        , android.widget.TextView tvOther
        , android.widget.TextView tvRemoveCoupon
        , android.widget.TextView tvRemoveTip
        , android.widget.TextView tvSubTotal
        , android.widget.TextView tvTag
        , android.widget.TextView tvTipAlert
        , android.widget.TextView tvTipAmount
        , android.widget.RelativeLayout tvTipDone
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotalAmount
        , android.widget.TextView tvrupee
    ) {
        // _localFieldCount goes to the base before any handle is stored; each argument is then
        // assigned to the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.chkAlert = chkAlert;
        this.cvApplyCoupon = cvApplyCoupon;
        this.cvCoupon = cvCoupon;
        this.cvTip = cvTip;
        this.etTipAmount = etTipAmount;
        this.header = header;
        this.ivBack = ivBack;
        this.ivCOD = ivCOD;
        this.ivCoupon = ivCoupon;
        this.ivCoupon1 = ivCoupon1;
        this.ivOnline = ivOnline;
        this.ivRemoveCoupon = ivRemoveCoupon;
        this.layoutCoupon = layoutCoupon;
        this.llCoupon = llCoupon;
        this.rlBottom = rlBottom;
        this.rlCollection = rlCollection;
        this.rlCouponDiscount = rlCouponDiscount;
        this.rlSubTotal = rlSubTotal;
        this.rlTip = rlTip;
        this.rlTipAmount = rlTipAmount;
        this.rlTotalAmount = rlTotalAmount;
        this.rvList = rvList;
        this.steps = steps;
        this.toolbar = toolbar;
        this.tv30 = tv30;
        this.tv40 = tv40;
        this.tv50 = tv50;
        this.tvAmount = tvAmount;
        this.tvCheckout = tvCheckout;
        this.tvCollection = tvCollection;
        this.tvCoupon = tvCoupon;
        this.tvCouponAmount = tvCouponAmount;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvName = tvName;
        this.tvOther = tvOther;
        this.tvRemoveCoupon = tvRemoveCoupon;
        this.tvRemoveTip = tvRemoveTip;
        this.tvSubTotal = tvSubTotal;
        this.tvTag = tvTag;
        this.tvTipAlert = tvTipAlert;
        this.tvTipAmount = tvTipAmount;
        this.tvTipDone = tvTipDone;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvrupee = tvrupee;
    }

    /**
     * Preferred three-argument form; it supplies DataBindingUtil's default component and defers to
     * the deprecated overload.
     */
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root, which may be null.
        return androidx.databinding.ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, com.evrevia.app.R.layout.fragment_payment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless form, routed through the deprecated two-argument overload with the default
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the returned binding's root is detached
        // and the caller must add it.
        return androidx.databinding.ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, com.evrevia.app.R.layout.fragment_payment, null, false, component);
    }
    @NonNull
    public static FragmentPaymentBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPaymentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from fragment_payment.
        return (FragmentPaymentBinding)bind(component, view, com.evrevia.app.R.layout.fragment_payment);
    }
}
