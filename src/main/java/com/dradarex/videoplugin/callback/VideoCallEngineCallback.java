package com.dradarex.videoplugin.callback;

/**
 * What VideoCallEngine hands on to the call service: captured frames (with the watermark to stamp on them when one
 * is needed), device occupation and the rear-view mirror camera requests.
 */
public interface VideoCallEngineCallback {
    void onDeviceOccupied(int type);

    void onIncomingCaptureFrame(byte[] frameData, int frameType, int offset, int width, int height);

    void onIncomingCaptureFrameWithMark(byte[] frameData, int frameType, int offset, int width, int height,
                                        byte[] markData, int markWidth, int markHeight, int markX, int markY);

    /**
     * @return 0 when the camera of the rear-view mirror is open
     */
    int openVM680(int callId, int cameraId);

    /**
     * @return 0 when the call now uses the given device
     */
    int changeRvmDev(int callId, int cameraId);
}
