// Stand-in for UVCCamera (org.uvccamera.usb, not served by a registry): what USBMonitor reports of USB cameras.
package org.uvccamera.usb;

import android.hardware.usb.UsbDevice;

public interface OnDeviceConnectListener {
    void onAttach(UsbDevice device);

    void onConnect(UsbDevice device, UsbControlBlock ctrlBlock);

    void onDettach(UsbDevice device);

    void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

    void onCancel(UsbDevice device);

    void onFirstReceiver();

    void onStartPreview();

    void onStopPreview();
}
