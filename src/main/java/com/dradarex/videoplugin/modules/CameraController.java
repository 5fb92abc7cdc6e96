package com.dradarex.videoplugin.modules;

/**
 * Base for camera backends; tracks open/closed state locally, while subclasses do the actual open
 * and close.
 */
public abstract class  CameraController {

    public static final       int OPENED      = 0;

    public static final       int CLOSED      = 1;

    private int mCurState = CLOSED;

    /**
     * open camera with specializing capture size
     *
     * @param captureWidth
     * @param captureHeight
     * @return 0–success   -1-failed
     */
    public abstract int openCamera(int captureWidth,int captureHeight);


    /**
     * close camera
     */
    public abstract void closeCamera();

    public int getCurState() {
        return mCurState;
    }

    public void setCurState(int mCurState) {
        this.mCurState = mCurState;
    }
}
