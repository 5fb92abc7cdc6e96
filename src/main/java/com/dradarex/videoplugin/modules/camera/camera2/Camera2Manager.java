/*
 * Streams frames from an Android Camera2 device into an ImageReaderEntity and exposes runtime
 * camera controls. openCamera inspects the camera matching the current id, records its fps ranges
 * and focus support, builds the reader and requests the open. The open callback then builds a
 * preview request and creates a session, and the session callback starts the repeating request.
 * Zoom, focus, white balance and flash all edit one shared request builder and reissue the
 * repeating request. A failed open retries on a delay and, after too many failures, reports the
 * device as occupied; closeCamera cancels retries and releases the session, then the device.
 */
package com.dradarex.videoplugin.modules.camera.camera2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.dradarex.videoplugin.callback.OnFrameCallback;
import com.dradarex.videoplugin.modules.camera.BaseCameraManager;
import com.dradarex.videoplugin.modules.camera.camera2.entity.ImageReaderEntity;
import com.dradarex.videoplugin.videoengine.VideoCallEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Camera2Manager extends BaseCameraManager {

    private static final String TAG = "Camera2Manager";

    private final CameraManager mCameraManager;
    private OnFrameCallback mOnFrameCallback;
    private Context mContext;

    /**
     *  后置，对应于CameraManager中的id
     */
    public static final String CAMERAID_BACK = "0";
    /**
     *  前置，对应于CameraManager中的id
     */
    public static final String CAMERAID_FRONT = "1";


    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession;
    /**
     * Single request builder shared by the session start and every control setter;
     * createCaptureSession replaces it on each open, so zoom, flash, focus and white-balance
     * settings do not carry over a reopen.
     */
    private CaptureRequest.Builder mCaptureBuilder;
    private ImageReaderEntity mImageReaderEntity;
    /**
     * Filled from the selected camera's characteristics in openCamera and read by
     * createCaptureSession.
     */
    private Range<Integer>[] mFpsRanges;

    /**
     * Set in openCamera when the camera reports a minimum focus distance; setFocusDistance changes
     * the lens distance only when this is true.
     */
    private boolean mIsSupportFocusDistance;
    /**
     * Runs camera device and session callbacks and repeating requests on the background
     * HandlerThread started in the constructor.
     */
    final private Handler mCameraHandler;
    /**
     * Bound to the Looper of the constructing thread, so the object must be built on a thread that
     * has one; it carries the delayed open retries.
     */
    final private Handler mHandler = new Handler();

    /**
     * Starts the background camera thread and takes the context from VideoCallEngine, which must
     * already hold one, since the CameraManager is looked up from it here.
     */
    public Camera2Manager() {
        HandlerThread handlerThread = new HandlerThread("Camera2_mptt");
        handlerThread.start();
        mCameraHandler = new Handler(handlerThread.getLooper());
        mContext = VideoCallEngine.getInstance().getContext();
        mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Retry path posted by onError: it rechecks the camera permission and reissues the open for
     * the current id, reusing the image reader built by the last openCamera call.
     */
    private final Runnable mCameraOpenRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mCameraManager != null) {
                    if (mContext.checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "openCamera Permission denied.");
                        return;
                    }
                    // Drops any other queued copy of this retry, so only the open being issued now
                    // is pending.
                    mHandler.removeCallbacks(this);
                    mCameraManager.openCamera(String.valueOf(getCameraId()), mCameraStateCallback, mCameraHandler);
                }
            } catch (Exception ex) {
                Log.e(TAG, "Open camera Failed - ex " + ex.getLocalizedMessage());
            }
        }
    };

    private final CameraDevice.StateCallback mCameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onClosed(CameraDevice camera) {
            super.onClosed(camera);
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            Log.d(TAG, "Camera onDisconnected.");
        }

        @Override
        public void onError(CameraDevice camera, int i) {
            Log.d(TAG, "Open camera error." + mCount);
            camera.close();
            mCount ++;
            // Each error closes the device and counts a failure; the first 60 consecutive failures
            // each retry after 50 ms (about three seconds of delays), and the next one resets the
            // count and reports onDeviceOccupied(2).
            if (mCount <= 60) {
                mHandler.postDelayed(mCameraOpenRunnable, 50);
            } else {
                Log.e(TAG, "mCameraOpenRunnable failed. ");
                mCount = 0;
                if (mOnDeviceOccupiedCallback != null) {
                    mOnDeviceOccupiedCallback.onDeviceOccupied(2);
                }
            }
        }

        @Override
        public void onOpened(CameraDevice camera) {
            // Success path: clearing mCount here means a later error starts its retry budget from
            // zero.
            mCameraDevice = camera;
            createCaptureSession();
            setCurState(0);
            mCount = 0;
        }
    };

    /**
     * Builds a preview request whose only target is the reader's surface and opens a session with
     * that one surface; the request is sent in onConfigured once the session exists. It relies on
     * openCamera having set mImageReaderEntity and mFpsRanges.
     */
    private void createCaptureSession() {
        try {
            mCaptureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface surface = mImageReaderEntity.getImageReader().getSurface();
            mCaptureBuilder.addTarget(surface);
            // Uses the last range in the order the camera characteristics report them.
            mCaptureBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRanges[mFpsRanges.length - 1]);
            mCameraDevice.createCaptureSession(Arrays.asList(surface),
                    mSessionStateCallback, mCameraHandler);
        } catch (CameraAccessException e) {
            Log.d(TAG, "OpenCamera faild.");
        }
    }

    private final CameraCaptureSession.StateCallback mSessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
            // Stores the session for the setters, then starts continuous capture from whatever the
            // builder holds, including settings written before configuration finished.
            mCameraCaptureSession = cameraCaptureSession;
            CaptureRequest request = mCaptureBuilder.build();
            try {
                cameraCaptureSession.setRepeatingRequest(request, null, mCameraHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
            Log.d(TAG, "createCaptureSession failed.");
        }
    };

    /**
     * Needs a configured session; the distance goes into the shared builder and the repeating
     * request is restarted.
     */
    public void setFocusDistance(float distance) {
        if (mIsSupportFocusDistance) {
            mCaptureBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance);
            CaptureRequest request = mCaptureBuilder.build();
            try {
                mCameraCaptureSession.setRepeatingRequest(request, null, mCameraHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "Do not support focus distance.");
        }
    }

    /**
     * Maps level, a percentage, onto the span between the full active array and the array divided
     * by getMaxZoom(), cropping equally from both sides. Example: a 4000x3000 array with max
     * digital zoom 4 gives maxZoom 24, minW 166, minH 125, difW 3834, difH 2875.
     */
    public void setZoom(int level) {
        try {
            Log.d(TAG, "LEVEL: " + level);
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(getCameraId()));
            Rect activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            float maxZoom = getMaxZoom();
            int minW = (int) (activeArray.width() / maxZoom);
            int minH = (int) (activeArray.height() / maxZoom);
            int difW = activeArray.width() - minW;
            int difH = activeArray.height() - minH;
            // Integer division runs before the multiply: 3834/100 is 38, so level 7 gives cropW
            // 266 and cropH 28*7 = 196.
            int cropW = difW / 100 * level;
            int cropH = difH / 100 * level;
            // Clears the low two bits so the offsets are multiples of 4: 266 becomes 264 and 196
            // stays, giving the region (264,196)-(3736,2804).
            cropW = cropW - (cropW & 3);
            cropH = cropH - (cropH & 3);
            Rect cropRegion = new Rect(cropW, cropH, activeArray.width() - cropW, activeArray.height() - cropH);
            mCaptureBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
            mCameraCaptureSession.setRepeatingRequest(mCaptureBuilder.build(), null, mCameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * setupAWB
     * @param mode CameraMetadata.CONTROL_AWB_MODE_AUTO
     */
    public void setupAWB(int mode) {
        // Without a builder, that is before the first open, the call has no effect.
        if (mCaptureBuilder == null) {
            return;
        }
        mCaptureBuilder.set(CaptureRequest.CONTROL_AWB_MODE, mode);
        CaptureRequest request = mCaptureBuilder.build();
        try {
            // If the builder exists but the session is not configured yet, the mode stays in the
            // builder and onConfigured applies it when it starts the repeating request.
            if (mCameraCaptureSession != null) {
                mCameraCaptureSession.setRepeatingRequest(request, null, mCameraHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches between torch and off through FLASH_MODE on the shared builder, then restarts the
     * repeating request; it needs a configured session.
     */
    public void switchFlash(boolean open) {
        if (open) {
            mCaptureBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        } else {
            mCaptureBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
        CaptureRequest request = mCaptureBuilder.build();
        try {
            mCameraCaptureSession.setRepeatingRequest(request, null, mCameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips between id 0 with orientation 90 and id 1 with orientation 270, then closes and
     * reopens at the last requested size; openCamera may still change both from the camera's
     * reported facing.
     */
    public void switchCamera() {
        int orientation;
        if (getCameraId() == 0) {
            setCameraId(1);
            orientation = 270;
        } else {
            setCameraId(0);
            orientation = 90;
        }
        setOritation(orientation);
        closeCamera();
        openCamera(mWidth, mHeight);
    }

    @Override
    public int openCamera(int width, int height) {
        // Returns 0 once the open request is handed to CameraManager and -1 when there is no
        // manager, no camera permission or a CameraAccessException; whether the camera really
        // opened arrives later in mCameraStateCallback.
        Log.d(TAG, "openCamera width: " + width + ", heigth: " + height + ", mCameraId: " + getCameraId());
        this.mWidth = width;
        this.mHeight = height;
        try {
            if (mCameraManager != null) {
                String[] cameraIdList = mCameraManager.getCameraIdList();
                // Only the id equal to getCameraId() is inspected; its facing then sets id and
                // orientation: back facing gives 0 and 90, any other facing 1 and 270, and an
                // unreported facing 0 and 90.
                for (final String cameraId : cameraIdList) {
                    Log.d(TAG, "Camera Id: " + cameraId);
                    if (Integer.valueOf(cameraId) != getCameraId()) {
                        Log.d(TAG, "caemraIs is not ok. continue.");
                        continue;
                    }

                    CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);
                    mFpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                    //是否支持调焦
                    Float distance = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                    // A non-null minimum focus distance is taken as support for setting the lens
                    // focus distance.
                    mIsSupportFocusDistance = (distance != null);
                    Log.d(TAG, "Distance: " + distance + ", isSupportFocusDistance: " + mIsSupportFocusDistance + ", CameraId: " +cameraId);
                    Log.d(TAG, "fpsRange: " + Arrays.toString(mFpsRanges));
                    Integer recordLensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    Log.d(TAG, "facing: " + recordLensFacing);
                    if (recordLensFacing != null) {
                        Log.d(TAG, "Camera facing: " + recordLensFacing);
                        if (recordLensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            setCameraId(0);
                            setOritation(90);
                        } else {
                            setCameraId(1);
                            setOritation(270);
                        }
                    } else {
                        setCameraId(0);
                        setOritation(90);
                    }
                }

                // The reader receives the frame callback held at this moment, so
                // setOnFrameCallback must come before openCamera for frames to reach it.
                mImageReaderEntity = new ImageReaderEntity(0,
                        mWidth, mHeight, getOritation(), mCameraHandler, mOnFrameCallback);
                // The permission is checked after the reader is built, so a denied permission
                // still replaces mImageReaderEntity.
                if (mContext.checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "openCamera Permission denied.");
                    return -1;
                }
                Log.d(TAG, "mCameraId: " + getCameraId());
                mCameraManager.openCamera(String.valueOf(getCameraId()), mCameraStateCallback, mCameraHandler);
            } else {
                return -1;
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "openCamera CameraAccessExcetion");
            return -1;
        }
        return 0;
    }

    public void switchResolution(int width, int height) {
        // Changing size takes a full close and reopen because the reader and session are built for
        // one width and height.
        closeCamera();
        openCamera(width, height);
    }

    /**
     * 获取最适合的摄像头的尺寸
     * @param sizes         摄像头支持的尺寸 数组
     * @param surfaceWidth  预览控件的宽度
     * @param surfaceHeight 预览控件的高度
     * @return 最接近surfaceWidth surfaceHeight的size，如果都没有满足(大于)的size，则返回 sizes[0]
     */
    public static Size getOptimalSize(Size[] sizes, int surfaceWidth, int surfaceHeight) {

        int width, height;
        List<Size> bigEnough = new ArrayList<>();

        // For a landscape surface each size must exceed the surface in both width and height;
        // otherwise the size's width is compared with the surface height and its height with the
        // surface width. Example: for 1080x1920, 1920x1080 is rejected since 1920 is not greater
        // than 1920, while 2560x1440 is kept.
        for (Size itemSize : sizes) {
            width = itemSize.getWidth();
            if (surfaceWidth > surfaceHeight) {
                if (width > surfaceWidth && itemSize.getHeight() > surfaceHeight) {
                    bigEnough.add(itemSize);
                }
            } else {

                if (width > surfaceHeight && itemSize.getHeight() > surfaceWidth) {
                    bigEnough.add(itemSize);
                }
            }
        }
        // The qualifying size with the smallest area wins; with none, the first entry is returned,
        // so sizes must not be empty.
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new Comparator<Size>() {
                @Override
                public int compare(Size itemLeft, Size itemRight) {
                    // Areas are int products, and the sign of their difference orders the two
                    // sizes.
                    return Long.signum(itemLeft.getWidth() * itemLeft.getHeight() - itemRight.getWidth() * itemRight.getHeight());
                }
            });
        } else {
            //如果都没有满足(大于)的size，则返回 sizes[0]
            return sizes[0];
        }
    }
    
    @Override
    public void setOnFrameCallback(OnFrameCallback onFrameCallback) {
        // Stored only; frames reach it through the ImageReaderEntity built by the next openCamera.
        mOnFrameCallback = onFrameCallback;
    }
    /**
     * 获取最大的数字缩放比例
     *
     * @return 最大数字缩放比例的6倍, -1表示获取失败
     */
    public float getMaxZoom() {
        // setZoom divides the active array by this value to get its smallest crop, so the factor
        // of 6 makes that crop six times narrower than the reported limit alone would give.
        float maxzoom = -1f;
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(getCameraId()));
            maxzoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) * 6;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return maxzoom;
    }

    /**
     * Reads the stream configuration of the camera selected by getCameraId() and returns the sizes
     * usable with a SurfaceTexture output; null when there is no manager, no characteristics or
     * configuration map, or a CameraAccessException.
     */
    public Size[] getSupportedOutputSize(String cameraId) {
        if (mCameraManager == null) {
            return null;
        }
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(String.valueOf(getCameraId()));
            if (characteristics != null) {
                StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (streamConfigurationMap != null) {
                    return streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "Get supported Output Size error.");
        }
        return null;
    }
    
    @Override
    public void closeCamera() {
        // Cancels any pending retry first so a delayed open cannot reopen the camera after this
        // close, and resets the failure count.
        mHandler.removeCallbacks(mCameraOpenRunnable);
        mCount = 0;
        // The session is closed before the device it belongs to; both references are nulled, so
        // setupAWB's session check sees no session.
        if (mCameraCaptureSession != null) {
            mCameraCaptureSession.close();
            mCameraCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // State 1 is set on close, as against 0 on a successful open.
        setCurState(1);
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        // Replaces the context used for the permission checks; the CameraManager obtained in the
        // constructor is kept.
        mContext = context;
    }
}
