/*
 * Binds the login screen's activity_login layout, with a ScrollView root and no includes or
 * variables. sViewsWithIds places six views in slots 1 to 6 of a 7-slot array, slot 0 being the
 * root. The private constructor casts them into the superclass fields. The single dirty bit only
 * tracks whether the first pass has run, so executeBindings just clears it.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.etMobileNo, 1);
        sViewsWithIds.put(com.evrevia.app.R.id.tvSendOTP, 2);
        sViewsWithIds.put(com.evrevia.app.R.id.tvRegisterNow, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTerms, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.tvpolicy, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.tvSkipLogin, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no cases. Arguments
        // follow the superclass order, so tvRegisterNow comes from slot 3 and tvSendOTP from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag read during mapping, then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending, which drives the single bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit; setting it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
