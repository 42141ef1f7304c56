/*
 * Gives typed access to four views of the activity_document_viewer layout. It also offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Each
 * inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_document_viewer. The view fields
 * are set once, by the protected constructor, which ActivityDocumentViewerBindingImpl calls with
 * views taken from its mapped bindings array.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.activity_document_viewer.
 */
public abstract class ActivityDocumentViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final MaterialCardView cardConvert;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Copies the views handed in by a subclass into final fields, so each field names the same view
   * object for the whole life of this binding.
   */
  protected ActivityDocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardBack, MaterialCardView cardConvert, TextView tvTitle, FrameLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardConvert = cardConvert;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller chooses the parent and whether to attach; only the component is defaulted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentViewerBinding>inflateInternal(inflater, R.layout.activity_document_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back detached, and the
    // caller must add it to a window or container.
    return ViewDataBinding.<ActivityDocumentViewerBinding>inflateInternal(inflater, R.layout.activity_document_viewer, null, false, component);
  }

  public static ActivityDocumentViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets ViewDataBinding.bind resolve a binding for the given view under this layout id, then
    // casts the result to this abstract type.
    return (ActivityDocumentViewerBinding)bind(component, view, R.layout.activity_document_viewer);
  }
}
