/*
 * Drives an Android Camera (API 1) capture. openCamera opens the device by id, and startCapture
 * configures an NV21 preview at the requested size into an offscreen SurfaceTexture and registers
 * three reusable frame buffers. onPreviewFrame hands each full-size frame to the frame callback
 * and returns the buffer to the camera. On the back camera a MotionDetectManger is attached for
 * autofocus and sees every frame. Failed opens are retried on a Handler every 50 ms; after 30
 * attempts the device-occupied callback fires and the state becomes CLOSED, and closeCamera
 * cancels pending retries before stopping capture.
 */
package com.dradarex.videoplugin.modules.camera.camera1;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import com.dradarex.videoplugin.modules.camera.BaseCameraManager;
import com.dradarex.videoplugin.modules.camera.CameraId;
import com.dradarex.videoplugin.modules.camera.motiondetect.MotionDetectManger;

import java.io.IOException;
import java.util.List;

public class Camera1Manager extends BaseCameraManager implements Camera.PreviewCallback {

    private static final String TAG = "Camera1Manager";
    private final int PIXEL_FORMAT = ImageFormat.NV21;
    private Camera mCamera;
    private SurfaceTexture mSurfaceTexture = null;
    PixelFormat pixelFormat = new PixelFormat();
    // capture properties
    private final int numCaptureBuffers = 3;
    private boolean ownsBuffers = true;
    private int expectedFrameSize = 0;
    private MotionDetectManger mMotionDetectManger = null;

    /**
     * These hide the base-class fields of the same names, so retries here are capped at 30
     * attempts, 50 ms apart, roughly 1.5 s in all.
     */
    private int mCount = 0;

    private final int DELAY_MILLIS = 50;

    private final int TOTAL_COUNT = 30;

    /**
     * Built with the no-argument constructor, so it posts retries to the looper of the thread that
     * created this manager.
     */
    private final Handler mHandler = new Handler();


    /**
     * Frames are delivered only into buffers queued here; onPreviewFrame must requeue each one, or
     * once all three are in use the camera drops further frames.
     */
    private void setCallback(int nCaptureBuffers, int size, Camera camera) {
        for (int i = 0; i < nCaptureBuffers; i++) {
            camera.addCallbackBuffer(new byte[size]);
        }
        camera.setPreviewCallbackWithBuffer(this);
        ownsBuffers = true;
    }


    /**
     * The preview needs a target even though frames are read through callbacks, so one
     * SurfaceTexture is created lazily and reused across opens.
     */
    private void setSurfaceTexture(Camera camera) {
        try {
            if (mSurfaceTexture == null) {
                mSurfaceTexture = new SurfaceTexture(42);
            }
            camera.setPreviewTexture(mSurfaceTexture);
        } catch (IOException e) {
            Log.d("CameraUtils11", "setPreviewTexture fail...");
        }
    }

    private void unsetCallback(Camera camera) {
        camera.setPreviewCallbackWithBuffer(null);
    }

    private void startCapture() {
        if (mCamera == null) {
            Log.e(TAG, "mCamera is NULL.");
            return;
        }
        setSurfaceTexture(mCamera);

        PixelFormat.getPixelFormatInfo(PIXEL_FORMAT, pixelFormat);

        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPreviewSize(mWidth, mHeight);
        parameters.setPreviewFormat(PIXEL_FORMAT);

        parameters.setPreviewFrameRate(30);

        // Non-back cameras prefer continuous video focus when it is supported; the back camera
        // uses auto focus, which the motion detector starts below.
        if (!isBackCamera()) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (!focusModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            } else {
                parameters.setFocusMode(Camera.Parameters.FLASH_MODE_AUTO);
            }
        } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        mCamera.setParameters(parameters);

        // NV21 is 12 bits per pixel, so 640x480 gives 640*480*12/8 = 460800 bytes per buffer.
        expectedFrameSize = mWidth * mHeight * pixelFormat.bitsPerPixel / 8;
        setCallback(numCaptureBuffers, expectedFrameSize, mCamera);

        Log.d(TAG, "startPreview width: " + mWidth + ", height: " + mHeight);
        mCamera.startPreview();

        // Created after startPreview and only when none exists; stopCapture releases it, so the
        // next open builds a new one.
        if (mMotionDetectManger == null && isBackCamera()) {
            mMotionDetectManger = new MotionDetectManger();
            mMotionDetectManger.initCamera(mWidth, mHeight, mCamera);
            mMotionDetectManger.cancelAutoFocus();
            mMotionDetectManger.startAutoFocus();
        }
    }

    private void stopCapture() {
        Log.d(TAG, "stop capture start.");
        try {
            if (mMotionDetectManger != null && isBackCamera()) {
                mMotionDetectManger.cancelAutoFocus();
                mMotionDetectManger.release();
                mMotionDetectManger = null;
            }
            mCamera.stopPreview();
            unsetCallback(mCamera);

            try {
                mCamera.setPreviewTexture(null);
            } catch (IOException e) {
                Log.e(TAG, "StopCapture camera.setPreviewDisplay failed!");
            }

        } catch (RuntimeException e) {
            Log.e(TAG, "Failed to stop camera");
            return;
        }
        Log.d(TAG, "StopCapture end");
    }

    @Override
    public void onPreviewFrame(byte[] videoFrame, Camera camera) {



        if (mMotionDetectManger != null && isBackCamera()) {
            mMotionDetectManger.process(videoFrame);
        }
        // Frames whose length differs from the size computed in startCapture are not forwarded,
        // but the buffer is still requeued.
        if (videoFrame.length == expectedFrameSize && mOnFrameCallback != null) {
            mOnFrameCallback.onFrameCallback(videoFrame, mWidth, mHeight, videoFrame.length, getOritation());
        }
        // Mark the buffer as available for callback again
        addCallbackBuffer(camera, videoFrame);
    }

    @Override
    public void closeCamera() {
        Log.d(TAG, "closeCamera.");
        // Cancelling the pending retry and resetting the counter first keeps a queued attempt from
        // reopening the camera after close.
        mHandler.removeCallbacks(mCameraOpenRunnable);
        mCount = 0;
        if (mCamera != null) {
            stopCapture();
            mCamera.release();
            setCurState(CLOSED);
        } else {
            Log.e(TAG, "close camera failed, mCamera is NUll.");
        }
    }



    @Override
    public int openCamera(int captureWidth, int captureHeight) {

        Log.d(TAG, "open camera width: " + captureWidth + ", height: " + captureHeight + ", mCameraId: " + this.getCameraId());
        mWidth = captureWidth;
        mHeight = captureHeight;

        try {
            mCamera = Camera.open(this.getCameraId());
            try {
                startCapture();
            } catch (RuntimeException e) {
                stopCapture();
                mCamera.release();
                mCamera = null;
                throw e;
            }
            setCurState(OPENED);
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "open camera failed." + e.getLocalizedMessage());
            // Each failed open queues another attempt, and the runnable calls back into
            // openCamera, so the retries chain until success or the limit.
            mHandler.postDelayed(mCameraOpenRunnable, DELAY_MILLIS);
        }

        return -1;
    }

    public void addCallbackBuffer(Camera camera, byte[] bytes) {
        if (ownsBuffers) {
            camera.addCallbackBuffer(bytes);
        }
    }

    private boolean isBackCamera() {
        return getCameraId() == CameraId.CAMERA_BACK;
    }


    private final Runnable mCameraOpenRunnable = new Runnable() {
        @Override
        public void run() {
            try {

                Log.d(TAG, "mCameraOpenRunnable start. " + mCount);
                mCount++;
                // mCount counts attempts since the last reset; the 31st run gives up, resets the
                // count and reports the device as occupied.
                if (mCount <= TOTAL_COUNT) {
                    int res = openCamera(mWidth, mHeight);
                    Log.d(TAG, "BEGIN.result: " + res);
                    if (0 == res) {
                        mHandler.removeCallbacks(mCameraOpenRunnable);
                        mCount = 0;
                    }
                } else {
                    Log.d(TAG, "mCameraOpenRunnable failed.");
                    mCount = 0;
                    if (mOnDeviceOccupiedCallback != null)
                        mOnDeviceOccupiedCallback.onDeviceOccupied(BaseCameraManager.TYPE_USE_CAMERA_TWO);
                    mHandler.removeCallbacks(mCameraOpenRunnable);
                    setCurState(CLOSED);
                }
            } catch (Exception e) {
                Log.e(TAG, "AllocateCamera Failed to open camera- ex " + e.getLocalizedMessage());
                // Any exception escaping the attempt schedules another run 50 ms later.
                mHandler.postDelayed(mCameraOpenRunnable, DELAY_MILLIS);
            }
        }
    };

}
