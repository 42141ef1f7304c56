/*
 * Gives typed references to the five views of activity_label_wise_file_list: a back image, a
 * title, a container RelativeLayout, a RecyclerView and the linNoData LinearLayout. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id. The overloads without a component argument first supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are assigned, and ActivityLabelWiseFileListBindingImpl calls it after mapping the views.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

/**
 * Binding for R.layout.activity_label_wise_file_list.
 */
public abstract class ActivityLabelWiseFileListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the five final view fields from its arguments; the order is cardBack, linNoData,
   * recycler, rlContainer, tvTitle.
   */
  protected ActivityLabelWiseFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardBack, LinearLayout linNoData, RecyclerView recycler, RelativeLayout rlContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLabelWiseFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelWiseFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to produce for
    // it.
    return ViewDataBinding.<ActivityLabelWiseFileListBinding>inflateInternal(inflater, R.layout.activity_label_wise_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelWiseFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelWiseFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached regardless of what the layout declares.
    return ViewDataBinding.<ActivityLabelWiseFileListBinding>inflateInternal(inflater, R.layout.activity_label_wise_file_list, null, false, component);
  }

  public static ActivityLabelWiseFileListBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelWiseFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being this type.
    return (ActivityLabelWiseFileListBinding)bind(component, view, R.layout.activity_label_wise_file_list);
  }
}
