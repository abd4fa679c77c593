package com.ixsanex.sdk.model;

/** The app's client id at the SDK's server. */
public class AuthData {
    private final String clientID;

    public AuthData(String clientID) {
        this.clientID = clientID;
    }

    public String getClientID() { return clientID; }
}
