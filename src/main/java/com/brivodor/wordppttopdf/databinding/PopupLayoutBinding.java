/*
 * Gives typed access to the views of the popup_layout layout: a LinearLayout container and six
 * text views used as menu entries. No bindable variable is declared, so the views are driven
 * through these public fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.popup_layout, and the overloads without a component argument use DataBindingUtil's
 * default component. bind wraps an existing view from that layout through ViewDataBinding.bind.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public abstract class PopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addLabel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView openFile;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView removeLabel;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView share;

  /**
   * PopupLayoutBindingImpl passes the views cast from its mapped array, with popup being the root
   * container.
   */
  protected PopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addLabel, TextView delete, TextView openFile, LinearLayout popup,
      TextView removeLabel, TextView rename, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLabel = addLabel;
    this.delete = delete;
    this.openFile = openFile;
    this.popup = popup;
    this.removeLabel = removeLabel;
    this.rename = rename;
    this.share = share;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated popup detached while still taking layout parameters
    // from root.
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, null, false, component);
  }

  public static PopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from popup_layout.
    return (PopupLayoutBinding)bind(component, view, R.layout.popup_layout);
  }
}
