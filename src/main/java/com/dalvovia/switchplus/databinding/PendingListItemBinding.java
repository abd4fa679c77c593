/*
 * Binds a pending-visit list item: four TextViews (clinic, date and time, purpose of visit,
 * status) held as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.pending_list_item. Every bind overload wraps a
 * view that has already been inflated. The overloads without a component pass DataBindingUtil's
 * default component, and the deprecated overloads let the caller pass one.
 * PendingListItemBindingImpl fills the fields through the protected constructor.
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
 * Binding for layout pending_list_item: one final field for each view with an id or a binding tag.
 */
public abstract class PendingListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textClinic;

  @NonNull
  public final TextView textDatetime;

  @NonNull
  public final TextView textPurposeOfVisit;

  @NonNull
  public final TextView textStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views are
   * assigned once here and never change afterwards.
   */
  protected PendingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textClinic, TextView textDatetime, TextView textPurposeOfVisit, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textClinic = textClinic;
    this.textDatetime = textDatetime;
    this.textPurposeOfVisit = textPurposeOfVisit;
    this.textStatus = textStatus;
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot false,
    // root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingListItemBinding>inflateInternal(inflater, R.layout.pending_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PendingListItemBinding>inflateInternal(inflater, R.layout.pending_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated pending_list_item layout, because the lookup is keyed
   * on that layout id.
   */
  public static PendingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for pending_list_item.
    return (PendingListItemBinding) ViewDataBinding.bind(component, view, R.layout.pending_list_item);
  }
}
