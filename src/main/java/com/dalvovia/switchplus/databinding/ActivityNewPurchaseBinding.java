/*
 * Declares typed handles to the activity_new_purchase layout's views: three spinners, two edit
 * texts, three buttons, a text view and the included toolbar binding. It also provides the static
 * factories that produce this binding. Inflate overloads go to ViewDataBinding.inflateInternal and
 * bind overloads go to ViewDataBinding.bind, both with R.layout.activity_new_purchase, and calls
 * without a component use DataBindingUtil.getDefaultComponent(). The protected constructor stores
 * each argument in the field of the same name.
 */
package com.dalvovia.switchplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

/**
 * Binding for layout activity_new_purchase: one final field for each view with an id or a binding tag.
 */
public abstract class ActivityNewPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button decrease;

  @NonNull
  public final Spinner dropdownClinicName;

  @NonNull
  public final Spinner dropdownDrugName;

  @NonNull
  public final Spinner dropdownProgramName;

  @NonNull
  public final EditText editInvoiceNo;

  @NonNull
  public final EditText editSellingPrice;

  @NonNull
  public final Button increase;

  @NonNull
  public final TextView quantityNumber;

  /**
   * Holds a binding object for the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarLightBinding toolbars;

  /**
   * Parameters are in field-name order, so a subclass must pass views by name, not by their place
   * in the layout.
   */
  protected ActivityNewPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonNext, Button decrease, Spinner dropdownClinicName, Spinner dropdownDrugName, Spinner dropdownProgramName, EditText editInvoiceNo, EditText editSellingPrice, Button increase, TextView quantityNumber, ToolbarLightBinding toolbars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.decrease = decrease;
    this.dropdownClinicName = dropdownClinicName;
    this.dropdownDrugName = dropdownDrugName;
    this.dropdownProgramName = dropdownProgramName;
    this.editInvoiceNo = editInvoiceNo;
    this.editSellingPrice = editSellingPrice;
    this.increase = increase;
    this.quantityNumber = quantityNumber;
    this.toolbars = toolbars;
  }

  /**
   * Uses the default component; when root is null, attachToRoot has nothing to attach to.
   */
  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes it through untouched.
   */
  @NonNull
  @Deprecated
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPurchaseBinding>inflateInternal(inflater, R.layout.activity_new_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNewPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPurchaseBinding>inflateInternal(inflater, R.layout.activity_new_purchase, null, false, component);
  }

  public static ActivityNewPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree that is already inflated; the view must be that layout's root.
   */
  @Deprecated
  public static ActivityNewPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPurchaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_new_purchase);
  }
}
