/*
 * Binds the layout_notification_menu layout without any view fields, so an instance is used to
 * inflate the layout, or attach to an inflated copy, and reach its root through the base class.
 * Overloads without a component take DataBindingUtil's default and forward to the deprecated ones,
 * which hand the layout id to ViewDataBinding.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout layout_notification_menu: one final field for each view with an id or a binding tag.
 */
public abstract class LayoutNotificationMenuBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since this class declares no view fields; the other values pass
   * unchanged to ViewDataBinding.
   */
  protected LayoutNotificationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<LayoutNotificationMenuBinding>inflateInternal(inflater, R.layout.layout_notification_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationMenuBinding>inflateInternal(inflater, R.layout.layout_notification_menu, null, false, component);
  }

  public static LayoutNotificationMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from layout_notification_menu.
    return (LayoutNotificationMenuBinding) ViewDataBinding.bind(component, view, R.layout.layout_notification_menu);
  }
}
