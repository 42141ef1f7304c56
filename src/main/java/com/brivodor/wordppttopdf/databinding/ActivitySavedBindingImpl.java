/*
 * Fills the saved-screen binding from a view tree whose root is a RelativeLayout. A static table
 * places 24 ids in slots 1 to 24. mapBindings collects those views into a 25-element array with
 * the root at slot 0, and the private constructor casts the slots into the parent's 25 arguments.
 * The root is itself passed as the parent's rlContainer field, so no separate root field is kept
 * here. With no variables to bind, the dirty flag only marks a pending rebind: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ActivitySavedBindingImpl extends ActivitySavedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        // Slots run from main at 1 to bannerView at 24. Adding an id needs a new slot, a larger
        // array size in the public constructor and a matching argument in the private one.
        android.util.SparseIntArray sparse_28 = new android.util.SparseIntArray();
        sViewsWithIds = sparse_28;
        sparse_28.put(R.id.main, 1);
        sparse_28.put(R.id.rl_bar, 2);
        sparse_28.put(R.id.toolBar, 3);
        sparse_28.put(R.id.cardBack, 4);
        sparse_28.put(R.id.tv_title, 5);
        sparse_28.put(R.id.cardAll, 6);
        sparse_28.put(R.id.tvAll, 7);
        sparse_28.put(R.id.cardFav, 8);
        sparse_28.put(R.id.tvFav, 9);
        sparse_28.put(R.id.cardLabel, 10);
        sparse_28.put(R.id.tvLabel, 11);
        sparse_28.put(R.id.cardLayout, 12);
        sparse_28.put(R.id.cardGrid, 13);
        sparse_28.put(R.id.ivGrid, 14);
        sparse_28.put(R.id.cardLinear, 15);
        sparse_28.put(R.id.ivLinear, 16);
        sparse_28.put(R.id.recyclerLinear, 17);
        sparse_28.put(R.id.recyclerGrid, 18);
        sparse_28.put(R.id.recyclerLabel, 19);
        sparse_28.put(R.id.linNoData, 20);
        sparse_28.put(R.id.progressBar, 21);
        sparse_28.put(R.id.frmMainBannerView, 22);
        sparse_28.put(R.id.frmShimmer, 23);
        sparse_28.put(R.id.bannerView, 24);
    }

    public ActivitySavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 table entries plus root slot 0, so it must stay above the highest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivitySavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. For example, bannerView is
        // first but comes from bindings[24], and rlContainer takes bindings[0], the root. A cast
        // that doesn't match the view's class throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
        );
        // rlContainer is the root, so clearing its tag and then calling setRootTag(root) replaces
        // the layout tag with a link back to this binding; invalidateAll then schedules the first
        // rebind.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones initial value with 1; both are nonzero and so read as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // hasPendingBindings is true from construction until executeBindings runs, and again after
        // each invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is reported as set even though nothing is stored.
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
            // There is nothing to apply; clearing the flag under the same lock is what ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
