/*
 * Exposes the back image, the label RecyclerView and the tvAll text view of the
 * activity_label_list layout as public final fields. It also provides static ways to obtain a
 * binding for that layout. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass an existing view to
 * ViewDataBinding.bind. In both, the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views; its subclass finds
 * them in the layout.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

/**
 * Binding for R.layout.activity_label_list.
 */
public abstract class ActivityLabelListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final RecyclerView recyclerLabels;

  @NonNull
  public final TextView tvAll;

  /**
   * Takes views in the order cardBack, recyclerLabels, tvAll, which a subclass must match when it
   * casts its mapped slots.
   */
  protected ActivityLabelListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardBack, RecyclerView recyclerLabels, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.recyclerLabels = recyclerLabels;
    this.tvAll = tvAll;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabelListBinding>inflateInternal(inflater, R.layout.activity_label_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout params from a container are
    // not applied and the root is left unattached.
    return ViewDataBinding.<ActivityLabelListBinding>inflateInternal(inflater, R.layout.activity_label_list, null, false, component);
  }

  public static ActivityLabelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ActivityLabelListBinding.
    return (ActivityLabelListBinding)bind(component, view, R.layout.activity_label_list);
  }
}
