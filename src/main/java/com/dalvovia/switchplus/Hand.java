/*
 * Holds a single log tag string constant and no other state.
 */
package com.dalvovia.switchplus;

public class Hand {

    public static final String logTAG = "LogMessage";

    public Hand() {
    }
}
