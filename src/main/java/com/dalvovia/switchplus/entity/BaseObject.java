package com.dalvovia.switchplus.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server's reply envelope {"type": int, "data": string|object|array|null, "show": bool}.
 * An object or array data is kept as its JSON text, which callers parse again.
 */
public class BaseObject {

    private int type;
    private String data;
    private boolean show;

    /**
     * A null or empty reply gives type 0, no data and show false, so the job posts nothing.
     * Text that is not a JSON object throws, which cancels the job.
     */
    public static BaseObject fromJson(String json) {
        BaseObject baseObject = new BaseObject();
        if (json == null || json.trim().isEmpty())
            return baseObject;
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        JsonElement type = object.get("type");
        if (type != null && !type.isJsonNull())
            baseObject.type = type.getAsInt();
        JsonElement data = object.get("data");
        if (data != null && !data.isJsonNull())
            baseObject.data = data.isJsonPrimitive() ? data.getAsString() : data.toString();
        JsonElement show = object.has("show") ? object.get("show") : object.get("isShow");
        if (show != null && !show.isJsonNull())
            baseObject.show = show.getAsBoolean();
        return baseObject;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public boolean isShow() {
        return show;
    }
}
