// Stand-in for the Meige in-car device SDK (com.meige.autosdk), which can't be had here: the device's second camera
// stream is not available, so starting it fails.
package com.meige.autosdk.camera2;

public final class CameraStatusManager {
    private static final CameraStatusManager INSTANCE = new CameraStatusManager();

    private CameraStatusManager() {
    }

    public static CameraStatusManager getInstance() {
        return INSTANCE;
    }

    public void setSecondMediaBitMode(int mode) {
    }

    public void setSecondMediaCodec(boolean h265) {
    }

    public void initSecondMediaStream(int width, int height, int fps, int bitrate) {
    }

    public void startSecondMediaStream() {
        throw new IllegalStateException("second camera stream not available (stand-in)");
    }

    public void stopSecondMediaStream() {
    }
}
