package com.dradarex.videoplugin.render.yuv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;

import com.dradarex.videoplugin.utils.VideoDataFormatUtils;

import java.util.Arrays;

/**
 * Draws the NV21 frames of one video (local or remote) on its surface, turned by the given rotation, and keeps the
 * last frame for screenshots.
 */
public class YuvRenderHelper {
    private final Surface mSurface;
    private int mWidth;
    private int mHeight;
    private int mRotation;
    private byte[] mYuv;

    public YuvRenderHelper(Surface surface, int type) {
        mSurface = surface;
    }

    /**
     * Sets the size of the frames that feedData gets.
     */
    public synchronized void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public synchronized void setRotation(int degrees) {
        mRotation = degrees;
    }

    public synchronized void feedData(byte[] data, int length, int frameCount, int frameRate) {
        if (data == null || mWidth <= 0 || mHeight <= 0 || length < mWidth * mHeight * 3 / 2) {
            return;
        }
        mYuv = Arrays.copyOf(data, length);
        Bitmap frame = VideoDataFormatUtils.yuvToBitmap(mYuv, mWidth, mHeight);
        if (mSurface == null || !mSurface.isValid()) {
            return;
        }
        Canvas canvas = mSurface.lockCanvas(null);
        try {
            canvas.rotate(mRotation, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        } finally {
            mSurface.unlockCanvasAndPost(canvas);
        }
    }

    public synchronized byte[] getYuv() {
        return mYuv;
    }

    public synchronized int getWidth() {
        return mWidth;
    }

    public synchronized int getHeight() {
        return mHeight;
    }

    public synchronized void destroy() {
        mYuv = null;
    }
}
