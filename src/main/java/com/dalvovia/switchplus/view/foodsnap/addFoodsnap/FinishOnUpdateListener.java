/*
 * Finishes the assigned AddFoodSnapActivity when the update dialog calls onUpdate; the activity
 * field must be set first.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import com.dalvovia.switchplus.view.UpdateDialogListener;

public class FinishOnUpdateListener implements UpdateDialogListener {
    public AddFoodSnapActivity activity;

    @Override
    public void onUpdate() {
        activity.finish();
    }
}
