/*
 * Contract for asking for a push token and reading the current one.
 */
package com.dalvovia.switchplus.hcm.pushkit;

public interface PushKitListener {
    public void requestToken();
    public String getToken();
}
