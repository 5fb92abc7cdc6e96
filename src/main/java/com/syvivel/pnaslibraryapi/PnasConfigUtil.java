/*
 * Exposes the SDK's settings as getter and setter pairs over several stored settings sources
 * (UserSettings, AppSettings, SettingPrefs, SettingDataStore, AppStorageManager), and most setters
 * log the call before writing. Several setters also hand the new value to a running component:
 * PnasCallUtil for audio, cue tone, silent mode and video frame, PnasLogcatUtil for log level, and
 * the SDK service for the APN switch. The one shared instance takes the application context from
 * PnasApplicationUtil the first time getInstance runs, so that context must be set up before any
 * instance method or userConfigDataInit is called. The nested classes hold the integer codes
 * stored for program keys and E2EE settings.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;

import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.SettingPrefs;
import com.syvivel.callsupport.SettingDataStore;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.service.ApnManager;
import com.syvivel.utils.AudioParamLoader;
import com.syvivel.utils.Logger;

import java.io.File;

public class PnasConfigUtil {

    private static final String TAG = "SDK_PnasConfigUtil";
    /**
     * Declared volatile so a thread that skips the lock in getInstance never sees a reference to
     * an instance that is only partly built.
     */
    private static volatile PnasConfigUtil instance;
    /**
     * Application context captured once at construction; getKmcFileExit and initAudioParam use it,
     * while apnNetworkInit uses the context passed to it instead.
     */
    private Context context;

    private PnasConfigUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }

    /**
     * Double-checked locking: the outer null test avoids locking once the instance exists, and the
     * inner test stops two threads that both saw null from building two instances.
     */
    public static PnasConfigUtil getInstance() {
        if (instance == null) {
            synchronized (PnasConfigUtil.class) {
                if (instance == null) {
                    instance = new PnasConfigUtil();
                }
            }
        }
        return instance;
    }

    /**
     * One-time seeding of user settings, guarded by a stored boolean marker.
     */
    public static void userConfigDataInit() {
        if (!UserSettings.getBooleanSetting("userInitKey202009101355")) {
            // The marker is written before the work below, so the block runs at most once even if
            // a later step throws.
            UserSettings.setBooleanSetting("userInitKey202009101355", true);
            // The default for group voice recording follows getPrj3000: true when that flag is
            // set, false otherwise.
            if (getInstance().getPrj3000()) {
                getInstance().setGroupVoiceRecord(true);
            } else {
                getInstance().setGroupVoiceRecord(false);
            }
            try {
                // The stored value then overrides the default: positive forces recording on,
                // negative forces it off, and zero keeps the value just written. Any exception
                // here is printed and swallowed, leaving the default from the branch above in
                // place.
                int groupRecordNeeded = UserSettings.getIntSettingOrZero("group_record_needed");
                if (groupRecordNeeded > 0) {
                    PnasConfigUtil.getInstance().setGroupVoiceRecord(true);
                }else if (groupRecordNeeded < 0){
                    PnasConfigUtil.getInstance().setGroupVoiceRecord(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化网络
     * @param context 上下文
     */
    public void apnNetworkInit(Context context) {
        // Points the shared ApnManager at the given context, then raises a switch event built from
        // the stored special-VPN flag.
        Logger.log(TAG, "apnNetworkInit() called with: context = [" + context + "]");
        ApnManager instance = ApnManager.getInstance();
        instance.context = context;
        // "connectivity" is the platform's connectivity service name; the ConnectivityManager must
        // be set on the manager before onApnSwitchEvent runs.
        instance.connectivityManager = (ConnectivityManager)instance.context.getSystemService("connectivity");
        boolean vpnSpecial = UserSettings.getBooleanStrict("shared_pref_value_special_vpn");
        ApnManager.ApnRequest apnConfig = instance.new ApnRequest(vpnSpecial, false);
        instance.onApnSwitchEvent(apnConfig);
    }

    public void apnSwitch(boolean open) {
        Logger.log(TAG, "apnSwitch() called with: open = [" + open + "]");
        // The local flag is updated first, so it keeps the new value even when the service call
        // below throws; that failure is only printed.
        ApnManager.getInstance().setSpecialVpnEnabled(open);
        try {
            PnasSDK.getInstance().getService().apnSwitch(open);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getApnNetworkIsOpen() {
        return ApnManager.isSpecialVpnEnabled();
    }

    /**
     * Returns the stored comma-separated string written by setAudioParam, or an empty string if
     * nothing has been stored yet.
     */
    public String getAudioParam() {
        return UserSettings.getStringOrDefault("shared_pref_audio_param", "");
    }

    /**
     * Unlike getAudioParam, this asks PnasCallUtil for the values it currently holds rather than
     * reading storage.
     */
    public String getAudioParams() {
        return PnasCallUtil.getInstance().getAudioParam();
    }

    public boolean getBitrateFlag() {
        return AppSettings.getInstance().getBooleanOrDefault("debug_bitrate_flag", false);
    }

    public boolean getCallE2EE() {
        return UserSettings.getBooleanSetting("e2ee_needed");
    }

    public int getCallE2EECodeMode() {
        return UserSettings.getIntOrDefault("code_mode", 0);
    }

    public int getCallE2EECodeType() {
        // Falls back to VOICE_ENCRYPT_ALGORITHM_ARBITRARY (3) when no code type has been stored.
        return UserSettings.getIntOrDefault("code_type", CallE2EECodeType.VOICE_ENCRYPT_ALGORITHM_ARBITRARY);
    }

    public boolean getCallSoundRecordIntoMessage() {
        return AppSettings.getInstance().getBooleanOrDefault("CallSoundRecordIntoMessage", false);
    }

    public boolean getCallingScreenOff() {
        return UserSettings.getBooleanStrict("Key_Calling_ScreenOff");
    }

    public int getCameraOrientation() {
        return AppSettings.getInstance().getIntSetting("CameraOrientation", 90);
    }

    public boolean getCueToneSet() {
        return UserSettings.getBooleanStrict("Key_Cue_Tone_Set");
    }

    public String getCustomizedCallData() {
        return UserSettings.getStringOrDefault("KEY_Customized_Call_ALL_NUMBER", "");
    }

    public int getCustomizedCallType() {
        return UserSettings.getIntOrDefault("KEY_Customized_Call_Type", 1);
    }

    public int getFoaoroasuMode() {
        return UserSettings.getIntOrDefault("foaoroasu_mode", 0);
    }

    public int getGpsCacheCycle() {
        return AppSettings.getInstance().getIntSetting("GpsCacheCycle", 0);
    }

    public boolean getGroupVoiceRecord() {
        return UserSettings.getBooleanSetting("group_record_needed");
    }

    public String getHADomain() {
        // Read through SettingPrefs with "ha.example" as the fallback, while setHADomain writes
        // through SettingDataStore to the "SettingData" store.
        String domain = SettingPrefs.getStringOrDefault("ha_domain", "ha.example");
        Logger.log(TAG, "getHADomain " + domain);
        return domain;
    }

    public boolean getIndoor() {
        return UserSettings.getBooleanSetting("Key_Indoor");
    }

    /**
     * True only when the file exists, is a regular file rather than a directory, and has at least
     * one byte.
     */
    public boolean getKmcFileExit(){
        File file = AppStorageManager.getKmcFile(context);
        return file.exists() && file.isFile() && file.length()>0;
    }

    // location type is kept in the upper nibble of "gps_map"
    public int getLocType() {
        // Example: a stored value of 0x32 (50) gives (50 >> 4) & 15 = 3. When the key is absent
        // the default 0 gives location type 0, while getMapType's own default of 2 gives map type
        // 2.
        return (AppSettings.getInstance().getIntSetting("gps_map", 0) >> 4) & 15;
    }

    public int getLogLevel (){
        return AppStorageManager.getInstance().getLogLevel();
    }

    // map type is kept in the lower nibble of "gps_map"
    public int getMapType() {
        // Example: a stored value of 0x32 (50) gives 50 & 15 = 2. Both getters read the same key,
        // so a writer must pack both nibbles into one int.
        return AppSettings.getInstance().getIntSetting("gps_map", 2) &  15;
    }

    public boolean getPrj3000() {
        return AppSettings.getInstance().getIs3000();
    }

    public int getProgramKey() {
        // Returns one of the ProgramKey codes, or ProgramKey_None (0) when nothing is stored.
        return UserSettings.getIntOrDefault("KEY_Program_Key", ProgramKey.ProgramKey_None);
    }

    public boolean getSaveCallLogInMessage() {
        return AppSettings.getInstance().getBooleanOrDefault("save_call_log_in_message", true);
    }

    public boolean getSilentMode() {
        return UserSettings.getBooleanSetting("Slient_MODE_SELECTED_OR_NOT");
    }

    public boolean getUseDMSConfig() {
        return AppSettings.getInstance().getUseDmsConfig();
    }

    public int getUseDynamicGroup() {
        return AppSettings.getInstance().getIntSetting("UseDynamicGroup", 1);
    }

    public boolean getUseHttps() {
        return AppSettings.getInstance().getBooleanOrDefault("use_https", false);
    }

    public boolean getUseLocationMessage() {
        return AppSettings.getInstance().getBooleanOrDefault("UseLocationMessage", true);
    }

    public boolean getUseMediaSms() {
        return AppSettings.getInstance().getBooleanOrDefault("UseMediaSms", true);
    }

    /**
     * Served from the AppSettings cache after the first call; setUseUdpTransport refreshes that
     * cache together with the stored value, so the two stay in step.
     */
    public boolean getUseUdpTransport() {
        AppSettings instance = AppSettings.getInstance();
        // cached value is loaded from preferences on first access
        if (instance.cachedFlag == null) {
            instance.cachedFlag = AppSettings.getBooleanOrDefault("UseUdpTransport", true);
        }
        return instance.cachedFlag;
    }

    public boolean getUseVideoCall() {
        return AppSettings.getInstance().getBooleanOrDefault("UseVideoCall", true);
    }

    public String getVideoFrame() {
        return UserSettings.getStringOrDefault("shared_pref_value_frame_type", "CIF,VGA,720p");
    }

    public void initAudioParam() {
        String model = Build.MODEL;
        // The loaded string must hold at least four comma-separated integers. Fewer fields throw
        // ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException, so
        // nothing is stored in either case.
        String data = AudioParamLoader.loadAudioParams(model,context);
        Logger.log(TAG, model+":"+data);
        String[] args = data.split(",");
        // Fields are passed in order as IP, send RTP port, receive RTP port and send RTCP port.
        // Any fields beyond the fourth are ignored.
        getInstance().setAudioParam(Long.valueOf(args[0]), Long.valueOf(args[1]), Long.valueOf(args[2]), Long.valueOf(args[3]));
        Logger.log(TAG,"getAudioParams():"+ getInstance().getAudioParams());
    }

    public boolean isKmcExist(){
        return SettingPrefs.getBoolean("kmc_exist");
    }

    /**
     * Returns false if the remote call throws RemoteException, so false can mean either a failed
     * send or an unreachable service.
     */
    public boolean isKmcSendSuccess(){
        boolean success = false;
        try {
            success = PnasSDK.getInstance().getService().isKmcSendSuccess();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return success;
    }

    public void sendE2EEConfig() {
        // Sends the stored mode and type, which default to 0 and 3 when they were never set.
        PnasUserUtil.getInstance().sendE2eeConfig(getCallE2EECodeMode(), getCallE2EECodeType());
    }

    public void setAudioParam(long localIp, long localSendRtpPort, long localRecRtpPort, long localSendRtcpPort) {
        // Stored as one comma-joined string in the same order initAudioParam parses; for example
        // 1, 2, 3, 4 is stored as "1,2,3,4". The same values are then pushed to PnasCallUtil.
        UserSettings.setStringSetting("shared_pref_audio_param", localIp + "," + localSendRtpPort + "," + localRecRtpPort + "," + localSendRtcpPort);
        PnasCallUtil.getInstance().setAudioParam(localIp, localSendRtpPort, localRecRtpPort, localSendRtcpPort);
    }

    public void setBitrateFlag(boolean value) {
        Logger.log(TAG, "setBitrateFlag() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("debug_bitrate_flag", value);
    }

    public void setCallE2EE(boolean value) {
        Logger.log(TAG, "setCallE2EE() called with: value = [" + value + "]");
        UserSettings.setBooleanSetting("e2ee_needed", value);
    }

    public void setCallE2EECodeMode(int value) {
        Logger.log(TAG, "setCallE2EECodeMode() called with: value = [" + value + "]");
        UserSettings.setIntSetting("code_mode", value);
    }

    public void setCallE2EECodeType(int value) {
        Logger.log(TAG, "setCallE2EECodeType() called with: value = [" + value + "]");
        UserSettings.setIntSetting("code_type", value);
    }

    public void setCallSoundRecordIntoMessage(boolean value) {
        Logger.log(TAG, "setCallSoundRecordIntoMessage() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("CallSoundRecordIntoMessage", value);
    }

    public void setCallingScreenOff(boolean value) {
        UserSettings.setBooleanSetting("Key_Calling_ScreenOff", value);
    }

    public void setCameraOrientation(int value) {
        Logger.log(TAG, "setCameraOrientation() called with: value = [" + value + "]");
        AppSettings.getInstance().setIntSetting("CameraOrientation", value);
    }

    public void setCustomizedCallData(String value) {
        Logger.log(TAG, "setCustomizedCallData() called with: value = [" + value + "]"+ UserSettings.getUdn());
        UserSettings.setStringSetting("KEY_Customized_Call_ALL_NUMBER", value);
    }

    public void setCustomizedCallType(int value) {
        Logger.log(TAG, "setCustomizedCallType() called with: value = [" + value + "]"+ UserSettings.getUdn());
        UserSettings.setIntSetting("KEY_Customized_Call_Type", value);
    }

    public void setCutToneSet(boolean value) {
        Logger.log(TAG, "setCutToneSet() called with: isClose = [" + value + "]");
        UserSettings.setBooleanSetting("Key_Cue_Tone_Set", value);
        // Persists the flag and then pushes it to PnasCallUtil so a call already running picks it
        // up.
        PnasCallUtil.getInstance().updateCueToneSetting(value);
    }

    public void setFoaoroasuMode(int value) {
        Logger.log(TAG, "setFoaoroasuMode() called with: value = [" + value + "]");
        UserSettings.setIntSetting("foaoroasu_mode", value);
    }

    public void setGpsCacheCycle(int value) {
        Logger.log(TAG, "setGpsCacheCycle() called with: value = [" + value + "]");
        AppSettings.getInstance().setIntSetting("GpsCacheCycle", value);
    }

    public void setGroupVoiceRecord(boolean value) {
        Logger.log(TAG, "setGroupVoiceRecord() called with: value = [" + value + "]"+ UserSettings.getUdn());
        UserSettings.setBooleanSetting("group_record_needed", value);
    }

    public void setHADomain(String domain) {
        Logger.log(TAG, "setHADomain() called with: domain = [" + domain + "]");
        SettingDataStore.putValue("SettingData", "ha_domain", domain);
    }

    public void setIndoor(boolean value) {
        Logger.log(TAG, "setIndoor() called with: value = [" + value + "]");
        UserSettings.setBooleanSetting("Key_Indoor", value);
    }

    public void setLogLevel(int level){
        Logger.log(TAG, "setLogLevel() called with: value = [" + level + "]");
        AppStorageManager.getInstance().setLogLevel(level);
        // Re-reads the level through getLogLevel, so PnasLogcatUtil gets the value exactly as
        // AppStorageManager reports it after the write.
        PnasLogcatUtil.getInstance().setLogLevel(getLogLevel());
    }

    public void setPrj3000(boolean value) {
        Logger.log(TAG, "setPrj3000() called with: value = [" + value + "]");
        AppSettings instance = AppSettings.getInstance();
        Boolean valueOf = Boolean.valueOf(value);
        // Updates the in-memory field on AppSettings as well as the stored "IS_3000" setting, so
        // both carry the new value.
        instance.is3000 = valueOf;
        AppSettings.setBooleanSetting("IS_3000", valueOf.booleanValue());
    }

    public void setProgramKey(int value) {
        Logger.log(TAG, "setProgramKey() called with: value = [" + value + "]"+ UserSettings.getUdn());
        UserSettings.setIntSetting("KEY_Program_Key", value);
    }

    public void setSaveCallLogInMessage(boolean saved) {
        Logger.log(TAG, "setSaveCallLogInMessage() called with: saved = [" + saved + "]");
        AppSettings.getInstance().setBooleanSetting("save_call_log_in_message", saved);
    }

    public void setSilentMode(boolean value) {
        Logger.log(TAG, "setSilentMode() called with: value = [" + value + "]");
        UserSettings.setBooleanSetting("Slient_MODE_SELECTED_OR_NOT", value);
        // Persists the flag and then pushes it to PnasCallUtil, in the same way as setCutToneSet.
        PnasCallUtil.getInstance().updateSilentModeSetting(value);
    }

    public void setUseBluetoothWrapper(boolean value) {
        Logger.log(TAG, "setUseBluetoothWrapper() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("UseBluetoothWrapper", value);
    }

    public void setUseDMSConfig(boolean useDMSConfig) {
        Logger.log(TAG, "setUseDMSConfig() called with: useDMSConfig = [" + useDMSConfig + "]");
        AppSettings instance = AppSettings.getInstance();
        Boolean valueOf = Boolean.valueOf(useDMSConfig);
        // Sets the in-memory field as well as the stored setting, in the same pattern as
        // setPrj3000.
        instance.useDmsConfig = valueOf;
        AppSettings.setBooleanSetting("UseDMSConfig", valueOf.booleanValue());
    }

    public void setUseHttps(boolean value) {
        Logger.log(TAG, "setUseHttps() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("use_https", value);
    }

    public void setUseLocationMessage(boolean value) {
        Logger.log(TAG, "setUseLocationMessage() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("UseLocationMessage", value);
    }

    public void setUseMediaSms(boolean value) {
        Logger.log(TAG, "setUseMediaSms() called with: value = [" + value + "]");
        AppSettings.getInstance().setBooleanSetting("UseMediaSms", value);
    }

    public void setUseUdpTransport(boolean useUdpTransport) {
        Logger.log(TAG, "setUseUdpTransport() called with: useUdpTransport = [" + useUdpTransport + "]");
        AppSettings instance = AppSettings.getInstance();
        Boolean valueOf = Boolean.valueOf(useUdpTransport);
        // Writes the cache that getUseUdpTransport reads first, then persists the value, so the
        // getter returns the new value without reading storage again.
        instance.cachedFlag = valueOf;
        AppSettings.setBooleanSetting("UseUdpTransport", valueOf.booleanValue());
    }

    public void setUseVideoCall(boolean value) {
        Logger.log(TAG, "setUseVideoCall() called with: value = [" + value + "]");
        // Two keys are written with the same value. getUseVideoCall reads only "UseVideoCall".
        AppSettings.getInstance().setBooleanSetting("UseVideoCall", value);
        AppSettings.getInstance().setBooleanSetting("use_video", value);
    }

    public void setVideoFrame(String value) {
        Logger.log(TAG, "setVideoFrame() called with: value = [" + value + "]");
        UserSettings.setStringSetting("shared_pref_value_frame_type", value);
        // After persisting, the frame string is handed to PnasCallUtil.setDisAndFrame. Its format
        // follows the stored default, a comma-separated list such as "CIF,VGA,720p".
        PnasCallUtil.getInstance().setDisAndFrame(value);
    }

    /**
     * Integer codes stored under "KEY_Program_Key" by setProgramKey and returned by getProgramKey.
     * ProgramKey_None (0) is the value used when nothing is stored.
     */
    public static class ProgramKey {
        public static final int ProgramKey_CallLog = 16;
        public static final int ProgramKey_Contact = 14;
        public static final int ProgramKey_CustomizedCall = 5;
        public static final int ProgramKey_Dialpad = 9;
        public static final int ProgramKey_EmergencyCall = 7;
        public static final int ProgramKey_Favorite = 15;
        public static final int ProgramKey_GroupList = 12;
        public static final int ProgramKey_HangUp = 2;
        public static final int ProgramKey_Message = 17;
        public static final int ProgramKey_NextGroup = 11;
        public static final int ProgramKey_None = 0;
        public static final int ProgramKey_PicVideoUpload = 4;
        public static final int ProgramKey_PreGroup = 10;
        public static final int ProgramKey_QuickCall = 3;
        public static final int ProgramKey_StandbyGroupMember = 13;
        public static final int ProgramKey_StandbyGroupMessage = 18;
        public static final int ProgramKey_SwitchVoiceTunnel = 8;
        public static final int ProgramKey_TakeCall = 1;
        public static final int ProgramKey_VideoGroupCall = 6;
    }

    /**
     * Values stored under "code_type" and sent by sendE2EEConfig.
     * VOICE_ENCRYPT_ALGORITHM_ARBITRARY is the fallback used by getCallE2EECodeType.
     */
    public class CallE2EECodeType {
        public static final int VOICE_ENCRYPT_ALGORITHM_AES128 = 1;
        public static final int VOICE_ENCRYPT_ALGORITHM_AES256 = 2;
        public static final int VOICE_ENCRYPT_ALGORITHM_ARBITRARY = 3;
        public static final int VOICE_ENCRYPT_ALGORITHM_ARC4 = 0;
    }

    /**
     * Values meant for "code_mode"; getCallE2EECodeMode falls back to 0, which equals
     * VOICE_ENCRYPT_TYPE_UNKNOW.
     */
    public class CallE2EECodeMode {
        public static final int VOICE_ENCRYPT_TYPE_DMRA = 3;
        public static final int VOICE_ENCRYPT_TYPE_HYTERA = 2;
        public static final int VOICE_ENCRYPT_TYPE_NOENCRYPT = 4;
        public static final int VOICE_ENCRYPT_TYPE_UNKNOW = 0;
    }
}
