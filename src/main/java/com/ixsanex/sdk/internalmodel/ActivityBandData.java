/*
 * Value holder for one day read from a band. The constructor sets every field once, and the
 * getters read them back. getDate joins the three date fields into one zero-padded string.
 */
package com.ixsanex.sdk.internalmodel;

/** A day read from a band: its date, steps, active minutes, calories (x100) and distance (m x10). */
public class ActivityBandData {
    /**
     * Month and day are stored exactly as given, and nothing here checks their range.
     */
    private int year, month, day;
    private int steps;
    private int activeTime;
    private int calories;
    private int distance;

    public ActivityBandData(int year, int month, int day, int steps, int activeTime, int calories, int distance) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.steps = steps;
        this.activeTime = activeTime;
        this.calories = calories;
        this.distance = distance;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getSteps() { return steps; }
    public int getActiveTime() { return activeTime; }
    public int getCalories() { return calories; }
    public int getDistance() { return distance; }

    /** "yyyy-MM-dd". */
    public String getDate() {
        // Locale.US keeps the digits ASCII whatever the device locale, so month 3 and day 7 become
        // "03" and "07".
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
