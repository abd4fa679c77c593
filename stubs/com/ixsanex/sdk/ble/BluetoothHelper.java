// Stand-in for the step SDK's Bluetooth band/scale (device): answers from files/standin/ixsanex_band.json.
package com.ixsanex.sdk.ble;

import java.util.Set;

public class BluetoothHelper {
    private static final BluetoothHelper instance = new BluetoothHelper();

    public static BluetoothHelper getInstance() { return instance; }

    /** The stand-in scale holds one user, so any found scale is the user's. */
    public BLEDevice getUserScaleDevice(Set<BLEDevice> devices, String accountID) {
        return devices.isEmpty() ? null : devices.iterator().next();
    }

    /** The device with the strongest signal. */
    public BLEDevice getNearestDevice(Set<BLEDevice> devices) {
        BLEDevice best = null;
        for (BLEDevice d : devices) {
            if (best == null || d.getRssi() > best.getRssi()) best = d;
        }
        return best;
    }
}
