/*
 * Actions of the food-snap detail screen: setting or stepping the date, going back, and adding
 * food.
 */
package com.dalvovia.switchplus.view.foodsnap.foodsnapDetail;

import android.view.View;

public interface FoodSnapDetailInterface {
    void onSetDate(View view);
    void onPrevDate(View view);
    void onNextDate(View view);
    void onBack(View view);
    void addFood(View view);
}
