/*
 * Concrete binding for purchase_history_redemption_list_item that maps ten labelled TextViews and
 * the root LinearLayout in one pass, then passes the TextViews to the abstract parent. Nothing is
 * bound, so invalidateAll(), hasPendingBindings() and executeBindings() only set, read and clear
 * one dirty flag.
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

public class PurchaseHistoryRedemptionListItemBindingImpl extends PurchaseHistoryRedemptionListItemBinding {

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
  }
  @NonNull
  private final LinearLayout mboundView0;

  public PurchaseHistoryRedemptionListItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the ten ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PurchaseHistoryRedemptionListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are picked by id; for example, bindings[8] holds R.id.text_purchase_date. This lets
    // the arguments land in the parent's field-name order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any id but stores nothing; no field here holds a variable.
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
   * All bits are set before the constructor body runs; invalidateAll() there lowers the value to
   * 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
