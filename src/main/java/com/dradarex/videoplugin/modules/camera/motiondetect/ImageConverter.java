package com.dradarex.videoplugin.modules.camera.motiondetect;

import android.graphics.Bitmap;

import com.dradarex.videoplugin.utils.VideoDataFormatUtils;

/**
 * Turns a captured NV21 (YUV 420 semi-planar) frame into an RGBA bitmap for motion detection.
 */
public class ImageConverter {

    public static Bitmap yuv420SP2RGBABitmap2(byte[] data, int width, int height) {
        return VideoDataFormatUtils.yuvToBitmap(data, width, height);
    }
}
