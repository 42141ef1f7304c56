/*
 * Implements the linear item binding, which shows a file's name and its dateWithSize text in two
 * text views. mapBindings builds an eight-slot array; the five views with ids go to the parent,
 * and the root card and both text views are held here. setRowModel ORs 0x1 into a lock-guarded
 * dirty mask, and invalidateAll sets it to 0x2. Each executeBindings pass swaps the mask for zero
 * and, when either bit is present, reads both values from the model and writes them together.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ItemFilesLinearBindingImpl extends ItemFilesLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 3 to 7; slots 0 to 2 are the root card and the two text views,
     * which mapBindings finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgs, 3);
        sViewsWithIds.put(R.id.cardLike, 4);
        sViewsWithIds.put(R.id.imgFavourite, 5);
        sViewsWithIds.put(R.id.cardMore, 6);
        sViewsWithIds.put(R.id.imgMore, 7);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2, which receives rowModel.dateWithSize().
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFilesLinearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: three untagged-by-id views plus the five views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemFilesLinearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is cardLike, cardMore, imgFavourite, imgMore, imgs, so the slots read 4, 6,
        // 5, 7, 3, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both text views are set, to null text, even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; losing 0x1 here is harmless because both bits lead
                // to the same work.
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
        // FileData is not observed, so the texts change only through setRowModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setRowModel call that lands during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelDateWithSize = null;
        com.brivodor.wordppttopdf.model.FileData rowModel = mRowModel;

        // For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so the model
        // is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and both views receive null text.
                if (rowModel != null) {
                    // read rowModel.dateWithSize()
                    rowModelDateWithSize = rowModel.dateWithSize();
                    // read rowModel.name
                    rowModelName = rowModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
            // Both texts are written in the same block, so the name and the date-with-size line
            // always come from the same model snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelDateWithSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
