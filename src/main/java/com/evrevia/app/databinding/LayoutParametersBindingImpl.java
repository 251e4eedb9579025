/*
 * Concrete binding for layout_parameters. It locates the eight views in one mapping pass, hands
 * them to the parent constructor, and then schedules a rebind. No variables or expressions are
 * bound, so a rebind only clears the dirty flags. The flags form the shared state read by
 * hasPendingBindings and written by invalidateAll and executeBindings.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.evrevia.app.R;

public class LayoutParametersBindingImpl extends LayoutParametersBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlParams, 1);
    sViewsWithIds.put(R.id.tvClose, 2);
    sViewsWithIds.put(R.id.tvTestName, 3);
    sViewsWithIds.put(R.id.tvProfile, 4);
    sViewsWithIds.put(R.id.tvParameters, 5);
    sViewsWithIds.put(R.id.rvSymptoms, 6);
    sViewsWithIds.put(R.id.flexParams, 7);
  }

  /**
   * All bits set means pending from the start, until invalidateAll narrows the flags and
   * executeBindings clears them.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutParametersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 is the root slot plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutParametersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the base class there are no observable fields. Slots follow the parent's
    // parameter order: flexParams is passed first from slot 7, and rlParent from slot 0.
    super(bindingComponent, root, 0
      , (FlexboxLayout) bindings[7]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[0]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    // Clears the root's tag once the view is held directly, then stores this binding on the root
    // so it can be found from the view.
    this.rlParent.setTag(null);
    setRootTag(root);
    // Must follow the field assignments, since it schedules a rebind of this fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
