/*
 * Creates the binding for history_list_item by mapping its root LinearLayout and eight text views
 * into a nine-slot array. Slots one to eight are handed to the parent constructor. The root is
 * kept privately in mboundView0, because the parent exposes no field for it. The layout has no
 * variables, so the flag methods only record whether a rebind is pending.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.R;

public class HistoryListItemBindingImpl extends HistoryListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text_program_title, 1);
    sViewsWithIds.put(R.id.text_program, 2);
    sViewsWithIds.put(R.id.text_clinic_title, 3);
    sViewsWithIds.put(R.id.text_clinic, 4);
    sViewsWithIds.put(R.id.text_purpose_of_visit_title, 5);
    sViewsWithIds.put(R.id.text_purpose_of_visit, 6);
    sViewsWithIds.put(R.id.text_datetime_title, 7);
    sViewsWithIds.put(R.id.text_datetime, 8);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered here to match the parent's parameter order. For example, textClinic
    // takes slot 4 and textClinicTitle takes slot 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on the same
    // view can return this instance.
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
