/*
 * Fills the fragment's exitBtn and subtitle fields from the given view when constructed; unbind
 * sets them back to null, and only once per binding.
 */
package com.dalvovia.switchplus.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

/**
 * ButterKnife binding for CompletedDialogFragment's two views, looked up in the dialog's own view.
 */
public class CompletedDialogFragment_ViewBinding implements Unbinder {
  private CompletedDialogFragment target;

  @UiThread
  public CompletedDialogFragment_ViewBinding(CompletedDialogFragment target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error when the id is not found in source or
    // the view is not of the given type.
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind fail at the check above rather than touch the
    // fragment again.
    this.target = null;

    target.exitBtn = null;
    target.subtitle = null;
  }
}
