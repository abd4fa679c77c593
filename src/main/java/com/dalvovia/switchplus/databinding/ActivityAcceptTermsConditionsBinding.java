/*
 * Gives typed access to the views of the activity_accept_terms_conditions layout: the agree
 * button, the included light toolbar's own binding and the WebView. Every inflate overload without
 * a component argument passes DataBindingUtil's default component on to an overload that calls
 * inflateInternal with this layout id. bind does the same for a view that is already inflated,
 * casting the generic result to this type.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class ActivityAcceptTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final WebView webView;

  /**
   * Each view field is assigned once here from the views the concrete subclass found;
   * _localFieldCount is the number of observed fields.
   */
  public ActivityAcceptTermsConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button agreeBtn, ToolbarLightBinding toolbars, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.toolbars = toolbars;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accept_terms_conditions, null, false,
      component);
  }

  @NonNull
  @Deprecated
  public static ActivityAcceptTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class is created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_accept_terms_conditions, root, attachToRoot, component);
  }

  public static ActivityAcceptTermsConditionsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcceptTermsConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the library's result is cast to this type.
    return (ActivityAcceptTermsConditionsBinding)ViewDataBinding.bind(component, view, R.layout.activity_accept_terms_conditions);
  }
}
