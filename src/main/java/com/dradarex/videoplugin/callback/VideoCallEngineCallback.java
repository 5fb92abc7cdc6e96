package com.dradarex.videoplugin.callback;

/**
 * What VideoCallEngine hands on to the call service: captured frames (with the watermark to stamp on them when one
 * is needed), device occupation and the rear-view mirror camera requests.
 */
public interface VideoCallEngineCallback {
    void onDeviceOccupied(int type);

    void onIncomingCaptureFrame(byte[] data, int width, int height, int format, int rotateMode);

    void onIncomingCaptureFrameWithMark(byte[] data, int width, int height, int format, int rotateMode,
                                        byte[] osdData, int offsetX, int offsetY, int osdWidth, int osdHeight);

    /**
     * @return 0 when the camera of the rear-view mirror is open
     */
    int openVM680(int callId, int cameraId);

    /**
     * @return 0 when the call now uses the given device
     */
    int changeRvmDev(int callId, int cameraId);
}
