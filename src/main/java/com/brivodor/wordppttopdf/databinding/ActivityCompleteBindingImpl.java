/*
 * Builds the binding for the completion layout. A static table gives each view id a slot, and
 * mapBindings fills slots 1 to 11 with the views and slot 0 with the root. The constructor passes
 * them to the parent in its field-name order. There are no expressions, so a rebind only clears
 * the dirty flags.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public class ActivityCompleteBindingImpl extends ActivityCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order. cardAverage sits in slot 8, yet it is passed first below
        // because the parent takes views in field-name order.
        sViewsWithIds.put(R.id.cardCancel, 1);
        sViewsWithIds.put(R.id.txtPath, 2);
        sViewsWithIds.put(R.id.cardOpenWith, 3);
        sViewsWithIds.put(R.id.cardShare, 4);
        sViewsWithIds.put(R.id.cardGmail, 5);
        sViewsWithIds.put(R.id.cardWhatsapp, 6);
        sViewsWithIds.put(R.id.cardBad, 7);
        sViewsWithIds.put(R.id.cardAverage, 8);
        sViewsWithIds.put(R.id.cardGood, 9);
        sViewsWithIds.put(R.id.cardHappy, 10);
        sViewsWithIds.put(R.id.cardSmile, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root in slot 0 plus eleven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup from the view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which resets the flags to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Assigned after the super constructor returns, then replaced by 0x1 in invalidateAll at the
     * end of the constructor. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
