// Stand-in for UVCCamera (org.uvccamera.usb, not served by a registry): the opened connection of a USB device.
package org.uvccamera.usb;

import android.hardware.usb.UsbDevice;

public class UsbControlBlock {
    private final UsbDevice mDevice;

    public UsbControlBlock(UsbDevice device) {
        mDevice = device;
    }
}
