/*
 * Exposes eleven views of the activity_pdf_viewer layout, among them a PDFView, a Toolbar and an
 * AppBarLayout, as public final fields. The inflate overloads build a new tree from that layout,
 * and the bind overloads wrap a tree that already exists. Each non-deprecated overload only
 * supplies the default binding component and forwards to the deprecated overload that takes one,
 * which calls the base class with R.layout.activity_pdf_viewer. The protected constructor only
 * stores references, so the subclass that maps views by slot decides which view fills which field.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public abstract class ActivityPdfViewerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout bannerView;
    @NonNull
    public final android.widget.ImageView cardBack;
    @NonNull
    public final android.widget.FrameLayout frmMainBannerView;
    @NonNull
    public final android.widget.FrameLayout frmShimmer;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView pageNumber;
    @NonNull
    public final android.widget.LinearLayout pagelayout;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout rlBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view parameters are in alphabetical order of field name (pageNumber before pagelayout by
     * character code), and a subclass must pass its views in exactly this order. _localFieldCount
     * tells the base class how many observed fields to track.
     */
    protected ActivityPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerView
        , android.widget.ImageView cardBack
        , android.widget.FrameLayout frmMainBannerView
        , android.widget.FrameLayout frmShimmer
        , android.widget.ImageView ivDelete
        , android.widget.TextView pageNumber
        , android.widget.LinearLayout pagelayout
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , com.google.android.material.appbar.AppBarLayout rlBar
        , androidx.appcompat.widget.Toolbar toolBar
        , android.widget.TextView tvTitle
    ) {
        // The base constructor must run before the final view fields are assigned; each field is
        // set once here and can't be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.cardBack = cardBack;
        this.frmMainBannerView = frmMainBannerView;
        this.frmShimmer = frmShimmer;
        this.ivDelete = ivDelete;
        this.pageNumber = pageNumber;
        this.pagelayout = pagelayout;
        this.pdfView = pdfView;
        this.rlBar = rlBar;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_pdf_viewer and returns the binding matched to
        // that layout id, typed by the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false is the same detached inflation as the one-argument
        // overload, with the given component instead of the default.
        return androidx.databinding.ViewDataBinding.<ActivityPdfViewerBinding>inflateInternal(inflater, R.layout.activity_pdf_viewer, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_pdf_viewer, because the lookup is
     * keyed by that layout id.
     */
    public static ActivityPdfViewerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPdfViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding registered for this layout id.
        return (ActivityPdfViewerBinding)bind(component, view, R.layout.activity_pdf_viewer);
    }
}
