/*
 * Connects a layout's view tree to typed view references. The static table gives each view id a
 * slot, and the public constructor has mapBindings fill an array of views by those slots. The
 * private constructor then casts each slot into the parent constructor's arguments. No variables
 * or observed fields are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout, so these 12 entries plus
        // the root give the array size 13 passed to mapBindings below.
        android.util.SparseIntArray sparse_27 = new android.util.SparseIntArray();
        sViewsWithIds = sparse_27;
        sparse_27.put(R.id.linMain, 1);
        sparse_27.put(R.id.title, 2);
        sparse_27.put(R.id.cardMore, 3);
        sparse_27.put(R.id.imgMore, 4);
        sparse_27.put(R.id.cardWord, 5);
        sparse_27.put(R.id.cardPpt, 6);
        sparse_27.put(R.id.tvSeeAll, 7);
        sparse_27.put(R.id.tvAll, 8);
        sparse_27.put(R.id.rlContainer, 9);
        sparse_27.put(R.id.recycler, 10);
        sparse_27.put(R.id.linNoData, 11);
        sparse_27.put(R.id.progressBar, 12);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and stores each one whose id is in sViewsWithIds at
        // its slot; for example, the view with id recycler lands in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class or construction throws ClassCastException.
        // Arguments follow the parent constructor's order, not slot order, so adding a view needs
        // both a table entry and an argument here. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // the base class can find it from that view; invalidateAll runs last to schedule the first
        // rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit replaces the all-ones start value, which is enough because
            // hasPendingBindings only tests for nonzero.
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
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what turns hasPendingBindings false
            // after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
