/*
 * Exposes twelve views of the activity_main layout as public final fields. These include three
 * MaterialCardView cards, a more icon, two LinearLayouts, a ProgressBar, a RecyclerView with its
 * RelativeLayout container, two text views and the MaterialCardView named tvSeeAll. The static
 * inflate and bind methods resolve a binding through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind using R.layout.activity_main. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are set, so every subclass must pass the views in its parameter order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The card fields hold MaterialCardView references, so callers can use card APIs on them without
   * casting.
   */
  @NonNull
  public final MaterialCardView cardMore;

  @NonNull
  public final MaterialCardView cardPpt;

  @NonNull
  public final MaterialCardView cardWord;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  /**
   * Although its name starts with tv, this field is typed as a MaterialCardView, and code using it
   * must treat it as a card.
   */
  @NonNull
  public final MaterialCardView tvSeeAll;

  /**
   * A subclass supplies all twelve views in this order, starting with cardMore, cardPpt, cardWord
   * and ending with tvSeeAll. A mismatch would either fail the casts or bind a field to the wrong
   * view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardMore, MaterialCardView cardPpt, MaterialCardView cardWord, ImageView imgMore, LinearLayout linMain, LinearLayout linNoData, ProgressBar progressBar, RecyclerView recycler, RelativeLayout rlContainer, TextView title, TextView tvAll, MaterialCardView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMore = cardMore;
    this.cardPpt = cardPpt;
    this.cardWord = cardWord;
    this.imgMore = imgMore;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.title = title;
    this.tvAll = tvAll;
    this.tvSeeAll = tvSeeAll;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal inflates activity_main and returns its binding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, because the overload it calls uses a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means no container layout params are applied and the
    // caller attaches the root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_main using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id to ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
