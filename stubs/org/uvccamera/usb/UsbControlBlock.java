<<<<<<< HEAD
// Stand-in for UVCCamera (org.uvccamera.usb, not served by a registry): the opened connection of a USB device.
package org.uvccamera.usb;

import android.hardware.usb.UsbDevice;

public class UsbControlBlock {
    private final UsbDevice mDevice;

    public UsbControlBlock(UsbDevice device) {
        mDevice = device;
    }

    public UsbDevice getDevice() {
        return mDevice;
=======
// Stand-in for UVCCamera (org.uvccamera.usb), a USB camera driver whose device can't be had here: the handle of an
// opened USB device (none is ever opened).
package org.uvccamera.usb;

public final class UsbControlBlock {
    private UsbControlBlock() {
>>>>>>> nonuistubs
    }
}
