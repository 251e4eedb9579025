/*
 * Concrete binding for layout_patient that maps eight views in one pass. It keeps the root
 * CardView in a private field, since the parent exposes only the seven views with ids. After
 * wiring the views it tags the root and schedules a rebind. That rebind only clears the dirty
 * flags, because no variables or expressions are bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;

public class LayoutPatientBindingImpl extends LayoutPatientBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivNext, 2);
    sViewsWithIds.put(R.id.ivMobile, 3);
    sViewsWithIds.put(R.id.tvMobileNo, 4);
    sViewsWithIds.put(R.id.tvViewReports, 5);
    sViewsWithIds.put(R.id.llReports, 6);
    sViewsWithIds.put(R.id.rvList, 7);
  }

  /**
   * Every bit set marks the binding pending from creation until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final CardView mboundView0;

  public LayoutPatientBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 covers the root slot plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutPatientBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 declares no observable fields. Arguments follow the parent's order, not the slot
    // order: ivMobile is first but comes from slot 3.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[6]
      , (RecyclerView) bindings[7]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[5]
      );
    // Slot 0 is the root, which gets no id in sViewsWithIds, so it is cast to CardView here and
    // held privately.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    // After clearing the root's own tag, this stores the binding on the root so it can be found
    // from the view later.
    setRootTag(root);
    // Comes after every field is set, because it schedules the first rebind.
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
