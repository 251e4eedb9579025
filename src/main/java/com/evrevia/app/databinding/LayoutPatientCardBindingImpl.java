/*
 * Concrete binding for layout_patient_card that maps four views in one pass and keeps the root
 * CardView in a private field. Construction wires the three id'd views into the parent, tags the
 * root, and schedules a rebind. Nothing is bound to the views, so the rebind just clears the dirty
 * flags that hasPendingBindings reads.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public class LayoutPatientCardBindingImpl extends LayoutPatientCardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llView, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvName, 3);
  }

  /**
   * Starts fully set, so the binding reports pending until its first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final CardView mboundView0;

  public LayoutPatientCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 is one root slot plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutPatientCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields. Arguments follow the parent's order, so ivIcon comes first
    // from slot 2.
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[1]
      , (TextView) bindings[3]
      );
    // The root has no id mapping and is reached only through slot 0, cast to CardView.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root after its tag is cleared, so the binding can be found from
    // the view.
    setRootTag(root);
    // Runs after all fields are set, because it schedules the first rebind.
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
