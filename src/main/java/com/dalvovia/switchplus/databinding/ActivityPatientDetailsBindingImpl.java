/*
 * Concrete binding for the patient details layout: it finds each view once, hands them to the
 * parent constructor and keeps the included toolbar binding in step with itself. The static block
 * describes 27 slots, where slot 0 is the root ConstraintLayout, slot 1 the toolbar_light include
 * and slots 2 to 26 the views in the id table. mapBindings fills an array of that size, and the
 * private constructor casts each slot into place. One dirty-flag word, read and written under
 * synchronized(this), records pending work: invalidateAll and toolbar changes set bits, and
 * executeBindings clears them. Because it evaluates no expressions of its own, a rebind only runs
 * the toolbar's bindings.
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

public class ActivityPatientDetailsBindingImpl extends ActivityPatientDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    // 27 is the slot count and must equal the size passed to mapBindings, which is the highest
    // index used below (26) plus one.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The view in slot 0, the root, hosts the include; its layout is R.layout.toolbar_light and
    // its binding goes to slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_light"},
      new int[] {1},
      new int[] {R.layout.toolbar_light});
    // Views found by android:id; each id gets its own slot, and the private constructor reads back
    // exactly these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_sign_up, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.title_hospital_clinic_name, 5);
    sViewsWithIds.put(R.id.text_hospital_clinic_name, 6);
    sViewsWithIds.put(R.id.title_program_name, 7);
    sViewsWithIds.put(R.id.text_program_name, 8);
    sViewsWithIds.put(R.id.title_patient_name, 9);
    sViewsWithIds.put(R.id.text_patient_name, 10);
    sViewsWithIds.put(R.id.text_hint_patient_name, 11);
    sViewsWithIds.put(R.id.title_patient_nric, 12);
    sViewsWithIds.put(R.id.text_patient_nric, 13);
    sViewsWithIds.put(R.id.text_hint_patient_nric, 14);
    sViewsWithIds.put(R.id.title_dob, 15);
    sViewsWithIds.put(R.id.text_dob, 16);
    sViewsWithIds.put(R.id.title_contact_no, 17);
    sViewsWithIds.put(R.id.edit_contact_no, 18);
    sViewsWithIds.put(R.id.text_phone_format, 19);
    sViewsWithIds.put(R.id.text_disclaimer, 20);
    sViewsWithIds.put(R.id.chas_layout, 21);
    sViewsWithIds.put(R.id.chas_type, 22);
    sViewsWithIds.put(R.id.chas_validity_layout, 23);
    sViewsWithIds.put(R.id.text_chas_validity, 24);
    sViewsWithIds.put(R.id.file_content, 25);
    sViewsWithIds.put(R.id.chas_upload_button, 26);
  }

  /**
   * The root view, kept only so its tag can be cleared; the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPatientDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // maps the layout's views into the bindings array
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[i] holds whatever was found for slot i, and the casts follow the parent's argument
   * order: for example, bindings[2] becomes btnSignUp and bindings[1] becomes toolbars.
   */
  private ActivityPatientDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.Spinner) bindings[22]
      , (android.widget.Button) bindings[26]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.EditText) bindings[18]
      , (android.widget.TextView) bindings[25]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.ScrollView) bindings[4]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[6]
      , (android.widget.EditText) bindings[10]
      , (android.widget.EditText) bindings[13]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[7]
      , (com.dalvovia.switchplus.databinding.ToolbarLightBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that the layout placed on the root for mapping; the binding itself is
    // stored under a keyed tag further down.
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding, so that its changes are reported through
    // onFieldChange with local id 0.
    setContainedBinding(toolbars);
    // Lets DataBindingUtil.getBinding(root) find this binding later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones value from the field initializer with 0x2 and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1 in the mapping below, which marks a full invalidation rather than a
        // toolbar change.
        mDirtyFlags = 0x2L;
    }
    toolbars.invalidateAll();
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock as every other access to mDirtyFlags, so writes made on other threads are
    // seen here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbars.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only local id 0, the toolbar, exists, because the constructor passes a count of 1; any other
    // id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbars((com.dalvovia.switchplus.databinding.ToolbarLightBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbars(ToolbarLightBinding toolbars, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets flag 0 (0x1) and returns true to ask for a rebind; other toolbar field ids
      // are ignored.
      case 0: {
        synchronized(this) {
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
    // Gives the included toolbar's bindings the same lifecycle owner as this binding.
    toolbars.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored: every id is answered with true and the value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  // executes pending bindings, including those of the included toolbar
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change that arrives during the toolbar pass
      // sets a fresh bit and leads to another pass.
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
