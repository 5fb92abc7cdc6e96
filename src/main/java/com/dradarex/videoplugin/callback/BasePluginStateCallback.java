/*
 * Callbacks through which a plugin sets the active camera, adds or removes external camera ids,
 * changes a capacity byte and triggers video-call handling.
 */
package com.dradarex.videoplugin.callback;

public interface BasePluginStateCallback {
    public void setCameraId(int cameraId);

    public void changeUeCapacity(byte value);

    public void handleVideoCall();

    public void addExternalCameraId(int cameraId);

    public void removeExternalCameraId(int cameraId);
}
