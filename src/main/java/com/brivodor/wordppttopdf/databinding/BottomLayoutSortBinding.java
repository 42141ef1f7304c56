/*
 * Holds typed references to the views of the sort sheet layout: six cards and six check boxes, one
 * pair for each title, date and size order in ascending and descending form, plus a cancel image.
 * Callers get an instance through the inflate or bind factories. These hand the layout id to
 * ViewDataBinding and return the concrete subclass it builds. The constructor only stores the
 * views it is given, and because the fields are final those references never change afterwards.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.bottom_layout_sort.
 */
public abstract class BottomLayoutSortBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardDateAscending;

  @NonNull
  public final MaterialCardView cardDateDescending;

  @NonNull
  public final MaterialCardView cardSizeAscending;

  @NonNull
  public final MaterialCardView cardSizeDescending;

  @NonNull
  public final MaterialCardView cardTitleAscending;

  @NonNull
  public final MaterialCardView cardTitleDescending;

  @NonNull
  public final CheckBox checkedDateAscending;

  @NonNull
  public final CheckBox checkedDateDescending;

  @NonNull
  public final CheckBox checkedSizeAscending;

  @NonNull
  public final CheckBox checkedSizeDescending;

  @NonNull
  public final CheckBox checkedTitleAscending;

  @NonNull
  public final CheckBox checkedTitleDescending;

  @NonNull
  public final ImageView imgCancelSort;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding tracks, and it is passed straight to ViewDataBinding.
   */
  protected BottomLayoutSortBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardDateAscending, MaterialCardView cardDateDescending, MaterialCardView cardSizeAscending, MaterialCardView cardSizeDescending, MaterialCardView cardTitleAscending, MaterialCardView cardTitleDescending, CheckBox checkedDateAscending, CheckBox checkedDateDescending, CheckBox checkedSizeAscending, CheckBox checkedSizeDescending, CheckBox checkedTitleAscending, CheckBox checkedTitleDescending, ImageView imgCancelSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDateAscending = cardDateAscending;
    this.cardDateDescending = cardDateDescending;
    this.cardSizeAscending = cardSizeAscending;
    this.cardSizeDescending = cardSizeDescending;
    this.cardTitleAscending = cardTitleAscending;
    this.cardTitleDescending = cardTitleDescending;
    this.checkedDateAscending = checkedDateAscending;
    this.checkedDateDescending = checkedDateDescending;
    this.checkedSizeAscending = checkedSizeAscending;
    this.checkedSizeDescending = checkedSizeDescending;
    this.checkedTitleAscending = checkedTitleAscending;
    this.checkedTitleDescending = checkedTitleDescending;
    this.imgCancelSort = imgCancelSort;
  }

  /**
   * Inflates with the app-wide default binding component. attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  public static BottomLayoutSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomLayoutSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload lets a caller pass an explicit component instead of the default
    // one.
    return ViewDataBinding.<BottomLayoutSortBinding>inflateInternal(inflater, R.layout.bottom_layout_sort, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is left unattached and the root's layout attributes that need
   * a parent are not resolved.
   */
  @NonNull
  public static BottomLayoutSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomLayoutSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomLayoutSortBinding>inflateInternal(inflater, R.layout.bottom_layout_sort, null, false, component);
  }

  /**
   * view must be the root of a bottom_layout_sort layout, because the result is cast to this type.
   */
  public static BottomLayoutSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomLayoutSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomLayoutSortBinding)bind(component, view, R.layout.bottom_layout_sort);
  }
}
