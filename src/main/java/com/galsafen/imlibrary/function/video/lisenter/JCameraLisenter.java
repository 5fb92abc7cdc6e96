/*
 * Delivers a captured bitmap, a recorded video's path and first frame, or a quit.
 */
package com.galsafen.imlibrary.function.video.lisenter;

import android.graphics.Bitmap;

public interface JCameraLisenter {
    //获取图片bitmap
    void captureSuccess(Bitmap bitmap);

    //获取视频路径
    void recordSuccess(String url, Bitmap firstFrame);

    //退出监听
    void quit();

}
