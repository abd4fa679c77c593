// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public final class SampleSet {
    private final List<SamplePoint> points = new ArrayList<>();

    private SampleSet() { }

    public static SampleSet create(DataCollector collector) { return new SampleSet(); }
    public SamplePoint createSamplePoint() { return new SamplePoint(); }
    public void addSample(SamplePoint point) { points.add(point); }
    public List<SamplePoint> getSamplePoints() { return points; }
}
