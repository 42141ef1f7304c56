/*
 * Gives typed access to the rename dialog's views, which a subclass constructor passes in once and
 * this class keeps in final fields. The static inflate methods build the layout and its binding in
 * one call, while bind attaches a binding to a view tree already inflated from this layout. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which do the work through ViewDataBinding.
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
 * Binding for R.layout.dialog_rename.
 */
public abstract class DialogRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in the order cancel, name field, ok, subtitle, title. A subclass must keep
   * exactly this order, because the types of the four TextViews cannot catch a swap among them.
   */
  protected DialogRenameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, EditText etName, TextView ok, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etName = etName;
    this.ok = ok;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRenameBinding>inflateInternal(inflater, R.layout.dialog_rename, null, false, component);
  }

  public static DialogRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRenameBinding)bind(component, view, R.layout.dialog_rename);
  }
}
