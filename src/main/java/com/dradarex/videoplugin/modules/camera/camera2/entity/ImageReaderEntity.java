/*
 * Wraps a YUV_420_888 ImageReader that turns each camera frame into a byte array and passes it,
 * with the frame's size, the byte count and the orientation given at construction, to an
 * OnFrameCallback. The constructor creates the reader and registers the listener on the given
 * Handler, so frames are handled on that handler's thread. The callback field is read again for
 * every frame, so setCallback changes the receiver for the frames that follow.
 */
package com.dradarex.videoplugin.modules.camera.camera2.entity;

import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Log;

import com.dradarex.videoplugin.callback.OnFrameCallback;
import com.dradarex.videoplugin.yuv.YuvImageConverter;

public class ImageReaderEntity {
    private static final String TAG = "ImageReaderEntity";
    public static final int ID_FIRSTFRAME = 0;
    public static final int ID_SECONDFRAME = 1;

    private int id;
    private ImageReader imageReader;
    private boolean isBack;
    private OnFrameCallback callback;
    private int mOritation = 90;

    public ImageReaderEntity(int id, int iMageWidth, int iMageHeight, int oritation, Handler handler, OnFrameCallback
            callback) {
        Log.d(TAG, "ImageReaderEntity width: " + iMageWidth + ",  height: " + iMageHeight);
        isBack = true;
        this.id = id;
        this.callback = callback;
        mOritation = oritation;
        // The reader can hold at most two images at once, so each acquired image has to be closed
        // before more frames can be acquired.
        imageReader = ImageReader.newInstance(iMageWidth, iMageHeight, ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(imageAvailableListener, handler);
    }

    public OnFrameCallback getCallback() {
        return callback;
    }

    public int getId() {
        return id;
    }

    public ImageReader getImageReader() {
        return imageReader;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setCallback(OnFrameCallback callback) {
        this.callback = callback;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageReader(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    private final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Returns null when no image is queued; otherwise it discards older queued frames and
            // keeps only the newest, so slow processing skips frames instead of falling behind.
            Image image = reader.acquireLatestImage();

            if (image != null) {

                byte[] bytes = YuvImageConverter.imageToYuv(image, 2);
                if (callback != null && bytes != null) {
                    Log.d(TAG, "onImageAvailable : " + bytes.length);
                    callback.onFrameCallback(bytes, image.getWidth(), image.getHeight(), bytes.length,
                            mOritation);
                } else {
                    Log.d(TAG, "onCamera2FrameCallback or bytes is null.");
                }
                // The image is closed whether or not the conversion or the callback ran, which
                // returns its buffer to the two-image pool.
                image.close();
            }
        }
    };
}
