/*
 * Connects the blood pressure entry dialog's view fields to the views of its inflated layout, and
 * releases them again. The constructor looks up each view by resource id in the given source view,
 * casts it to the expected widget type and stores it on the target fragment. unbind later clears
 * those same fields. The constructor must run before the fragment uses any bound field, and unbind
 * may run only once per binding.
 */
package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class SetBloodPressureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SetBloodPressureDialogFragment target;

  @UiThread
  public SetBloodPressureDialogFragment_ViewBinding(SetBloodPressureDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a readable description of the field, so a missing view or a view of the
    // wrong type is reported by field name rather than only by its id.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
    target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.systolicEt = Utils.findRequiredViewAsType(source, R.id.systolicEt, "field 'systolicEt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.layout_systolic, "field 'layoutSystolic'", LinearLayout.class);
    target.diastolicEt = Utils.findRequiredViewAsType(source, R.id.diastolicEt, "field 'diastolicEt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.layout_diastolic, "field 'layoutDiastolic'", LinearLayout.class);
    target.mealBefore = Utils.findRequiredViewAsType(source, R.id.mealBefore, "field 'mealBefore'", RadioButton.class);
    target.mealAfter = Utils.findRequiredViewAsType(source, R.id.mealAfter, "field 'mealAfter'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.layoutBeforeAfter = Utils.findRequiredViewAsType(source, R.id.layout_before_after, "field 'layoutBeforeAfter'", LinearLayout.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released. A
    // second call then finds null and throws instead of running again.
    SetBloodPressureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigns, so the fragment no longer holds views after its
    // layout is gone. A field added to the constructor must also be cleared here.
    target.exitBtn = null;
    target.device = null;
    target.layoutDevice = null;
    target.date = null;
    target.time = null;
    target.systolicEt = null;
    target.diastolicEt = null;
    target.mealBefore = null;
    target.mealAfter = null;
    target.toggle = null;
    target.layoutBeforeAfter = null;
    target.setBtn = null;
  }
}
