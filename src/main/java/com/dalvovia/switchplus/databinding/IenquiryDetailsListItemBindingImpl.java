/*
 * Builds the binding for ienquiry_details_list_item. mapBindings fills a three-slot array: slot 0
 * holds the outer ConstraintLayout, and slots 1 and 2 hold the day and hour text views. The
 * constructor passes these views to the parent, tags the root with this binding and marks it
 * dirty. With no variables in the layout, the dirty flag is all the state this binding keeps.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class IenquiryDetailsListItemBindingImpl extends IenquiryDetailsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text_day, 1);
    sViewsWithIds.put(R.id.text_hour, 2);
  }
  private long mDirtyFlags = -1L;

  public IenquiryDetailsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 sizes the array to hold slot 0 plus the two ids in sViewsWithIds. Adding an id
    // with a slot above 2 would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IenquiryDetailsListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.layoutIenquiry.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // This lock pairs with the locks in hasPendingBindings and executeBindings, so reads and
    // writes of the flag from different threads do not interleave.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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

  // Nothing is bound in this layout; only the dirty flags are cleared.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
