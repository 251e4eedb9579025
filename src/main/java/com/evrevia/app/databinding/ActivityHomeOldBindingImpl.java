/*
 * Binds the old home screen's layout, whose nested views sit in a RelativeLayout root and which
 * includes one layout_blockorder layout. The static tables tell mapBindings where each view and
 * the include go in a 29-slot array. The private constructor then casts each slot into the
 * matching superclass field. The include is the only observed field: its changes set bits in
 * mDirtyFlags, and executeBindings clears them and passes the work down to it. All reads and
 * writes of mDirtyFlags happen under synchronized(this), so change callbacks and the rebind pass
 * can run on different threads.
 */
package com.evrevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHomeOldBindingImpl extends ActivityHomeOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 holds the included layout_blockorder binding, and slots 2 to
        // 28 hold the views with ids. setIncludes(0, ...) says the include sits inside the view in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"layout_blockorder"},
            new int[] {1},
            new int[] {com.evrevia.app.R.layout.layout_blockorder});
        // Maps each view's resource id to its slot index, so for example R.id.ivAccount lands in
        // slot 15. The private constructor reads these same indices, so any change here must also
        // be made there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrevia.app.R.id.container_id, 2);
        sViewsWithIds.put(com.evrevia.app.R.id.llBottom, 3);
        sViewsWithIds.put(com.evrevia.app.R.id.viewoffers, 4);
        sViewsWithIds.put(com.evrevia.app.R.id.llHome, 5);
        sViewsWithIds.put(com.evrevia.app.R.id.viewhome, 6);
        sViewsWithIds.put(com.evrevia.app.R.id.ivHome, 7);
        sViewsWithIds.put(com.evrevia.app.R.id.tvHome, 8);
        sViewsWithIds.put(com.evrevia.app.R.id.llBook, 9);
        sViewsWithIds.put(com.evrevia.app.R.id.viewbooknow, 10);
        sViewsWithIds.put(com.evrevia.app.R.id.ivBookNow, 11);
        sViewsWithIds.put(com.evrevia.app.R.id.tvBookNow, 12);
        sViewsWithIds.put(com.evrevia.app.R.id.llAccount, 13);
        sViewsWithIds.put(com.evrevia.app.R.id.viewaccount, 14);
        sViewsWithIds.put(com.evrevia.app.R.id.ivAccount, 15);
        sViewsWithIds.put(com.evrevia.app.R.id.tvAccount, 16);
        sViewsWithIds.put(com.evrevia.app.R.id.rlNotifCount, 17);
        sViewsWithIds.put(com.evrevia.app.R.id.tvNotifCount, 18);
        sViewsWithIds.put(com.evrevia.app.R.id.llCart, 19);
        sViewsWithIds.put(com.evrevia.app.R.id.viewcart, 20);
        sViewsWithIds.put(com.evrevia.app.R.id.ivCart, 21);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCart, 22);
        sViewsWithIds.put(com.evrevia.app.R.id.rlCount, 23);
        sViewsWithIds.put(com.evrevia.app.R.id.tvCartCount, 24);
        sViewsWithIds.put(com.evrevia.app.R.id.llOffers, 25);
        sViewsWithIds.put(com.evrevia.app.R.id.ivOffers, 26);
        sViewsWithIds.put(com.evrevia.app.R.id.tvOffers, 27);
        sViewsWithIds.put(com.evrevia.app.R.id.tvTitleSnack, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Passes the owner on to the included binding, so that its LiveData observers follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bookLayout.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityHomeOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 29-slot array, which the private
        // constructor then takes apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityHomeOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, for bookLayout. Each cast index must
        // match the slot set in the static tables, or the cast fails when the screen is built.
        super(bindingComponent, root, 1
            , (com.evrevia.app.databinding.LayoutBlockorderBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Registers the include as a child binding, so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.bookLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapping read from the root, then tags the root with this
        // binding so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the include gets its initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value with flag 1, which names no
                // variable and only marks the binding as pending. The invalidate is then passed to
                // the include too.
                mDirtyFlags = 0x2L;
        }
        bookLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or the include still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is bookLayout, the only observed field, so any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBookLayout((com.evrevia.app.databinding.LayoutBlockorderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookLayout(com.evrevia.app.databinding.LayoutBlockorderBinding BookLayout, int fieldId) {
        // fieldId 0 means the whole included binding changed. Setting flag 0 and returning true
        // makes the base class schedule a rebind.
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
        // Flags are cleared before the include runs, so a change that arrives during
        // executeBindingsOn sets a new bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bookLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
