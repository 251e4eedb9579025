/*
 * Binds the member fragment layout: it resolves the root RelativeLayout, an inner LinearLayout,
 * two included layouts and eleven id-tagged views into a fifteen-slot array, then hands them to
 * the abstract base. The layout has no variables or expressions, so its only state is mDirtyFlags,
 * with one bit per included binding and one for a full refresh. Invalidation, pending checks, the
 * lifecycle owner and execution each act on this object and then on steps and addMember.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMemberBindingImpl extends FragmentMemberBinding {

    /**
     * Slot 0 includes layout_addmember into slot 3, and slot 1 includes layout_steps into slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_addmember"},
            new int[] {3},
            new int[] {com.evrevia.app.R.layout.layout_addmember});
        sIncludes.setIncludes(1, 
            new String[] {"layout_steps"},
            new int[] {2},
            new int[] {com.evrevia.app.R.layout.layout_steps});
        // Fixed slots for the id-tagged views; the view with id tvNext, for example, lands in
        // bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.header, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.appbar, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.toolbar, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.ivBack, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTitle, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.tvName, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.rvCartList, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.rvMemberList, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.cvAddMember, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.rlBottom, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.tvNext, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange. Slots are read out of
        // numeric order, so each cast must stay paired with the slot the tables assign.
        super(bindingComponent, root, 2
            , (com.evrevia.app.databinding.LayoutAddmemberBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.evrevia.app.databinding.LayoutStepsBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.addMember);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.steps);
        // invalidateAll runs last so every slot is assigned before the first rebind. It replaces
        // the all-ones initial flags, which are set once super returns, with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 marks a full refresh; the children are invalidated directly, not through bits
        // 0x1 and 0x2.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        steps.invalidateAll();
        addMember.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the children are asked afterwards, and the
        // first true answer ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (steps.hasPendingBindings()) {
            return true;
        }
        if (addMember.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        steps.setLifecycleOwner(lifecycleOwner);
        addMember.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is steps (bit 0x1) and local field 1 is addMember (bit 0x2); any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSteps((com.evrevia.app.databinding.LayoutStepsBinding) object, fieldId);
            case 1 :
                return onChangeAddMember((com.evrevia.app.databinding.LayoutAddmemberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSteps(com.evrevia.app.databinding.LayoutStepsBinding Steps, int fieldId) {
        // Only field id 0 marks the include dirty: a steps change with fieldId 0 turns clear flags
        // into 0x1, and other ids return false with the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddMember(com.evrevia.app.databinding.LayoutAddmemberBinding AddMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute sets
        // a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(steps);
        executeBindingsOn(addMember);
    }

    // This layout declares no variables, so every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): steps
        flag 1 (0x2L): addMember
        flag 2 (0x4L): null
    flag mapping end*/
}
