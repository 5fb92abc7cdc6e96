/*
 * Callback pair for local and remote video data, each carrying a data type, bytes, area, camera id
 * and the original frame size.
 */
package com.dradarex.videoplugin.callback;

public interface VideoDataCallback {
    void onLocalVideoData(int videoDataTypeS, byte[] data, int cameraArea, int cameraId, int originalWidth, int originalHeight);

    void onRemoteVideoData(int videoDataTypeS, byte[] data, int cameraArea, int cameraId, int originalWidth, int originalHeight);
}
