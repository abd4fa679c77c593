// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType("com.huawei.continuous.steps.delta");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public List<Field> getFields() { return Collections.singletonList(Field.FIELD_STEPS_DELTA); }
}
