// Stand-in for HMS AGConnect config: reads values by "a/b" path from assets/agconnect-services.json; null when absent.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            Object node = new JSONObject(out.toString("UTF-8"));
            for (String part : path.split("/")) {
                if (!(node instanceof JSONObject)) return null;
                node = ((JSONObject) node).opt(part);
            }
            return node == null ? null : String.valueOf(node);
        } catch (Exception e) {
            return null;
        }
    }
}
