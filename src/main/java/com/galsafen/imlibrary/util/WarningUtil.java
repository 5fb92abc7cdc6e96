/*
 * Runs a dispatch alarm: looping vibration plus a looping sound played through one shared
 * SoundPool on the alarm stream. The start methods begin playback from the load-complete listener,
 * so the sound starts only after loading finishes. The stop methods cancel vibration, release the
 * pool and reset resId to -1, so the next start loads again. Every method reaches its Context
 * through ImEngine.
 */
package com.galsafen.imlibrary.util;

import android.app.Service;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.engine.ImEngine;

public class WarningUtil {
    private static WarningUtil util;
    private static SoundPool soundPool;
    private static int MUTE = 0, VIBRATE = 1, SOUND = 2;
    private static final String TAG = "WarningUtil";
    /**
     * -1 means no sound is loaded in the current pool; otherwise it holds the sound ID from
     * SoundPool.load.
     */
    private int resId = -1;


    public static  WarningUtil getInstance(){
        if(util==null){
            synchronized (WarningUtil.class){
                util = new WarningUtil();
            }
        }
        return util;
    }


    /**
     * 派单
     */
    public void startDispatchWarning(){
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        // Alternates 1000 ms off and 1000 ms on; repeat index 0 loops the pattern until cancel().
        long[] l = {1000, 1000, 1000, 1000};
        vibrator.vibrate(l, 0);

        if (soundPool == null)
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        if(resId==-1) {
            resId = soundPool.load(ImEngine.getInstance().getContext(), R.raw.alarm, 1);
            // Loop value -1 repeats the sound endlessly at full volume once loading completes.
            soundPool.setOnLoadCompleteListener((pool, soundId, status) ->
                    pool.play(soundId, 1, 1, 0, -1, 1));
        }else {
            // When a sound is already loaded, the pool is asked to resume resId instead of loading
            // again.
            soundPool.resume(resId);
        }
    }

    /**
     * Like the no-argument start, but it always replaces the pool and loads the given raw
     * resource, then returns the sound ID from load.
     */
    public int startDispatchWarning(int resid){
        Vibrator vibrator = (Vibrator) ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
        long[] l = {1000, 1000, 1000, 1000};
        vibrator.vibrate(l, 0);

        // Releasing the old pool first frees it and its sounds before the new pool is built.
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        try {
            resId = soundPool.load(ImEngine.getInstance().getContext(), resid, 1);
            soundPool.setOnLoadCompleteListener((pool, soundId, status) ->
                    pool.play(soundId, 1, 1, 0, -1, 1));
        }catch (Exception e){
            e.printStackTrace();
            soundPool.release();
        }

        return resId;
    }
    /**
     * 停止
     */
    public void stopWarning(){
        Vibrator mVibrator = (Vibrator)ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        mVibrator.cancel();
        if (soundPool != null)
            soundPool.pause(resId);
        try {
            soundPool.release();
        }catch (Exception e){e.printStackTrace();}
        // Clearing the pool and resId makes the next start create a new pool and load the sound
        // again.
        soundPool = null;
        resId = -1;
    }
    /**
     * 停止
     */
    public void stopWarning(int resId){
        Vibrator mVibrator = (Vibrator)ImEngine.getInstance().getContext().getSystemService(Service.VIBRATOR_SERVICE);
        mVibrator.cancel();
        try {
            soundPool.stop(resId);
            soundPool.release();
        }catch (Exception e){e.printStackTrace();}
        soundPool = null;
        this.resId = -1;

    }


    public void startWarning() {
    }

}
