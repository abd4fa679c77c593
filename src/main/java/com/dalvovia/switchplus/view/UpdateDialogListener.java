/*
 * Single-method callback; onUpdate takes no arguments and returns nothing.
 */
package com.dalvovia.switchplus.view;

public interface UpdateDialogListener {
    public void onUpdate();
}
