package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class DebugSettingsResponseTask extends TrunkingService.TaskRunnable{

    final TrunkingService service;
    final String target;

    public DebugSettingsResponseTask(TrunkingService service, String target) {
        this.service = service;
        this.target = target;
    }

    /**
     * send the current debug settings back to the requester
     */
    @Override
    public final void execute() throws TrunkingService.TaskException {

        int logLevel = AppStorageManager.getInstance().getLogLevel();

        boolean isLogNetState = AppSettings.getInstance().getBooleanSetting("log_network_state");
        boolean isLogMDT = AppSettings.getInstance().getBooleanSetting("log_media_transport_state");
        boolean isLogcat = AppSettings.getInstance().getBooleanSetting("debug_logcat");
        boolean isLogAudioUp = AppSettings.getInstance().getBooleanSetting("debug_log_audio_up");
        boolean isLogAudioDown = AppSettings.getInstance().getBooleanSetting("debug_log_audio_down");
        boolean isLogVideoUp = AppSettings.getInstance().getBooleanSetting("debug_log_video_up");
        boolean isLogVideoDown = AppSettings.getInstance().getBooleanSetting("debug_log_video_down");
        boolean isLogPcmUp = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_up");
        boolean isLogPcmDown = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_down");

        StringBuilder sb = new StringBuilder();
        sb.append("debug information catch response");
        sb.append("[");
        sb.append(logLevel).append('/');
        sb.append(isLogNetState? "1/" : "0/");
        sb.append(isLogMDT? "1/" : "0/");
        sb.append(isLogcat? "1/" : "0/");
        sb.append(isLogAudioUp? "1/" : "0/");
        sb.append(isLogAudioDown? "1/" : "0/");
        sb.append(isLogVideoUp? "1/" : "0/");
        sb.append(isLogVideoDown? "1/" : "0/");
        sb.append(isLogPcmUp? "1/" : "0/");
        sb.append(isLogPcmDown? "1" : "0");
        sb.append("]");

        try {
            String encrypted = RemoteLogResponder.encodeMessage(sb.toString());
            service.engine.sendMessageWithType(encrypted, target, 1, false);
        } catch (Exception e){
            e.printStackTrace();
            Logger.error("RemoteLogResponseUtil", e.toString());
        }
    }
}
