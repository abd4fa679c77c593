/*
 * Per-date summary of how many snapshots were graded excellent, average or bad, built in
 * getFoodsnap and ordered by comparing date strings.
 */
package com.dalvovia.switchplus.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class entityMenu implements Serializable, Comparable<entityMenu> {
    public String dateSnapped;

    @SerializedName("Excellent")
    public int    excellent;
    @SerializedName("Average")
    public int    average;
    @SerializedName("Bad")
    public int    bad;

    /**
     * Counts start at 0, so the first entity adds 1 to each count whose flag is set.
     */
    public entityMenu(entity item) {
        this.dateSnapped = item.dateSnapped;

        if (item.excellent) {
            this.excellent++;
        }
        if (item.average) {
            this.average++;
        }
        if (item.bad) {
            this.bad++;
        }
    }

    /**
     * Adds to the counts rather than clearing them. A date with two excellent entries and one bad
     * entry ends at 2, 0, 1.
     */
    public void reset(entity item) {

        if (item.excellent) {
            this.excellent++;
        }
        if (item.average) {
            this.average++;
        }
        if (item.bad) {
            this.bad++;
        }

    }

    @Override
    public int compareTo(entityMenu o) {

        // Lexicographic string order; both dateSnapped values must be non-null.
        return this.dateSnapped.compareTo(o.dateSnapped);
    }

    /**
     * Builds a summary from counts already known, without reading an entity.
     */
    public entityMenu(String dateSnapped, int excellent, int average, int bad) {
        this.dateSnapped = dateSnapped;
        this.excellent = excellent;
        this.average = average;
        this.bad = bad;
    }
}
