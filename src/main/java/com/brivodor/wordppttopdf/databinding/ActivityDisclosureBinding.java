/*
 * Exposes the disclosure layout's three text links and its agree card as final fields. All the
 * factories end in ViewDataBinding's inflateInternal or bind with R.layout.activity_disclosure.
 * ActivityDisclosureBindingImpl supplies the views. agreeAndContinue is the same view that Start
 * clicks by its id.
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
 * Binding for R.layout.activity_disclosure.
 */
public abstract class ActivityDisclosureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView agreeAndContinue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView userAgreement;

  /**
   * Views arrive already cast, in alphabetical order of field name. _localFieldCount is 0 from the
   * Impl, since no field is observed.
   */
  protected ActivityDisclosureBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView agreeAndContinue, TextView privacyPolicy, TextView termsOfService, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeAndContinue = agreeAndContinue;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisclosureBinding>inflateInternal(inflater, R.layout.activity_disclosure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view is never attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisclosureBinding>inflateInternal(inflater, R.layout.activity_disclosure, null, false, component);
  }

  public static ActivityDisclosureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisclosureBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_disclosure. The cast relies on that layout id.
    return (ActivityDisclosureBinding)bind(component, view, R.layout.activity_disclosure);
  }
}
