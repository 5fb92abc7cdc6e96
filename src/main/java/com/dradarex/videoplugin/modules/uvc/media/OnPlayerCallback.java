/*
 * Listener for MediaPlayer completion, error, buffering, preparation and video-size events, plus
 * loading-state and numeric state changes reported by the player.
 */
package com.dradarex.videoplugin.modules.uvc.media;

import android.media.MediaPlayer;

public interface OnPlayerCallback {
    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onLoadingChanged(boolean isLoading);

    void onStateChanged(int stateId);

    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    void onPrepared(MediaPlayer mp);
}
