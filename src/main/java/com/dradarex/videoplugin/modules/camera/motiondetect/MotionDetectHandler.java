/*
 * Runs motion detection away from the caller's thread. process() copies each frame into a message
 * for a HandlerThread, whose callback passes it to a luma detector and tells the listener whether
 * motion started or ended. init() must be called first; until then process() does nothing. At most
 * one frame waits in the queue, and frames that arrive while one is pending are dropped. stop()
 * clears pending work and quits the looper.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MotionDetectHandler {
    private static final String LOG_TAG = "MotionDetectHandler";
    private final int w;
    private final int h;
    private final IMotionDetectEvent listener;
    private HandlerThread handlerThread;
    private Handler mHandler;
    private IMotionDetection mDetector;
    private final static AtomicBoolean mAtomicBoolean = new AtomicBoolean(false);
    private final static long mReferenceTime = 0;

    public MotionDetectHandler(int w, int h, IMotionDetectEvent listener) {
        this.listener = listener;
        this.h = h;
        this.w = w;
    }

    public void init() {
        Log.e(LOG_TAG, "init()");
        if (handlerThread == null) {
            handlerThread = new HandlerThread("MOTIONDETECT");
        }
        // Call init once per instance: starting an already started HandlerThread, including after
        // stop, throws.
        handlerThread.start();
        if (mHandler == null) {
            // getLooper blocks until the worker's looper exists, so the handler processes its
            // messages on the worker thread.
            mHandler = new Handler(handlerThread.getLooper(), new MyCallback());
        }
        if (mDetector == null) {
            mDetector = new MotionDetectionLuma();
        }
    }

    public void process(byte[] data) {
        if (handlerThread == null || mHandler == null || mDetector == null) {
            return;
        }
        // 100 is the only message code used; while a frame is still queued, newer frames are
        // dropped.
        if (mHandler.hasMessages(100)) {
            return;
        }
        Message message = mHandler.obtainMessage();
        message.what = 100;
        // Copies the frame so the caller can refill its buffer while the worker reads this copy.
        message.obj = data.clone();
        mHandler.sendMessage(message);
    }

    public void stop() {
        Log.e(LOG_TAG, "stop");
        if (handlerThread != null) {
            mHandler.removeCallbacksAndMessages(null);
            handlerThread.quit();
        }
    }

    public class MyCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // The flag is static, so it is shared by all instances; a frame that arrives while
            // another instance is detecting is dropped.
            if (!mAtomicBoolean.compareAndSet(false, true)) {
                return false;
            }
            byte[] frame = (byte[]) msg.obj;
            if (mDetector.detect(frame, w, h)) {
                listener.onMotionDetectStart();
            } else {
                listener.onMotionDetectEnd();
            }
            mAtomicBoolean.set(false);
            return false;
        }
    }

    public interface IMotionDetectEvent {
        int TIME_OUT = 10000;

        void onMotionDetectStart();

        void onMotionDetectEnd();
    }
}
