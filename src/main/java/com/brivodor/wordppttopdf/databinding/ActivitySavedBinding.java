/*
 * Gives typed access to 25 views of the activity_saved layout, among them three RecyclerViews, a
 * ProgressBar, a Toolbar, an AppBarLayout and several MaterialCardViews. Static inflate methods
 * build the tree from R.layout.activity_saved, and bind methods wrap an existing one. Each
 * non-deprecated overload only supplies the default binding component and forwards to its
 * deprecated counterpart. The constructor stores each view once in a final field, so the subclass
 * that maps views by slot decides which view fills which field.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public abstract class ActivitySavedBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout bannerView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardAll;
    @NonNull
    public final android.widget.ImageView cardBack;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardFav;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardGrid;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardLabel;
    /**
     * Despite its name, this field is a LinearLayout, not a MaterialCardView.
     */
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardLinear;
    @NonNull
    public final android.widget.FrameLayout frmMainBannerView;
    @NonNull
    public final android.widget.FrameLayout frmShimmer;
    @NonNull
    public final android.widget.ImageView ivGrid;
    @NonNull
    public final android.widget.ImageView ivLinear;
    @NonNull
    public final android.widget.LinearLayout linNoData;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerGrid;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLinear;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout rlBar;
    /**
     * The mapping subclass fills this field with slot 0, the layout's root view, so it is the same
     * view the binding uses as its root.
     */
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvFav;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The 25 view parameters are in alphabetical order of field name, from bannerView to tvTitle,
     * and the mapping subclass must pass its casts in exactly this order.
     */
    protected ActivitySavedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerView
        , com.google.android.material.card.MaterialCardView cardAll
        , android.widget.ImageView cardBack
        , com.google.android.material.card.MaterialCardView cardFav
        , com.google.android.material.card.MaterialCardView cardGrid
        , com.google.android.material.card.MaterialCardView cardLabel
        , android.widget.LinearLayout cardLayout
        , com.google.android.material.card.MaterialCardView cardLinear
        , android.widget.FrameLayout frmMainBannerView
        , android.widget.FrameLayout frmShimmer
        , android.widget.ImageView ivGrid
        , android.widget.ImageView ivLinear
        , android.widget.LinearLayout linNoData
        , android.widget.LinearLayout main
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerGrid
        , androidx.recyclerview.widget.RecyclerView recyclerLabel
        , androidx.recyclerview.widget.RecyclerView recyclerLinear
        , com.google.android.material.appbar.AppBarLayout rlBar
        , android.widget.RelativeLayout rlContainer
        , androidx.appcompat.widget.Toolbar toolBar
        , android.widget.TextView tvAll
        , android.widget.TextView tvFav
        , android.widget.TextView tvLabel
        , android.widget.TextView tvTitle
    ) {
        // The base constructor runs first with the root and observed-field count; each final view
        // field is then assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.cardAll = cardAll;
        this.cardBack = cardBack;
        this.cardFav = cardFav;
        this.cardGrid = cardGrid;
        this.cardLabel = cardLabel;
        this.cardLayout = cardLayout;
        this.cardLinear = cardLinear;
        this.frmMainBannerView = frmMainBannerView;
        this.frmShimmer = frmShimmer;
        this.ivGrid = ivGrid;
        this.ivLinear = ivLinear;
        this.linNoData = linNoData;
        this.main = main;
        this.progressBar = progressBar;
        this.recyclerGrid = recyclerGrid;
        this.recyclerLabel = recyclerLabel;
        this.recyclerLinear = recyclerLinear;
        this.rlBar = rlBar;
        this.rlContainer = rlContainer;
        this.toolBar = toolBar;
        this.tvAll = tvAll;
        this.tvFav = tvFav;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_saved and returns the binding matched to that
        // layout id, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivitySavedBinding>inflateInternal(inflater, R.layout.activity_saved, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false give a detached tree whose root has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivitySavedBinding>inflateInternal(inflater, R.layout.activity_saved, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_saved, because the base class
     * looks up the binding by that layout id.
     */
    public static ActivitySavedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySavedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding registered for
        // R.layout.activity_saved.
        return (ActivitySavedBinding)bind(component, view, R.layout.activity_saved);
    }
}
