/*
 * Gives typed access to five views of the item_label layout: the root card, a second card with its
 * image, and two text views. It declares no bindable variable, so callers fill the views directly
 * through these fields. The inflate overloads without a component argument pass DataBindingUtil's
 * default component on to the overloads that call ViewDataBinding.inflateInternal with
 * R.layout.item_label. bind wraps a view already inflated from that layout.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardMore;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelsize;

  /**
   * ItemLabelBindingImpl supplies the views from its mapped array, with card being the root view
   * itself.
   */
  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialCardView cardMore, ImageView imgMore, TextView tvLabelName,
      TextView tvLabelsize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardMore = cardMore;
    this.imgMore = imgMore;
    this.tvLabelName = tvLabelName;
    this.tvLabelsize = tvLabelsize;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the inflated view no parent layout parameters.
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, null, false, component);
  }

  public static ItemLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_label.
    return (ItemLabelBinding)bind(component, view, R.layout.item_label);
  }
}
