/*
 * Mutable bean for one scale weighing. Every measure is boxed, so an absent value stays null
 * rather than zero. Callers fill fields one at a time through setters. The whole object
 * round-trips as JSON through Gson, which reads and writes the private fields by name, so renaming
 * a field changes the stored JSON.
 */
package com.ixsanex.sdk.internalmodel;

/** A weighing read from a scale (timestamp in epoch ms); kept between syncs as JSON. */
public class UserWeightData {
    private Double weight;
    private String weightUnit;
    private Double metabolism;
    private Double bodyFat;
    private Double bodyWater;
    private Double boneMass;
    private Double boneWeight;
    private Double muscleMass;
    /**
     * The date and timestamp are separate strings, and only date has a setter.
     */
    private String date;
    private String timestamp;
    private String deviceUniqueID;
    private String productCode;

    public Double getWeight() { return weight; }
    public void setWeight(Double weight) { this.weight = weight; }
    public String getWeightUnit() { return weightUnit; }
    public void setWeightUnit(String weightUnit) { this.weightUnit = weightUnit; }
    public Double getMetabolism() { return metabolism; }
    public void setMetabolism(Double metabolism) { this.metabolism = metabolism; }
    public Double getBodyFat() { return bodyFat; }
    public void setBodyFat(Double bodyFat) { this.bodyFat = bodyFat; }
    public Double getBodyWater() { return bodyWater; }
    public void setBodyWater(Double bodyWater) { this.bodyWater = bodyWater; }
    public Double getBoneMass() { return boneMass; }
    public void setBoneMass(Double boneMass) { this.boneMass = boneMass; }
    /**
     * boneWeight and timestamp have getters but no setters, so only field-level filling such as
     * Gson parsing gives them a value.
     */
    public Double getBoneWeight() { return boneWeight; }
    public Double getMuscleMass() { return muscleMass; }
    public void setMuscleMass(Double muscleMass) { this.muscleMass = muscleMass; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getTimestamp() { return timestamp; }
    /**
     * deviceUniqueID and productCode have setters but no getters, so they leave the object only
     * when the whole object is serialized.
     */
    public void setDeviceUniqueID(String id) { this.deviceUniqueID = id; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
}
