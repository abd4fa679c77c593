/*
 * Exposes the fragment_module layout as a data binding object with typed handles to a back button,
 * a progress bar and a RecyclerView. Every inflate and bind overload ends in a ViewDataBinding
 * call keyed on R.layout.fragment_module, filling in DataBindingUtil's default component when none
 * is given. The concrete subclass maps the views and passes them to the constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout fragment_module: one final field for each view with an id or a binding tag.
 */
public abstract class FragmentModuleBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the views exactly as passed, so the subclass must match each mapped slot to the right
   * parameter.
   */
  protected FragmentModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backBtn, ProgressBar progress, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.progress = progress;
    this.rv = rv;
  }

  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params.
    return ViewDataBinding.<FragmentModuleBinding>inflateInternal(inflater, R.layout.fragment_module, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentModuleBinding>inflateInternal(inflater, R.layout.fragment_module, null, false, component);
  }

  public static FragmentModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_module view instead of inflating a new one.
    return (FragmentModuleBinding) ViewDataBinding.bind(component, view, R.layout.fragment_module);
  }
}
