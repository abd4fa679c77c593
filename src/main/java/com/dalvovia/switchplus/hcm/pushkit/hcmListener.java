/*
 * Callback contract that receives a push token string.
 */
package com.dalvovia.switchplus.hcm.pushkit;

public interface hcmListener {
    public void receiveToken(String pushToken);
}
