/*
 * Gives typed access to five LinearLayout views of the popup_more_layout layout: the popup
 * container and four entries whose names suggest settings links. It declares no bindable variable,
 * so the views are used only through these fields. The inflate overloads without a component
 * argument look up DataBindingUtil's default component and hand it to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.popup_more_layout. bind wraps an already inflated
 * view of that layout through ViewDataBinding.bind.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public abstract class PopupMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final LinearLayout shareWithFriends;

  @NonNull
  public final LinearLayout termsOfService;

  /**
   * The subclass passes the five containers already cast from its mapped view array.
   */
  protected PopupMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popup, LinearLayout privacyPolicy, LinearLayout rateUs,
      LinearLayout shareWithFriends, LinearLayout termsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popup = popup;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.shareWithFriends = shareWithFriends;
    this.termsOfService = termsOfService;
  }

  @NonNull
  public static PopupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<PopupMoreLayoutBinding>inflateInternal(inflater, R.layout.popup_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root and false for attachToRoot gives the view no parent parameters.
    return ViewDataBinding.<PopupMoreLayoutBinding>inflateInternal(inflater, R.layout.popup_more_layout, null, false, component);
  }

  public static PopupMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from popup_more_layout.
    return (PopupMoreLayoutBinding)bind(component, view, R.layout.popup_more_layout);
  }
}
