// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

public final class Value {
    private int value;

    public int asInt() { return value; }
    public void setInt(int value) { this.value = value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
