package com.dalvovia.switchplus.entity.StepsGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One monthly steps group (group challenge) the user takes part in.
 */
public class GetStepsGroupItem {

    public String groupId;
    public String name;
    public String startDate;
    public String endDate;

    public static ArrayList<GetStepsGroupItem> toList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<GetStepsGroupItem>>() {
        }.getType());
    }
}
