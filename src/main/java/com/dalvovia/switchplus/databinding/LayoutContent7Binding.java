/*
 * Binds the layout_content_7 layout but exposes no view fields, so an instance serves only to
 * inflate the layout or attach to an inflated copy and reach its root. The default-component
 * overloads forward to the deprecated component-taking ones, which pass the layout id to
 * ViewDataBinding.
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
 * Binding for layout layout_content_7: one final field for each view with an id or a binding tag.
 */
public abstract class LayoutContent7Binding extends ViewDataBinding {
  /**
   * Takes no view arguments because this class declares no view fields; the other values go
   * unchanged to ViewDataBinding.
   */
  protected LayoutContent7Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when not null, gives the layout parameters; attachToRoot decides whether the inflated
    // view is also added to root.
    return ViewDataBinding.<LayoutContent7Binding>inflateInternal(inflater, R.layout.layout_content_7, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContent7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutContent7Binding>inflateInternal(inflater, R.layout.layout_content_7, null, false, component);
  }

  public static LayoutContent7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContent7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_content_7, so that ViewDataBinding.bind
    // returns this binding type.
    return (LayoutContent7Binding) ViewDataBinding.bind(component, view, R.layout.layout_content_7);
  }
}
