/*
 * Callback with no arguments, used to report an update.
 */
package com.dalvovia.switchplus.view.tracker;

public interface UpdateDialogListener {
    public void onUpdate();
}
