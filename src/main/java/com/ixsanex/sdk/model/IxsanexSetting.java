package com.ixsanex.sdk.model;

/** The user settings: server timeout in seconds and language. */
public class IxsanexSetting {
    private Integer serverTimeout;
    private String language;

    public IxsanexSetting(Integer serverTimeout, String language) {
        this.serverTimeout = serverTimeout;
        this.language = language;
    }

    public Integer getServerTimeout() { return serverTimeout; }
    public String getLanguage() { return language; }
}
