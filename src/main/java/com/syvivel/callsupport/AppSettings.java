/*
 * Keeps the application-wide call and media settings as text rows under the udn "SettingData",
 * through SettingDataStore for writes and SettingPrefs for typed reads. The single instance comes
 * from getInstance, and its constructor does the setup. On first run, detected by
 * "has_already_setup_service" not being true, it writes the default tables and codec bands. It
 * then applies one-off adjustments when the stored app version code or Android SDK level differs
 * from the running one, recording the new value so each adjustment runs once per change. Static
 * getters and setters turn ints, booleans and floats into strings for storage and parse them back
 * on read.
 */
package com.syvivel.callsupport;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.syvivel.api.TrunkingConfigManager;
import com.syvivel.api.TrunkingLocalContact_All;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;
import com.syvivel.utils.PhoneCallUtils;

import java.util.HashMap;

public class AppSettings {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * an instance whose constructor has not finished.
     */
    private static volatile AppSettings instance;
    public static final HashMap<String, Integer> intDefaults = new HashMap<String, Integer>() {
        {

        }
    };
    /**
     * Written by resetDefaults for every key except "ue_stun_status". Numbers are stored as
     * strings because SettingDataStore holds only text values.
     */
    public static final HashMap<String, String> stringDefaults = new HashMap<String, String>() {
        {
            put("user_agent", "H-PTT");
            put("log_level", "3");
            put("use_srtp", "0");
            // The condition is a constant, so the stored value is always "1".
            put("use_zrtp", String.valueOf(true ? 1 : 0));
            put("tcp_keep_alive_interval_wifi", String.valueOf(180));
            put("tcp_keep_alive_interval_mobile", String.valueOf(120));
            put("tls_keep_alive_interval_wifi", String.valueOf(180));
            put("tls_keep_alive_interval_mobile", String.valueOf(120));


            put("override_nameserver", "");
            put("timer_min_se", String.valueOf(90));
            // Evaluates to 7200.
            put("timer_sess_expires", String.valueOf(2 * 60 * 60));

            put("tsx_t1_timeout", String.valueOf(200));
            put("tsx_t2_timeout", String.valueOf(-1));
            put("tsx_t4_timeout", String.valueOf(-1));
            put("tsx_td_timeout", String.valueOf(-1));

            put("snd_auto_close_time", "1");
            put("echo_cancellation_tail", "200");
            put("echo_mode", String.valueOf(4));
            put("snd_media_quality", "4");
            put("snd_clock_rate", String.valueOf(16000));
            put("snd_ptime", String.valueOf(20));

            put("sip_audio_mode", String.valueOf(2));
            put("micro_source", String.valueOf(1));
            put("thread_count", "0");
            put("media_thread_count", "1");

            put("audio_implementation", String.valueOf(1));

            put("codec_h264_profile", String.valueOf(66));
            put("codec_h264_level", String.valueOf(0));
            put("codec_h264_bitrate", String.valueOf(0));
            put("video_capture_size", "");

            put("stun_server", "stun.counterpath.com");

            put("turn_server", "");
            put("turn_username", "");
            put("turn_password", "");
            put("turn_transport", "0");
            put("ringtone", "");
            put("ue_stun_status", "0");
            put("message_mode", String.valueOf(1));
            put("message_encode_type", String.valueOf(1));
            put("video_software_hardware_codec", "1");

            put("video_call_resolution", "CIF");
            put("video_call_fps", "30");
            put("narrowband_network_type", "0");

            put("audio_codec_type", "7");

            put("headsethook_broadcast_time", "0");

        }
    };
    /**
     * Stored by resetDefaults through SettingPrefs.setBoolean, so each value lands as the text
     * "true" or "false".
     */
    private static final HashMap<String, Boolean> booleanDefaults = new HashMap<String, Boolean>() {
        {
            put("use_ipv6", false);
            put("enable_dns_srv", false);
            put("enable_ice", false);
            put("ice_aggressive", true);
            put("enable_turn", false);
            put("enable_stun", false);
            put("enable_stun2", false);
            put("use_compact_form", false);
            put("force_no_update", true);
            put("disable_tcp_switch", true);
            put("disable_rport", false);
            put("add_bandwidth_tias_in_sdp", false);
            put("echo_cancellation", false);
            put("enable_vad", false);
            put("enable_ns", false);
            put("use_routing_api", false);
            put("has_io_queue", true);
            put("use_webrtc_hack", false);
            put("do_focus_audio", true);
            put("auto_connect_bluetooth", true);
            put("auto_connect_speaker", false);
            put("restart_aud_on_routing_change", true);
            put("setup_audio_before_init", true);
            put("prevent_screen_rotation", true);
            put("has_been_quit", false);
            put("log_use_direct_file", true);
            put("use_video", true);
            put("nat_enable", false);
            put("debug_logcat", false);
            put("debug_audio_capture", false);
            put("debug_network_packet_capture", false);
            put("message_e2ee_needed", false);
            put("video_width_height_swap", false);
            put("audio_stream_type", false);
            put("headsethook_pressed_callback_called", false);

            put("call_media_switch_is_allow", false);
        }
    };
    /**
     * Stored through putFloat as Float.toString text; for example 32f becomes "32.0". Only the
     * speaker level differs by device: 2 on dual terminals, 32 otherwise.
     */
    private static final HashMap<String, Float> floatDefaults = new HashMap<String, Float>() {
        {
            put("snd_mic_level", DeviceCompat.isDualTerminal() ? 1f : 1f);
            put("snd_speaker_level", DeviceCompat.isDualTerminal() ? 2f : 32f);
            put("snd_stream_level", 8f);

        }
    };
    /**
     * Cache for getZhikeId, filled from the "zhike_id" row; it stays empty until a non-empty value
     * is read or set.
     */
    private String zhikeId;
    /**
     * These Boolean fields use null to mean "not loaded yet"; their getters fill them on first use
     * and never re-read storage afterwards.
     */
    public Boolean useDmsConfig;
    public Boolean is3000;
    public Boolean cachedFlag;


    /**
     * Any missing or non-numeric stored value yields defaultValue, because SettingPrefs catches
     * the parse failure.
     */
    public static int getIntSetting(String key, int defaultValue) {
        return SettingPrefs.getIntOrDefault(key, defaultValue);
    }

    /**
     * Runs the first-run reset, then the app-version block, then the SDK-level block, in that
     * order. Each block overwrites values written by the ones before it.
     */
    public AppSettings() {
        // The flag is written as the last step of resetDefaults, so a reset that is cut short is
        // repeated on the next construction.
        boolean success = SettingPrefs.getBooleanOrDefault("has_already_setup_service", false);
        Logger.debug("PreferencesData", "PreferencesData has been setup ? " + success);
        if (!success) {
            Logger.error("PreferencesData", "RESET SETTINGS !!!!");
            resetDefaults();
        }
        // A null PackageInfo skips the whole version-upgrade block, and last_known_version is left
        // unchanged.
        PackageInfo info = AppStorageManager.getPackageInfo2(PnasApplicationUtil.getInstance().getApplication());
        if (info != null) {


            Integer versionCode = info.versionCode;
            final int last_known_version = SettingPrefs.getIntOrDefault("last_known_version", 0);
            Logger.debug("PreferencesData", "Last known version is " + last_known_version + " and currently we are running " + versionCode);
            // Example: the stored value is 0 (missing) and versionCode is 2005. Both branches
            // fire, since 0 <= 10 and 0 < 2000 <= 2005. Then 2005 is stored, so the next launch
            // skips this block.
            if (last_known_version != versionCode) {

                // Because the stored version defaults to 0, fresh installs also take this branch.
                if(last_known_version <= 10){
                    SettingDataStore.putValue("SettingData", "audio_codec_type", "7");
                }

                if (versionCode >= 2000 && last_known_version < 2000) {
                    setStringSetting("video_software_hardware_codec", "1");
                    SettingDataStore.putValue("SettingData", "audio_codec_type", "7");
                    setBooleanSetting("call_media_switch_is_allow", false);
                }

                // Recorded after the migrations so they run only once per version change.
                setIntSetting("last_known_version", versionCode);
            }




        }

        final int last_known_aos_version = SettingPrefs.getIntOrDefault("last_known_aos_version", 0);
        Logger.debug("PreferencesData", "Last known android version " + last_known_aos_version);
        // A change in SDK level, as after an OS update, rewrites the audio routing and level
        // settings. This replaces any user choice, and the speaker level becomes 1 rather than the
        // table default.
        if (last_known_aos_version != android.os.Build.VERSION.SDK_INT) {

            setBooleanSetting("use_routing_api", false);
            setStringSetting("sip_audio_mode", Integer.toString(0));
            setStringSetting("micro_source", Integer.toString(7));

            putFloat("snd_mic_level", 1f);
            putFloat("snd_speaker_level", 1f);
            setBooleanSetting("do_focus_audio", true);
            setIntSetting("last_known_aos_version", android.os.Build.VERSION.SDK_INT);
        }
    }

    /**
     * Floats share the text store; readers must parse the "1.0" style string themselves.
     */
    private static void putFloat(String key, float value) {
        SettingDataStore.putValue("SettingData", key, Float.toString(value));
    }


    /**
     * TrunkingConfigManager derives the storage key from codec and band; when it returns null,
     * nothing is written for that pair.
     */
    private static void saveCodecBand(String codec, String band, String bandwidth) {
        String codecKey = TrunkingConfigManager.getCodecKey(codec, band);
        if (codecKey != null) {
            SettingDataStore.putValue("SettingData", codecKey, bandwidth);
        }
    }

    /**
     * The first call constructs the instance, which reads and may write settings through the
     * content resolver on the calling thread.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }

        }
        return instance;
    }


    /**
     * Missing, empty or failing reads give defaultValue.
     */
    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return SettingPrefs.getBooleanOrDefault(key, defaultValue);
    }

    /**
     * Stored as decimal text under "SettingData"; getIntSetting and getIntegerSetting parse it
     * back.
     */
    public static void setIntSetting(String key, int data) {
        SettingDataStore.putValue("SettingData", key, Integer.toString(data));
    }

    public static void setStringSetting(String key, String data) {
        SettingDataStore.putValue("SettingData", key, data);
    }

    /**
     * Stored as "true" or "false" text through SettingPrefs.
     */
    public static void setBooleanSetting(String key, boolean data) {
        SettingPrefs.setBoolean(key, data);
    }

    /**
     * Returns false when the key is missing or unreadable.
     */
    public static boolean getBooleanSetting(String key) {
        return SettingPrefs.getBooleanOrDefault(key, false);
    }

    /**
     * Returns 0 for a missing or non-numeric value, so a stored "0" cannot be told apart from
     * absence.
     */
    public static Integer getIntegerSetting(String key) {
        return SettingPrefs.getIntOrDefault(key, 0);
    }

    /**
     * Returns null when no row exists.
     */
    public static String getStringSetting(String key) {
        return SettingPrefs.getStringOrDefault(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return SettingPrefs.getStringOrDefault(key, defaultValue);
    }

    /**
     * Overwrites stored values with the default tables, then with codec bands, band choices and
     * device-dependent audio values. The "has_already_setup_service" flag is set only at the very
     * end.
     */
    private static void resetDefaults() {
        for (String key : stringDefaults.keySet()) {
            if(key.equals("ue_stun_status")){
                //ue_stun_status keeps its current value
            }else{
                SettingDataStore.putValue("SettingData", key, stringDefaults.get(key));
            }
        }
        for (String key : booleanDefaults.keySet()) {
            SettingPrefs.setBoolean(key, booleanDefaults.get(key));
        }
        for (String key : floatDefaults.keySet()) {
            putFloat(key, floatDefaults.get(key));
        }
        // Both flags start true. With a known ABI, abi_mips stays true only for "mips" or "x86",
        // and abi_v7a only for "armeabi-v7a" or "x86". Example: "arm64-v8a" clears both, and "x86"
        // keeps both. An empty ABI clears both.
        boolean abi_mips = true;
        boolean abi_v7a = true;

        String currentAbi = DeviceCompat.getCpuAbi();
        if (!TextUtils.isEmpty(currentAbi)) {
            if (!"mips".equalsIgnoreCase(currentAbi) && !"x86".equalsIgnoreCase(currentAbi)) {
                abi_mips = false;
            }
            if (!"armeabi-v7a".equalsIgnoreCase(currentAbi) && !"x86".equalsIgnoreCase(currentAbi)) {
                abi_v7a = false;
            }
        } else {
            abi_mips = false;
            abi_v7a = false;
        }

        // Codec settings
        {
            //narrow band
            saveCodecBand("PCMU/8000/1", "nb", "60");

            // Each call stores the given value under the key derived for that codec and band. In
            // the "nb" list, only PCMU, PCMA, GSM, SILK/8000, AMR and AMR-WB get a non-zero value.
            saveCodecBand("PCMA/8000/1", "nb", "50");

            saveCodecBand("speex/8000/1", "nb", "0");

            saveCodecBand("speex/16000/1", "nb", "0");

            saveCodecBand("speex/32000/1", "nb", "0");

            saveCodecBand("GSM/8000/1", "nb", "230");

            saveCodecBand("G722/16000/1", "nb", "0");

            saveCodecBand("G729/8000/1", "nb", "0");

            saveCodecBand("iLBC/8000/1", "nb", "0");

            saveCodecBand("SILK/8000/1", "nb", "239");

            saveCodecBand("SILK/12000/1", "nb", "0");

            saveCodecBand("SILK/16000/1", "nb", "0");

            saveCodecBand("SILK/24000/1", "nb", "0");

            saveCodecBand("CODEC2/8000/1", "nb", "0");

            saveCodecBand("G7221/16000/1", "nb", "0");

            saveCodecBand("G7221/32000/1", "nb", "0");

            saveCodecBand("ISAC/16000/1", "nb", "0");

            saveCodecBand("ISAC/32000/1", "nb", "0");

            saveCodecBand("AMR/8000/1", "nb", "240");

            saveCodecBand("AMR-WB/16000/1", "nb", "239");

            saveCodecBand("opus/8000/1", "nb", "0");

            saveCodecBand("opus/16000/1", "nb", "0");

            saveCodecBand("opus/24000/1", "nb", "0");

            saveCodecBand("opus/48000/1", "nb", "0");

            saveCodecBand("G726-16/8000/1", "nb", "0");

            saveCodecBand("G726-24/8000/1", "nb", "0");

            saveCodecBand("G726-32/8000/1", "nb", "0");

            saveCodecBand("G726-40/8000/1", "nb", "0");

            saveCodecBand("mpeg4-generic/48000/1", "nb", "0");

            //wide band
            saveCodecBand("PCMU/8000/1", "wb", "60");

            saveCodecBand("PCMA/8000/1", "wb", "50");

            saveCodecBand("speex/8000/1", "wb", "0");

            saveCodecBand("speex/16000/1", "wb", "0");

            saveCodecBand("speex/32000/1", "wb", "0");

            saveCodecBand("GSM/8000/1", "wb", "0");

            // The wideband G722 value depends on the ABI: "235" when abi_mips is true (mips or
            // x86), otherwise "0".
            saveCodecBand("G722/16000/1", "wb", abi_mips ? "235" : "0");

            saveCodecBand("G729/8000/1", "wb", "0");

            saveCodecBand("iLBC/8000/1", "wb", "0");

            saveCodecBand("SILK/8000/1", "wb", "0");

            saveCodecBand("SILK/12000/1", "wb", "0");

            // These two lines swap on abi_v7a: armeabi-v7a or x86 gets "220" on SILK/24000, and
            // any other ABI gets "220" on SILK/16000.
            saveCodecBand("SILK/16000/1", "wb", abi_v7a ? "0" : "220");

            saveCodecBand("SILK/24000/1", "wb", abi_v7a ? "220" : "0");

            saveCodecBand("CODEC2/8000/1", "wb", "0");

            saveCodecBand("G7221/16000/1", "wb", "0");

            saveCodecBand("G7221/32000/1", "wb", "0");

            saveCodecBand("ISAC/16000/1", "wb", "0");

            saveCodecBand("ISAC/32000/1", "wb", "0");

            saveCodecBand("AMR/8000/1", "wb", "240");

            saveCodecBand("AMR-WB/16000/1", "wb", "239");

            saveCodecBand("opus/8000/1", "wb", "0");

            saveCodecBand("opus/16000/1", "wb", "0");

            saveCodecBand("opus/24000/1", "wb", "0");

            saveCodecBand("opus/48000/1", "wb", "0");

            saveCodecBand("G726-16/8000/1", "wb", "0");

            saveCodecBand("G726-24/8000/1", "wb", "0");

            saveCodecBand("G726-32/8000/1", "wb", "0");

            saveCodecBand("G726-40/8000/1", "wb", "0");

            saveCodecBand("mpeg4-generic/48000/1", "wb", "0");
        }

        // Assigns a band name per network type, using the same "wb" and "nb" names as the codec
        // keys above.
        SettingDataStore.putValue("SettingData", "band_for_wifi", "wb");
        SettingDataStore.putValue("SettingData", "band_for_other", "wb");
        SettingDataStore.putValue("SettingData", "band_for_3g", "nb");
        SettingDataStore.putValue("SettingData", "band_for_gprs", "nb");
        SettingDataStore.putValue("SettingData", "band_for_edge", "nb");

        // Overrides the "4" just written from stringDefaults. It checks the ABI string directly
        // rather than abi_v7a, so x86 gets "3" here.
        SettingDataStore.putValue("SettingData", "snd_media_quality",
                "armeabi-v7a".equalsIgnoreCase(DeviceCompat.getCpuAbi()) ? "4" : "3");


        // Audio settings
        SettingDataStore.putValue("SettingData", "snd_auto_close_time", "1");

        SettingDataStore.putValue("SettingData", "snd_clock_rate", "16000");

        SettingDataStore.putValue("SettingData", "media_thread_count", "1");


        // Replaces the table default of true: rotation is prevented only on screens that
        // DeviceCompat does not report as large.
        setBooleanSetting("prevent_screen_rotation", !DeviceCompat.isLargeScreen(PnasApplicationUtil.getInstance().getApplication()));

        setBooleanSetting("use_routing_api", false);
        // Replaces the table defaults of 2 and 1 with 0 and 7, the same values the SDK-change
        // block in the constructor writes.
        setStringSetting("sip_audio_mode", Integer.toString(0));
        setStringSetting("micro_source", Integer.toString(7));

        setBooleanSetting("use_webrtc_hack", false);


        setBooleanSetting("do_focus_audio", true);

        PhoneCallUtils.isPhoneCapable(PnasApplicationUtil.getInstance().getApplication());

        {
            // Overrides the table default of true for setup_audio_before_init.
            setStringSetting("audio_implementation", Integer.toString(1));
            setBooleanSetting("setup_audio_before_init", false);
        }

        // Written last so the constructor only treats setup as done after every default above has
        // been stored.
        setBooleanSetting("has_already_setup_service", true);
    }

    /**
     * While the cache is null or empty, every call re-reads "zhike_id" and logs it. It can return
     * null when no row exists.
     */
    public final String getZhikeId() {
        if (TextUtils.isEmpty(zhikeId)) {
            zhikeId = SettingPrefs.getStringOrDefault("zhike_id", null);
            Logger.error("PreferencesData", "getZHIKEID " + zhikeId);
        }
        return zhikeId;
    }

    /**
     * Loaded once from "IS_3000"; later changes to the stored row are not seen unless the public
     * field is set back to null.
     */
    public final Boolean getIs3000() {
        if (is3000 == null) {
            is3000 = SettingPrefs.getBooleanOrDefault("IS_3000", false);
        }
        return is3000;
    }

    /**
     * Same lazy load as getIs3000, from the "UseDMSConfig" row.
     */
    public final Boolean getUseDmsConfig() {
        if (useDmsConfig == null) {
            useDmsConfig = SettingPrefs.getBooleanOrDefault("UseDMSConfig", false);
        }
        return useDmsConfig;
    }

    /**
     * A null or empty id is stored as "". The contact database tag is reset on every call, and the
     * cache is updated last. Because an empty cache makes getZhikeId re-read, storing "" causes a
     * re-read on every get.
     */
    public final void setZhikeId(String zhikeId) {
        Logger.error("PreferencesData", "setZHIKEID " + zhikeId);
        if (TextUtils.isEmpty(zhikeId)) {
            zhikeId = "";
        }
        setStringSetting("zhike_id", zhikeId);
        TrunkingLocalContact_All.resetMyAllContactDBTag();
        this.zhikeId = zhikeId;
    }
}
