package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One health risk assessment result of the user. The JSON keys are the field names.
 */
public class HealthRiskAssessment {

    public int assessmentId;
    public String title;
    public int score;
    public String level;

    public static ArrayList<HealthRiskAssessment> toList(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<HealthRiskAssessment>>() {
        }.getType());
    }
}
