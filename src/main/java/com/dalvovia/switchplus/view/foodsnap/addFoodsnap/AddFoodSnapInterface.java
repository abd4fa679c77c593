/*
 * Click callbacks for the add-food-snap screen's back, photo, date and submit controls, each given
 * the clicked View.
 */
package com.dalvovia.switchplus.view.foodsnap.addFoodsnap;

import android.view.View;

public interface AddFoodSnapInterface {

    void onBack(View view);

    void onUploadPhoto(View view);

    void onSetDate(View view);

    void onNextDate(View view);

    void onPrevDate(View view);

    void onSubmit(View view);
}
