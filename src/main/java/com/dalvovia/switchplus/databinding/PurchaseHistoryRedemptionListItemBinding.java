/*
 * Gives typed access to the ten TextViews of the purchase_history_redemption_list_item layout,
 * named as title and value labels for brand, clinic, rebate amount, purchase date and quantity. It
 * creates the binding by inflating or binding that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones, which pass the layout id
 * to ViewDataBinding and cast its result.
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
 * Has the same fields as PurchaseHistoryDetailsListItemBinding minus the four acknowledge views.
 * It shares no type with that class beyond ViewDataBinding, so code written for one cannot take
 * the other.
 */
public abstract class PurchaseHistoryRedemptionListItemBinding extends ViewDataBinding {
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
   * Arguments follow field-name order, which differs from layout order. Swapping two TextView
   * arguments compiles but puts text in the wrong label.
   */
  public PurchaseHistoryRedemptionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textAmountRebate, TextView textAmountRebateTitle,
      TextView textBrandName, TextView textBrandNameTitle, TextView textClinicName,
      TextView textClinicNameTitle, TextView textPurchaseDate, TextView textPurchaseDateTitle,
      TextView textPurchaseQuantity, TextView textPurchaseQuantityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public static PurchaseHistoryRedemptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryRedemptionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding builds a subclass of this type, such as
    // PurchaseHistoryRedemptionListItemBindingImpl, for this layout id.
    return (PurchaseHistoryRedemptionListItemBinding)ViewDataBinding.bind(component, view, R.layout.purchase_history_redemption_list_item);
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates first, attaching to root only when attachToRoot is true, then casts as bind does.
    return (PurchaseHistoryRedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_redemption_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryRedemptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached until the caller adds
    // getRoot() to a parent.
    return (PurchaseHistoryRedemptionListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_redemption_list_item, null, false, component);
  }
}
