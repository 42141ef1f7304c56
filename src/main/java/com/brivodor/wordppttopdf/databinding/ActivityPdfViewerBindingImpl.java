/*
 * Maps the views of the PDF viewer layout onto the fields of its abstract binding. A static table
 * gives eleven ids slots 1 to 11, and mapBindings fills a 12-element array with the root
 * RelativeLayout at slot 0. The private constructor then casts each slot into the parent's
 * arguments. The layout binds no variables, so the dirty flag only tracks whether a rebind is
 * pending: invalidateAll raises it and executeBindings, which has nothing else to do, lowers it.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ActivityPdfViewerBindingImpl extends ActivityPdfViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        // For example, pdfView is slot 9, so bindings[9] is cast to PDFView and becomes the
        // parent's pdfView argument.
        android.util.SparseIntArray sparse_29 = new android.util.SparseIntArray();
        sViewsWithIds = sparse_29;
        sparse_29.put(R.id.rl_bar, 1);
        sparse_29.put(R.id.toolBar, 2);
        sparse_29.put(R.id.cardBack, 3);
        sparse_29.put(R.id.tv_title, 4);
        sparse_29.put(R.id.ivDelete, 5);
        sparse_29.put(R.id.frmMainBannerView, 6);
        sparse_29.put(R.id.frmShimmer, 7);
        sparse_29.put(R.id.bannerView, 8);
        sparse_29.put(R.id.pdfView, 9);
        sparse_29.put(R.id.pagelayout, 10);
        sparse_29.put(R.id.pageNumber, 11);
    }

    private final android.widget.RelativeLayout mboundView0;

    public ActivityPdfViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 12 must exceed the highest slot above, 11, since slot 0 is reserved for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPdfViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bannerView is slot 8 but
        // the first argument. A cast to the wrong class throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (com.github.barteksc.pdfviewer.PDFView) bindings[9]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so later lookups
        // from the root return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings, so one bit replacing the
            // all-ones initial value is enough.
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
        // The lock matches the one in invalidateAll and hasPendingBindings, so threads see the
        // flag consistently.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
