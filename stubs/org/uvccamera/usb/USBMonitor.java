// Stand-in for UVCCamera (org.uvccamera.usb), a USB camera driver whose device can't be had here: it finds no USB
// camera, so no listener is called, getUsbCameraConnect() answers false and capture delivers no frame.
package org.uvccamera.usb;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {
    private static final String TAG = "USBMonitor";

    private final List<OnDeviceConnectListener> listeners = new ArrayList<>();
    private int width;
    private int height;

    public USBMonitor(Context context) {
    }

    public void register() {
        Log.i(TAG, "no USB camera on this host (stand-in)");
    }

    public void addOnDeviceConnectListener(OnDeviceConnectListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnDeviceConnectListener(OnDeviceConnectListener listener) {
        listeners.remove(listener);
    }

    /** Looks for an attached camera; there is none, so [listener] hears nothing. */
    public void initCheckUVCState(OnDeviceConnectListener listener) {
    }

    public boolean getUsbCameraConnect() {
        return false;
    }

    public void setLock(boolean lock) {
    }

    public void connectCamera() {
        Log.w(TAG, "connectCamera: no USB camera available");
    }

    public void setIFrameCallback(IFrameCallback callback) {
    }

    public void startCapture(int width, int height, int format) {
        this.width = width;
        this.height = height;
    }

    public void stopCapture() {
    }

    public void releaseCamera() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
