/*
 * Runs a video call's capture and display: it picks a camera backend at init, opens and switches
 * between built-in, UVC and rvm sources by camera id, and receives captured frames as the
 * OnFrameCallback, forwarding them to the registered VideoCallEngineCallback with or without a
 * watermark overlay. Local and remote frames are fed to two YuvRenderHelper instances, and
 * mLocalInSmall decides which helper each stream lands in, so switchVideo swaps the views without
 * recreating them. Render helpers are built on mHandler after a surface change, waiting until the
 * earlier helper of that type is marked destroyed. The call order is getInstance, init and the
 * setters, then createVideoProgress, any switches, and releaseVideoProgress with the same call id.
 */
package com.dradarex.videoplugin.videoengine;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.dradarex.videoplugin.render.yuv.YuvRenderHelper;
import com.dradarex.videoplugin.callback.DeviceOccupiedCallback;
import com.dradarex.videoplugin.callback.OnFrameCallback;
import com.dradarex.videoplugin.callback.VideoCallEngineCallback;
import com.dradarex.videoplugin.mark.water.MarkInfo;
import com.dradarex.videoplugin.mark.water.WaterMarkUtil;
import com.dradarex.videoplugin.modules.state.FlagHolder;
import com.dradarex.videoplugin.modules.camera.BaseCameraManager;
import com.dradarex.videoplugin.modules.camera.camera1.Camera1Manager;
import com.dradarex.videoplugin.modules.camera.camera2.Camera2Manager;
import com.dradarex.videoplugin.modules.uvc.UVCCameraManager;

import java.util.ArrayList;

/**
 * 视频通话业务流程控制
 */
public class VideoCallEngine implements DeviceOccupiedCallback, OnFrameCallback {

    //TAG
    private final String TAG = "VideoCallEngine";
    //VideoCall Type
    public static final int LAUNCH_LOCAL_VIDEO = 0;
    /**
     * These types also select the render helper: 0 picks mLocalYuvRenderHelper and any other value
     * picks the remote one.
     */
    public static final int LAUNCH_REMOTE_VIDEO = 1;
    //DeviceOccupied Type
    public static final int DEVICEOCCUPIED_TYPE_AUDIO = 0x01;
    /**
     * Bit values 1 and 2; the engine only relays whatever type onDeviceOccupied receives and never
     * compares against these.
     */
    public static final int DEVICEOCCUPIED_TYPE_VIDEO = 0x02;

    //当前通话ID
    private int mCallId = -1;

    //Single Instance
    private static VideoCallEngine _instance;
    /**
     * Used by waterMarkUpdateGps; init and setContext both overwrite it.
     */
    private Context mContext;
    //Video Render
    private YuvRenderHelper mLocalYuvRenderHelper;
    /**
     * destroyRenderHelperByType calls destroy on a helper but keeps the reference, so only the
     * mIs...YuvRenderDestroy flags tell whether a helper is live.
     */
    private YuvRenderHelper mRemoteYuvRenderHelper;
    //Video OnFrameCallback
    private VideoCallEngineCallback mVideoCallEngineCallback;
    //Camera 默认状态为小
    private boolean mLocalInSmall = true;
    /**
     * Chosen by init; release sets it to null, after which the camera paths that check for null
     * return early.
     */
    private BaseCameraManager mCameraManager;
    /**
     * Width and height are stored by createVideoProgress and reused by every switch to reopen a
     * camera at the same size.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Also takes RVM_CAMERA (10); isFront and the orientation choices treat only id 1 as front.
     */
    private int mCameraId = 0;//0:后置 1:前置 7:UVC_Camera
    /**
     * Injected by setUVCCameraManager; null means UVC switching is refused.
     */
    private UVCCameraManager mUVCCameraManager;

    //视频支持的摄像头类别
    private final ArrayList<Integer> mCameraIds = new ArrayList<Integer>();

    //是否销毁视频
    private boolean mIsLocalYuvRenderDestroy = true;
    /**
     * True means no live helper of that type; SurfaceCreateRunnable keeps reposting itself while
     * the flag is false.
     */
    private boolean mIsRemoteYuvRenderDestroy = true;
    //视频SurfaceView创建监听
    private final Handler mHandler = new Handler();
    //实时视频水印
    private final WaterMarkUtil mWaterMark;
    /**
     * elapsedRealtime in milliseconds of the last accepted switchCamera(int) attempt; -1 lets the
     * first attempt through once the device has been up about 2 s.
     */
    private long lastClickTime = -1;

    /**
     * Minimum gap of 2000 ms between switchCamera(int) attempts.
     */
    private static final long CLICK_TIME_LIMIT_SCREENSHOT = 2 * 1000;
    /**
     * The rvm source is only used while this is non-null and isEnabled returns true.
     */
    private FlagHolder mRvmManager;
    /**
     * Wall-clock milliseconds taken when openVM680 returned 0; releaseVideoProgress resets it to
     * 0.
     */
    long vm680StartTime = 0;

    /**
     * Single Instance
     */
    public static VideoCallEngine getInstance() {
        // Created on the first call; later calls, including after release, return the same engine.
        if (_instance == null) {
            _instance = new VideoCallEngine();
        }
        return _instance;
    }

    /**
     * Builds the render helper for one surface on mHandler, retrying while the previous helper of
     * the same type is still live.
     */
    private class SurfaceCreateRunnable implements Runnable {
        /**
         * With count checked as count++ > TOTAL, runs with count 0 through 20 only wait; the run
         * with count 21 forces the destroy, and the next run creates the helper.
         */
        private final int TOTAL = 20;
        private int count = 0;
        private final int type;
        private final Surface surface;
        private final int width;
        private final int height;

        public SurfaceCreateRunnable(final int type, final Surface surface, final int width, final int height) {
            this.type = type;
            this.surface = surface;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            try {
                if (type == LAUNCH_LOCAL_VIDEO) {
                    if (!mIsLocalYuvRenderDestroy) {
                        // The sleep blocks the thread that runs mHandler for 50 ms on each retry.
                        Thread.sleep(50);
                        //Max create 1s
                        Log.d(TAG, "create local surface." + count);
                        if (count++ > TOTAL) {
                            // Forcing the destroy sets the flag to true, so the reposted run
                            // proceeds to create a new helper.
                            destroyRenderHelperByType(type);
                        }
                        // Removing before posting leaves at most one pending copy of this runnable
                        // in the queue.
                        mHandler.removeCallbacks(this);
                        mHandler.post(this);
                        return;
                    } else {
                        Log.e(TAG, "remove local callback." + type);
                        mHandler.removeCallbacks(this);
                    }
                    // Reset so the count starts again at 0 if this instance is run again.
                    count = 0;
                    mLocalYuvRenderHelper = createYuvRenderHelper(surface, type);
                    // The helper gets the surface size passed to onSurfaceChanged.
                    onChanged(mLocalYuvRenderHelper, width, height);

                    // Marks the helper live, so a runnable posted later for the same type waits
                    // until this one is destroyed.
                    mIsLocalYuvRenderDestroy = false;
                    Log.d(TAG, "create local surface success.");
                } else {
                    if (!mIsRemoteYuvRenderDestroy) {
                        Thread.sleep(50);
                        //Max create 1s
                        Log.d(TAG, "create remote surface." + count);
                        if (count++ > TOTAL) {
                            destroyRenderHelperByType(type);
                        }

                        mHandler.removeCallbacks(this);
                        mHandler.post(this);
                        return;
                    } else {
                        Log.e(TAG, "remove remote callback." + type);
                        mHandler.removeCallbacks(this);
                    }
                    count = 0;
                    mRemoteYuvRenderHelper = createYuvRenderHelper(surface, type);
                    onChanged(mRemoteYuvRenderHelper, width, height);

                    mIsRemoteYuvRenderDestroy = false;
                    Log.d(TAG, "create remote surface success.");
                }
            } catch (InterruptedException e) {
                Log.d(TAG, "mCreateLocalSurfaceRunnable failed.");
            }
        }
    }

    private VideoCallEngine() {
        // The watermark source is fetched once here and kept for all frames.
        mWaterMark = WaterMarkUtil.getInstance();
    }

    /**
     * 初始化视频通话
     *
     * @param context   ApplicationContext
     * @param videoType 1:Camera1 2:Camera2(系统不支持时为Camera1) 其他:Camera1
     * @see #init(Context, int)
     */
    public void init(final Context context, final int videoType) {
        Log.d(TAG, "VideoCallEngine init.");
        this.mContext = context;
        // Mapping of videoType: 2 gives Camera2 only on Android M (API 23) and above, and every
        // other value gives Camera1.
        switch (videoType) {
            case 1:
                mCameraManager = new Camera1Manager();
                break;
            case 2:
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mCameraManager = new Camera1Manager();
                } else {
                    mCameraManager = new Camera2Manager();
                }
                break;
            default:
                mCameraManager = new Camera1Manager();
                break;
        }
        // Registering this engine routes every captured frame and occupied-device event through
        // onFrameCallback and onDeviceOccupied.
        mCameraManager.setOnFrameCallback(this);
        mCameraManager.setOnDeviceOccupiedCallback(this);

        // Ids 0 and 1 set the cycling order used by getNextCameraId; they are appended on every
        // init call.
        mCameraIds.add(Integer.valueOf(0));
        mCameraIds.add(Integer.valueOf(1));
    }

    /**
     * 释放资源
     *
     * @see #release()
     */
    public void release() {
        // Cameras are not closed here; closing happens in releaseVideoProgress, and after this the
        // managers are no longer reachable from the engine.
        Log.d(TAG, "release.");
        if (mVideoCallEngineCallback != null) {
            mVideoCallEngineCallback = null;
        }
        if (mCameraManager != null) {
            mCameraManager = null;
        }
        if (mUVCCameraManager != null) {
            mUVCCameraManager = null;
        }
        destroyRenderHelperByType(LAUNCH_LOCAL_VIDEO);
        destroyRenderHelperByType(LAUNCH_REMOTE_VIDEO);
    }

    public void setUVCCameraManager(UVCCameraManager uvcCameraManager) {
        mUVCCameraManager = uvcCameraManager;
        if (mUVCCameraManager != null) {
            // UVC frames take the same onFrameCallback path, and so get the same watermark
            // handling, as built-in camera frames.
            mUVCCameraManager.setOnFrameCallback(this);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(final Context context) {
        this.mContext = context;
    }

    public void setVideoCallEngineCallback(final VideoCallEngineCallback videoCallEngineCallback) {
        this.mVideoCallEngineCallback = videoCallEngineCallback;
    }

    public void setCameraId(final int cameraId) {
        Log.d(TAG, "setCameraId: " + cameraId);
        this.mCameraId = cameraId;
    }

    public int getCameraId() {
        return mCameraId;
    }

    public void setRvmManager(FlagHolder rvmManager) {
        mRvmManager = rvmManager;
    }

    public void addExternalCameraId(final int cameraId) {
        // The int is boxed for contains, so each id is kept at most once.
        if (!mCameraIds.contains(cameraId)) {
            Log.d(TAG, "addExternalCameraId: " + cameraId);
            mCameraIds.add(cameraId);
        } else {
            Log.e(TAG, "List has contains cameraId: " + cameraId);
        }
    }

    public void removeExternalCameraId(final int cameraId) {
        if (mCameraIds.contains(cameraId)) {
            Log.d(TAG, "removeExternalCameraId: " + cameraId);
            // Integer.valueOf makes this call remove(Object) rather than remove(int index), so the
            // id itself is removed and not the element at that position.
            mCameraIds.remove(Integer.valueOf(cameraId));
        } else {
            Log.e(TAG, "List is not contains cameraId: " + cameraId);
        }
    }

    /**
     * 用户媒体设备被其他应用打开
     *
     * @param type 1:Audio 2:Video
     * @see #onDeviceOccupied(int)
     */
    @Override
    public void onDeviceOccupied(int type) {
        if (mVideoCallEngineCallback != null) {
            // The event is dropped when no engine callback is registered.
            mVideoCallEngineCallback.onDeviceOccupied(type);
        }
    }

    /**
     * 接收采集到的数据&&加上标志信息
     *
     * @see #onFrameCallback(byte[], int, int, int, int)
     */
    @Override
    public void onFrameCallback(final byte[] data, int width, int height, int format, int rotateMode) {
        if (mVideoCallEngineCallback != null) {
            // needWaterMark is checked per frame, and getMarkInfo gets the frame size so the
            // overlay and offsets match each frame.
            if (mWaterMark != null && mWaterMark.needWaterMark()) {
                MarkInfo markInfo = mWaterMark.getMarkInfo(width, height);
                mVideoCallEngineCallback.onIncomingCaptureFrameWithMark(data, format, rotateMode, width, height,
                        markInfo.osdData, markInfo.osdWidth, markInfo.osdHeight,
                        markInfo.offsetX, markInfo.offsetY);
            } else {
                mVideoCallEngineCallback.onIncomingCaptureFrame(data, format, rotateMode, width, height);
            }
        }
    }

    /**
     * Local Video Frame Callback data
     *
     * @see #onLocalVideoData(byte[], int, int, int, int)
     */
    public void onLocalVideoData(final byte[] data, final int videoLength, final int frameCount, final int frameRate
            , final int videoRotate) {
        // While mLocalInSmall is true the local stream goes to the local helper; after switchVideo
        // it goes to the remote helper instead.
        if (mLocalInSmall) {
            onVideoData(LAUNCH_LOCAL_VIDEO, data, videoLength, frameCount, frameRate, videoRotate);
        } else {
            onVideoData(LAUNCH_REMOTE_VIDEO, data, videoLength, frameCount, frameRate, videoRotate);
        }
    }

    private void onVideoData(final int type, final byte[] data, final int videoLength, final int frameCount, final int frameRate, final int videoRotate) {
        // A frame arriving before its helper exists is logged and dropped.
        YuvRenderHelper mYUVRenderHelper = getYuvRenderHelperByType(type);
        if (mYUVRenderHelper != null) {
            // 前置摄像头在90/270度时旋转180度，其他情况不旋转
            int mirrorForCamera = isFront() ? ((videoRotate == 90 || videoRotate == 270) ? 180 : 0) : 0;
            mYUVRenderHelper.setRotation(mirrorForCamera);
            mYUVRenderHelper.feedData(data, videoLength, frameCount, frameRate);
        } else {
            Log.d(TAG, "onVideoData YUVRenderHelper is null. type: " + type);
        }
    }

 /*
 * Remote Video Frame Callback Data
 *
 * @param data          videoData
 * @param videoLength   videoLength
 * @param frameCount    frameCount
 * @param frameRate     frameRate
 * @param videoRotate   rotate
 */

    public void onRemoteVideoData(final byte[] data, final int videoLength, final int frameCount, final int frameRate
            , final int videoRotate, final int isPlaying) {
        // Mirrors onLocalVideoData: remote frames go to the remote helper unless the views have
        // been swapped.
        if (mLocalInSmall) {
            onVideoData(LAUNCH_REMOTE_VIDEO, data, videoLength, frameCount, frameRate, videoRotate);
        } else {
            onVideoData(LAUNCH_LOCAL_VIDEO, data, videoLength, frameCount, frameRate, videoRotate);
        }
    }


/**
 * 添加地理信息
 *
 * @param latitude longitude
 * @see #waterMarkUpdateGps(double, double)
 */

    public void waterMarkUpdateGps(double latitude, double longitude) {
        if (mWaterMark != null) {
            mWaterMark.updateGpsData(mContext, latitude, longitude);
        }
        // The log prints the watermark object itself, not the coordinates.
        Log.d(TAG, "waterMarkUpdateGps data is:" + mWaterMark);
    }

    /**
     * 更新当前通话类型
     *
     * @param currentCallType currentCallType
     * @see #waterMarkUpateCalltype(int)
     */

    public void waterMarkUpateCalltype(int currentCallType) {
        if (mWaterMark != null) {
            mWaterMark.updataCallType(currentCallType);
        }
    }


    /**
     * 更新水印
     *
     * @param user userName
     * @param line lineNumber
     * @see #waterMarkUpdateInfo(String, String)
     */

    public void waterMarkUpdateInfo(String user, String line) {
        if (mWaterMark != null) {
            mWaterMark.updataUserInfo(user, line);
        }

    }

    /**
     * surface被创建
     *
     * @see #onSurfaceCreate(int, Surface)
     */

    public void onSurfaceCreate(int type, Surface surface) {

    }

    /**
     * surface发生改变
     *
     * @see #onSurfaceChanged(int, Surface, int, int)
     */
    public void onSurfaceChanged(int type, Surface surface, int width, int height) {
        Log.d(TAG, "onSurfaceChanged." + type);
        // Each surface change posts a new runnable; the destroy flags decide whether it waits or
        // creates at once.
        mHandler.post(new SurfaceCreateRunnable(type, surface, width, height));
    }

    /**
     * 创建视频通话视频相关
     *
     * @param callId callId
     * @param width  w
     * @param height h
     * @see #createVideoProgress(int, int, int)
     */
    public void createVideoProgress(final int callId, final int width, final int height) {
        // The call id is kept so releaseVideoProgress can match it and changeRvmDev can name the
        // call.
        mCallId = callId;
        Log.d(TAG, "width: " + width + ", heigth: " + height + ", mCameraId:" + mCameraId);
        mWidth = width;
        mHeight = height;

        // Source priority: UVC when it is in use and id is 7, otherwise rvm when it is enabled and
        // id is 10, otherwise the built-in manager.
        if (mUVCCameraManager != null && mUVCCameraManager.isUVCInUsed() && mCameraId == UVC_CAMERA) {
            Log.d(TAG, "openUVCCamera");
            mUVCCameraManager.openCamera(width, height);
        } else if (mRvmManager != null && mRvmManager.isEnabled() && mCameraId == RVM_CAMERA) {
            Log.d(TAG, "Use rvm camera.");

            // A return of 0 counts as success and ends here; any other value falls back to the
            // back camera.
            if (mVideoCallEngineCallback.openVM680(callId, RVM_CAMERA) == 0) {
                //记录一下开启VM680设备的步骤；
                vm680StartTime = System.currentTimeMillis();
                return;
            }
            Log.e(TAG, "open vm680 failure");
            if (mCameraManager == null) {
                return;
            }
            // The front camera (id 1) uses orientation 270; every other id uses 90. For the rvm
            // fallback, the back camera (id 0) is used.
            setCameraId(0);
            mCameraManager.setOritation((mCameraId == 1) ? 270 : 90);
            mCameraManager.setCameraId(mCameraId);
            mCameraManager.openCamera(width, height);
        } else {
            if (mCameraManager == null) {
                Log.e(TAG, "createVideoProgress mCameraManager is null.");
                return;
            }
            // Example: id 1 gives 270 and id 0 gives 90; id 7 with UVC not in use also lands here
            // and gets 90.
            mCameraManager.setOritation((mCameraId == 1) ? 270 : 90);
            mCameraManager.setCameraId(mCameraId);
            mCameraManager.openCamera(width, height);
        }
    }


    public long getVm680StartTime() {
        return vm680StartTime;

    }

    /**
     * 释放视频通话数据流
     *
     * @see #releaseVideoProgress(int)
     */
    public void releaseVideoProgress(final int callId) {
        // A recorded id that differs from callId makes this a no-op; -1 means no call was
        // recorded, so any id is accepted.
        if (mCallId != -1 && mCallId != callId) {
            Log.d(TAG, "callId is not the same.");
            return;
        }

        if (mUVCCameraManager != null) {
            // The UVC camera is only closed when its manager reports state 0.
            if (mUVCCameraManager.getCurState() == 0) {
                Log.d(TAG, "UVCCamera close.");
                mUVCCameraManager.closeCamera();
                // This id may be overwritten just below when the built-in manager also reports
                // state 0.
                mCameraId = UVC_CAMERA;
            }
        }
        if (mCameraManager != null) {
            if (mCameraManager.getCurState() == 0) {
                Log.d(TAG, "Camera2 close.");
                // The id left for the next call is UVC when that device is in use, otherwise the
                // back camera 0.
                if (mUVCCameraManager != null && mUVCCameraManager.isUVCInUsed()) {
                    setCameraId(UVC_CAMERA);
                } else {
                    setCameraId(0);
                }
                Log.d(TAG, "Camera2 close mCameraId: " + mCameraId);
                closeCamera();
            }
        }

        // Clearing the start time marks that no rvm open is pending for the ended call.
        vm680StartTime = 0;
    }

    private void closeCamera() {
        // Requires mCameraManager to be non-null; the manager is then reset to id 0 with
        // orientation 90, while the engine's own mCameraId is left unchanged.
        mCameraManager.closeCamera();
        //方向配置为默认值；
        mCameraManager.setCameraId(0);
        mCameraManager.setOritation(90);
    }

    private YuvRenderHelper getYuvRenderHelperByType(int type) {
        // Any type other than LAUNCH_LOCAL_VIDEO returns the remote helper.
        return (type == LAUNCH_LOCAL_VIDEO) ? mLocalYuvRenderHelper : mRemoteYuvRenderHelper;
    }

    private byte[] getYuv(final YuvRenderHelper helper) {
        // Returns null when no helper exists for the type.
        byte[] data = null;
        if (helper != null) {
            data = helper.getYuv();
        }
        return data;
    }

    public byte[] getYuvByType(final int type) {
        return getYuv(getYuvRenderHelperByType(type));
    }

    private int getVideoWidth(final YuvRenderHelper helper) {
        // Width and height report 0 when the helper is missing.
        int width = 0;
        if (helper != null) {
            width = helper.getWidth();
        } else {
            Log.d(TAG, "getVideoWidth helper is null.");
        }
        return width;
    }

    public int getVideoWidthByType(final int type) {
        return getVideoWidth(getYuvRenderHelperByType(type));
    }

    private int getVideoHeight(final YuvRenderHelper helper) {
        int height = 0;
        if (helper != null) {
            height = helper.getHeight();
        } else {
            Log.d(TAG, "getVideoHeight helper is null.");
        }
        return height;
    }

    public int getVideoHeightByType(final int type) {
        return getVideoHeight(getYuvRenderHelperByType(type));
    }

    private void onChanged(final YuvRenderHelper helper, final int width, final int height) {
        // The size is only applied when a helper exists.
        if (helper != null) {
            helper.setSize(width, height);
        } else {
            Log.d(TAG, "onChanged helper is null.");
        }
    }

    public boolean isFront() {
        // Only id 1 counts as front; UVC and rvm ids do not.
        return mCameraId == 1;
    }

    /**
     * 强制穿透的保持的视频方向
     *
     * @param degree DisplayRotation
     * @see #forceCameraOritation(int)
     */
    public void forceCameraOritation(final int degree) {
        // The degree is passed through unchanged; with no manager the call does nothing.
        if (mCameraManager != null) {
            mCameraManager.forceCameraOritation(degree);
        }
    }

    private YuvRenderHelper createYuvRenderHelper(final Surface surface, final int type) {
        // The type is passed to the helper, so it is told whether it serves the local or the
        // remote view.
        return new YuvRenderHelper(surface, type);
    }

    public void destroyRenderHelperByType(int type) {
        Log.d(TAG, "destroyRenderHelperByType: " + type);
        // Always marks the type destroyed, even when no helper existed, which releases any waiting
        // SurfaceCreateRunnable.
        destroyRenderHelper(getYuvRenderHelperByType(type));
        if (type == LAUNCH_LOCAL_VIDEO) {
            mIsLocalYuvRenderDestroy = true;
        } else {
            mIsRemoteYuvRenderDestroy = true;
        }
    }

    private void destroyRenderHelper(final YuvRenderHelper helper) {
        if (helper != null) {
            helper.destroy();
        } else {
            Log.d(TAG, "destroyRenderHelper helper is null.");
        }
    }

    /**
     * 重置视频状态
     *
     * @see #resetVideoStatus()
     */

    public void resetVideoStatus() {
        // Returns the views to the default routing, with the local stream in the local helper.
        mLocalInSmall = true;
    }

    /**
     * 切换视频
     *
     * @see #switchVideo()
     */
    public void switchVideo() {
        // Each call swaps the routing in onLocalVideoData and onRemoteVideoData from the next
        // frame on.
        mLocalInSmall = !mLocalInSmall;
    }


    /**
     * Camera ids for the external sources, alongside 0 for back and 1 for front.
     */
    private static final int UVC_CAMERA = 7;
    private static final int RVM_CAMERA = 10;

    private int getNextCameraId() {
        // Examples with ids [0, 1, 7]: current 1 has index 1, below 2, so 7 is next; current 7 has
        // index 2, not below 2, so it wraps to 0; current 10 is absent, index -1, so the first id
        // 0 is chosen.
        int index = mCameraIds.indexOf(mCameraId);
        int realIndex = 0;
        if (index < mCameraIds.size() - 1) {
            realIndex = index + 1;
        }
        int nextCameraId = mCameraIds.get(realIndex);
        setCameraId(nextCameraId);
        return nextCameraId;
    }

    /**
     * 切换摄像头
     *
     * @see #switchCamera()
     */
    public void switchCamera() {
        // Unlike switchCamera(int), this cycling switch has no time limit and returns no result.
        int nextCameraId = getNextCameraId();
        setCameraId(nextCameraId);
        Log.i(TAG, "switchCamera next cameraId: " + nextCameraId);
        if (mCameraId == UVC_CAMERA) {
            Log.d(TAG, "switch to uvc camera.");
            // The built-in camera is closed first; if UVC is not in use, no camera is opened.
            closeCamera();
            if (mUVCCameraManager != null && mUVCCameraManager.isUVCInUsed()) {
                mUVCCameraManager.openCamera(mWidth, mHeight);
            }
        } else if (mCameraId == RVM_CAMERA) {
            if (mRvmManager != null && mRvmManager.isEnabled() && null != mVideoCallEngineCallback) {
                closeCamera();
                // A result of 0 means the rvm device took over; otherwise the built-in manager
                // reopens with id 0, which closeCamera just set.
                if (mVideoCallEngineCallback.changeRvmDev(mCallId, RVM_CAMERA) == 0) {
                    // 切换设备成功
                } else {
                    mCameraManager.openCamera(mWidth, mHeight);
                    Log.e(TAG, "ChangeRvm Failed, open the next camera.");
                }
            } else {
                Log.e(TAG, "ChangeRvm Failed.");
            }
        } else {
            // Built-in ids are reopened by the manager, and changeRvmDev is then told 0.
            switchCamera(mCameraId, mWidth, mHeight);
            mVideoCallEngineCallback.changeRvmDev(mCallId, 0);
        }
    }

    /**
     * 当前通话未改变，切换摄像头
     *
     * @param cameraId CameraId
     * @see #switchCamera(int)
     */
    public int switchCamera(final int cameraId) {
        // Returns 0 on success, -1 when called too soon, when the rvm change fails or on an
        // exception, and -2 when the target device is unavailable.
        long currentTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "lastClickTime: " + lastClickTime + ", currentTime: " + currentTime);
        // Example: lastClickTime 10000 and currentTime 11500 give 1500, under 2000, so the call
        // returns -1.
        if (currentTime - lastClickTime < CLICK_TIME_LIMIT_SCREENSHOT) {
            Log.e(TAG, "switcth camera failure, switch too frequently.");
            return -1;
        }
        // The time is recorded before validation, so a call rejected with -2 still starts a new 2
        // s window.
        lastClickTime = SystemClock.elapsedRealtime();
        final int lastId = mCameraId;
        // UVC needs a manager in use; rvm needs an enabled mRvmManager and a registered callback;
        // other ids pass.
        if ((cameraId == UVC_CAMERA && (mUVCCameraManager == null || !mUVCCameraManager.isUVCInUsed()))
                || (cameraId == RVM_CAMERA && !(mRvmManager != null && mRvmManager.isEnabled()
                && null != mVideoCallEngineCallback))) {
            Log.e(TAG, "switch camera failed, device unavailable.");
            return -2;
        }
        setCameraId(cameraId);

        // 关闭之前使用的摄像头
        if (mUVCCameraManager != null) {
            // The UVC camera is closed only when its manager reports state 0 and it was the source
            // in use.
            if (mUVCCameraManager.getCurState() == 0) {
                if (lastId == UVC_CAMERA) {
                    Log.d(TAG, "UVCCamera close.");
                    mUVCCameraManager.closeCamera();
                }
            }
        }

        if (mCameraManager != null) {
            if (mCameraManager.getCurState() == 0) {
                // Id 0 is closed here, and so is id 1 when moving to the UVC or rvm device; a
                // switch from id 1 to a built-in id is left to mCameraManager.switchCamera, which
                // reopens with the new id.
                if (lastId == 0 || mCameraId == UVC_CAMERA || mCameraId == RVM_CAMERA) {
                    mCameraManager.closeCamera();
                }
            }
        }

        // Any exception from the managers or the callback is reported as -1.
        try {
            if (mCameraId == UVC_CAMERA) {
                if (mUVCCameraManager == null || !mUVCCameraManager.isUVCInUsed()) {
                    Log.e(TAG, "switch to uvc Failed.");
                    return -2;
                }
                Log.d(TAG, "switch to uvc camera.");
                mUVCCameraManager.openCamera(mWidth, mHeight);
            } else if (mCameraId == RVM_CAMERA) {
                if (mRvmManager != null && mRvmManager.isEnabled() && null != mVideoCallEngineCallback) {
                    if (mVideoCallEngineCallback.changeRvmDev(mCallId, RVM_CAMERA) == 0) {
                        // 切换设备成功
                    } else {
                        // The built-in manager reopens with whatever id it last held, -1 is
                        // returned, and mCameraId stays at 10.
                        mCameraManager.openCamera(mWidth, mHeight);
                        Log.e(TAG, "ChangeRvm Failed, open the next camera.");
                        return -1;
                    }
                } else {
                    Log.e(TAG, "ChangeRvm Failed.");
                    return -2;
                }
            } else {
                switchCamera(mCameraId, mWidth, mHeight);
                // Telling changeRvmDev 0 after the built-in switch is done on each switch to a
                // built-in id.
                mVideoCallEngineCallback.changeRvmDev(mCallId, 0);
            }
        } catch (final Exception e) {
            Log.e(TAG, "switch camera failed.");
            return -1;
        }
        return 0;
    }

    private void switchCamera(final int cameraId, final int width, final int height) {
        // Example: id 0 gives orientation 90; id 1, and any other id, gives 270.
        int oritation = (cameraId == 0) ? 90 : 270;
        if (cameraId == 0) {
            // 关闭正在使用的UVC摄像头
            if (null != mUVCCameraManager && mUVCCameraManager.isUVCInUsed()) {
                // A UVC camera in use is closed only when switching to the back camera.
                mUVCCameraManager.closeCamera();
            }
            Log.d(TAG, "switch to back camera.");
        }
        // The manager gets the size stored by createVideoProgress, so the new camera opens at the
        // call's size.
        mCameraManager.switchCamera(width, height, cameraId, oritation);
    }
}
