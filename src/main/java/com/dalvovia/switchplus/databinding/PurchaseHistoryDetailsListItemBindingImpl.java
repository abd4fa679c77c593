/*
 * Concrete binding for purchase_history_details_list_item that finds the fourteen labelled
 * TextViews and the root LinearLayout in one pass, then hands the TextViews to the abstract
 * parent. No variables or observable fields are bound, so the dirty-flag methods only track
 * whether a first, empty binding pass is still pending. The constructor ends with invalidateAll(),
 * which sets the flag and asks for a rebind; executeBindings() then clears it.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class PurchaseHistoryDetailsListItemBindingImpl extends PurchaseHistoryDetailsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_brand_name_title, 1);
    sViewsWithIds.put(R.id.text_brand_name, 2);
    sViewsWithIds.put(R.id.text_clinic_name_title, 3);
    sViewsWithIds.put(R.id.text_clinic_name, 4);
    sViewsWithIds.put(R.id.text_amount_rebate_title, 5);
    sViewsWithIds.put(R.id.text_amount_rebate, 6);
    sViewsWithIds.put(R.id.text_purchase_date_title, 7);
    sViewsWithIds.put(R.id.text_purchase_date, 8);
    sViewsWithIds.put(R.id.text_purchase_quantity_title, 9);
    sViewsWithIds.put(R.id.text_purchase_quantity, 10);
    sViewsWithIds.put(R.id.text_purchase_date_acknowledge_status, 11);
    sViewsWithIds.put(R.id.text_purchase_date_acknowledge_status_value, 12);
    sViewsWithIds.put(R.id.text_purchase_date_acknowledge_date, 13);
    sViewsWithIds.put(R.id.text_purchase_date_acknowledge_date_value, 14);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PurchaseHistoryDetailsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 is one slot for the root plus the fourteen ids in sViewsWithIds; a new id needs
    // both a new entry and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PurchaseHistoryDetailsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indexes are picked by id rather than in sequence, because the parent takes its arguments in
    // field-name order while the slots follow layout order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later bind or getBinding call on the same view returns
    // this instance instead of mapping again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings() resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing is bound in this layout, so only the dirty flags are cleared.
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the field initializer runs before the constructor body, so the
   * invalidateAll() call there narrows it to 0x1. Any non-zero value means a binding pass is
   * pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
