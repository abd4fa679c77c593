/*
 * Declares typed handles to the activity_notification_detail layout's image view, two text views
 * and included toolbar binding. It also provides the static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_notification_detail, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_notification_detail: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDisplay;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Only stores the given references; the subclass fixes which view goes to which field.
   */
  protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDisplay, TextView textDesc, TextView textTitle, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDisplay = imageDisplay;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it lends layout parameters; attachToRoot decides whether the new view is
   * added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout detached: null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
  }

  public static ActivityNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the bound result to this type; view should be the root of this layout.
   */
  @Deprecated
  public static ActivityNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_notification_detail);
  }
}
