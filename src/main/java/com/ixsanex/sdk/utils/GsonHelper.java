/*
 * One shared Gson for converting objects to and from JSON.
 */
package com.ixsanex.sdk.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private static final GsonHelper instance = new GsonHelper();
    /**
     * One Gson instance serves every call, and Gson instances can be shared across threads.
     */
    private final Gson gson = new Gson();

    public static GsonHelper getInstance() { return instance; }

    public String parseToJSONString(Object object) {
        return gson.toJson(object);
    }

    public <T> T parseJSONString(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * The Type overload handles generic targets such as a list type token. The result is untyped,
     * so the caller must cast it.
     */
    public Object parseJSONString(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
