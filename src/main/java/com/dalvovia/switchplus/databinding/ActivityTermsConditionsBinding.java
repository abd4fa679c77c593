/*
 * Holds the views of the terms screen, namely an agree button, an acknowledge checkbox, a web view
 * and the included toolbar, together with the static factories that create or attach such a
 * binding. Every inflate and bind form ends in one of the deprecated overloads, which pass
 * R.layout.activity_terms_conditions to ViewDataBinding. The short forms use DataBindingUtil's
 * default component. No bindable variable is declared, so a binding made here only exposes views.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_terms_conditions: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final CheckBox checkBoxAcknowledge;

  @NonNull
  public final ToolbarLightBinding toolbars;

  @NonNull
  public final WebView webView;

  /**
   * The toolbars argument is the binding of the included toolbar layout, not a view, so the
   * toolbar's own views are reached through it.
   */
  protected ActivityTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button agreeBtn, CheckBox checkBoxAcknowledge, ToolbarLightBinding toolbars, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.checkBoxAcknowledge = checkBoxAcknowledge;
    this.toolbars = toolbars;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the root stays detached, and the caller must
    // attach the returned root.
    return ViewDataBinding.<ActivityTermsConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_conditions, null, false, component);
  }

  public static ActivityTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from activity_terms_conditions.
    return (ActivityTermsConditionsBinding) ViewDataBinding.bind(component, view, R.layout.activity_terms_conditions);
  }
}
