/*
 * Binds the version-update layout through a 6-slot array. Slot 0 is the id-less root, and slots
 * 1–5 come from view ids. There are no includes, variables or observed fields. So the only state
 * is a dirty flag, which invalidateAll sets to bit 0 and executeBindings clears without touching
 * any view.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public class FragmentVersionUpdateBindingImpl extends FragmentVersionUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts, so there is no include table.
    sIncludes = null;
    // Ids map to slots 1–5; slot 0 is left for the root, which has no id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_version, 1);
    sViewsWithIds.put(R.id.tv_feature_detail, 2);
    sViewsWithIds.put(R.id.relay_download, 3);
    sViewsWithIds.put(R.id.tv_download, 4);
    sViewsWithIds.put(R.id.tv_ignore, 5);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentVersionUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentVersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields; the slots are taken in the superclass's parameter order, not numeric
    // order.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 (0x1) is the only flag and stands for a full invalidation.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever dirties this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since no expressions are bound to views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
