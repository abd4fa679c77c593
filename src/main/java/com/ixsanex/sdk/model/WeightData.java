/*
 * Mutable bean for one weighing as the server lists it. It is filled through setters, and only
 * metabolism and muscleMass can be read back.
 */
package com.ixsanex.sdk.model;

/** A weighing of the scale as the server lists it; the server sends the BMI in metabolism. */
public class WeightData {
    private String dateTime;
    private Double weight;
    /**
     * bmi has a setter but no getter. Per the class comment, the server's BMI value arrives in
     * metabolism, so read metabolism to get it.
     */
    private Double bmi;
    private Double metabolism;
    private Double muscleMass;
    private Double bodyFat;
    private Double bodyWater;
    private Double boneMass;

    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public void setWeight(Double weight) { this.weight = weight; }
    public void setBmi(Double bmi) { this.bmi = bmi; }
    public Double getMetabolism() { return metabolism; }
    public void setMetabolism(Double metabolism) { this.metabolism = metabolism; }
    public Double getMuscleMass() { return muscleMass; }
    public void setMuscleMass(Double muscleMass) { this.muscleMass = muscleMass; }
    public void setBodyFat(Double bodyFat) { this.bodyFat = bodyFat; }
    public void setBodyWater(Double bodyWater) { this.bodyWater = bodyWater; }
    public void setBoneMass(Double boneMass) { this.boneMass = boneMass; }
}
