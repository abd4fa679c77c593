package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One tracker reading: blood pressure (systolic, diastolic, didExercise, device), blood sugar
 * (glucose, mealType true = before meal), weight, or a day's steps (dateFB, steps). The server
 * lists and the device's local store use the same field names.
 */
public class TrackerItem {

    private Long id = 0L;
    private String date;
    private int systolic;
    private int diastolic;
    private boolean didExercise;
    private String device;
    private float glucose;
    private boolean mealType;
    private float weight;
    private String dateFB;
    private int steps;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSystolic() { return systolic; }
    public void setSystolic(int systolic) { this.systolic = systolic; }
    public int getDiastolic() { return diastolic; }
    public void setDiastolic(int diastolic) { this.diastolic = diastolic; }
    public boolean getDidExercise() { return didExercise; }
    public void setDidExercise(boolean didExercise) { this.didExercise = didExercise; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public float getGlucose() { return glucose; }
    public void setGlucose(float glucose) { this.glucose = glucose; }
    public boolean getMealType() { return mealType; }
    public void setMealType(boolean mealType) { this.mealType = mealType; }
    public float getWeight() { return weight; }
    public void setWeight(float weight) { this.weight = weight; }
    /** The day of a step count, "yyyy-MM-dd". */
    public String getDateFB() { return dateFB; }
    public void setDateFB(String dateFB) { this.dateFB = dateFB; }
    public int getSteps() { return steps; }
    public void setSteps(int steps) { this.steps = steps; }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static TrackerItem fromJson(String json) {
        return json == null ? null : new Gson().fromJson(json, TrackerItem.class);
    }

    /** A JSON array of readings; null or empty text gives an empty list. */
    public static ArrayList<TrackerItem> toList(String json) {
        ArrayList<TrackerItem> list = json == null || json.isEmpty() ? null
                : new Gson().<ArrayList<TrackerItem>>fromJson(json, new TypeToken<ArrayList<TrackerItem>>() { }.getType());
        return list == null ? new ArrayList<TrackerItem>() : list;
    }
}
