/*
 * Exposes the permission image and the two cards of the permission dialog layout, one of them
 * named as the cancel action. The inflate and bind factories hand R.layout.dialog_permissions to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass, which fills these final fields
 * through the protected constructor.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.dialog_permissions.
 */
public abstract class DialogPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardPermission;

  @NonNull
  public final MaterialCardView cardPermissionCancel;

  @NonNull
  public final ImageView imgPermission;

  /**
   * Stores the views as given. _localFieldCount passes straight to ViewDataBinding.
   */
  protected DialogPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardPermission, MaterialCardView cardPermissionCancel, ImageView imgPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPermission = cardPermission;
    this.cardPermissionCancel = cardPermissionCancel;
    this.imgPermission = imgPermission;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies the layout
   * parameters.
   */
  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionsBinding>inflateInternal(inflater, R.layout.dialog_permissions, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached.
   */
  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Performs a detached inflate with an explicit component instead of the default.
    return ViewDataBinding.<DialogPermissionsBinding>inflateInternal(inflater, R.layout.dialog_permissions, null, false, component);
  }

  /**
   * view must be the root of a dialog_permissions layout for the cast to hold.
   */
  public static DialogPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionsBinding)bind(component, view, R.layout.dialog_permissions);
  }
}
