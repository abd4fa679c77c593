// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness;

public class FitnessStatusCodes {
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;
}
