/*
 * Holds the camera settings shared by concrete camera managers: the camera id, the preview
 * orientation, the frame and device-occupied callbacks and the capture size that subclasses fill
 * in. Subclasses implement openCamera and closeCamera, and switchCamera chains them with the
 * setters so a reopen picks up the new id and orientation. On certain device models the requested
 * values are overridden: the id is pinned to the back camera, and on one model the orientation is
 * pinned to 0. An orientation forced through forceCameraOritation takes precedence over every
 * later setOritation call.
 */
package com.dradarex.videoplugin.modules.camera;

import android.util.Log;

import com.dradarex.videoplugin.callback.DeviceOccupiedCallback;
import com.dradarex.videoplugin.callback.OnFrameCallback;
import com.dradarex.videoplugin.modules.CameraController;
import com.dradarex.videoplugin.yuv.PhoneModelUtil;

public abstract class BaseCameraManager extends CameraController {
    private static final String TAG = "BaseCameraManager";
    public static final int ORITATION_0 = 0;
    public static final int ORITATION_90 = 90;
    public static final int ORITATION_180 = 180;
    public static final int ORITATION_270 = 270;
    public static final int TYPE_USE_CAMERA_ONE = 1;
    public static final int TYPE_USE_CAMERA_TWO = 2;
    private int mCameraId = 0;
    private int mOritation = 90;
    private boolean mIsForceCameraOritation = false;
    private int mForceCameraOritation = 90;
    protected int mHeight;
    protected OnFrameCallback mOnFrameCallback;
    protected DeviceOccupiedCallback mOnDeviceOccupiedCallback;
    protected int mWidth;
    /**
     * Retry counter and limits meant for subclasses; Camera1Manager declares its own fields with
     * these names, which hide these.
     */
    protected int mCount = 0;

    protected final int DELAY_MILLIS = 50;

    protected final int TOTAL_COUNT = 60;

    public void forceCameraOritation(int oritation) {
        this.mForceCameraOritation = oritation;
        this.mIsForceCameraOritation = true;
    }

    public int getCameraId() {
        return this.mCameraId;
    }

    public DeviceOccupiedCallback getOnDeviceOccupiedCallback() {
        return this.mOnDeviceOccupiedCallback;
    }

    public OnFrameCallback getOnFrameCallback() {
        return this.mOnFrameCallback;
    }

    public int getOritation() {
        return this.mOritation;
    }

    public void setCameraId(int cameraId) {
        // On these models the argument is ignored and the back camera id 0 is always stored.
        if (PhoneModelUtil.isPnc380() || PhoneModelUtil.isTvz580() || PhoneModelUtil.isMsm8953()) {
            Log.d("BaseCameraManager", "Model is PNC380 or VM580 or VM780, set CameraId to BACK.");
            this.mCameraId = 0;
            return;
        }
        this.mCameraId = cameraId;
    }

    public void setOnDeviceOccupiedCallback(DeviceOccupiedCallback callback) {
        this.mOnDeviceOccupiedCallback = callback;
    }

    public void setOnFrameCallback(OnFrameCallback callback) {
        this.mOnFrameCallback = callback;
    }

    public void setOritation(int oritation) {
        // Once forced, the argument is discarded on every call; for example, after
        // forceCameraOritation(270), setOritation(90) stores 270.
        if (this.mIsForceCameraOritation) {
            this.mOritation = this.mForceCameraOritation;
            Log.d("BaseCameraManager", "Force Camera oritation to " + oritation);
            return;
        }

        if (PhoneModelUtil.isPnc380()) {
            Log.d("BaseCameraManager", "Model is PNC380, set Camera oritation to ORITATION_0.");
            oritation = 0;
        }

        this.mOritation = oritation;
    }


    /**
     * Closing first releases the current device, and the id and orientation are set before
     * openCamera so the reopen uses them.
     */
    public void switchCamera(int captureWidth, int captureHeight, int cameraId, int oritation) {
        closeCamera();
        setCameraId(cameraId);
        setOritation(oritation);
        openCamera(captureWidth, captureHeight);
    }
}
