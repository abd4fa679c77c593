/*
 * Moves one tracker page's graph points, current value and week count between screens as JSON
 * text. toJson writes every field with a new Gson, and fromJson rebuilds the object.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The data of one tracker page, handed to the page fragment as JSON text.
 */
public class Tracker {

    /**
     * Starts empty, so a page built in code has no null list, and Gson keeps it when the JSON has
     * no graphData.
     */
    private ArrayList<PointGraphItem> graphData = new ArrayList<>();
    private int currentValue;
    private int totalWeeks;

    public ArrayList<PointGraphItem> getGraphData() { return graphData; }
    public void setGraphData(ArrayList<PointGraphItem> graphData) { this.graphData = graphData; }
    public int getCurrentValue() { return currentValue; }
    public void setCurrentValue(int currentValue) { this.currentValue = currentValue; }
    public int getTotalWeeks() { return totalWeeks; }
    public void setTotalWeeks(int totalWeeks) { this.totalWeeks = totalWeeks; }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static Tracker fromJson(String json) {
        // A null argument returns null without reaching Gson.
        return json == null ? null : new Gson().fromJson(json, Tracker.class);
    }
}
