package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasLogcatUtil;

public final class DebugLogSettings {

    public static void setDebugLogcat(boolean debugLogcat) {
    	
        PnasApplicationUtil.getInstance().getApplication();
        AppSettings.getInstance().setBooleanSetting("debug_logcat", debugLogcat);

		if(debugLogcat == true) {
            PnasLogcatUtil.getInstance().startLogcat();
		} else {
            PnasLogcatUtil.getInstance().stopLogcat();
		}
    }
    
    public static void setAudioDebug(boolean audioUp, boolean audioDown) {
        AppSettings.getInstance().setBooleanSetting("debug_log_audio_up", audioUp);
        AppSettings.getInstance().setBooleanSetting("debug_log_audio_down", audioDown);
        PnasLogcatUtil.getInstance().setAudioPackage(audioUp, audioDown);
    }

    public static void setVideoDebug(boolean videoUp, boolean videoDown) {
        AppSettings.getInstance().setBooleanSetting("debug_log_video_up", videoUp);
        AppSettings.getInstance().setBooleanSetting("debug_log_video_down", videoDown);
        PnasLogcatUtil.getInstance().setVideoPackage(videoUp, videoDown);
    }

    public static void setPcmDebug(boolean pcmUp, boolean pcmDown) {
        AppSettings.getInstance().setBooleanSetting("debug_log_pcm_up", pcmUp);
        AppSettings.getInstance().setBooleanSetting("debug_log_pcm_down", pcmDown);
        PnasLogcatUtil.getInstance().setPcmPackage(pcmUp, pcmDown);
    }
}
