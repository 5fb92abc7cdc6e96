/*
 * Shows a live RTSP preview from an accessory camera on a GLSurfaceView and drives the accessory's
 * record and photo modes through protocol messages. onCreate reads the stream settings from the
 * launching Intent, wires the views, starts the heartbeat and a connection timeout timer, and
 * registers a network receiver. Replies handled by RVMAccListener set the stream URL and the
 * camera mode and start GLRenderer; button clicks send operate-key requests, and the matching
 * replies update the buttons, the recording clock and the saved screenshot. Render callbacks and
 * timer ticks reach the views only through the static showUIHandler, using numbered message codes.
 * The flags isRecord, isRecording, isSwitching and isScreenshot are shared between the click
 * handlers and the replies, and they decide how each reply is interpreted.
 */
package accessory.rvm.preview;

import accessory.protocol.AccMachineInfo;
import accessory.protocol.AccessoryMessageHandler;
import accessory.protocol.AccessoryWifiInfo;
import accessory.protocol.ContactSyncManager;
import accessory.protocol.HeartBeatManager;
import accessory.rvm.playback.PlaybackActivity;
import accessory.rvm.playback.xml.RemoteFetcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The preview stays dimmed with its buttons disabled until rendering has been started from a
 * confirmed camera mode. The Activity also finishes itself once the retry counter passes its
 * limit.
 */
public class RTSPClientActivity extends Activity {

    public final static String TAG = "opengl";
    /**
     * There is one screenshot file under external storage at .MPTT/rvm/screenshot.jpg. Each photo
     * or snapshot deletes and rewrites it, and updatePreview decodes it for the thumbnail, so only
     * the newest capture is kept.
     */
    public final static String DEFAILT_LOCAL_SCREENSHOT = Environment.getExternalStorageDirectory().getPath() + File.separator + ".MPTT" + File.separator + "rvm" + File.separator + "screenshot.jpg";
    /**
     * Stays null until a Wi-Fi info reply yields the accessory's IP. The timeout timer keeps
     * posting message 6 while it is null and cancels itself once it is set.
     */
    private String mIp = null;

    public final static int ZOOM_INSIDE = 0X00;
    public final static int ZOOM_ORIGINAL = 0X01;
    public final static int ZOOM_STRETCH = 0X02;

    public final static int CODEC_TYPE_FFMPEG = 0X00;
    public final static int CODEC_TYPE_MEDIACODEC = 0X01;

    private boolean isStreamMedia = false;      //	RTSP流标志
    private boolean isYUV = false;
    private int codec_type = CODEC_TYPE_FFMPEG;	//	解码方式
    private int rotate = 0;	    //	旋转角度

    private GLSurfaceView mGLSurface = null;
    private GLRenderer mGLRenderer = null;
    private GLRenderer.RenderListener mGLRenderListener = null;
    private RVMAccListener accListenner = null;
    private ImageView loading = null;
    private AnimationDrawable loadingAnimation = null;

    private RelativeLayout root = null;
    private ImageView flicker = null;
    private LinearLayout lyTime = null;
    private TextView textTime = null;
    private LinearLayout bottomBar = null;
    private ImageView imgPreview = null;
    private ImageView imgShoot = null;
    private ImageView imgSwitch = null;
    private RelativeLayout btnPreview = null;
    private ImageView btnSwitch = null;
    private RelativeLayout lySwitch = null;
    private ImageView btnShoot = null;
    private RelativeLayout lyShoot = null;

    /**
     * Camera mode as reported by the accessory: 1 is record mode and 0 is picture mode. 2 is also
     * accepted as a mode that can start the preview. The switch button flips it between 1 and 0.
     */
    public int isRecord = 1;
    /**
     * isRecording is flipped on click before the accessory replies, and accOperateKeyReply reads
     * it to tell a start from a stop. isSwitching blocks clicks during the switch animation.
     * isScreenshot marks a pending snapshot taken during recording. isGetPreviewMode gates the
     * show/hide loading UI changes.
     */
    private boolean isRecording = false;
    private boolean isSwitching = false;
    private boolean isScreenshot = false;
    private boolean isGetPreviewMode = false;

    private LinearLayout bottomBar_anim = null;
    private ImageView imgShoot_anim = null;
    private ImageView imgSwitch_anim = null;
    private ImageView btnShoot_anim = null;
    private RelativeLayout lyShoot_anim = null;
    private ImageView btnSwitch_anim = null;
    private RelativeLayout lySwitch_anim = null;

    private Timer updateShootTimer;
    /**
     * Seconds counted by updateShootTimer on its own thread. Message 5 reads it on the handler's
     * thread to format the clock.
     */
    private int time = 0;

    /**
     * A static reference, replaced on every onCreate. Timer tasks and render callbacks post codes
     * here so that view changes run on the handler's thread rather than the thread that produced
     * the event.
     */
    public static Handler showUIHandler = null;
    /**
     * Holds the Activity weakly, so a queued message does not keep a destroyed Activity alive.
     * Messages that arrive after the Activity is collected are dropped silently.
     */
    static class ShowUIHandler extends Handler {

        WeakReference<RTSPClientActivity> weakReference;

        ShowUIHandler(RTSPClientActivity activity) {
            weakReference = new WeakReference<RTSPClientActivity>(activity);
        }

        /**
         * Codes come from this file: 3 from hideLoading, 4 from showLoading, 5 from the recording
         * timer, 6 from the connection timeout and 7 from a failed render thread. Negative codes
         * show the generic preview error toast.
         */
        public void handleMessage(Message msg) {
            RTSPClientActivity activity = weakReference.get();
            if (null != activity) {
                if (msg.what < 0) {
                    ToastUtil2.show(activity, R.string.rvm_preview_activity_toast_error_preview);

                } else if(msg.what == 3) {
                    // Loading views exist only when isStreamMedia is set, which is why both
                    // loading messages check it before touching loadingAnimation.
                    if (activity.isStreamMedia) {
                        activity.loadingAnimation.stop();
                        activity.loading.setVisibility(View.GONE);

                        //loading是在preview中的播放状态来控制的。出现错误情况loading还是在播放状态，显示右上角提示
                        if (activity.isGetPreviewMode) {
                            activity.repeat_count = 0;
                            activity.root.setAlpha(1F);
                            if (activity.isRecord == 1) {   //重置模式后(切换到拍照模式)，再改成录像模式
                                // updateSwitch picks icons from the current isRecord value, and 0
                                // selects the record-mode set. Faking 0 here makes it redraw the
                                // record-mode buttons, and isRecord is set back to 1 right after.
                                activity.isRecord = 0;
                                activity.isSwitching = true;
                                activity.updateSwitch();
                                activity.isRecord = 1;
                            }

                            activity.btnPreview.setEnabled(true);
                            activity.btnSwitch.setEnabled(true);
                            activity.btnShoot.setEnabled(true);
                            activity.updatePreview();
                        }
                    }

                } else if(msg.what == 4) {
                    // While loading, the controls are hidden and disabled so that no key is sent
                    // while the stream is down.
                    if (activity.isStreamMedia) {
                        activity.loadingAnimation.start();
                        activity.loading.setVisibility(View.VISIBLE);

                        //loading是在preview中的播放状态来控制的。出现错误情况loading还是在播放状态，显示右上角提示
                        if (activity.isGetPreviewMode) {
                            activity.root.setAlpha(0F);  //不透明度是0的时候点击区域是没有的，但是为了保底，还是禁用点击
                            activity.btnPreview.setEnabled(false);
                            activity.btnSwitch.setEnabled(false);
                            activity.btnShoot.setEnabled(false);
                        }
                    }

                } else if(msg.what == 5) {
                    // For example, time 9 shows "00:09", and time 75 gives minute 1, second 15 and
                    // shows "01:15". Minutes are not capped, so 6000 seconds shows "100:00".
                    if (activity.time < 60) {
                        activity.textTime.setText(String.format("00:%02d", activity.time));
                    } else if (activity.time >= 60){
                        int minute = activity.time / 60;
                        int sec = activity.time % 60;
                        activity.textTime.setText(String.format("%02d:%02d", minute, sec));
                    }

                } else if(msg.what == 6) {
                    // Posted by the timeout timer every 6 s after the first 5 s while mIp is still
                    // null.
                    ToastUtil2.show(activity, R.string.rvm_preview_activity_toast_accGetAccMachineInfo_timeout);

                } else if(msg.what == 7) {   // 预览启动失败后重试
                    // Retries the preview after the render thread reports error -1 or -6.
                    // repeat_count counts the attempts, and the toast shows the attempt number.
                    Logger.debug(TAG, "repeat_count = " + activity.repeat_count);
                    // The first check sees 0 and the toast shows 1. After the 100th retry the
                    // count is 100, so the next failure stops rendering and finishes the Activity.
                    // onBackPressed and onDestroy set 100 directly so that a message still in the
                    // queue ends instead of restarting.
                    if (activity.repeat_count > 99) {
                        activity.mGLRenderer.removeListener();
                        activity.mGLRenderer.stopRender();
                        activity.finish();
                        return;
                    }
                    ToastUtil2.show(activity, activity.getResources().getString(R.string.rvm_preview_activity_toast_startPreview_failed) +
                            (++activity.repeat_count) + activity.getResources().getString(R.string.rvm_preview_activity_toast_startPreview_failed_unit));
                    activity.mGLRenderer.removeListener();
                    activity.mGLRenderer.stopRender();
                    if (activity.loadingAnimation != null && activity.loadingAnimation.isRunning()) {
                        activity.loadingAnimation.stop();
                        activity.loading.setVisibility(View.GONE);
                    }
                    // Waits 500 ms between stopping and restarting the renderer. The listener is
                    // removed first, so the stop itself cannot post another failure.
                    try {
                        Thread.sleep(500);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    activity.mGLRenderer.setListener(activity.mGLRenderListener);
                    activity.mGLRenderer.startRender(activity.isYUV, activity.input_url,
                            -1, -1, 0, 0, activity.isStreamMedia, activity.rotate);
                }
            }
        }
    }

    /**
     * Set from accGetWifiModeReply: mode 0 gives true and mode 1 gives false.
     */
    private boolean isAPMode = true;
    private final int yuv_pixel_w = -1;
    private final int yuv_pixel_h = -1;
    private final int yuv_pixel_type = 0;
    private final int yuv_fps = 0;
    private String input_url = null;
    /**
     * Number of automatic preview restarts since the last successful start. The hideLoading path
     * and onActivityResult reset it to 0, and the value 100 is used as a stop marker.
     */
    private int repeat_count = 0;
    /**
     * Request code for PlaybackActivity. It is matched in onActivityResult to resume the preview.
     */
    public final static int PALY_BACK_REQUESTCODE = 1;

    /**
     * Created in onCreate. It is cancelled from its own task once mIp is known, or in onDestroy.
     */
    private Timer timeoutTimer = null;

    /**
     * Decodes the saved screenshot into the thumbnail 100 ms later, after a save scheduled by the
     * caller has had time to finish. Nothing changes if the file is missing or cannot be decoded.
     */
    private void updatePreview() {
        imgPreview.postDelayed(new Runnable() {
            public void run() {
                File file = new File(DEFAILT_LOCAL_SCREENSHOT);
                if (file.exists()) {
                    // An inSampleSize of 4 keeps every fourth pixel on each axis, so a 1280x720
                    // capture decodes to 320x180. RGB_565 uses 2 bytes per pixel instead of 4.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;   //缩小bitmap大小，提高解码速度
                    options.inPreferredConfig = Bitmap.Config.RGB_565;  //格式优化
                    try {
                        Bitmap bm = null;
                        FileInputStream fis = new FileInputStream(file);
                        bm = BitmapFactory.decodeStream(fis, null, options);
                        if (bm != null)
                            imgPreview.setImageBitmap(bm);
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 100);
    }

    /**
     * With on, the clock resets to 00:00 and a single timer ticks once per second, starting 1 s
     * later. Any older timer is cancelled first, so two timers never increment time together. With
     * off, the clock is hidden and the timer is dropped.
     */
    private void updateShootTime(boolean on) {
        if (on) {
            textTime.setText("00:00");
            time = 0;
            lyTime.setVisibility(View.VISIBLE);
            if (null == updateShootTimer) {
                updateShootTimer = new Timer();
                updateShootTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        time ++;
                        showUIHandler.sendEmptyMessage(5);
                    }
                }, 1000, 1000);   //每隔1000ms执行1次任务;

            }else{
                updateShootTimer.cancel();
                updateShootTimer = null;
                updateShootTimer = new Timer();
                updateShootTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        time ++;
                        showUIHandler.sendEmptyMessage(5);
                    }
                }, 1000, 1000);   //每隔1000ms执行1次任务;
            }

        }else{
            // Hiding the clock leaves time at its last value. The next start resets it.
            lyTime.setVisibility(View.GONE);
            if (null != updateShootTimer) {
                updateShootTimer.cancel();
                updateShootTimer = null;
            }
        }
    }

    /**
     * Called on return from PlaybackActivity, which btnPreview opened after stopping the renderer.
     * Shows the loading animation, resets the retry count and restarts rendering on the current
     * input_url.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PALY_BACK_REQUESTCODE) {     //使用requestCode来区分返回结果
            Logger.debug(TAG, "onActivityResult: PALY_BACK_REQUESTCODE");
            if (loadingAnimation != null) {
                loadingAnimation.start();
                loading.setVisibility(View.VISIBLE);
            }

            repeat_count = 0;
            isGetPreviewMode = true;
            mGLRenderer.setListener(mGLRenderListener);
            mGLRenderer.startRender(isYUV, input_url,
                    -1, -1, 0, 0, isStreamMedia, rotate);
        }
    }

    /**
     * Marks the retry counter as exhausted before stopping, so a queued message 7 finishes the
     * Activity rather than starting a new render.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        repeat_count = 100;
        mGLRenderer.removeListener();
        mGLRenderer.stopRender();
    }

    /**
     * Rendering does not start here. It waits for an accessory reply, either machine info in mode
     * 1 or 2 or a successful camera preview switch, which also enables the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // The defaults are a null URL, non-YUV input, no stream media, FFmpeg decoding and no
        // rotation. codec_type is only read and logged in this file.
        input_url = intent.getStringExtra("input_url");
        isYUV = intent.getBooleanExtra("isYUV", false);
        isStreamMedia = intent.getBooleanExtra("isStreamMedia", false);
        codec_type = intent.getIntExtra("codec_type", CODEC_TYPE_FFMPEG);
        rotate = intent.getIntExtra("rotate", 0);

        Logger.debug(TAG, "input_url: " + input_url);
        Logger.debug(TAG, "isYUV: " + isYUV);
        Logger.debug(TAG, "isStreamMedia: " + isStreamMedia);
        Logger.debug(TAG, "codec_type: " + codec_type);
        Logger.debug(TAG, "rotate: " + rotate);

        setContentView(R.layout.rvm_preview_activity_rtsp_client);

        root = (RelativeLayout) findViewById(R.id.root);
        // Must exist before the timers and render callbacks below can post to it.
        showUIHandler = new ShowUIHandler(this);

        flicker = (ImageView) findViewById(R.id.flicker);

        lyTime = (LinearLayout) findViewById(R.id.lyTime);
        textTime = (TextView) findViewById(R.id.textTime);
        lyTime.setVisibility(View.GONE);

        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        imgPreview = (ImageView) findViewById(R.id.imgPreview);
        btnPreview = (RelativeLayout) findViewById(R.id.btnPreview);

        btnShoot = (ImageView) findViewById(R.id.btnShoot);
        imgShoot = (ImageView) findViewById(R.id.imgShoot);
        btnSwitch = (ImageView) findViewById(R.id.btnSwitch);
        imgSwitch = (ImageView) findViewById(R.id.imgSwitch);
        lySwitch = (RelativeLayout) findViewById(R.id.lySwitch);
        lyShoot = (RelativeLayout) findViewById(R.id.lyShoot);

        bottomBar_anim = (LinearLayout) findViewById(R.id.bottomBar_anim);
        bottomBar_anim.setVisibility(View.GONE);
        btnShoot_anim = (ImageView) findViewById(R.id.btnShoot_anim);
        imgShoot_anim = (ImageView) findViewById(R.id.imgShoot_anim);
        btnSwitch_anim = (ImageView) findViewById(R.id.btnSwitch_anim);
        imgSwitch_anim = (ImageView) findViewById(R.id.imgSwitch_anim);
        lySwitch_anim = (RelativeLayout) findViewById(R.id.lySwitch_anim);
        lyShoot_anim = (RelativeLayout) findViewById(R.id.lyShoot_anim);

        // The controls start at 40% opacity and disabled. accSwitchCameraPreviewReply or the
        // hideLoading message (once isGetPreviewMode is set) restores full opacity and enables
        // them.
        root.setAlpha(0.4F);
        btnPreview.setEnabled(false);
        btnSwitch.setEnabled(false);
        btnShoot.setEnabled(false);

        // Listens for connectivity and Wi-Fi state changes. It is unregistered in onDestroy.
        networkReceiver = new WifiState();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);

        accListenner = new RVMAccListener(RTSPClientActivity.this);
        ContactSyncManager.getInstance(RTSPClientActivity.this);
        Logger.error("rvmtest", "1.3 accGetWIFIMode send");
        HeartBeatManager.getInstance(this).keepHeartBeat(2);

        // The first run is at 5 s, then every 6 s. Each run shows the timeout toast while mIp is
        // null, and the first run after mIp is set cancels the timer.
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mIp == null) {
                    showUIHandler.sendEmptyMessage(6);
                } else {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
            }
        }, 5000, 6000);   //5s后执行任务；定时6s

        // This button has two roles. When not recording, it animates and toggles between record
        // and picture mode. While recording, it requests a snapshot, which accOperateKeyReply
        // completes because isScreenshot is set.
        btnSwitch.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(!isSwitching && !isRecording){
                    Logger.debug(TAG, "切换模式");
                    isSwitching = true;
                    updateSwitch();

                    // updateSwitch has already read the old value to pick the new icons, so the
                    // flip comes after it.
                    if(isRecord == 1){
                        isRecord = 0;
                    } else {
                        isRecord = 1;
                    }
                    isSwitching = false;
                }
                // The first branch requires !isRecording, so one click never both switches and
                // snapshots.
                if(!isSwitching && isRecording){
                    Logger.debug(TAG, "进行抓拍");
                    isScreenshot = true;
                    ContactSyncManager.getInstance(RTSPClientActivity.this);
				    ContactSyncManager.logOperateKey();
                }
            }
        });

        // Ignored while a switch animation or a snapshot is pending. In record mode it toggles
        // isRecording before the reply, and the reply reads that new value. In picture mode it
        // only sends the key.
        btnShoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isSwitching && !isScreenshot){
                    if(isRecord == 1){
                        if(!isRecording){
                            Logger.debug(TAG, "开启录像");
                            isRecording = true;

                            ContactSyncManager.getInstance(RTSPClientActivity.this);
				            ContactSyncManager.logOperateKey();
                        }else{
                            Logger.debug(TAG, "停止录像");
                            isRecording = false;

                            ContactSyncManager.getInstance(RTSPClientActivity.this);
				            ContactSyncManager.logOperateKey();
                        }
                    }else if(isRecord == 0){
                        Logger.debug(TAG, "进行拍照");

                        ContactSyncManager.getInstance(RTSPClientActivity.this);
                        ContactSyncManager.logOperateKey();
                    }
                }
            }
        });

        // Stops the live stream before opening playback. onActivityResult starts it again on
        // return.
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mGLRenderer.removeListener();
                mGLRenderer.stopRender();

                // An active recording is stopped and the bar is reset to the idle record look
                // here, without waiting for the accessory's reply.
                if (isRecording) {
                    isRecording = false;
                    ContactSyncManager.getInstance(RTSPClientActivity.this);
                    ContactSyncManager.logOperateKey();

                    // 进入回放前停止录像并重置按键状态
                    Logger.debug(TAG, "自动\u05b9停止录像");
                    btnShoot.setImageResource(R.drawable.rvm_preview_selector_record_shoot_start);
                    btnSwitch.setImageResource(R.drawable.rvm_preview_selector_record_switch);
                    bottomBar.setBackgroundColor(Color.parseColor("#664c4c4c"));
                    updateShootTime(false);
                }

                Intent intent = new Intent(RTSPClientActivity.this, PlaybackActivity.class);
                startActivityForResult(intent, PALY_BACK_REQUESTCODE);
            }
        });

        // Loading views are set up only for stream media, so every later use checks isStreamMedia
        // or null first.
        if(isStreamMedia){
            loading = (ImageView) findViewById(R.id.loading);
            loading.setImageResource(R.drawable.animation_list_loading_blue);
            loadingAnimation = (AnimationDrawable) loading.getDrawable();
            loadingAnimation.start();
        }

        mGLSurface = (GLSurfaceView) findViewById(R.id.mGLSurface);
        // Requests an OpenGL ES 2.0 context. RENDERMODE_WHEN_DIRTY draws a frame only when one is
        // requested, so GLRenderer must ask for redraws as frames arrive.
        mGLSurface.setEGLContextClientVersion(2);
        mGLRenderer = new GLRenderer(mGLSurface);
        mGLSurface.setRenderer(mGLRenderer);
        mGLSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Attached to the renderer just before each startRender and removed before each
        // stopRender.
        mGLRenderListener = new GLRenderer.RenderListener(){

            @Override
            public void changeCodec(String confignameformt) {
            }

            @Override
            public void initOrientation() {

            }

            @Override
            public void renderThreadFinish(int result_code) {
                Logger.debug(TAG, "##########renderThreadFinish##########result_code = " + result_code);
                // Only codes -1 and -6 trigger an automatic restart through message 7. Other codes
                // only log.
                if (result_code == -1 || result_code == -6 ) { // 出错时重启预览
                    showUIHandler.sendEmptyMessage(7);
                }
            }

            @Override
            public void setProgressRate(int present) {
                // Not need
            }

            @Override
            public void setProgressRateFull() {
                // Not need
            }

            @Override
            public void setProgressDuration(long duration) {
                // Not need
            }

            @Override
            public void setProgressDTS(long DTS) {
                // Not need
            }

            // Loading callbacks are forwarded as codes 4 and 3 so that the view changes happen on
            // the handler's thread.
            @Override
            public void showLoading() {
                Logger.debug(TAG, "##########showLoading##########");
                showUIHandler.sendEmptyMessage(4);
            }

            @Override
            public void hideLoading() {
                Logger.debug(TAG, "##########hideLoading##########");
                showUIHandler.sendEmptyMessage(3);
            }

            @Override
            public void setTimeBase(double base_time) {
                // Not need

            }

            @Override
            public void showIFrameDTS(long DTS, int index) {
                // Not need

            }

        };
    }

    /**
     * The local TAG shadows the field with the same value.
     */
    @Override
    protected void onDestroy() {
        String TAG = "opengl";
        Logger.debug(TAG, "onDestroy()");

        // Setting 100 turns a pending retry message into a finish, so a destroyed Activity never
        // restarts rendering.
        repeat_count = 100;
        mGLRenderer.removeListener();
        mGLRenderer.stopRender();

        // 动画资源回收
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
            loading.setVisibility(View.GONE);
        }

        if (updateShootTimer != null) {
            updateShootTimer.cancel();
            updateShootTimer = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // Sends the operate key once more to end a recording still running on the accessory.
        if (isRecording) {
            isRecording = false;
            ContactSyncManager.getInstance(RTSPClientActivity.this);
            ContactSyncManager.logOperateKey();
        }
        if (networkReceiver != null)
            this.unregisterReceiver(networkReceiver);

        // Heartbeat mode 3 is sent on exit, and mode 2 was sent in onCreate.
        HeartBeatManager.getInstance(RTSPClientActivity.this).keepHeartBeat(3);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        String TAG = "opengl";
        Logger.info(TAG, "onPause()");
        super.onPause();
    }

    @Override
    protected void onResume() {
        String TAG = "opengl";
        Logger.info(TAG, "onResume()");
        super.onResume();
    }

    /**
     * Reacts to network broadcasts by logging. When a Wi-Fi network connects while no accessory IP
     * is known yet, it also gets the ContactSyncManager instance.
     */
    public class WifiState extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                    if(networkInfo.isConnected()){
                        Logger.error(TAG, "Wifi Connected");
                        if (mIp == null) {
                            ContactSyncManager.getInstance(RTSPClientActivity.this);
                            Logger.error("rvmtest", "1.3 accGetWIFIMode send");
                        }
                    }
                }
            }else if(WifiManager.WIFI_STATE_CHANGED_ACTION.equalsIgnoreCase(intent.getAction())){
                // A missing extra reads as WIFI_STATE_UNKNOWN and is ignored. Only
                // WIFI_STATE_DISABLED is logged.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Logger.error(TAG, "Wifi Lost");
                        break;
                }
            }
        }
    }
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver networkReceiver;

    /**
     * Runs only when isSwitching is set and no recording is active. It reads the mode being left:
     * 1 shows picture icons and 0 shows record icons. An overlay bar with the new icons slides in
     * while the real buttons slide out. The real buttons take the new icons at 300 ms, and the
     * overlay hides at 350 ms, after the swap.
     */
    void updateSwitch() {
        if(isSwitching && !isRecording){
            if(isRecord == 1){
                btnShoot_anim.setImageResource(R.drawable.rvm_preview_selector_picture_shoot);
                btnSwitch_anim.setImageResource(R.drawable.rvm_preview_selector_picture_switch);
                bottomBar_anim.setVisibility(View.VISIBLE);

                // The 300 ms and 350 ms delays order the icon swap before the overlay disappears,
                // so the real bar already shows the new icons when it becomes visible again.
                btnSwitch.postDelayed(new Runnable() {
                    public void run() {
                        btnShoot.setImageResource(R.drawable.rvm_preview_selector_picture_shoot);
                        btnSwitch.setImageResource(R.drawable.rvm_preview_selector_picture_switch);
                    }
                }, 300);
                btnSwitch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBar_anim.setVisibility(View.GONE);
                    }
                }, 350);
            }else if(isRecord == 0){
                btnShoot_anim.setImageResource(R.drawable.rvm_preview_selector_record_shoot_start);
                btnSwitch_anim.setImageResource(R.drawable.rvm_preview_selector_record_switch);
                bottomBar_anim.setVisibility(View.VISIBLE);
                btnSwitch.postDelayed(new Runnable() {
                    public void run() {
                        btnShoot.setImageResource(R.drawable.rvm_preview_selector_record_shoot_start);
                        btnSwitch.setImageResource(R.drawable.rvm_preview_selector_record_switch);
                    }
                }, 300);
                btnSwitch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomBar_anim.setVisibility(View.GONE);
                    }
                }, 350);
            }


            Animation anim_switch_out = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.switch_left_out_scale);
            Animation anim_switch_out_translate = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.switch_left_out_translate);
            btnSwitch.startAnimation(anim_switch_out);
            lySwitch.startAnimation(anim_switch_out_translate);

            Animation anim_switch_in = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.switch_left_in_scale);
            Animation anim_switch_in_translate = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.switch_left_in_translate);
            btnSwitch_anim.startAnimation(anim_switch_in);
            lySwitch_anim.startAnimation(anim_switch_in_translate);

            Animation anim_shoot_out = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.shoot_right_out_scale);
            Animation anim_shoot_out_translate = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.shoot_right_out_translate);
            btnShoot.startAnimation(anim_shoot_out);
            lyShoot.startAnimation(anim_shoot_out_translate);

            Animation anim_shoot_in = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.shoot_right_in_scale);
            Animation anim_shoot_in_translate = AnimationUtils.loadAnimation(RTSPClientActivity.this, R.anim.shoot_right_in_translate);
            btnShoot_anim.startAnimation(anim_shoot_in);
            lyShoot_anim.startAnimation(anim_shoot_in_translate);

            // Clearing the flag here lets the caller's later reset, and the next click, proceed.
            isSwitching = false;
        }
    }

    /**
     * Handles the accessory's replies. Each override calls super first, then updates this
     * Activity's state and views.
     */
    private class RVMAccListener extends AccessoryMessageHandler {

        public RVMAccListener(Context context) {
            super(context);
        }

        /**
         * Accepted only when result is 0 and state is 1; anything else shows the failure toast.
         * Modes 1 and 2 start the preview at once. Mode 0 asks the accessory to switch, and
         * accSwitchCameraPreviewReply starts rendering when that succeeds.
         */
        @Override
        public void accGetAccMachineInfoReply(AccMachineInfo accMachineInfo) {
            super.accGetAccMachineInfoReply(accMachineInfo);
            if(accMachineInfo != null && accMachineInfo.result == 0 && accMachineInfo.state == 1){
                isRecord = accMachineInfo.recordMode;
                Logger.debug(TAG, "accGetAccMachineInfoReply: isRecord = " + isRecord);

                if (isRecord == 1 || isRecord == 2) {
                    isGetPreviewMode = true;
                    mGLRenderer.setListener(mGLRenderListener);
                    mGLRenderer.startRender(isYUV, input_url,
                            -1, -1, 0, 0, isStreamMedia, rotate);
                } else if(isRecord == 0) {
                    Logger.debug(TAG, "accGetAccMachineInfoReply: camera mode must transfer to record mode");
                    ContactSyncManager.getInstance(RTSPClientActivity.this);
                    ContactSyncManager.logSwitchCameraPreview();
                }
            }else{
                ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accGetAccMachineInfo_failed);
            }
        }

        @Override
        public void accGetWifiInfoReply(AccessoryWifiInfo wifiInfo) {
            super.accGetWifiInfoReply(wifiInfo);
            Logger.debug(TAG, "accGetWifiModeReply wifiInfo = " + wifiInfo);
            // Mode 0 is the path logged as AP. The accessory's SSID must match the phone's current
            // SSID before the IP from RemoteFetcher is used, and a mismatch or null IP shows the
            // AP failure toast.
            if(wifiInfo != null && wifiInfo.result == 0 && wifiInfo.mode == 0){
                Context context = getApplicationContext();
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // Android reports the SSID wrapped in double quotes, so they are stripped before
                // the comparison.
                String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
                Logger.debug(TAG, "phone wifi ssid = " + ssid);
                if(wifiInfo.ssid != null && wifiInfo.ssid.equals(ssid)){
                    // Setting mIp also makes the timeout timer cancel itself on its next run.
                    mIp = RemoteFetcher.getIpAddress(RTSPClientActivity.this);
                    if(mIp != null){
                        input_url = "rtsp://" + mIp + "/liveRTSP/av4";
                        Logger.debug(TAG, "AP: " + input_url);
                        ContactSyncManager.getInstance(RTSPClientActivity.this);
                    }else{
                        ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accGetWIFIMode_failed_ap);
                    }
                }else{
                    ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accGetWIFIMode_failed_ap);
                }
            }
            if(wifiInfo != null && wifiInfo.result == 0 && wifiInfo.mode == 1){
                // Mode 1 is the path logged as STA. The IP comes in the reply, and an ipLength of
                // 0 means there is none, which shows the STA failure toast.
                if(wifiInfo.ipLength == 0){
                    ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accGetWIFIMode_failed_sta);
                }else{
                    mIp = wifiInfo.ip;
                    input_url = "rtsp://" + mIp + "/liveRTSP/av4";
                    Logger.debug(TAG, "STA: " + input_url);
                    ContactSyncManager.getInstance(RTSPClientActivity.this);
                }
            }
        }

        /**
         * Replies other than result 0 with mode 0 or 1 are only logged.
         */
        @Override
        public void accGetWifiModeReply(int result, int mode) {
            super.accGetWifiModeReply(result, mode);
            Logger.debug(TAG, "accGetWifiModeReply Result = " + result + " Mode = " + mode);
            if(result == 0 && mode == 0){
                isAPMode = true;
                ContactSyncManager.getInstance(RTSPClientActivity.this);
                Logger.error("rvmtest", "1.5 accGetWIFIInfo send");
            }else if(result == 0 && mode == 1){
                isAPMode = false;
                ContactSyncManager.getInstance(RTSPClientActivity.this);
                Logger.error("rvmtest", "1.5 accGetWIFIInfo send");
            }
        }

        /**
         * Result 0 means the key took effect. The current flags then decide the action: a
         * snapshot, a record start or stop, or a photo. Result 1 clears a pending snapshot and
         * shows the failure toast. Other results are ignored.
         */
        @Override
        public void accOperateKeyReply(int result) {
            super.accOperateKeyReply(result);
            if(result == 0){ //result = 0 操作按键成功
                if(isRecord == 1){
                    // A key sent while recording with isScreenshot set is a snapshot, not a record
                    // stop.
                    if(isScreenshot){
                        Logger.debug(TAG, "抓拍成功");
                        isScreenshot = false;
                        // The old file is deleted first, so a failed capture leaves no outdated
                        // thumbnail. updatePreview then finds no file and keeps the current image.
                        File file = new File(DEFAILT_LOCAL_SCREENSHOT);
                        if (file.exists()) {
                            file.delete();
                        }
                        mGLRenderer.takePicture();
                        // Waits 200 ms for takePicture to produce the bitmap, saves it as a JPEG
                        // at quality 100, then updatePreview decodes it 100 ms later. A null
                        // bitmap skips the save but still refreshes.
                        imgPreview.postDelayed(new Runnable() {
                            public void run() {
                                Bitmap bm = mGLRenderer.getScreenshot();
                                if (bm != null) {
                                    Logger.debug(TAG, "screenshot: " + bm.getByteCount() + " " + bm.getWidth() + " " + bm.getHeight());
                                    try {
                                        FileOutputStream fos = new FileOutputStream(file);
                                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.flush();
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                updatePreview();
                            }
                        }, 200);
                        //开启闪烁
                        flicker.setVisibility(View.VISIBLE);
                        // The flash overlay is shown for 100 ms, and the toast appears when it
                        // hides.
                        flicker.postDelayed(new Runnable() {
                            public void run() {
                                flicker.setVisibility(View.GONE);
                                ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accOperateKey_screenshot_finished);
                            }
                        }, 100);

                    }else {
                        // isRecording was already flipped by the click, so true here confirms a
                        // start: the end and snapshot icons appear and the clock starts. false
                        // confirms a stop.
                        if (isRecording) {
                            Logger.debug(TAG, "开启录像成功");
                            btnShoot.setImageResource(R.drawable.rvm_preview_selector_record_shoot_end);
                            btnSwitch.setImageResource(R.drawable.rvm_preview_selector_record_shoot_screenshot);
                            bottomBar.setBackgroundColor(Color.parseColor("#00000000"));
                            updateShootTime(true);
                        } else {
                            Logger.debug(TAG, "\u05b9停止录像成功");
                            btnShoot.setImageResource(R.drawable.rvm_preview_selector_record_shoot_start);
                            btnSwitch.setImageResource(R.drawable.rvm_preview_selector_record_switch);
                            bottomBar.setBackgroundColor(Color.parseColor("#664c4c4c"));
                            updateShootTime(false);
                            ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accOperateKey_record_finished);
                        }
                    }
                }else if(isRecord == 0){
                    // Picture mode uses the same delete, capture, save and thumbnail sequence as a
                    // snapshot, with its own toast.
                    Logger.debug(TAG, "拍照成功");
                    File file = new File(DEFAILT_LOCAL_SCREENSHOT);
                    if (file.exists()) {
                        file.delete();
                    }
                    mGLRenderer.takePicture();
                    imgPreview.postDelayed(new Runnable() {
                        public void run() {
                            Bitmap bm = mGLRenderer.getScreenshot();
                            if (bm != null) {
                                Logger.debug(TAG, "screenshot: " + bm.getByteCount() + " " + bm.getWidth() + " " + bm.getHeight());
                                try {

                                    FileOutputStream fos = new FileOutputStream(file);
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                    fos.flush();
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            updatePreview();
                        }
                    }, 200);
                    //开启闪烁
                    flicker.setVisibility(View.VISIBLE);
                    flicker.postDelayed(new Runnable() {
                        public void run() {
                            flicker.setVisibility(View.GONE);
                            ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accOperateKey_picture_finished);
                        }
                    }, 100);
                }
            }else if(result == 1){
                // Clearing the flag lets the shoot button work again after a failed snapshot.
                isScreenshot = false;
                ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accOperateKey_shoot_failed);
            }
        }

        /**
         * Result 0 follows the request sent from accGetAccMachineInfoReply in mode 0. It starts
         * rendering, hides the loading animation, enables the controls and refreshes the
         * thumbnail. Result 1 shows the failure toast. Other results are ignored.
         */
        @Override
        public void accSwitchCameraPreviewReply(int result) {
            super.accSwitchCameraPreviewReply(result);
            if(result == 0){
                Logger.debug(TAG, "切换模式成功");
                // Setting this before startRender lets later loading messages dim and restore the
                // controls.
                isGetPreviewMode = true;
                mGLRenderer.setListener(mGLRenderListener);
                mGLRenderer.startRender(isYUV, input_url,
                        -1, -1, 0, 0, isStreamMedia, rotate);

                if (loadingAnimation != null) {
                    loadingAnimation.stop();
                    loading.setVisibility(View.GONE);
                }

                btnPreview.setEnabled(true);
                btnSwitch.setEnabled(true);
                btnShoot.setEnabled(true);
                updatePreview();
            }else if(result == 1){
                // Clearing isSwitching here lets switch and shoot clicks proceed after the
                // failure.
                isSwitching = false;
                ToastUtil2.show(RTSPClientActivity.this, R.string.rvm_preview_activity_toast_accSwitchCameraPreview_failed);
            }
        }
    }
}
