// Stand-in for UVCCamera (org.uvccamera.usb), a USB camera driver whose device can't be had here: the handle of an
// opened USB device (none is ever opened).
package org.uvccamera.usb;

public final class UsbControlBlock {
    private UsbControlBlock() {
    }
}
