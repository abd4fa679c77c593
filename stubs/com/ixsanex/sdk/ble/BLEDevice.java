// Stand-in for the step SDK's Bluetooth band/scale (device): answers from files/standin/ixsanex_band.json.
package com.ixsanex.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BLEDevice {
    private final String address;
    private final int rssi;

    public BLEDevice(String address, int rssi) {
        this.address = address;
        this.rssi = rssi;
    }

    public String getAddress() { return address; }
    public int getRssi() { return rssi; }

    public BluetoothDevice getDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }
}
