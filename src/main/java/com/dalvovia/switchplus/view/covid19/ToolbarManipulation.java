package com.dalvovia.switchplus.view.covid19;

/**
 * A class that handles the toolbar manipulation
 */
public interface ToolbarManipulation {

    /**
     * True expands the app bar and false collapses it. Covid19Activity unboxes the value, so null
     * throws.
     */
    void expandToolbar(Boolean toolbarSwitch);
}
