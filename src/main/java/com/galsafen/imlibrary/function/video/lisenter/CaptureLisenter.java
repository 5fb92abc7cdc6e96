/*
 * Callbacks for video recording start, end, short recording, zoom and error, plus single photo
 * capture.
 */
package com.galsafen.imlibrary.function.video.lisenter;

public interface CaptureLisenter {
    //开始录制
    void recordStart();

    //结束录制回调时长
    void recordEnd(long time);

    //单独作为拍照回调
    void takePictures();


    //缩放空间
    void recordZoom(float zoom);

    //出错
    void recordError();

    void recordShort(long time);


}
