/*
 * Exposes the completion layout's ten cards and its path text as final fields. All the inflate and
 * bind factories end in ViewDataBinding's inflateInternal or bind with R.layout.activity_complete.
 * ActivityCompleteBindingImpl supplies the views, so callers set click handlers and text on these
 * fields directly.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.activity_complete.
 */
public abstract class ActivityCompleteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAverage;

  @NonNull
  public final MaterialCardView cardBad;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final MaterialCardView cardGmail;

  @NonNull
  public final MaterialCardView cardGood;

  @NonNull
  public final MaterialCardView cardHappy;

  @NonNull
  public final MaterialCardView cardOpenWith;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final MaterialCardView cardSmile;

  @NonNull
  public final MaterialCardView cardWhatsapp;

  @NonNull
  public final TextView txtPath;

  /**
   * Views arrive already cast, in alphabetical order of their field names rather than layout
   * order. _localFieldCount is 0 from the Impl, since no field is observed.
   */
  protected ActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardAverage, MaterialCardView cardBad, MaterialCardView cardCancel, MaterialCardView cardGmail, MaterialCardView cardGood, MaterialCardView cardHappy, MaterialCardView cardOpenWith, MaterialCardView cardShare, MaterialCardView cardSmile, MaterialCardView cardWhatsapp, TextView txtPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAverage = cardAverage;
    this.cardBad = cardBad;
    this.cardCancel = cardCancel;
    this.cardGmail = cardGmail;
    this.cardGood = cardGood;
    this.cardHappy = cardHappy;
    this.cardOpenWith = cardOpenWith;
    this.cardShare = cardShare;
    this.cardSmile = cardSmile;
    this.cardWhatsapp = cardWhatsapp;
    this.txtPath = txtPath;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is never attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, null, false, component);
  }

  public static ActivityCompleteBinding bind(@NonNull View view) {
    // For a view already inflated from activity_complete. The cast relies on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompleteBinding)bind(component, view, R.layout.activity_complete);
  }
}
