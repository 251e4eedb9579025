/*
 * Builds the concrete binding for activity_test_detail. Static tables give each id-bearing view
 * and the one included layout a slot in a 35-entry array, and mapBindings fills that array from
 * the inflated tree. The constructor then casts each slot into the fields declared by
 * ActivityTestDetailBinding. No expressions or variables are bound here, so mDirtyFlags only
 * tracks the included paramsLayout binding and an invalidate-all bit. invalidateAll,
 * onChangeParamsLayout and executeBindings share those flags under this object's lock; a set flag
 * leads to a pass that clears them and runs the child's pending bindings.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrevia.app.R;

public class ActivityTestDetailBindingImpl extends ActivityTestDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the slot count: slot 0 is the root, slot 1 the included layout, slots 2 to 34 the
        // views with ids. The same 35 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Inside the view in slot 0, the include tagged layout_parameters goes to slot 1 and is
        // inflated from R.layout.layout_parameters.
        sIncludes.setIncludes(0, 
            new String[] {"layout_parameters"},
            new int[] {1},
            new int[] {R.layout.layout_parameters});
        // Keys are view ids, values are slot numbers; a view whose id is absent here gets no slot
        // and no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.svParent, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.tvProfile, 7);
        sViewsWithIds.put(R.id.tvParameters, 8);
        sViewsWithIds.put(R.id.ivDetails, 9);
        sViewsWithIds.put(R.id.tvDescription, 10);
        sViewsWithIds.put(R.id.tvDescription1, 11);
        sViewsWithIds.put(R.id.tvReadMore, 12);
        sViewsWithIds.put(R.id.tvPreRequisitesLabel, 13);
        sViewsWithIds.put(R.id.tvPreRequisite, 14);
        sViewsWithIds.put(R.id.ivPreq1, 15);
        sViewsWithIds.put(R.id.tvPreq1, 16);
        sViewsWithIds.put(R.id.ivPreq2, 17);
        sViewsWithIds.put(R.id.tvPreq2, 18);
        sViewsWithIds.put(R.id.ivPreq3, 19);
        sViewsWithIds.put(R.id.tvPreq3, 20);
        sViewsWithIds.put(R.id.ivPreq4, 21);
        sViewsWithIds.put(R.id.tvPreq4, 22);
        sViewsWithIds.put(R.id.llPrice, 23);
        sViewsWithIds.put(R.id.tvPrice, 24);
        sViewsWithIds.put(R.id.tvMRP, 25);
        sViewsWithIds.put(R.id.tvAddtoCart, 26);
        sViewsWithIds.put(R.id.tvBookNow, 27);
        sViewsWithIds.put(R.id.cvDoctors, 28);
        sViewsWithIds.put(R.id.tvDoctorsLabel, 29);
        sViewsWithIds.put(R.id.rvDoctorList, 30);
        sViewsWithIds.put(R.id.cvFaq, 31);
        sViewsWithIds.put(R.id.tvFaqLabel, 32);
        sViewsWithIds.put(R.id.rvFaqList, 33);
        sViewsWithIds.put(R.id.rlBottom, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root once and returns the filled slot array that the private constructor
     * consumes.
     */
    public ActivityTestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityTestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, with paramsLayout as local field 0, as
        // onFieldChange expects. Each cast must agree with the slot number in sViewsWithIds, or a
        // ClassCastException or a wrong view results.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.ImageButton) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (com.evrevia.app.databinding.LayoutParametersBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.paramsLayout);
        // Tags root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Requests the first pass even though no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class. Any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it is invalidated separately.
        paramsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, since executeBindings runs it.
        if (paramsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this binding.
        paramsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, paramsLayout, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeParamsLayout((com.evrevia.app.databinding.LayoutParametersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller that a rebind is needed.
     */
    private boolean onChangeParamsLayout(com.evrevia.app.databinding.LayoutParametersBinding ParamsLayout, int fieldId) {
        // 0 marks a change of the whole included binding
        if (fieldId == 0) {
            // Same lock as every other mDirtyFlags access, so a concurrent executeBindings cannot
            // drop the bit.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs paramsLayout's pending bindings now, within this pass, since this class binds
        // nothing else.
        executeBindingsOn(paramsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ParamsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
