/*
 * Locates the thirteen views that carry ids in the sort sheet, plus its LinearLayout root, in a
 * single pass. It casts them to their widget types and passes them to BottomLayoutSortBinding. The
 * layout binds no variables or expressions. The dirty flag is therefore set on construction and
 * cleared by the first rebind without touching any view.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class BottomLayoutSortBindingImpl extends BottomLayoutSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // indices start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCancelSort, 1);
        sViewsWithIds.put(R.id.cardTitleAscending, 2);
        sViewsWithIds.put(R.id.checkedTitleAscending, 3);
        sViewsWithIds.put(R.id.cardTitleDescending, 4);
        sViewsWithIds.put(R.id.checkedTitleDescending, 5);
        sViewsWithIds.put(R.id.cardDateAscending, 6);
        sViewsWithIds.put(R.id.checkedDateAscending, 7);
        sViewsWithIds.put(R.id.cardDateDescending, 8);
        sViewsWithIds.put(R.id.checkedDateDescending, 9);
        sViewsWithIds.put(R.id.cardSizeAscending, 10);
        sViewsWithIds.put(R.id.checkedSizeAscending, 11);
        sViewsWithIds.put(R.id.cardSizeDescending, 12);
        sViewsWithIds.put(R.id.checkedSizeDescending, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomLayoutSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one root slot plus the thirteen ids mapped above, and it must grow
        // whenever an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BottomLayoutSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // cardDateAscending comes first and takes bindings[6], the slot its id was given above,
        // while imgCancelSort comes last and takes bindings[1].
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Stores nothing and reports true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
