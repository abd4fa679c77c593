/*
 * Callback contract with one method per dashboard module, each receiving the View that was
 * clicked, so one listener can handle every module tap.
 */
package com.dalvovia.switchplus.view.main;

import android.view.View;

public interface MainInterface {
  void onProfile(View view);

  void onFood(View view);

  void onPurchase(View view);

  void onHealthTips(View view);

  void onAppointment(View view);

  void onTracker(View view);

  void onNotification(View view);

  void onProgram(View view);

  void onRedemption(View view);

  void onIMessage(View view);

  void onIEnquiry(View view);

  void onIRemind(View view);
}
