/*
 * Gives typed access to a Button and ten TextViews of the redemption_list_item layout, and creates
 * the binding by inflating or binding that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which hand the layout id
 * to ViewDataBinding and cast its result. The fields are set once, in the constructor, by the
 * subclass ViewDataBinding builds for this layout.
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
 * The TextView fields carry the same names as in PurchaseHistoryRedemptionListItemBinding; the
 * only extra view is buttonCollect.
 */
public abstract class RedemptionListItemBinding extends ViewDataBinding {
  /**
   * The only Button here. No listener is set in this class, so any click handling is added by the
   * caller.
   */
  @NonNull
  public final Button buttonCollect;

  @NonNull
  public final TextView textAmountRebate;

  @NonNull
  public final TextView textAmountRebateTitle;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final TextView textBrandNameTitle;

  @NonNull
  public final TextView textClinicName;

  @NonNull
  public final TextView textClinicNameTitle;

  @NonNull
  public final TextView textPurchaseDate;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textPurchaseQuantity;

  @NonNull
  public final TextView textPurchaseQuantityTitle;

  /**
   * Arguments follow field-name order, with buttonCollect first. Swapping two TextView arguments
   * compiles but shows text in the wrong label.
   */
  public RedemptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCollect, TextView textAmountRebate, TextView textAmountRebateTitle,
      TextView textBrandName, TextView textBrandNameTitle, TextView textClinicName,
      TextView textClinicNameTitle, TextView textPurchaseDate, TextView textPurchaseDateTitle,
      TextView textPurchaseQuantity, TextView textPurchaseQuantityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCollect = buttonCollect;
    this.textAmountRebate = textAmountRebate;
    this.textAmountRebateTitle = textAmountRebateTitle;
    this.textBrandName = textBrandName;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicName = textClinicName;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textPurchaseDate = textPurchaseDate;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textPurchaseQuantity = textPurchaseQuantity;
    this.textPurchaseQuantityTitle = textPurchaseQuantityTitle;
  }

  public static RedemptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedemptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding builds a subclass of this type for the
    // redemption_list_item layout id.
    return (RedemptionListItemBinding)ViewDataBinding.bind(component, view, R.layout.redemption_list_item);
  }

  @Deprecated
  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates first, attaching to root only when attachToRoot is true, then casts as bind does.
    return (RedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.redemption_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached until the
    // caller adds getRoot() to a parent.
    return (RedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.redemption_list_item, null, false, component);
  }
}
