/*
 * Fills the five public view fields of TrackerGoalDialogFragment from the inflated
 * alert_tracker_goal view and clears them on unbind. It is the Unbinder that the fragment stores
 * from ButterKnife.bind. Each lookup uses findRequiredViewAsType, which fails when the id is
 * absent or the view has a different type. Each failure message names the field it was filling.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.switchplus.R;

public class TrackerGoalDialogFragment_ViewBinding implements Unbinder {
  private TrackerGoalDialogFragment target;

  @UiThread
  public TrackerGoalDialogFragment_ViewBinding(TrackerGoalDialogFragment target, View source) {
    this.target = target;

    // The title field is looked up under the id text_day, not under an id named after the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textTitle'", TextView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.goalMsg = Utils.findRequiredViewAsType(source, R.id.goalMsg, "field 'goalMsg'", TextView.class);
    target.trackerGoalIcon = Utils.findRequiredViewAsType(source, R.id.tracker_goal_icon, "field 'trackerGoalIcon'", ImageView.class);
    target.goalTitle = Utils.findRequiredViewAsType(source, R.id.goalTitle, "field 'goalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerGoalDialogFragment target = this.target;
    // Nulling target below allows just one unbind; any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment must not touch these views after onDestroyView.
    target.textTitle = null;
    target.exitBtn = null;
    target.goalMsg = null;
    target.trackerGoalIcon = null;
    target.goalTitle = null;
  }
}
