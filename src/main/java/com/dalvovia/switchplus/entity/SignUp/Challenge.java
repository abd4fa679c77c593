package com.dalvovia.switchplus.entity.SignUp;

import com.dalvovia.switchplus.util.Util;
import com.google.gson.annotations.SerializedName;

/**
 * The sign-up challenge: the server's hashChallenge, then the token it gives for the right answer.
 */
public class Challenge {

    @SerializedName("hashChallenge")
    private String hashChallenge;

    @SerializedName("token")
    private String token;

    public static Challenge fromJson(String json) {
        return Util.getGson().fromJson(json, Challenge.class);
    }

    public String getHashChallenge() {
        return hashChallenge;
    }

    public String getToken() {
        return token;
    }
}
