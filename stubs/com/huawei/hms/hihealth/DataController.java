// Stand-in for Huawei Health Kit (device health service, not served): step counts come from a data file (see HuaweiHiHealth).
package com.huawei.hms.hihealth;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DataController {
    private final Context context;

    DataController(Context context) {
        this.context = context;
    }

    private File file() {
        return new File(context.getApplicationContext().getFilesDir(), HuaweiHiHealth.FILE);
    }

    private JSONObject days() throws Exception {
        File f = file();
        return f.exists() ? new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
    }

    /** Adds each sample's steps to its day in the data file. */
    public Task<Void> insert(SampleSet sampleSet) {
        try {
            JSONObject days = days();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            for (SamplePoint p : sampleSet.getSamplePoints()) {
                String key = day.format(new Date(p.getStartTime(TimeUnit.MILLISECONDS)));
                // Every point's one value is added to its day, whatever its field; Health Kit
                // keeps values per field.
                days.put(key, days.optInt(key, 0) + p.getFieldValue(null).asIntValue());
            }
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), days.toString().getBytes(StandardCharsets.UTF_8));
            return Task.forResult(null);
        } catch (Exception e) {
            return Task.forException(new Exception("50001"));
        }
    }

    /** One sample per day of the range that the data file holds. */
    public Task<ReadReply> read(ReadOptions options) {
        try {
            JSONObject days = days();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The requested data types are ignored here: one set with every stored day overlapping
            // the range comes back, unlike Health Kit, which reads per type.
            SampleSet set = SampleSet.create(null);
            for (Iterator<String> it = days.keys(); it.hasNext(); ) {
                String key = it.next();
                long start = day.parse(key).getTime();
                if (start + TimeUnit.DAYS.toMillis(1) > options.getStartMillis() && start < options.getEndMillis()) {
                    SamplePoint p = set.createSamplePoint().setTimeInterval(start, start + TimeUnit.DAYS.toMillis(1) - 1, TimeUnit.MILLISECONDS);
                    p.getFieldValue(null).setIntValue(days.getInt(key));
                    set.addSample(p);
                }
            }
            return Task.forResult(new ReadReply(Collections.singletonList(set)));
        } catch (Exception e) {
            return Task.forException(new Exception("50001"));
        }
    }
}
