/*
 * Declares the binding for list_item_changeprovider, exposing a name TextView and a RadioButton,
 * with static factories that inflate the layout or bind an existing view. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which call ViewDataBinding with R.layout.list_item_changeprovider.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout list_item_changeprovider: one final field for each view with an id or a binding tag.
 */
public abstract class ListItemChangeproviderBinding extends ViewDataBinding {
  @NonNull
  public final TextView trackerName;

  /**
   * Typed as RadioButton, so its checked-state methods are reachable without a cast.
   */
  @NonNull
  public final RadioButton trackerSelect;

  /**
   * Both views arrive already found by the subclass; this constructor only stores them.
   */
  protected ListItemChangeproviderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView trackerName, RadioButton trackerSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackerName = trackerName;
    this.trackerSelect = trackerSelect;
  }

  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false takes layout params from it without adding
    // the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChangeproviderBinding>inflateInternal(inflater, R.layout.list_item_changeprovider, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChangeproviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemChangeproviderBinding>inflateInternal(inflater, R.layout.list_item_changeprovider, null, false, component);
  }

  public static ListItemChangeproviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChangeproviderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout. The cast narrows the library's
    // general return type.
    return (ListItemChangeproviderBinding) ViewDataBinding.bind(component, view, R.layout.list_item_changeprovider);
  }
}
