/*
 * Picks a goal-status icon and the dialog and graph texts by comparing the current weight with a
 * target, using the goal type stored in TrackerUtil. Callers construct it with the target and
 * current value, call calculateWeightDialog, then read the three getters. Before that call, the
 * getters return null.
 */
package com.dalvovia.switchplus.view.tracker.weight;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.util.TrackerUtil;

public class WeightCalculation {
    private final Context context;
    private final int targettedGoal;
    private final float curVal;
    /**
     * Outputs of calculateWeightDialog. titleDialog is set only when a goal is not yet met and is
     * never reset, so a later call can still return the earlier text.
     */
    private String resultDialog;
    private String graphTitle;
    private String titleDialog;

    public WeightCalculation(Context context, int targettedGoal, float curVal) {
        this.context = context;
        this.targettedGoal = targettedGoal;
        this.curVal = curVal;
    }

    /**
     * imageView may be null when only the texts are needed. Type 0 and unknown types give the red
     * icon and weight_goal_msg3. Types 3 (gain), 1 (reduce) and 2 (maintain) give the green icon
     * when the goal is met and yellow otherwise. The type is read again for each check.
     */
    public void calculateWeightDialog(@Nullable ImageView imageView) {
        if (TrackerUtil.getWeightType(context) == 0) {
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_r));
            }
            resultDialog = context.getString(R.string.weight_goal_msg3);
            graphTitle = "Set a goal weight";
        } else if (TrackerUtil.getWeightType(context) == 3) {
            // Met at or above the target. For example, target 70 with current 65.5 gives yellow
            // and titleDialog "4.50 kg remaining".
            if (curVal >= targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg1), String.valueOf(targettedGoal));
            } else if (curVal < targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg2), String.valueOf(targettedGoal));
                float remaining = targettedGoal - curVal;
                titleDialog = String.format("%.2f", remaining) + " kg remaining";
            }
            graphTitle = ("Gain  weight to " + targettedGoal + " kg");

        } else if (TrackerUtil.getWeightType(context) == 1) {
            // Met at or below the target. For example, target 70 with current 72.25 gives "2.25 kg
            // remaining".
            if (curVal <= targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg1), String.valueOf(targettedGoal));
            } else if (curVal > targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg2), String.valueOf(targettedGoal));
                float remaining = curVal - targettedGoal;
                titleDialog = String.format("%.2f", remaining) + " kg remaining";
            }
            graphTitle = ("Reduce weight to " + targettedGoal + " kg");

        } else if (TrackerUtil.getWeightType(context) == 2) {
            // Needs an exact match after the int target is widened to float. 70.0 against 70 is
            // met; 70.01 is not and reports "0.01 kg remaining".
            if (curVal == targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                }
                // Formats the current value rather than the target, so 70 appears as "70.0".
                resultDialog = String.format(context.getString(R.string.weight_goal_msg4), String.valueOf(curVal));
            } else if (curVal > targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg5), String.valueOf(targettedGoal));
                float remaining = curVal - targettedGoal;
                titleDialog = String.format("%.2f", remaining) + " kg remaining";
            } else if (curVal < targettedGoal) {
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                }
                resultDialog = String.format(context.getString(R.string.weight_goal_msg5), String.valueOf(targettedGoal));
                float remaining = targettedGoal - curVal;
                titleDialog = String.format("%.2f", remaining) + " kg remaining";
            }
            graphTitle = ("Maintain weight to " + targettedGoal + " kg");

        } else {
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_r));
            }
            resultDialog = context.getString(R.string.weight_goal_msg3);
            graphTitle = "Set a goal weight";
        }
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public String getResultDialog() {
        return resultDialog;
    }

    public String getTitleDialog() {
        return titleDialog;
    }
}
