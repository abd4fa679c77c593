/*
 * Concrete binding for the program details layout, built like the patient details one but with 10
 * slots: slot 0 is the root ConstraintLayout, slot 1 the included toolbar_light binding, and slots
 * 2 to 9 the views listed by id. The constructor maps the tree once, clears the root's plain tag,
 * registers the toolbar as a child and stores itself under the data binding tag. Bits in
 * mDirtyFlags, read and written under synchronized(this), mark pending work. A rebind evaluates
 * nothing of its own beyond the toolbar's bindings.
 */
package com.dalvovia.switchplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvovia.switchplus.R;

public class ActivityProgramDetailsBindingImpl extends ActivityProgramDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // 10 is the highest slot index used below (9) plus one, and must match the size passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root in slot 0 hosts the toolbar_light include, whose binding goes to slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_light"},
      new int[] {1},
      new int[] {R.layout.toolbar_light});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.program_label, 3);
    sViewsWithIds.put(R.id.program, 4);
    sViewsWithIds.put(R.id.date_label, 5);
    sViewsWithIds.put(R.id.date, 6);
    sViewsWithIds.put(R.id.chas_layout, 7);
    sViewsWithIds.put(R.id.chasRV, 8);
    sViewsWithIds.put(R.id.add_card_btn, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityProgramDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // maps the layout's views into the bindings array
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityProgramDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single observed local field, the toolbar at local id 0; slots map to arguments
    // by position, so for example bindings[8] is the RecyclerView passed as chasRV.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ProgressBar) bindings[2]
      , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes toolbar changes arrive at onFieldChange with local id 0.
    setContainedBinding(toolbars);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Overwrites the all-ones start value from the field initializer with 0x2 and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) marks a full invalidation; flag 0 is reserved for toolbar changes.
        mDirtyFlags = 0x2L;
    }
    toolbars.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Child work counts as pending even when this binding's own flags are zero.
    if (toolbars.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only one, given the count of 1 passed to the parent.
        return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbars(ToolbarLightBinding toolbars, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Records a toolbar change as flag 0; the true result asks for a rebind.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar's observers follow the same lifecycle owner as this binding.
    toolbars.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; any variable id gets true.
    boolean variableSet = true;
    return variableSet;
  }

  // executes pending bindings, including those of the included toolbar
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the child runs, so a change made during the toolbar pass sets a new bit and
      // leads to another pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbars);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbars
      flag 1 (0x2L): null
    flag mapping end*/
}
