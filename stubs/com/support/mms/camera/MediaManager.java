// Stand-in for the device's media service SDK (com.support.mms), which can't be had here: there is no device
// capture, so audio capture delivers nothing and starting the video encoder fails with "not available".
package com.support.mms.camera;

import android.content.Context;
import android.util.Log;

import com.support.mms.imp.OnH264FrameAvailableListener;
import com.support.mms.imp.OnPoCAudioBufferAvailableListener;
import com.support.mms.media.VideoConfig;

public final class MediaManager {
    private static final String TAG = "MediaManager";
    private static final MediaManager INSTANCE = new MediaManager();

    private MediaManager() {
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean enable) {
    }

    /** Would open the device's camera for a video call; there is none here. */
    public void open() {
        Log.w(TAG, "device camera not available (stand-in): nothing opened");
    }

    public void setOnPoCAudioBufferAvailableListener(OnPoCAudioBufferAvailableListener listener) {
    }

    public void startPocAudio() {
        Log.w(TAG, "device audio capture not available (stand-in): no buffers will come");
    }

    public void stopPocAudio() {
    }

    public void setOnH264FrameAvailableListener(OnH264FrameAvailableListener listener) {
    }

    public void setPocVideoConfig(VideoConfig config) {
    }

    public void startEncoder() {
        throw new IllegalStateException("device video encoder not available (stand-in)");
    }

    public void stopEncoder() {
    }
}
