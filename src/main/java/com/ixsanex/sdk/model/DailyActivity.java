/*
 * Mutable bean for one day of tracker activity. Only date and steps can be read back; the other
 * fields have setters only.
 */
package com.ixsanex.sdk.model;

/** A day of a step tracker: date "yyyy-MM-dd", steps, active minutes, calories, distance (km). */
public class DailyActivity {
    private String date;
    private int steps;
    private int activeTime;
    private int calories;
    /**
     * A float, so fractional kilometres are kept.
     */
    private float distance;
    /**
     * The tracker token has a setter only and is never read in this class.
     */
    private String stepsTrackerToken;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSteps() { return steps; }
    public void setSteps(int steps) { this.steps = steps; }
    public void setActiveTime(int activeTime) { this.activeTime = activeTime; }
    public void setCalories(int calories) { this.calories = calories; }
    public void setDistance(float distance) { this.distance = distance; }
    public void setStepsTrackerToken(String token) { this.stepsTrackerToken = token; }
}
