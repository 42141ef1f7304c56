/*
 * Exposes the password field and the close and save text views of the password dialog layout. The
 * inflate and bind factories pass R.layout.dialog_password to ViewDataBinding, which builds the
 * concrete subclass. That subclass calls the protected constructor with the views it has found.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

/**
 * Binding for R.layout.dialog_password.
 */
public abstract class DialogPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView save;

  /**
   * Stores the views exactly as passed. password is an EditText, and the other two are TextViews.
   */
  protected DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView close, EditText password, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.password = password;
    this.save = save;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the result is added to root.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so this method never attaches the view.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Performs a detached inflate with an explicit component.
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, null, false, component);
  }

  /**
   * view must be the root of a dialog_password layout for the returned cast to hold.
   */
  public static DialogPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPasswordBinding)bind(component, view, R.layout.dialog_password);
  }
}
