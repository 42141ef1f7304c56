/*
 * Fills the fields of the pro version binding from an existing view tree. The static table assigns
 * eight ids to slots 1 to 8. The public constructor has mapBindings collect the matching views
 * into a 9-element array with the root LinearLayout at slot 0. The private constructor then casts
 * each slot into the parent constructor's argument list. No variables are bound, so the dirty flag
 * only marks a rebind as pending until executeBindings clears it.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ActivityProVersionBindingImpl extends ActivityProVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        android.util.SparseIntArray sparse_26 = new android.util.SparseIntArray();
        sViewsWithIds = sparse_26;
        sparse_26.put(R.id.cardCancel, 1);
        sparse_26.put(R.id.imgs, 2);
        sparse_26.put(R.id.txts, 3);
        sparse_26.put(R.id.txt1, 4);
        sparse_26.put(R.id.cardBuyPlan, 5);
        sparse_26.put(R.id.linMain, 6);
        sparse_26.put(R.id.viewPager, 7);
        sparse_26.put(R.id.txtChange, 8);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityProVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the 8 mapped ids plus root slot 0; for example, viewPager is slot 7 and becomes the
        // last argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityProVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slots': cardBuyPlan comes first though it is slot 5.
        // Each cast must match the view's class or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag makes the root point back to this
        // binding; invalidateAll then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and reports success, though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches the one in invalidateAll and hasPendingBindings, so the flag is read
        // and written consistently across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
