/*
 * Implements the activity_bmiactivity binding with a single nested binding, the toolbar header.
 * The constructor maps 18 slots, registers header, clears the root tag, stores this binding on the
 * root and calls invalidateAll. With one child the dirty bits shift: bit 0 is header and bit 1
 * means invalidate all, so values cannot be copied from the two-child address bindings.
 * setVariable accepts nothing, and executeBindings only clears the flags and runs the header
 * binding.
 */
package com.evrevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrevia.app.R;

public class ActivityBmiactivityBindingImpl extends ActivityBmiactivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 the root, 1 the toolbar include, 2 to 17 the 16 identified views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar include sits inside the root and is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.ivMale, 3);
        sViewsWithIds.put(R.id.ivFemale, 4);
        sViewsWithIds.put(R.id.tvFtIn, 5);
        sViewsWithIds.put(R.id.tvCm, 6);
        sViewsWithIds.put(R.id.llFtIn, 7);
        sViewsWithIds.put(R.id.etFt, 8);
        sViewsWithIds.put(R.id.etIn, 9);
        sViewsWithIds.put(R.id.etCm, 10);
        sViewsWithIds.put(R.id.etAge, 11);
        sViewsWithIds.put(R.id.etWeight, 12);
        sViewsWithIds.put(R.id.btnCalculate, 13);
        sViewsWithIds.put(R.id.llResult, 14);
        // The id sv_volume fills slot 15, which the constructor passes to the svVolume parameter.
        sViewsWithIds.put(R.id.sv_volume, 15);
        sViewsWithIds.put(R.id.tvBMI, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
    }

    public ActivityBmiactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must match the IncludedLayouts size, or slot reads past the array end fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBmiactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers header only (id 0); the root from slot 0 becomes the public
        // rlParent, so no private root field is kept.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.evrevia.app.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (com.github.anastr.speedviewlib.ImageSpeedometer) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Registers header so its changes are reported to onFieldChange.
        setContainedBinding(this.header);
        // Clears the root's tag; setRootTag then stores this binding on the root.
        this.rlParent.setTag(null);
        setRootTag(root);
        // Must follow the field assignments because it calls header.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is invalidate all in this class, not bit 2 as in the address bindings.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, then requestRebind schedules executeBindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then the header's pending state outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returning false for every id and value tells the caller nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the nested toolbar binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 (header) exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.evrevia.app.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evrevia.app.databinding.LayoutToolbarBinding Header, int fieldId) {
        // fieldId 0 sets bit 0 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before running header, so changes reported meanwhile set new bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // bit 0: header, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
