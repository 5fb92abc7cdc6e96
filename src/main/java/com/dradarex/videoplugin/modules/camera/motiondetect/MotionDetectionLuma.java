/*
 * Detects motion by comparing the first width*height bytes of each frame with those of the
 * previous frame, at a fixed sampling step, and counting sampled bytes whose value changed by at
 * least 20. The first frame only sets the baseline and computes the step and threshold from its
 * area, and later frames keep that step and threshold. A frame whose size or array length differs
 * from the previous one counts as no motion but still becomes the new baseline.
 */
package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.util.Log;

public class MotionDetectionLuma implements IMotionDetection {

    private static final String TAG = "CAM-Motion";
    private static final byte mPixelThreshold = 0x14; //20
    /**
     * Static, so the most recent calcInterval call in any instance sets the threshold for all
     * instances.
     */
    private static int mThreshold = 10000;
    private static int mPreviousWidth;
    private static int mPreviousHeight;

    private byte[] mPrevious = null;
    private int interval = 10;


    @Override
    public byte[] getPrevious() {
        return mPrevious != null ? mPrevious.clone() : null;
    }

    private static int counter = 0;

    /**
     * The step is about the divisor. Example: for 640x480 the area is 307200, so the divisor is 5,
     * the threshold is 307200/5/10 = 6144 and the step is 307200/61440 = 5. Motion therefore means
     * more than 10% of the sampled bytes changed.
     */
    private static int calcInterval(int width, int height) {
        final int area = width * height;
        int diviser;
        if (area <= 100000) {
            diviser = 10;
            mThreshold = area / diviser / 3;
        } else if (area > 100000 && area <= 400000) {
            diviser = 5;
            mThreshold = area / diviser / 10;
        } else if (area > 400000 && area <= 1000000) {
            diviser = 5;
            mThreshold = area / diviser / 10;
        } else {
            diviser = 7;
            mThreshold = area / diviser / 10;
        }
        counter++;
        // sampling step: area divided by the number of sampled pixels
        return area / (area / diviser);
    }

    /**
     * {@inheritDoc}
     */
    public boolean detect(final byte[] image, int width, int height) {
        if (image == null) {
            return false;
        }
        if (mPrevious == null) {
            // Keeps the caller's array rather than a copy, so its contents must not change before
            // the next call.
            mPrevious = image;
            mPreviousWidth = width;
            mPreviousHeight = height;
            interval = calcInterval(width, height);
            Log.e(TAG, "previous interval = " + interval + "mthreshold=" + mThreshold);
            return false;
        }

        boolean detected = isDifferent(image, width, height);

        mPrevious = image;
        mPreviousWidth = width;
        mPreviousHeight = height;
        return detected;
    }

    protected boolean isDifferent(final byte[] image, int width, int height) {
        if (image == null) {
            return false;
        }
        if (mPrevious == null) {
            return false;
        }
        if (image.length != mPrevious.length) {
            return false;
        }
        if (mPreviousWidth != width || mPreviousHeight != height) {
            return false;
        }
        int diffCount = 0;
        for (int i = 0; i < width * height; i += interval) {
            // Masking with 0xFF reads each byte as an unsigned value from 0 to 255 before the
            // difference is taken.
            if (Math.abs((image[i] & 0xFF) - (mPrevious[i] & 0xFF)) >= mPixelThreshold) {
                // The scan stops as soon as the count passes the threshold, because the result can
                // no longer change.
                if (diffCount++ > mThreshold) {
                    break;
                }
            }
        }
        if (diffCount > mThreshold) {
            return true;
        } else {
            return false;
        }
    }
}
