package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.model.FileData;
import com.google.android.material.card.MaterialCardView;

/**
 * Gives typed access to the views of the item_files_linear layout and holds one bindable FileData
 * row model. The two inflate overloads that take no component argument use DataBindingUtil's
 * default component and delegate to the overloads that call ViewDataBinding.inflateInternal with
 * R.layout.item_files_linear. Both bind overloads go through ViewDataBinding.bind with that
 * layout. ItemFilesLinearBindingImpl supplies the views through the protected constructor and
 * implements setRowModel, which stores the model read by getRowModel.
 */
public abstract class ItemFilesLinearBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardLike;

  @NonNull
  public final MaterialCardView cardMore;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgs;

  /**
   * Set only through setRowModel; null until then, and getRowModel returns whatever was stored.
   */
  @Bindable
  protected FileData mRowModel;

  /**
   * The views arrive already cast by the subclass from its mapped array; a _localFieldCount of 0
   * there means no observable fields are watched.
   */
  protected ItemFilesLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardLike, MaterialCardView cardMore, ImageView imgFavourite,
      ImageView imgMore, ImageView imgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLike = cardLike;
    this.cardMore = cardMore;
    this.imgFavourite = imgFavourite;
    this.imgMore = imgMore;
    this.imgs = imgs;
  }

  public abstract void setRowModel(@Nullable FileData rowModel);

  @Nullable
  public FileData getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ItemFilesLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view stays
    // unattached.
    return ViewDataBinding.<ItemFilesLinearBinding>inflateInternal(inflater, R.layout.item_files_linear, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilesLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied to the inflated view.
    return ViewDataBinding.<ItemFilesLinearBinding>inflateInternal(inflater, R.layout.item_files_linear, null, false, component);
  }

  public static ItemFilesLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilesLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only if the view was inflated from item_files_linear.
    return (ItemFilesLinearBinding)bind(component, view, R.layout.item_files_linear);
  }
}
