/*
 * Implements the popup menu binding, which holds only views and no variables, so binding passes
 * change nothing on screen. mapBindings fills seven slots: the root LinearLayout at 0 and the six
 * text views at 1 to 6. A lone dirty bit, set by invalidateAll and cleared in executeBindings,
 * both under synchronized(this), is what hasPendingBindings reports.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class PopupLayoutBindingImpl extends PopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6; slot 0 is the root container, found by its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addLabel, 1);
        sViewsWithIds.put(R.id.removeLabel, 2);
        sViewsWithIds.put(R.id.openFile, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.rename, 5);
        sViewsWithIds.put(R.id.delete, 6);
    }

    public PopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is addLabel, delete, openFile, popup, removeLabel, rename, share, which
        // gives slots 1, 6, 3, 0, 2, 5, 4 in sViewsWithIds order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // popup is the root, so its mapping tag is cleared before setRootTag attaches this binding
        // to it.
        this.popup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole flag so that the first pass runs and marks the binding as settled.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing ever marks the binding dirty from outside.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only resets the mask to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
