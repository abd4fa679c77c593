/*
 * Binds the light toolbar layout, whose root is a Toolbar holding a title TextView, and exposes
 * both as public final fields. The inflate overloads go through ViewDataBinding.inflateInternal
 * with R.layout.toolbar_light. The bind overloads wrap a toolbar that is already inflated, such as
 * one pulled in with an include. Overloads without a component use DataBindingUtil's default.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout toolbar_light: one final field for each view with an id or a binding tag.
 */
public abstract class ToolbarLightBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both views are set once here. toolbar is the layout's root itself, not a child of it.
   */
  protected ToolbarLightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the toolbar is added to root or
    // only measured against its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLightBinding>inflateInternal(inflater, R.layout.toolbar_light, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the toolbar.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLightBinding>inflateInternal(inflater, R.layout.toolbar_light, null, false, component);
  }

  /**
   * The view passed must be the Toolbar root of a toolbar_light layout.
   */
  public static ToolbarLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping toolbar_light to this binding's implementation.
    return (ToolbarLightBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_light);
  }
}
