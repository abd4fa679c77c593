/*
 * Holds the six TextViews and one Button of the list_chas_card layout as final fields, set once by
 * the protected constructor. Static inflate overloads create the layout and bind overloads attach
 * to an already inflated one. Those without a component fetch DataBindingUtil's default and
 * forward to deprecated variants that pass the layout id to ViewDataBinding.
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
 * Binding for layout list_chas_card: one final field for each view with an id or a binding tag.
 */
public abstract class ListChasCardBinding extends ViewDataBinding {
  /**
   * Fields appear in alphabetical order, which is also the order of the constructor parameters.
   */
  @NonNull
  public final TextView cardApproved;

  @NonNull
  public final TextView cardExpired;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView cardSubmitted;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView chasReferenceNum;

  @NonNull
  public final Button viewCardButton;

  /**
   * Six arguments share the TextView type, so type checking cannot catch a swapped pair;
   * subclasses must follow this exact parameter order.
   */
  protected ListChasCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardApproved, TextView cardExpired, TextView cardStatus, TextView cardSubmitted, TextView cardType, TextView chasReferenceNum, Button viewCardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardApproved = cardApproved;
    this.cardExpired = cardExpired;
    this.cardStatus = cardStatus;
    this.cardSubmitted = cardSubmitted;
    this.cardType = cardType;
    this.chasReferenceNum = chasReferenceNum;
    this.viewCardButton = viewCardButton;
  }

  @NonNull
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when not null; attachToRoot chooses whether the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListChasCardBinding>inflateInternal(inflater, R.layout.list_chas_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListChasCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller decides where to place the
    // returned view.
    return ViewDataBinding.<ListChasCardBinding>inflateInternal(inflater, R.layout.list_chas_card, null, false, component);
  }

  public static ListChasCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListChasCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of list_chas_card.
    return (ListChasCardBinding) ViewDataBinding.bind(component, view, R.layout.list_chas_card);
  }
}
