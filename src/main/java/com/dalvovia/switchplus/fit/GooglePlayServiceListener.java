/*
 * Callbacks that GoogleFitProvider passes on from its GoogleApiClient: connected, connection
 * failed, and suspended with its cause code.
 */
package com.dalvovia.switchplus.fit;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface GooglePlayServiceListener {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onConnectionSuspended(int result);
}
