/*
 * Implements the grid item binding. mapBindings collects the inflated views into an array; the
 * views with ids go to the parent constructor, and the root card and a text view with no id are
 * kept here. A long dirty mask records pending work: setRowModel ORs in 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears the mask and, if either bit was set, writes the model's
 * name into the text view. Every read and write of the mask after construction happens inside
 * synchronized(this).
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ItemFilesGridBindingImpl extends ItemFilesGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because the
     * root card and the text view are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgs, 2);
        sViewsWithIds.put(R.id.cardMore, 3);
        sViewsWithIds.put(R.id.imgMore, 4);
        sViewsWithIds.put(R.id.cardLike, 5);
        sViewsWithIds.put(R.id.imgFavourite, 6);
    }

    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFilesGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ItemFilesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: cardLike is 5, cardMore 3, imgFavourite 6, imgMore 4 and
        // imgs 2. The field count is 0 because no observable field is watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but executeBindings treats 0x1 and 0x2
                // alike, so no update is lost.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the rowModel variable
        if (1 == variableId) {
            setRowModel((com.brivodor.wordppttopdf.model.FileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.brivodor.wordppttopdf.model.FileData RowModel) {
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside FileData are not observed; the text refreshes only after setRowModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps any flag set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        com.brivodor.wordppttopdf.model.FileData rowModel = mRowModel;

        // Either bit triggers the read: after setRowModel alone, 0x1 & 0x3 = 0x1, which is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null, and null is written to the text view.
                if (rowModel != null) {
                    // read rowModel.name
                    rowModelName = rowModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
