/*
 * Declares the binding type for the list_item list_header_no_food layout, holding its header
 * TextView, and offers static factories that either inflate that layout or attach to an existing
 * view. Each factory ends in a ViewDataBinding call that carries R.layout.list_header_no_food.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout list_header_no_food: one final field for each view with an id or a binding tag.
 */
public abstract class ListHeaderNoFoodBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * Subclasses pass in the view found for the header id. The local field count goes straight to
   * ViewDataBinding.
   */
  protected ListHeaderNoFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListHeaderNoFoodBinding>inflateInternal(inflater, R.layout.list_header_no_food, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderNoFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<ListHeaderNoFoodBinding>inflateInternal(inflater, R.layout.list_header_no_food, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, such as one inflated elsewhere, using the default
   * component.
   */
  public static ListHeaderNoFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeaderNoFoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListHeaderNoFoodBinding) ViewDataBinding.bind(component, view, R.layout.list_header_no_food);
  }
}
