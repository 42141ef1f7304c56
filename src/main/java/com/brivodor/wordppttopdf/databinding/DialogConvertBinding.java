/*
 * Exposes the progress bar, the percentage text and the cancel card of the conversion dialog
 * layout as final fields. The static inflate and bind factories pass R.layout.dialog_convert to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, which fills these fields through
 * the protected constructor.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.dialog_convert.
 */
public abstract class DialogConvertBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCancels;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtPercentage;

  /**
   * Only stores the views it receives and does not search the view tree.
   */
  protected DialogConvertBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardCancels, ProgressBar progress, TextView txtPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCancels = cardCancels;
    this.progress = progress;
    this.txtPercentage = txtPercentage;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConvertBinding>inflateInternal(inflater, R.layout.dialog_convert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the detached inflate but takes a component supplied by the caller.
    return ViewDataBinding.<DialogConvertBinding>inflateInternal(inflater, R.layout.dialog_convert, null, false, component);
  }

  /**
   * The view must be the root of a dialog_convert layout for the cast to hold.
   */
  public static DialogConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConvertBinding)bind(component, view, R.layout.dialog_convert);
  }
}
