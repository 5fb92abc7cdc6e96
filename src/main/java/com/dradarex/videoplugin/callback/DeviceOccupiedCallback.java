/*
 * Callback that reports an occupied device as an integer device type.
 */
package com.dradarex.videoplugin.callback;

public interface DeviceOccupiedCallback {
    void onDeviceOccupied(int deviceType);
}
