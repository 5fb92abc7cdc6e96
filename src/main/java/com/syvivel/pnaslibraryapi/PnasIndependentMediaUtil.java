/*
 * Holds an enable flag and a media callback in one lazily created shared object, and passes
 * externally captured audio and video frames to pjsua native calls. init stores the flag, which
 * isEnable reports back; the callback is only stored and returned here. Each push wraps the
 * caller's array with pjsua.pj_byte_copy before handing it to the native push function.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.util.Log;

import org.pjsip.pjsua.pjsua;

public class PnasIndependentMediaUtil {

    private static final String TAG = "SDK_PnasIdpMediaUtil";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private volatile static PnasIndependentMediaUtil instance;
    private PnasIndependentMediaCallBack pnasIndependentMediaCallBack = null;

    private Context context;
    private boolean enable = false;

    private PnasIndependentMediaUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }

    public static PnasIndependentMediaUtil getInstance() {
        if (instance == null) {
            synchronized (PnasConfigUtil.class) {
                if (instance == null) {
                    instance = new PnasIndependentMediaUtil();
                }
            }
        }
        return instance;
    }

    public PnasIndependentMediaCallBack getPnasIndependentMediaCallBack() {
        return pnasIndependentMediaCallBack;
    }

    public void init(boolean isEnable) {
        Log.d(TAG, "init() called with: isEnable = [" + isEnable + "]");
        this.enable = isEnable;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * bytes must not be null, because its length is logged before the native call; size is passed
     * through unchanged.
     */
    public void pushAudioFrame(byte[] bytes, long size) {
        Log.d(TAG, "pushAudioFrame() called with: bytes = [" + bytes.length + "], size = [" + size + "]");
        pjsua.vm580_push_audio_frame(pjsua.pj_byte_copy(bytes), size);
    }

    /**
     * bytes must not be null for the same logging reason; timestampUs and keyFrame go to the
     * native call unchanged.
     */
    public void pushVideoFrame(byte[] bytes, long timestampUs, int keyFrame) {
        Log.d(TAG, "pushVideoFrame() called with: bytes = [" + bytes.length + "], presentationTimeUs = [" + timestampUs + "], flags = [" + keyFrame + "]");
        pjsua.vm580_push_video_frame(pjsua.pj_byte_copy(bytes), timestampUs, keyFrame);
    }

    public void setPnasIndependentMediaCallBack(PnasIndependentMediaCallBack pnasIndependentMediaCallBack) {
        Log.d(TAG, "setPnasIndependentMediaCallBack() called with: pnasIndependentMediaCallBack = [" + pnasIndependentMediaCallBack + "]");
        this.pnasIndependentMediaCallBack = pnasIndependentMediaCallBack;
    }
}
