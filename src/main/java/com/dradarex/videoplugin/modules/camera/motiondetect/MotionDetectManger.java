/*
 * Links motion detection to camera autofocus. Frames pass through process() to a
 * MotionDetectHandler, whose callbacks count the frames that show motion. When at least five
 * motion frames have been counted and a still frame then arrives, one autofocus is requested, and
 * a successful focus resets the count. mbFocusing pauses counting and blocks new focus requests
 * until the camera reports back. initCamera must run before process; release stops the worker.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.hardware.Camera;
import android.util.Log;

public class MotionDetectManger implements Camera.AutoFocusCallback, MotionDetectHandler.IMotionDetectEvent {
    private Camera mCamera;
    private static final String TAG = "MotionDetectManger";
    private MotionDetectHandler mMotionDetectHandler;
    private static final int mMotionThreshold = 5; //运动帧数
    private int mMotionCount = 0;
    private boolean mbFocusing = false;

    public MotionDetectManger() {

    }

    public void cancelAutoFocus() {
        try {
            if (mCamera != null) {
                mCamera.cancelAutoFocus();
            } else {
                Log.d(TAG, "cancelAutoFocus mCamera is null");
            }
        } catch (Exception e) {
            Log.e(TAG, "cancelAutoFocus failed.");
        }
    }

    /**
     * 初始化相机
     *
     * @param width
     * @param height
     * @param mCamera 相机操作类
     */
    public void initCamera(int width, int height, Camera mCamera) {
        this.mCamera = mCamera;
        mMotionDetectHandler = new MotionDetectHandler(width, height, this);
        mMotionDetectHandler.init();
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.e(TAG, "onMotionDetect自动对焦成功" + success);
        // After a failed focus the count is kept, so the next still frame requests focus again.
        if (success) {
            mMotionCount = 0;
            cancelAutoFocus();
        }
        mbFocusing = false;
    }

    @Override
    public void onMotionDetectEnd() {
        Log.e(TAG, "onMotionDetectEnd");
        // Example: five onMotionDetectStart calls raise mMotionCount to 5, and the next
        // onMotionDetectEnd starts focusing.
        if (mMotionCount >= mMotionThreshold) {
            if (!mbFocusing) {
                mbFocusing = true;
                // Any focus still in progress is cancelled before a new autoFocus request is made.
                cancelAutoFocus();
                startAutoFocus();
            }
        }
    }

    @Override
    public void onMotionDetectStart() {
        Log.e(TAG, "onMotionDetectStart");
        if (!mbFocusing) {
            // Motion seen while the camera is focusing is not counted.
            mMotionCount++;
        }
    }

    /**
     * 相机回调数据，到Handler处理数据
     *
     * @param data
     */
    public void process(byte[] data) {
        if (mMotionDetectHandler != null) {
            mMotionDetectHandler.process(data);
        } else {
            Log.d(TAG, "process mMotionDetectHandler is null.");
        }
    }

    public void release() {
        if (mMotionDetectHandler != null) {
            mMotionDetectHandler.stop();
            mMotionDetectHandler = null;
        }
    }

    /**
     * 设置相机参数
     *
     * @param parameters 相机设置参数
     */
    public void setParameters(Camera.Parameters parameters) {
        if (mCamera != null) {
            mCamera.setParameters(parameters);
        } else {
            Log.d(TAG, "startAutoFocus mCamera is null");
        }
    }

    public void startAutoFocus() {
        try {
            if (mCamera != null) {
                mCamera.autoFocus(this);
            } else {
                Log.d(TAG, "startAutoFocus mCamera is null");
            }
        } catch (Exception e) {
            Log.e(TAG, "autoFocus failed.");
            // The flag is cleared when autoFocus throws, because onAutoFocus will not arrive to
            // clear it, and later still frames can then retry.
            mbFocusing = false;
        }
    }
}
