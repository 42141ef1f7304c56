/*
 * Exposes the views of the add-label layout as final fields and offers inflate and bind factories.
 * ActivityAddLabelBindingImpl fills the fields from the view tree, so callers reach the views
 * without findViewById. The non-deprecated factories pass DataBindingUtil's default component to
 * the deprecated ones, which do the work.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

/**
 * Binding for R.layout.activity_add_label.
 */
public abstract class ActivityAddLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddLabel;

  @NonNull
  public final Button btnOkLabel;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final LinearLayout llOtherSection;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0 because this layout
   * watches none. The four views arrive already cast, in this parameter order.
   */
  protected ActivityAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddLabel, Button btnOkLabel, ImageView cardBack, LinearLayout llOtherSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLabel = btnAddLabel;
    this.btnOkLabel = btnOkLabel;
    this.cardBack = cardBack;
    this.llOtherSection = llOtherSection;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params. attachToRoot also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLabelBinding>inflateInternal(inflater, R.layout.activity_add_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is never attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLabelBinding>inflateInternal(inflater, R.layout.activity_add_label, null, false, component);
  }

  public static ActivityAddLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_add_label. The cast relies on that layout id.
    return (ActivityAddLabelBinding)bind(component, view, R.layout.activity_add_label);
  }
}
