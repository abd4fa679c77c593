// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

import android.content.Context;

public final class DataCollector {
    private final DataType dataType;

    private DataCollector(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() { return dataType; }

    public static final class Builder {
        private DataType dataType = DataType.DT_CONTINUOUS_STEPS_DELTA;

        public Builder setPackageName(Context context) { return this; }
        public Builder setDataType(DataType type) { dataType = type; return this; }
        public Builder setDataStreamName(String name) { return this; }
        public Builder setDataGenerateType(int type) { return this; }
        public DataCollector build() { return new DataCollector(dataType); }
    }
}
