/*
 * Native helpers from the "videomark" library, loaded once when the class initialises, for turning
 * an ARGB image into a Y plane and blending such a plane into a YUV frame. TextWater passes a
 * width*height*4 RGBA buffer and a width*height output buffer to argbToY.
 */
package com.dradarex.videoplugin.mark.util;

public class YuvUtil {

    static {
        System.loadLibrary("videomark");
    }

    public static native void argbToY(byte[] argb, byte[] bufferY, int width, int height);

    public static native void addYuvOsd(byte[] dstYuv, byte[] osdY, int videoWidth, int videoHeight);

    public static native void addYuvOsdWithOffset(byte[] dstYuv, int dstWidth, int dstHeight,
                                                  byte[] osdY, int osdWidth, int osdHeight,
                                                  int xOffset, int yOffset);
}
