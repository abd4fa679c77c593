/*
 * Holds one image view and one text view from layout_content_6 and supplies static factories that
 * inflate or bind that layout. The overloads without a component ask DataBindingUtil for its
 * default component and forward to the deprecated overloads. Those overloads call ViewDataBinding
 * with R.layout.layout_content_6. The outer view has no field here; the concrete binding keeps it
 * privately.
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

public abstract class LayoutContent6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView10;

  /**
   * Both views arrive already cast and are stored once, in final fields.
   */
  public LayoutContent6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView12, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.textView10 = textView10;
  }

  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only lends its layout
    // parameters.
    return ViewDataBinding.<LayoutContent6Binding>inflateInternal(inflater, R.layout.layout_content_6, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContent6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContent6Binding>inflateInternal(inflater, R.layout.layout_content_6, null, false, component);
  }

  public static LayoutContent6Binding bind(@NonNull View view) {
    // Picks up the default component, so views bound here match those inflated through the short
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContent6Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutContent6Binding)bind(component, view, R.layout.layout_content_6);
  }
}
