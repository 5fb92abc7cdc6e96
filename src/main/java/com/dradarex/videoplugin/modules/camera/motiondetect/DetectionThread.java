/*
 * Checks one camera frame for motion on its own thread, using a single detector shared by every
 * instance, and reports the result to the listener. A static AtomicBoolean lets only one instance
 * at a time use the detector. A thread started while another is still checking returns at once, so
 * its frame is dropped. Static counters gather processing times across all instances.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class DetectionThread extends Thread {
    private static final String LOG_TAG = "DetectionThread";
    private static final IMotionDetection mDetector = new MotionDetectionLuma();
    private static final AtomicBoolean mAtomicBoolean = new AtomicBoolean(false);
    private static final long mReferenceTime = 0;
    private final byte[] data;
    private final int width;
    private final int height;
    private final IMotionDetectEvent listener;
    private static final int counter = 0;
    private static int frameCount = 1;
    private static int totalTime = 0;

    public DetectionThread(byte[] data, int width, int height, IMotionDetectEvent listener) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public void run() {
        long timeBegin = System.currentTimeMillis();
        // Claims the shared flag; a thread that loses the claim returns without releasing it,
        // because the winning thread still holds it.
        if (!mAtomicBoolean.compareAndSet(false, true)) {
            return;
        }

        if (data != null && listener != null) {

            // The detector compares against the last frame it stored, so the first frame it
            // receives sets the baseline, counts as no motion and fires onMotionDetectEnd.
            if (mDetector.detect(data, width, height)) {
                Log.e("MotionDetect","defferent");
                listener.onMotionDetectStart();
            } else {
                listener.onMotionDetectEnd();
            }
            // The flag is released here once the frame has been checked, and below on null input.
            mAtomicBoolean.set(false);

            // average processing time, logged every 20 frames
            long processTime = System.currentTimeMillis() - timeBegin;
            // frameCount starts at 1, so the average divides by one more than the number of frames
            // timed: after 19 timed frames frameCount is 20, and the log prints totalTime / 20
            // using integer division.
            frameCount++;
            totalTime += processTime;
            if (frameCount % 20 == 0)
                Log.e(LOG_TAG, "------> avgTime = " + (totalTime / frameCount));
        } else {
            // The flag is released on null input too; otherwise every later thread would fail the
            // compareAndSet and return.
            mAtomicBoolean.set(false);
        }
    }

    /**
     * Receives the outcome of each frame that was checked; exactly one of the two methods is
     * called per checked frame, on the detecting thread.
     */
    public interface IMotionDetectEvent {
        /**
         * 需要处理当前检测到的图像
         */
        void onMotionDetectStart();

        void onMotionDetectEnd();

        /**
         * 超时时间
         */
        static final int TIME_OUT = 10000;
    }

    /**
     * On the AsyncTask background thread, it converts each packet's buffer in turn with
     * ImageConverter and returns 1.
     */
    private final static class SavePhotoTask extends AsyncTask<ParamPacket, Integer, Integer> {
        @Override
        protected Integer doInBackground(ParamPacket... jpeg) {
            for (int i = 0; i < jpeg.length; i++) {
                ImageConverter.yuv420SP2RGBABitmap2(jpeg[i].data, jpeg[i].width, jpeg[i].height);
                String.valueOf(System.currentTimeMillis());
            }
            return 1;
        }
    }

    /**
     * Groups a frame buffer with its dimensions; it keeps the array it is given.
     */
    private static class ParamPacket {
        public byte[] data;
        public int width;
        public int height;

        public ParamPacket(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }
}
