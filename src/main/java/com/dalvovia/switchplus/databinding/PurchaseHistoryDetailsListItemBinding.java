/*
 * Gives typed access to the fourteen TextViews of the purchase_history_details_list_item layout,
 * and creates that binding by inflating or binding the layout. Each factory without a component
 * argument reads DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload passes the layout id to ViewDataBinding and casts the result. The fields are set once,
 * in the constructor, by whichever subclass ViewDataBinding builds, so callers read the views from
 * them instead of calling findViewById.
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
 * Performs no view lookup itself; a subclass such as PurchaseHistoryDetailsListItemBindingImpl
 * finds each view and hands it to the constructor.
 */
public abstract class PurchaseHistoryDetailsListItemBinding extends ViewDataBinding {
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
  public final TextView textPurchaseDateAcknowledgeDate;

  @NonNull
  public final TextView textPurchaseDateAcknowledgeDateValue;

  @NonNull
  public final TextView textPurchaseDateAcknowledgeStatus;

  @NonNull
  public final TextView textPurchaseDateAcknowledgeStatusValue;

  @NonNull
  public final TextView textPurchaseDateTitle;

  @NonNull
  public final TextView textPurchaseQuantity;

  @NonNull
  public final TextView textPurchaseQuantityTitle;

  /**
   * Arguments follow the alphabetical order of the field names, not the order of views in the
   * layout. Two swapped TextView arguments would still compile but put text in the wrong label. No
   * argument is checked for null, despite the NonNull marks on the fields.
   */
  public PurchaseHistoryDetailsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textAmountRebate, TextView textAmountRebateTitle,
      TextView textBrandName, TextView textBrandNameTitle, TextView textClinicName,
      TextView textClinicNameTitle, TextView textPurchaseDate,
      TextView textPurchaseDateAcknowledgeDate, TextView textPurchaseDateAcknowledgeDateValue,
      TextView textPurchaseDateAcknowledgeStatus, TextView textPurchaseDateAcknowledgeStatusValue,
      TextView textPurchaseDateTitle, TextView textPurchaseQuantity,
      TextView textPurchaseQuantityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAmountRebate = textAmountRebate;
    this.textAmountRebateTitle = textAmountRebateTitle;
    this.textBrandName = textBrandName;
    this.textBrandNameTitle = textBrandNameTitle;
    this.textClinicName = textClinicName;
    this.textClinicNameTitle = textClinicNameTitle;
    this.textPurchaseDate = textPurchaseDate;
    this.textPurchaseDateAcknowledgeDate = textPurchaseDateAcknowledgeDate;
    this.textPurchaseDateAcknowledgeDateValue = textPurchaseDateAcknowledgeDateValue;
    this.textPurchaseDateAcknowledgeStatus = textPurchaseDateAcknowledgeStatus;
    this.textPurchaseDateAcknowledgeStatusValue = textPurchaseDateAcknowledgeStatusValue;
    this.textPurchaseDateTitle = textPurchaseDateTitle;
    this.textPurchaseQuantity = textPurchaseQuantity;
    this.textPurchaseQuantityTitle = textPurchaseQuantityTitle;
  }

  public static PurchaseHistoryDetailsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseHistoryDetailsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding ViewDataBinding creates for this layout id is a
    // subclass of this type, such as PurchaseHistoryDetailsListItemBindingImpl.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.bind(component, view, R.layout.purchase_history_details_list_item);
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as bind, except the layout is inflated first and attached to root only when
    // attachToRoot is true.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_details_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseHistoryDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must add
    // getRoot() to a parent before it can be shown.
    return (PurchaseHistoryDetailsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_history_details_list_item, null, false, component);
  }
}
