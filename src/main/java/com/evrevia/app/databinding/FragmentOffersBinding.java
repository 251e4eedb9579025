/*
 * Declares the typed view handles for the offers fragment layout and the static entry points that
 * inflate or bind it. The overloads without a component fill in the default DataBindingComponent
 * and delegate to the deprecated ones, which pass R.layout.fragment_offers to the library's
 * inflate or bind helpers.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOffersBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar layout, not a plain view.
     */
    @NonNull
    public final LayoutToolbarBinding header;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    /**
     * _localFieldCount sizes the base's table of observed fields; the three views are stored
     * exactly as passed.
     */
    protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding header
        , android.widget.ImageView ivEmpty
        , androidx.recyclerview.widget.RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.ivEmpty = ivEmpty;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOffersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, com.evrevia.app.R.layout.fragment_offers, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOffersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOffersBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, com.evrevia.app.R.layout.fragment_offers, null, false, component);
    }
    @NonNull
    public static FragmentOffersBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOffersBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_offers layout.
        return (FragmentOffersBinding)bind(component, view, com.evrevia.app.R.layout.fragment_offers);
    }
}
