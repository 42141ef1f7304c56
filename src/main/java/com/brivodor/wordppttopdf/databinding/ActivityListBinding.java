/*
 * Binds the eight views of the activity_list layout that carry ids. These include a Toolbar, a
 * back image, a title, a container, a linear RecyclerView, a no-data LinearLayout, a ProgressBar
 * and the cardPickFile card. The class offers inflate and bind factories that resolve through
 * ViewDataBinding with R.layout.activity_list. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept one.
 * The protected constructor only copies the views it receives into final fields;
 * ActivityListBindingImpl provides them from its mapped array.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.activity_list.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final MaterialCardView cardPickFile;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerLinear;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the views in this parameter order, which differs from their order in the
   * layout: cardPickFile comes second here but is the last id mapped.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardBack, MaterialCardView cardPickFile, LinearLayout linNoData, ProgressBar progressBar, RecyclerView recyclerLinear, RelativeLayout rlContainer, Toolbar toolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBack = cardBack;
    this.cardPickFile = cardPickFile;
    this.linNoData = linNoData;
    this.progressBar = progressBar;
    this.recyclerLinear = recyclerLinear;
    this.rlContainer = rlContainer;
    // toolBar is an AndroidX appcompat Toolbar, so callers using it as an action bar need an
    // AppCompat host.
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is defaulted; the parent and attachToRoot come from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal inflates activity_list and returns its binding.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent, because the overload it calls passes a null
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false skips the container's layout params and leaves
    // attaching to the caller.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_list, binding goes through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found for this layout id to ActivityListBinding.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
