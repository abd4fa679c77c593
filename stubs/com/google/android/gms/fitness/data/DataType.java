// Stand-in for Google Fit (device fitness service, not served): step counts come from a data file (see FitnessStandIn).
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");

    public static final DataType TYPE_HEIGHT = new DataType("com.google.height");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() { return name; }
    public List<Field> getFields() { return Collections.singletonList(Field.FIELD_STEPS); }
}
