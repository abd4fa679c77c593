/*
 * Declares the binding for list_item_hba1c with two TextViews, date and hba1c, plus static helpers
 * that inflate the layout or bind a view inflated from it. The helpers without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding with R.layout.list_item_hba1c.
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
 * Binding for layout list_item_hba1c: one final field for each view with an id or a binding tag.
 */
public abstract class ListItemHba1cBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hba1c;

  /**
   * Stores the two views a subclass found, in the order date, then hba1c.
   */
  protected ListItemHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView hba1c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.hba1c = hba1c;
  }

  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHba1cBinding>inflateInternal(inflater, R.layout.list_item_hba1c, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHba1cBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout params on the row's root element are not applied.
    return ViewDataBinding.<ListItemHba1cBinding>inflateInternal(inflater, R.layout.list_item_hba1c, null, false, component);
  }

  public static ListItemHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type for the given view.
    return (ListItemHba1cBinding) ViewDataBinding.bind(component, view, R.layout.list_item_hba1c);
  }
}
