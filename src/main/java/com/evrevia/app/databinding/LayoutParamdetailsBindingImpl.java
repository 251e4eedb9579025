/*
 * Concrete binding for layout_paramdetails that finds all nineteen views in a single pass over the
 * tree and keeps no bound variables or expressions. Construction maps the views into an array,
 * passes the slots to the parent constructor, tags the root, then marks the binding dirty and asks
 * for a rebind. The rebind pass only clears the dirty flags, because executeBindings writes
 * nothing to the views.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.evrevia.app.R;

public class LayoutParamdetailsBindingImpl extends LayoutParamdetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlParams, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.tvProfileTab, 4);
    sViewsWithIds.put(R.id.tvTestsTab, 5);
    sViewsWithIds.put(R.id.tvParametersTab, 6);
    sViewsWithIds.put(R.id.llProfiles, 7);
    sViewsWithIds.put(R.id.flexProfiles, 8);
    sViewsWithIds.put(R.id.viewProfileTests, 9);
    sViewsWithIds.put(R.id.tvProfileTitle, 10);
    sViewsWithIds.put(R.id.flexProfileTests, 11);
    sViewsWithIds.put(R.id.llTests, 12);
    sViewsWithIds.put(R.id.flexTests, 13);
    sViewsWithIds.put(R.id.viewTestParams, 14);
    sViewsWithIds.put(R.id.tvTestsTitle, 15);
    sViewsWithIds.put(R.id.flexTestParams, 16);
    sViewsWithIds.put(R.id.llParameters, 17);
    sViewsWithIds.put(R.id.flexParameters, 18);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * the flags to a single bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutParamdetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 19 is one slot for the root plus the 18 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private LayoutParamdetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked. Slots are read in the parent's parameter
    // order, not slot order: flexParameters is the first argument but comes from slot 18, and
    // rlParent comes from slot 0, the root.
    super(bindingComponent, root, 0
      , (FlexboxLayout) bindings[18]
      , (FlexboxLayout) bindings[11]
      , (FlexboxLayout) bindings[8]
      , (FlexboxLayout) bindings[16]
      , (FlexboxLayout) bindings[13]
      , (ImageView) bindings[3]
      , (ScrollView) bindings[17]
      , (ScrollView) bindings[7]
      , (ScrollView) bindings[12]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[2]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[10]
      , (TextView) bindings[5]
      , (TextView) bindings[15]
      , (View) bindings[9]
      , (View) bindings[14]
      );
    // Clears the root's tag now that the binding holds the view directly. setRootTag then stores
    // this binding on the root, so it can be looked up from the view later.
    this.rlParent.setTag(null);
    setRootTag(root);
    // Runs last, after all fields are set: it marks the binding dirty and schedules the first
    // rebind.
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
