// Stand-in for play-services-vision CameraSource (not served): ScanQrActivity only declares a field of this type.
package com.google.android.gms.vision;

public class CameraSource {
}
