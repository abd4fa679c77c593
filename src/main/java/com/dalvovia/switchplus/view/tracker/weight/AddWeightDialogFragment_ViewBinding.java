/*
 * Fills the three public view fields of AddWeightDialogFragment from a view tree and clears them
 * again on unbind. It is the Unbinder that the fragment keeps from ButterKnife.bind. Each lookup
 * uses findRequiredViewAsType, which fails when the id is absent from the layout or the view has
 * another type.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class AddWeightDialogFragment_ViewBinding implements Unbinder {
  private AddWeightDialogFragment target;

  @UiThread
  public AddWeightDialogFragment_ViewBinding(AddWeightDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.currentWeightTv, "field 'currentWeightTv'", EditText.class);
    target.setBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'setBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightDialogFragment target = this.target;
    // Nulling target makes unbind usable once; a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.currentWeightTv = null;
    target.setBtn = null;
  }
}
