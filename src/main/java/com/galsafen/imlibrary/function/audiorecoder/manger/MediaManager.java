package com.galsafen.imlibrary.function.audiorecoder.manger;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one voice message at a time.
 */
public class MediaManager {
    private static MediaPlayer sPlayer;

    /**
     * Stops what plays and plays the file or URL; onComplete runs when it ends.
     */
    public static synchronized void playSound(String path, MediaPlayer.OnCompletionListener onComplete) {
        release();
        sPlayer = new MediaPlayer();
        sPlayer.setOnCompletionListener(onComplete);
        try {
            sPlayer.setDataSource(path);
            sPlayer.setOnPreparedListener(MediaPlayer::start);
            sPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e("MediaManager", "play " + path + ": " + e);
            release();
        }
    }

    public static synchronized boolean isPlaying() {
        return sPlayer != null && sPlayer.isPlaying();
    }

    public static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
