// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

public final class Field {
    public static final Field FIELD_STEPS_DELTA = new Field("steps_delta");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
