/*
 * Plays a preloaded sound by resource id through the static soundPool, with soundMap turning the
 * resource id into a pool sound id; nothing plays until both statics are set, in silent mode, or
 * for an id missing from the map.
 */
package com.syvivel.utils;

import android.media.SoundPool;

import com.syvivel.pnaslibraryapi.PnasConfigUtil;

import java.util.Map;

public final class SoundPoolUtil {
    public static SoundPool soundPool = null;
    public static Map<Integer, Integer> soundMap = null;

    public static void playSound(int resourceId) {
        if (soundPool == null || soundMap == null) {
            Logger.info("SoundPoolUtil", "soundPool || soundMap== null");
            return;
        }
        if (PnasConfigUtil.getInstance().getSilentMode()) {
            Logger.info("SoundPoolUtil", "SilentMode ");
            return;
        }
        TerminalUtil.getInstance();
        Logger.info("SoundPoolUtil", "playSoundPool resId = " + resourceId);
        if (soundMap.containsKey(resourceId)) {
            int soundId = soundMap.get(resourceId);
            // Plays once at 0.3 volume on both channels, priority 0, no loop, normal rate; ret is
            // 0 when play fails.
            int ret = soundPool.play(soundId, 0.3f, 0.3f, 0, 0, 1.0f);
            Logger.info("SoundPoolUtil", "playSoundPool ret = " + ret);
        }
    }
}
