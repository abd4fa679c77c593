/*
 * Holds one CHAS card type from the server, and Gson turns a JSON array of such objects into a
 * list.
 */
package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One CHAS card type offered by the server.
 */
public class ChasCard implements Serializable {

    @SerializedName("chasCardType")
    private String chasCardType;

    public String getChasCardType() {
        return chasCardType;
    }

    /**
     * The TypeToken keeps the element type ChasCard, so each entry's "chasCardType" fills the
     * field.
     */
    public static ArrayList<ChasCard> toList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ChasCard>>() {
        }.getType());
    }
}
