/*
 * Concrete binding for the thank-you screen, which has no included layouts and no observed fields.
 * A static table places fifteen views in slots 1 to 15 of a 16-entry array, with the root in slot
 * 0. The constructors fill that array from the view tree and pass each view to the superclass. The
 * 64-bit flag word only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityThanksBindingImpl extends ActivityThanksBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so mapBindings gets null and every slot holds a plain
        // view.
        sIncludes = null;
        // Ids take slots 1 to 15. The count passed to mapBindings is 16 to cover these plus the
        // root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.header, 1);
        sViewsWithIds.put(com.evrevia.app.R.id.appbar, 2);
        sViewsWithIds.put(com.evrevia.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.ivBack, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTitle, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.tvName, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.layout1, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.tvOrderId, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.tvSlotDate, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.tvBookings, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.cvWhatsapp, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.ivImage1, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.cvMobile, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.ivImage2, 14);
        sViewsWithIds.put(com.evrevia.app.R.id.tvMobileNo, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityThanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 16 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityThanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange never has anything to route.
        // The casts follow the superclass parameter order. For example, appbar, cvMobile,
        // cvWhatsapp and header come from slots 2, 13, 11 and 1, the numbers sViewsWithIds gives
        // their ids.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which was only needed for locating it while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. With no children, invalidation just sets
                // it and schedules a rebind.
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
        // Pending state depends only on this binding's own flag word, because nothing is included.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it runs, hasPendingBindings returns
            // false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
