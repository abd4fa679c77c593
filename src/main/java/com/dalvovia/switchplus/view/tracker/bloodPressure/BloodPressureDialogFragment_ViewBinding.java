package com.dalvovia.switchplus.view.tracker.bloodPressure;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

/**
 * Binds the close button and the info web view of BloodPressureDialogFragment by id. Each lookup
 * is required, so a layout without one of these ids fails when binding.
 */
public class BloodPressureDialogFragment_ViewBinding implements Unbinder {
  private BloodPressureDialogFragment target;

  @UiThread
  public BloodPressureDialogFragment_ViewBinding(BloodPressureDialogFragment target, View source) {
    this.target = target;

    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitBtn = null;
    target.webView = null;
  }
}
