/*
 * Builds per-device media parameter tables and hands out audio and video settings from them. A
 * lazily created singleton owns two StateStore tables, one for receiving and one for sending, both
 * filled in the constructor by clear and set calls keyed by numeric ids, with branches for certain
 * device models and an app setting. getAudioParam reads the send store's handlers and
 * getVideoParam its records. The static helpers stand apart: isCodecAllowed filters codec ids by
 * device model, and updateVideoSize rewrites a VideoParams' resolution mask and priority from a
 * user preference string.
 */
package com.syvivel.pnas.agent.call;

import android.os.Build;
import android.text.TextUtils;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.store.StateStore;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;

public class PnasMediaParamProducer {
    private static final String TAG = "PnasMediaParamProducer";
    /**
     * Receive-side table; it is public, and no method in this class reads it.
     */
    public final StateStore recvParams;
    private final StateStore sendParams;
    private static volatile PnasMediaParamProducer instance = null;


    public PnasMediaParamProducer() {
        recvParams = new StateStore();
        sendParams = new StateStore();
        // This model's receive entry for id 10 is set before the clear calls, none of which name
        // id 10.
        if (DeviceModels.isPnc380()) {
            recvParams.setRecordFlags(10, true, 96);
        }
        recvParams.clearRecord(1);
        recvParams.clearRecord(2);
        recvParams.clearRecord(3);
        recvParams.clearRecord(4);
        recvParams.clearRecord(160);

        recvParams.clearHandler(162);
        recvParams.clearHandler(18);
        // On this chipset, ids 16 and 14 go through setRecordFlags with value 2 when the app
        // setting is on, and otherwise through setRecordProfile with value 1; all other devices
        // get flags with value 0.
        if (DeviceModels.isMsm8953Arm64()) {
            if (AppSettings.getInstance().getIs3000()) {
                recvParams.setRecordFlags(16, true, 2);
                recvParams.setRecordFlags(14, true, 2);
            } else {
                recvParams.setRecordProfile(16, true, 1);
                recvParams.setRecordProfile(14, true, 1);
            }
        } else {
            recvParams.setRecordFlags(14, true, 0);
            recvParams.setRecordFlags(16, true, 0);
        }

        if (DeviceModels.isTvz580()) {
            recvParams.setRecordFlags(16, true, 64);
        }

        // Media Send  Param init
        sendParams.clearRecord(1);
        sendParams.clearRecord(2);
        sendParams.clearRecord(3);
        sendParams.clearRecord(4);
        sendParams.clearRecord(160);

        sendParams.clearHandler(162);
        sendParams.clearHandler(18);
        // Model names are matched in upper case by prefix, so any model string starting with those
        // letters, in any case, takes this branch, as do dual terminals and the chipset.
        if (DeviceCompat.isDualTerminal() || Build.MODEL.toUpperCase().startsWith("PNC550") || Build.MODEL.toUpperCase().startsWith("PDC550") || DeviceModels.isMsm8953Arm64()) {
            sendParams.setRecordProfile(162, false, 0);
            sendParams.setRecordProfile(17, false, 0);
            sendParams.setRecordProfile(18, false, 0);
            sendParams.setRecordProfile(10, false, 0);
            sendParams.setRecordProfile(11, false, 0);
            sendParams.setRecordProfile(12, false, 0);
            sendParams.setRecordProfile(13, false, 0);
            sendParams.setRecordProfile(19, false, 0);
            sendParams.setRecordProfile(15, false, 0);
            sendParams.setRecordProfile(161, false, 0);

            sendParams.setRecordFlags(162, false, 0);
            sendParams.setRecordFlags(17, false, 0);
            sendParams.setRecordFlags(18, false, 0);
            sendParams.setRecordFlags(10, false, 0);
            sendParams.setRecordFlags(11, false, 0);
            sendParams.setRecordFlags(12, false, 0);
            sendParams.setRecordFlags(13, false, 0);
            sendParams.setRecordFlags(19, false, 0);
            sendParams.setRecordFlags(15, false, 0);
            sendParams.setRecordFlags(161, false, 0);

            // Ids 14 and 16 are left out of the lists above and set here: off for the other models
            // in this branch, and on the chipset depending on the same app setting used for
            // receiving.
            if (!DeviceModels.isMsm8953Arm64()) {
                sendParams.setRecordFlags(14, false, 0);
                sendParams.setRecordProfile(14, false, 0);

                sendParams.setRecordFlags(16, false, 0);
                sendParams.setRecordProfile(16, false, 0);
            } else {
                if (AppSettings.getInstance().getIs3000()) {
                    sendParams.setRecordFlags(16, true, 0);
                    sendParams.setRecordFlags(14, true, 0);
                } else {
                    sendParams.setRecordProfile(16, true, 0);
                    sendParams.setRecordFlags(14,false,0);
                    sendParams.setRecordProfile(14,false,0);
                }
            }
        } else {
            sendParams.setRecordFlags(14, false, 0);
            sendParams.setRecordProfile(14, false, 0);
        }

        if (DeviceModels.isPnc380()) {
            sendParams.setRecordFlags(10, true, 96);
            sendParams.setRecordFlags(14, true, 98);

            sendParams.setRecordFlags(17, true, 98);
            sendParams.setRecordFlags(18, true, 98);
        }

        if (DeviceModels.isTvz580()) {
            sendParams.setRecordFlags(14, true, 0);
            sendParams.setRecordFlags(17, true, 0);
            sendParams.setRecordFlags(18, true, 0);
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each building one.
     */
    public static PnasMediaParamProducer getInstance() {
        if (instance == null) {
            synchronized (PnasMediaParamProducer.class) {
                if (instance == null) {
                    instance = new PnasMediaParamProducer();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the codec id is present in the send handlers with a null value, an
     * AudioDescriptor built from the entry when it has a value, and a default AudioDescriptor when
     * the id is absent.
     */
    public final AudioDescriptor getAudioParam(int codecid) {
        AudioDescriptor audioParams;
        if (sendParams.handlers.containsKey(codecid)) {
            if (sendParams.handlers.get(codecid) == null) {
                return null;
            }
            audioParams = new AudioDescriptor(sendParams.handlers.get(codecid));
        } else {
            audioParams = new AudioDescriptor();
        }
        return audioParams;
    }

    /**
     * Same three outcomes as getAudioParam, but reading the send records into a VideoParams.
     */
    public final VideoParams getVideoParam(int codecid) {
        VideoParams videoParams;
        if (sendParams.records.containsKey(codecid)) {
            if (sendParams.records.get(codecid) == null) {
                return null;
            }
            videoParams = new VideoParams(sendParams.records.get(codecid));
        } else {
            videoParams = new VideoParams();
        }
        return videoParams;
    }

    /**
     * Returns false only for id 10 on the Pnc380 model and for id 16 on the chipset or the Tvz580
     * model; every other pairing is allowed.
     */
    public static boolean isCodecAllowed(int codecId) {
        if (DeviceModels.isPnc380() && codecId == 10) {
            return false;
        }
        if (DeviceModels.isMsm8953Arm64() && codecId == 16) {
            return false;
        }
        if (DeviceModels.isTvz580() && codecId == 16) {
            return false;
        }
        return true;
    }

    /**
     * Appends one decimal digit per recognised entry to the priority (720p 2, VGA 7, CIF 6) and
     * ORs that entry's bit into the resolution mask; unknown entries add nothing.
     */
    public static void updateVideoSize(VideoParams param) {
        String frameProfile = UserSettings.getStringOrDefault("shared_pref_value_frame_type", "CIF,VGA,720p");
        Logger.e(TAG, "updateVideoSize fp:" + frameProfile);
        // An empty preference leaves the parameters untouched.
        if (TextUtils.isEmpty(frameProfile)) {
            return;
        }

        // Snapshot of the incoming mask: CIF is kept only if the caller already offered bit 0x20.
        int originalRatios = param.resolutions;
        int videoRatio = 0;
        int videoRatioPriority = 0;
        // the profile is read from its last entry to its first
        for (int i = frameProfile.split(",").length - 1; i >= 0; i--) {
            // With the default "CIF,VGA,720p" and bit 0x20 set, the loop sees 720p (priority 2,
            // mask 0x02), then VGA (27, 0x42), then CIF (276, 0x62), so the digits come out in the
            // profile's own order; without 0x20 the result is 27 and 0x42.
            switch (frameProfile.split(",")[i]) {
                case "720p":
                    videoRatioPriority = videoRatioPriority * 10 + 2;
                    videoRatio |= 2;
                    break;
                case "CIF":
                    if ((originalRatios & 0x20) != 0) {
                        videoRatioPriority = videoRatioPriority * 10 + 6;
                        videoRatio |= 0x20;
                    }
                    break;
                case "VGA":
                    videoRatioPriority = videoRatioPriority * 10 + 7;
                    videoRatio |= 0x40;
                    break;
            }
        }
        // A zero result, when no entry matched, keeps the caller's existing priority and mask.
        if (videoRatioPriority > 0) {
            param.ratioPriority = videoRatioPriority;
        }
        if (videoRatio > 0) {
            param.resolutions = videoRatio;
        }
        // The H.265 sub-parameters get the final mask, whether it was replaced or kept.
        if (param.h265 != null) {
            param.h265.resolutions = param.resolutions;
        }
        Logger.debug(TAG, "pnasVideoParam setVideoRatio:" + videoRatio
                + " setVideoRatioPriority:" + videoRatioPriority);
    }
}
