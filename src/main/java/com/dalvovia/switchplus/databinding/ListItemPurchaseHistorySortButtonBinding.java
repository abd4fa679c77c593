/*
 * Declares the binding for list_item_purchase_history_sort_button, which exposes one Button,
 * btnFilter, and static helpers that inflate the layout or bind to a view made from it. Each
 * helper ends in ViewDataBinding with R.layout.list_item_purchase_history_sort_button, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout list_item_purchase_history_sort_button: one final field for each view with an id or a binding tag.
 */
public abstract class ListItemPurchaseHistorySortButtonBinding extends ViewDataBinding {
  /**
   * The single view field. Because it is typed as Button, its click listener can be set without a
   * cast.
   */
  @NonNull
  public final Button btnFilter;

  /**
   * The subclass passes in the Button it found. The field count goes to ViewDataBinding unchanged.
   */
  protected ListItemPurchaseHistorySortButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
  }

  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once.
    return ViewDataBinding.<ListItemPurchaseHistorySortButtonBinding>inflateInternal(inflater, R.layout.list_item_purchase_history_sort_button, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPurchaseHistorySortButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ListItemPurchaseHistorySortButtonBinding>inflateInternal(inflater, R.layout.list_item_purchase_history_sort_button, null, false, component);
  }

  public static ListItemPurchaseHistorySortButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseHistorySortButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this binding type.
    return (ListItemPurchaseHistorySortButtonBinding) ViewDataBinding.bind(component, view, R.layout.list_item_purchase_history_sort_button);
  }
}
