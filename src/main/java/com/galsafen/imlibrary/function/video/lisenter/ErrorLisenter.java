/*
 * Callbacks reporting a general error and a missing audio recording permission.
 */
package com.galsafen.imlibrary.function.video.lisenter;

public interface ErrorLisenter {

    //错误监听
    void onError();

    //没有录音权限的监听
    void AudioPermissionError();

}
