/*
 * ButterKnife binding for WeightDialogFragment: the constructor looks up each of the seven views
 * by id in the inflated layout and assigns it to the matching public field, and unbind sets those
 * fields back to null. ButterKnife.bind in the fragment creates it and returns it as the Unbinder.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class WeightDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private WeightDialogFragment target;

  @UiThread
  public WeightDialogFragment_ViewBinding(WeightDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.goalReduceWeight = Utils.findRequiredViewAsType(source, R.id.goalReduceWeight, "field 'goalReduceWeight'", RadioButton.class);
    target.goalMaintainWeight = Utils.findRequiredViewAsType(source, R.id.goalMaintainWeight, "field 'goalMaintainWeight'", RadioButton.class);
    target.goalGainWeight = Utils.findRequiredViewAsType(source, R.id.goalGainWeight, "field 'goalGainWeight'", RadioButton.class);
    target.radioGroupStep = Utils.findRequiredViewAsType(source, R.id.radioGroupStep, "field 'radioGroupStep'", RadioGroup.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
    target.reduceWeightVal = Utils.findRequiredViewAsType(source, R.id.reduceWeightVal, "field 'reduceWeightVal'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.exitBtn = null;
    target.goalReduceWeight = null;
    target.goalMaintainWeight = null;
    target.goalGainWeight = null;
    target.radioGroupStep = null;
    target.setBtn = null;
    target.reduceWeightVal = null;
  }
}
