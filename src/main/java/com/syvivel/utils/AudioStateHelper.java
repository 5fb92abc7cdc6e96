/*
 * Creates one shared holder on first request. Callers fill its public fields with an AudioManager,
 * a ComponentName and the TrunkingService. It also keeps an audio-focus listener whose only action
 * is to log each change.
 */
package com.syvivel.utils;

import android.content.ComponentName;
import android.media.AudioManager;

import com.syvivel.service.TrunkingService;

public final class AudioStateHelper {
    private static AudioStateHelper instance;
    public AudioManager audioManager;
    public ComponentName componentName;
    /**
     * Both focus flags are final and fixed at false.
     */
    private final boolean hasFocus = false;
    private final boolean focusPaused = false;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public final void onAudioFocusChange(int i) {
            Logger.debug("AudioFocusWrapper", "Focus changed");
        }
    };
    public TrunkingService trunkingService;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AudioStateHelper getInstance() {
        if (instance == null) {
            instance = new AudioStateHelper();
        }
        return instance;
    }

    protected AudioStateHelper() {
    }
}
