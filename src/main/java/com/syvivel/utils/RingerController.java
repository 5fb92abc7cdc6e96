package com.syvivel.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Vibrator;

/**
 * Rings for an incoming call: plays a raw sound (looping) or a short file once, and runs the
 * vibrator in its own thread. MediaManager2 starts and stops it under this object's lock.
 */
public final class RingerController {
    /** Set while the incoming-call sound is to stay silent. */
    private static volatile boolean suppressed;

    public final Context context;
    public final RingtoneHolder ringtoneHolder = new RingtoneHolder();
    public VibratorThread vibrator;
    public MediaPlayer mediaPlayer;

    public RingerController(Context context) {
        this.context = context;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    public static void setSuppressed(boolean suppress) {
        suppressed = suppress;
    }

    public synchronized boolean isRinging() {
        return (mediaPlayer != null && mediaPlayer.isPlaying()) || vibrator != null && vibrator.isAlive();
    }

    /** Plays the raw sound on the ring stream until stopped. */
    public synchronized void playRaw(int resId) {
        play(resId, true);
    }

    /** Plays the raw sound once. */
    public synchronized void playFile(int resId) {
        play(resId, false);
    }

    private void play(int resId, boolean loop) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer == null) {
            Logger.e("Ringer", "can't play sound " + resId);
            return;
        }
        mediaPlayer.setLooping(loop);
        mediaPlayer.start();
    }

    /** The ringtone of the call being rung, kept so that stopping can silence it. */
    public static final class RingtoneHolder {
        private Ringtone ringtone;

        public synchronized void setRingtone(Ringtone ringtone) {
            this.ringtone = ringtone;
        }

        public synchronized void clear() {
            if (ringtone != null) {
                ringtone.stop();
                ringtone = null;
            }
        }
    }

    /** Vibrates one second on, one second off, until interrupted. */
    public final class VibratorThread extends Thread {
        public VibratorThread(byte unused) {
            super("Ringer-vibrator");
        }

        @Override
        public void run() {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            try {
                while (!isInterrupted() && v != null) {
                    v.vibrate(1000);
                    Thread.sleep(2000);
                }
            } catch (InterruptedException e) {
                // stopped
            } finally {
                if (v != null) {
                    v.cancel();
                }
            }
        }
    }
}
