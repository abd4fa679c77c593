/*
 * Exposes the provider-change layout's save button, list, container, progress bar and included
 * toolbar as fields fixed at construction. It also offers static factories that inflate that
 * layout or bind to an existing root view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated variant, which is where
 * inflateInternal or ViewDataBinding.bind actually runs.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_change_provider: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityChangeProviderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView changeProviderRv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progress;

  /**
   * The included toolbar's binding, through which the toolbar's own rebinding and lifecycle are
   * driven.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Every field is final and assigned once here; the subclass supplies the views from mapBindings.
   */
  protected ActivityChangeProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, RecyclerView changeProviderRv, LinearLayout layout, ProgressBar progress, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.changeProviderRv = changeProviderRv;
    this.layout = layout;
    this.progress = progress;
    this.toolbars = toolbars;
  }

  @NonNull
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated view is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeProviderBinding>inflateInternal(inflater, R.layout.activity_change_provider, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent is used for layout params, and the result is not added
    // anywhere.
    return ViewDataBinding.<ActivityChangeProviderBinding>inflateInternal(inflater, R.layout.activity_change_provider, null, false, component);
  }

  public static ActivityChangeProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_change_provider.
    return (ActivityChangeProviderBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_provider);
  }
}
