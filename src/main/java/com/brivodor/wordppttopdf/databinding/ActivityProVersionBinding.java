/*
 * Holds typed references to eight views of the activity_pro_version layout, including two
 * MaterialCardViews and a ViewPager, and offers static ways to obtain them. inflate builds a fresh
 * tree from that layout, and bind wraps one that already exists. The shorter overloads fill in the
 * default binding component and forward to the deprecated overloads, which call the base class
 * with R.layout.activity_pro_version. The protected constructor is called by the subclass that
 * maps views by slot, and it only stores each reference in a final field.
 */
package com.brivodor.wordppttopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.wordppttopdf.R;

public abstract class ActivityProVersionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardBuyPlan;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardCancel;
    @NonNull
    public final android.widget.ImageView imgs;
    @NonNull
    public final android.widget.LinearLayout linMain;
    @NonNull
    public final android.widget.TextView txt1;
    @NonNull
    public final android.widget.TextView txtChange;
    @NonNull
    public final android.widget.TextView txts;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The view parameters are in alphabetical order of field name (txtChange before txts), which
     * the mapping subclass has to match.
     */
    protected ActivityProVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardBuyPlan
        , com.google.android.material.card.MaterialCardView cardCancel
        , android.widget.ImageView imgs
        , android.widget.LinearLayout linMain
        , android.widget.TextView txt1
        , android.widget.TextView txtChange
        , android.widget.TextView txts
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The base class receives the root and the observed-field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBuyPlan = cardBuyPlan;
        this.cardCancel = cardCancel;
        this.imgs = imgs;
        this.linMain = linMain;
        this.txt1 = txt1;
        this.txtChange = txtChange;
        this.txts = txts;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for that layout id, typed by
        // the explicit type argument.
        return androidx.databinding.ViewDataBinding.<ActivityProVersionBinding>inflateInternal(inflater, R.layout.activity_pro_version, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree whose root has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityProVersionBinding>inflateInternal(inflater, R.layout.activity_pro_version, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_pro_version, since the lookup
     * goes by that layout id.
     */
    public static ActivityProVersionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding registered for
        // R.layout.activity_pro_version.
        return (ActivityProVersionBinding)bind(component, view, R.layout.activity_pro_version);
    }
}
