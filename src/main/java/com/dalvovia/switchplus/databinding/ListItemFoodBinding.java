/*
 * Declares the binding for list_item_food, holding a Spinner and a TextView, with static helpers
 * to inflate that layout or bind a view already inflated from it. Every helper ends in a
 * ViewDataBinding call with R.layout.list_item_food, and the ones without a component argument use
 * the default DataBindingComponent.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout list_item_food: one final field for each view with an id or a binding tag.
 */
public abstract class ListItemFoodBinding extends ViewDataBinding {
  /**
   * Declared as Spinner rather than View, so its adapter and selection methods are reachable
   * without a cast.
   */
  @NonNull
  public final Spinner foodMeasurement;

  @NonNull
  public final TextView foodName;

  /**
   * The argument order is foodMeasurement, then foodName. Subclasses must pass the views in that
   * order.
   */
  protected ListItemFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner foodMeasurement, TextView foodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodMeasurement = foodMeasurement;
    this.foodName = foodName;
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFoodBinding>inflateInternal(inflater, R.layout.list_item_food, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<ListItemFoodBinding>inflateInternal(inflater, R.layout.list_item_food, null, false, component);
  }

  public static ListItemFoodBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from list_item_food, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemFoodBinding) ViewDataBinding.bind(component, view, R.layout.list_item_food);
  }
}
