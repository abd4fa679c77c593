// Stand-in for play-services-vision BarcodeDetector (not served): ScanQrActivity only declares a field of this type.
package com.google.android.gms.vision.barcode;

public class BarcodeDetector {
}
