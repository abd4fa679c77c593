/*
 * Holds the outer ConstraintLayout and two text views of ienquiry_details_list_item, and offers
 * static factories that produce such a binding. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.ienquiry_details_list_item, and the library then builds the
 * concrete binding that fills these fields.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public abstract class IenquiryDetailsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutIenquiry;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textHour;

  /**
   * The fields are final and set only here, so each binding keeps the same three views for its
   * lifetime.
   */
  public IenquiryDetailsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutIenquiry, TextView textDay, TextView textHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIenquiry = layoutIenquiry;
    this.textDay = textDay;
    this.textHour = textHour;
  }

  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. In either case, a non-null
    // root supplies the layout parameters.
    return ViewDataBinding.<IenquiryDetailsListItemBinding>inflateInternal(inflater, R.layout.ienquiry_details_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IenquiryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IenquiryDetailsListItemBinding>inflateInternal(inflater, R.layout.ienquiry_details_list_item, null, false, component);
  }

  public static IenquiryDetailsListItemBinding bind(@NonNull View view) {
    // Uses the default component, so a view bound this way gets the same component as one inflated
    // through the short overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IenquiryDetailsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IenquiryDetailsListItemBinding)bind(component, view, R.layout.ienquiry_details_list_item);
  }
}
