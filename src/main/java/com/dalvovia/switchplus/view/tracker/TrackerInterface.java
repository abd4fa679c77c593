/*
 * Declares the handlers a tracker screen implements, each taking the clicked View: switching
 * tracker type, moving between pages, and setting, editing or updating data.
 */
package com.dalvovia.switchplus.view.tracker;

import android.view.View;

public interface TrackerInterface {
    public void goToSteps(View view);
    public void goToBloodPressure(View view);
    public void goToBloodSugar(View view);
    public void goToWeight(View view);
    public void onBack(View view);
    public void onSet(View view);
    public void onEdit(View view);
    public void onNextPage(View view);
    public void onPrevPage(View view);
    public void onUpdateData(View view);
}
