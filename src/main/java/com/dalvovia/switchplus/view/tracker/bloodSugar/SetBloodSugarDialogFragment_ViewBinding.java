/*
 * Finds each view by id in the inflated dialog layout and assigns it to the matching field of
 * SetBloodSugarDialogFragment, then sets those fields back to null on unbind. The constructor runs
 * when the fragment binds in onCreateDialog, and unbind runs from onDestroyView. Lookups use
 * findRequiredViewAsType, so a missing id or a view of the wrong type throws with the quoted field
 * description.
 */
package com.dalvovia.switchplus.view.tracker.bloodSugar;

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

public class SetBloodSugarDialogFragment_ViewBinding implements Unbinder {
  private SetBloodSugarDialogFragment target;

  @UiThread
  public SetBloodSugarDialogFragment_ViewBinding(SetBloodSugarDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The layout_date, layout_time, layout_blood_sugar and layout_before_after containers must
    // exist as LinearLayouts but are kept only in locals, not in fragment fields.
    LinearLayout layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    LinearLayout layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.glucoseEt = Utils.findRequiredViewAsType(source, R.id.glucoseEt, "field 'glucoseEt'", EditText.class);
    LinearLayout layoutBloodSugar = Utils.findRequiredViewAsType(source, R.id.layout_blood_sugar, "field 'layoutBloodSugar'", LinearLayout.class);
    target.mealBefore = Utils.findRequiredViewAsType(source, R.id.mealBefore, "field 'mealBefore'", RadioButton.class);
    target.mealAfter = Utils.findRequiredViewAsType(source, R.id.mealAfter, "field 'mealAfter'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    LinearLayout layoutBeforeAfter = Utils.findRequiredViewAsType(source, R.id.layout_before_after, "field 'layoutBeforeAfter'", LinearLayout.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBloodSugarDialogFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor set, so the fragment holds no view references
    // after its view is destroyed.
    target.exitBtn = null;
    target.date = null;
    target.time = null;
    target.glucoseEt = null;
    target.mealBefore = null;
    target.mealAfter = null;
    target.toggle = null;
    target.setBtn = null;
  }
}
