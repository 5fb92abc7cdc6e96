// Stand-in for CZXing (me.devilsen.czxing), not the library itself: the kinds of code a scan can read.
package me.devilsen.czxing.code;

public enum BarcodeFormat {
    QR_CODE
}
