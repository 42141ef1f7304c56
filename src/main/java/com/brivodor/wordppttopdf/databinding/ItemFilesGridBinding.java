/*
 * Gives typed access to the views of the item_files_grid layout and holds one bindable FileData
 * row model. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_files_grid. The overloads without a component argument first fetch
 * DataBindingUtil's default component, and bind reaches the same layout through
 * ViewDataBinding.bind. The protected constructor fills the view fields once, and setRowModel is
 * left to ItemFilesGridBindingImpl, which stores the model that getRowModel returns.
 */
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

public abstract class ItemFilesGridBinding extends ViewDataBinding {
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
   * Last model passed to setRowModel; it is null until one is set, and getRowModel returns it
   * unchanged.
   */
  @Bindable
  protected FileData mRowModel;

  /**
   * The subclass passes in the five views, already cast from the array built by mapBindings;
   * _localFieldCount is the number of observable fields it watches.
   */
  protected ItemFilesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemFilesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemFilesGridBinding>inflateInternal(inflater, R.layout.item_files_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view gets no layout parameters from a parent.
    return ViewDataBinding.<ItemFilesGridBinding>inflateInternal(inflater, R.layout.item_files_grid, null, false, component);
  }

  public static ItemFilesGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilesGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_files_grid.
    return (ItemFilesGridBinding)bind(component, view, R.layout.item_files_grid);
  }
}
