/*
 * Callback with a single back action that receives the clicked view.
 */
package com.dalvovia.switchplus.view.healthtips;

import android.view.View;

public interface ModuleInterface {

    void onBack(View view);

}
