/*
 * Fills FoodFragment's four view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and type and fails if one is absent. unbind nulls the
 * fields and may run only once, since a second call throws.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class FoodFragment_ViewBinding implements Unbinder {
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.noDataTitle, "field 'noDataTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is dropped before the fields are cleared, so the state check catches a
    // repeat call.
    FoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataLayout = null;
    target.progress = null;
    target.noDataTitle = null;
  }
}
