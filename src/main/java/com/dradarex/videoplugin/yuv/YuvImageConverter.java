/*
 * Copies a YUV_420_888 Image into one tightly packed byte array: luma first, then chroma in the
 * order chosen by uvOffset. Each plane's buffer is copied out, and row and pixel strides are
 * followed so padding and interleaving in the plane are dropped. U and V are first collected into
 * separate arrays and then written after the luma as planar, UV-interleaved or VU-interleaved
 * data.
 */
package com.dradarex.videoplugin.yuv;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import java.nio.ByteBuffer;

public class YuvImageConverter {


    /**
     * 将 YUV 流转为 byte[]
     * @param image Image
     * @param uvOffset UV 分量的排列方式
     */
    public  static byte[] imageToYuv (Image image,int uvOffset) {
        // Any exception is logged and turned into a null result.
        try {
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();

            // Worked sizes for 640x480: ySize 307200, bufferSize 460800 (12 bits per pixel), and
            // 76800 bytes each for U and V.
            int ySize = width * height;
            // YUV_420_888 reports 12 bits per pixel, so the output is one and a half times the
            // luma size.
            int bufferSize = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) * ySize / 8;
            byte[] data = new byte[bufferSize];
            int uLen = ySize / 4;
            byte[] uBytes = new byte[uLen];
            byte[] vBytes = new byte[uLen];
            int rowStride = 0;
            int pixelStride = 0;
            int startPos = 0;
            int uIndex  = 0;
            int vIndex = 0;
            int _width = 0; //当前分量一行的长度
            int _height = 0; //当前分量的行数
            // Planes are in order Y, U, V; the same loop variables carry each plane's stride and
            // size.
            for (int i = 0; i < planes.length; i++) {
                rowStride = planes[i].getRowStride();
                pixelStride = planes[i].getPixelStride();
                // 临时存储当前分量的数据
                ByteBuffer buffer = planes[i].getBuffer();
                // The whole plane buffer is copied out, padding included, so strides can be used
                // as plain array offsets.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);

                //根据 Android 官方,i=0 时是 Y 分量,i=1 时是 U 分量,i=2 时是 V 分量
                if (i == 0) {
                    // Chroma planes are half the width and half the height of the frame.
                    _width = width;
                    _height = height;
                } else if (i == 1) {
                    _width = width / 2;
                    _height = height / 2;
                } else if (i == 2) {
                    _width = width / 2;
                    _height = height / 2;
                }


                if (i == 0) {
                    startPos = 0;
                    // Copies width bytes per row and then skips rowStride, dropping the row
                    // padding.
                    for (int j = 0; j < _height; j++) {
                        System.arraycopy(bytes, startPos, data, j * _width, _width);
                        startPos += rowStride;
                    }
                } else if (i == 1) {
                    startPos = 0;
                    // Takes every pixelStride-th byte, so with interleaved storage only this
                    // plane's samples are kept.
                    for (int j = 0; j < _height; j++) {
                        for (int k = 0; k < _width; k++) {
                            uBytes[uIndex++] = bytes[startPos];
                            startPos += pixelStride;
                        }
                        // With pixelStride 2 a row advances about width bytes, with 1 about
                        // width/2, so the remainder of rowStride brings startPos to the next row.
                        if (pixelStride == 2) {
                            startPos += rowStride - width;
                        } else if (pixelStride == 1) {
                            startPos += rowStride - width / 2;
                        }
                    }
                } else if (i == 2) {
                    startPos = 0;
                    for (int j = 0; j < _height; j++) {
                        for (int k = 0; k < _width; k++) {
                            vBytes[vIndex++] = bytes[startPos];
                            startPos += pixelStride;
                        }
                        if (pixelStride == 2) {
                            startPos += rowStride - width;
                        } else if (pixelStride == 1) {
                            startPos += rowStride - width / 2;
                        }
                    }
                }
            }

            //uvOffset 0 UUUUVVVV
            //uvOffset 1 UVUVUVUV
            //uvOffset 2 VUVUVUVU
            switch (uvOffset)
            {
                // Mode 0: all U bytes, then all V bytes.
                case 0:
                    System.arraycopy(uBytes, 0, data, ySize, uLen);//追加u数组
                    System.arraycopy(vBytes, 0, data, ySize + uLen, vBytes.length);//追加v数组
                    break;
                // Mode 1: U and V alternate, U first.
                case 1:
                    for (int index = 0; index < uBytes.length; index++) {
                        data[ySize + index * 2] = uBytes[index];
                        data[ySize + index * 2 + 1] = vBytes[index];
                    }
                    break;
                // Mode 2: V and U alternate, V first; any other mode leaves the chroma bytes zero.
                case 2:
                    for (int index = 0; index < vBytes.length; index++) {
                        data[ySize + index * 2] = vBytes[index];
                        data[ySize + index * 2 + 1] = uBytes[index];
                    }
                    break;
            }

            // On success the array holds ySize luma bytes followed by 2*uLen chroma bytes.
            return data;
        } catch (Exception e) {
            Log.i("ImageUtil", e.toString());

        }
        // Reached only after an exception.
        return null;
    }

}
