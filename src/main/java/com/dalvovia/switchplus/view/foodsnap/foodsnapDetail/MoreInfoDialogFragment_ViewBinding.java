/*
 * Butter Knife style binding for MoreInfoDialogFragment: the constructor finds exitBtn in the
 * given source view and assigns it to the fragment, and unbind clears that field one time.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class MoreInfoDialogFragment_ViewBinding implements Unbinder {
  private MoreInfoDialogFragment target;

  @UiThread
  public MoreInfoDialogFragment_ViewBinding(MoreInfoDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoDialogFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
  }
}
