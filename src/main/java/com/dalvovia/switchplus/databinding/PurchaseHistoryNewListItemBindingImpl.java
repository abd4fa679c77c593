/*
 * Concrete binding for purchase_history_new_list_item that finds four views by id, plus the root,
 * in one mapBindings pass and hands them to the abstract parent. Nothing is bound, so the dirty
 * flag only records whether the initial empty pass has run: invalidateAll() sets it and
 * executeBindings() clears it.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class PurchaseHistoryNewListItemBindingImpl extends PurchaseHistoryNewListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_logo, 1);
    sViewsWithIds.put(R.id.text_enrolment_name_title, 2);
    sViewsWithIds.put(R.id.text_date, 3);
    sViewsWithIds.put(R.id.btn_arrow, 4);
  }

  public PurchaseHistoryNewListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: slot 0 for the root and slots 1 to 4 for the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PurchaseHistoryNewListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes to the public layout field, so unlike the details binding there is no private
    // mboundView0 here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's plain tag once mapping is done; the next line stores this binding under
    // its own key, which is a separate tag.
    this.layout.setTag(null);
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
