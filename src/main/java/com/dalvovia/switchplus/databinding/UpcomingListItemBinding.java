/*
 * Binds an upcoming-visit list item. It holds the same four TextViews as the pending item plus a
 * change button, all as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.upcoming_list_item, and the bind overloads wrap an
 * inflated item. Overloads without a component use DataBindingUtil's default component.
 * UpcomingListItemBindingImpl supplies the views through the protected constructor.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout upcoming_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class UpcomingListItemBinding extends ViewDataBinding {
  /**
   * The button on each upcoming item; listeners are attached to it from outside this binding.
   */
  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textPurposeOfVisit;

  @NonNull
  public final TextView textStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Views arrive in this
   * parameter order and are set once.
   */
  protected UpcomingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChange, TextView textClinic, TextView textDatetime, TextView textPurposeOfVisit, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.textClinic = textClinic;
    this.textDatetime = textDatetime;
    this.textPurposeOfVisit = textPurposeOfVisit;
    this.textStatus = textStatus;
  }

  @NonNull
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; the inflation is keyed on upcoming_list_item.
    return ViewDataBinding.<UpcomingListItemBinding>inflateInternal(inflater, R.layout.upcoming_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UpcomingListItemBinding>inflateInternal(inflater, R.layout.upcoming_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated upcoming_list_item.
   */
  public static UpcomingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's registered binding.
    return (UpcomingListItemBinding) ViewDataBinding.bind(component, view, R.layout.upcoming_list_item);
  }
}
