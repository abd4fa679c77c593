package com.ixsanex.sdk.config;

/** Defaults used until the server's developer settings give the user settings. */
public class Config {
    /** Seconds. */
    public static final Integer SERVER_TIMEOUT = 30;
    public static final String DEFAULT_LANGGUAGE = "en";
}
