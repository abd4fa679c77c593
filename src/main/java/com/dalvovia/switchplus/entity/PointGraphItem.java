package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;

/**
 * One point or row of a tracker page: a day's value (steps), a weight, or a blood pressure reading.
 */
public class PointGraphItem {

    private Long id;
    private String date;
    private int systolic;
    private int diastolic;
    private String device;
    private boolean didExercise;
    private int value;
    private double weight;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSystolic() { return systolic; }
    public void setSystolic(int systolic) { this.systolic = systolic; }
    public int getDiastolic() { return diastolic; }
    public void setDiastolic(int diastolic) { this.diastolic = diastolic; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public boolean getDidExercise() { return didExercise; }
    public void setDidExercise(boolean didExercise) { this.didExercise = didExercise; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public double getWeight() { return weight; }
    public void setWeight(double weight) { this.weight = weight; }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Null text (a dialog opened for a new reading) gives null. */
    public static PointGraphItem fromJson(String json) {
        return json == null ? null : new Gson().fromJson(json, PointGraphItem.class);
    }
}
