// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

public final class Value {
    private int value;

    public void setIntValue(int value) { this.value = value; }
    public int asIntValue() { return value; }

    @Override
    public String toString() { return String.valueOf(value); }
}
