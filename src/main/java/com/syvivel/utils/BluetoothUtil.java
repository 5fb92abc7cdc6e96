/*
 * Manages Bluetooth SCO audio for calls through one instance created by getInstance from the
 * application context. openSco starts a background thread that retries starting SCO, while
 * closeSco tears the route down at once. A broadcast receiver, active only after
 * registerScoReceiver, reacts to SCO state updates: it sets AudioManager mode, speaker and SCO
 * flags, passes the state to pjsua.setUseScoState and notifies the single ScoStateListener. Static
 * flags set through setCalling and setHeadsetPlugged are shared by the receiver, the retry thread
 * and ScoStarter, and decide when audio falls back to the speaker. The model checks isPnc460 and
 * isPnc560 change which AudioManager calls are made.
 */
package com.syvivel.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import java.util.Set;

import org.pjsip.pjsua.pjsua;

public final class BluetoothUtil {
    /**
     * Stamped with the current time before each SCO start attempt, here and in ScoStarter, so the
     * receiver can log how long the connection took.
     */
    static long scoConnectTime;
    private static BluetoothUtil instance = null;
    /**
     * Set through setCalling. While it is true, a lost or failed SCO link turns the speakerphone
     * on unless a wired headset is plugged.
     */
    private static boolean calling = false;
    /**
     * True from openSco until SCO connects, the retry thread ends, the call ends or a wired
     * headset is plugged. While it is true, a disconnect broadcast leaves the speaker alone and
     * the retry thread decides the fallback.
     */
    private static boolean scoOpening = false;
    private static boolean scoRequested;
    static boolean headsetPlugged = false;
    public AudioManager audioManager = null;
    public boolean speakerEnabled = true;
    /**
     * Written by the receiver and by closeSco. ScoOpenThread stops retrying as soon as it reads
     * true.
     */
    public boolean scoConnected = false;
    /**
     * When true on isPnc560 models, connecting and closing also send the poc_sco parameter to
     * AudioManager.
     */
    public boolean pocMode = false;
    protected Context context = null;
    protected BluetoothAdapter bluetoothAdapter = null;
    private BroadcastReceiver scoReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("BluetoothWrapper", "bt_msg the bluetooth state change");
            if ("android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(action)) {
                // A missing extra yields -1, which falls to the default branch.
                int intExtra = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
                // Only states 0 and 1 are acted on; the log texts name them disconnected and
                // connected. Any other value is logged and returns early, so the listener hears
                // nothing.
                switch (intExtra) {
                    case 0:
                        StringBuilder sb = new StringBuilder("bt_msg BT sco disconnected, isCalling:");
                        sb.append(calling);
                        Logger.warn("BluetoothWrapper", sb.toString());
                        // isPnc460 models keep their current mode and SCO flag when the link
                        // drops.
                        if (!BluetoothUtil.isPnc460()) {
                            audioManager.setMode(AudioManager.MODE_NORMAL);
                            audioManager.setBluetoothScoOn(false);
                        }
                        // Example: during a call with no wired headset and no retry in progress,
                        // losing SCO switches the speakerphone on. If a headset is plugged, or
                        // ScoOpenThread is still trying, the speaker stays as it is.
                        if (calling && !headsetPlugged && !scoOpening) {
                            audioManager.setSpeakerphoneOn(true);
                        }
                        scoConnected = false;
                        pjsua.setUseScoState(0);
                        break;
                    case 1:
                        // isPnc460 models skip these calls. ScoOpenThread and ScoStarter call
                        // setBluetoothScoOn(true) themselves for those models.
                        if (!BluetoothUtil.isPnc460()) {
                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            audioManager.setSpeakerphoneOn(false);
                            audioManager.setBluetoothScoOn(true);
                        }
                        if (BluetoothUtil.isPnc560() && pocMode) {
                            audioManager.setParameters("poc_sco=on");
                        }
                        scoConnected = true;
                        // Clearing scoOpening makes ScoOpenThread's loop condition false at its
                        // next check.
                        scoOpening = false;
                        pjsua.setUseScoState(1);
                        Logger.warn("BluetoothWrapper", "BT sco connected, connect time:" + (System.currentTimeMillis() - scoConnectTime));
                        break;
                    default:
                        StringBuilder sb2 = new StringBuilder("bt_msg ingore other state:");
                        sb2.append(intExtra);
                        Logger.warn("BluetoothWrapper", sb2.toString());
                        return;
                }
                // Reached only after state 0 or 1, because the default branch returns early.
                if (stateListener != null) {
                    stateListener.onMediaChanged();
                }
            }
        }
    };
    /**
     * Holds one listener at a time. setStateListener replaces it, and it may be null.
     */
    protected ScoStateListener stateListener;

    public interface ScoStateListener {

        void onMediaChanged();
    }

    /**
     * Only the first call's context is used, and only through its application context; later calls
     * ignore their argument. If getDefaultAdapter throws, the error is logged and bluetoothAdapter
     * stays null, which makes canUseBluetoothSco return false.
     */
    public static synchronized BluetoothUtil getInstance(Context context) {
        BluetoothUtil result;
        synchronized (BluetoothUtil.class) {
            if (instance == null) {
                instance = new BluetoothUtil();
                BluetoothUtil created = instance;
                created.context = context.getApplicationContext();
                created.audioManager = (AudioManager) created.context.getSystemService("audio");
                if (created.bluetoothAdapter == null) {
                    try {
                        created.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    } catch (RuntimeException e) {
                        Logger.error("BluetoothWrapper", "Cant get default bluetooth adapter ", e);
                    }
                }
            }
            result = instance;
        }
        return result;
    }

    public final void setStateListener(ScoStateListener scoStateListener) {
        stateListener = scoStateListener;
    }

    /**
     * Ending a call also clears scoOpening. A running retry thread then exits at its next check,
     * and with calling false it does not change the mode or speaker afterwards.
     */
    public static void setCalling(boolean isCalling) {
        calling = isCalling;
        if (!isCalling) {
            scoOpening = false;
        }
        Logger.debug("BluetoothWrapper", "set calling state:" + isCalling);
    }

    /** Marks whether the call wants its audio over SCO. */
    public static void setScoRequired(boolean required) {
        scoRequested = required;
        Logger.debug("BluetoothWrapper", "sco required:" + required);
    }

    /** True when a Bluetooth headset can carry SCO audio now. */
    public static boolean isScoAvailable() {
        // Returns false until getInstance has created the instance.
        return instance != null && instance.canUseBluetoothSco();
    }

    /**
     * Matches a substring of Build.MODEL, so any model name containing the text counts.
     */
    public static boolean isPnc560() {
        if (Build.MODEL.contains("PNC560")) {
            return true;
        }
        return false;
    }

    /**
     * Plugging a wired headset clears scoOpening, so a running retry thread stops and a later
     * disconnect never forces the speaker on.
     */
    public static void setHeadsetPlugged(boolean plugged) {
        headsetPlugged = plugged;
        if (plugged) {
            scoOpening = false;
        }
        Logger.debug("BluetoothWrapper", "headset plug state:" + plugged);
    }

    /**
     * Uses the same substring match on Build.MODEL as isPnc560.
     */
    public static boolean isPnc460() {
        if (Build.MODEL.contains("PNC460")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the adapter exists and is enabled, some bonded device passes the
     * class checks below, and AudioManager reports SCO available off call. Bonded devices are
     * paired devices, which need not be connected at the moment.
     */
    public final boolean canUseBluetoothSco() {
        boolean hasHeadset = false;
        boolean canUse = false;
        if (this.bluetoothAdapter == null) {
            return false;
        }
        if (this.bluetoothAdapter.isEnabled()) {
            Set<BluetoothDevice> bondedDevices = this.bluetoothAdapter.getBondedDevices();
            if (bondedDevices != null) {
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                    if (bluetoothClass != null) {
                        int deviceClass = bluetoothClass.getDeviceClass();
                        // The first bonded device that has service bit 262144 or device class
                        // 1028, 1056 or 1032 ends the search.
                        if (bluetoothClass.hasService(262144) || deviceClass == 1028 || deviceClass == 1056 || deviceClass == 1032) {
                            hasHeadset = true;
                            break;
                        }
                    }
                }
            }
        }
        if (hasHeadset && this.audioManager.isBluetoothScoAvailableOffCall()) {
            canUse = true;
        }
        Logger.debug("BluetoothWrapper", "Can I do BT ? " + canUse);
        return canUse;
    }

    /**
     * Reads the default adapter directly, so it works before getInstance. It is true only when the
     * adapter reports state 2 for profile 1.
     */
    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            Logger.debug("BluetoothWrapper", "bluetooth connect state:" + defaultAdapter.getProfileConnectionState(1));
            if (2 == defaultAdapter.getProfileConnectionState(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a prior getInstance for the context. Only SCO audio state updates reach the
     * receiver.
     */
    public final void registerScoReceiver() {
        Logger.debug("BluetoothWrapper", "Register BT media receiver");
        this.context.registerReceiver(this.scoReceiver, new IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED"));
    }

    /**
     * Errors such as unregistering a receiver that was never registered are caught and logged.
     */
    public final void unregisterScoReceiver() {
        try {
            Logger.debug("BluetoothWrapper", "Unregister BT media receiver");
            this.context.unregisterReceiver(this.scoReceiver);
        } catch (Exception e) {
            Logger.error("BluetoothWrapper", "Failed to unregister media state receiver", e);
        }
    }

    /**
     * Does nothing when there is no adapter or Bluetooth is off. scoOpening must be true before
     * the thread starts, because the thread's loop exits at once while the flag is false.
     */
    public final void openSco() {
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            this.audioManager.setSpeakerphoneOn(false);
            try {
                scoOpening = true;
                ScoOpenThread scoOpenThread = new ScoOpenThread();
                scoOpenThread.setName("OpenBTSCOThread");
                scoOpenThread.start();
            } catch (Exception e) {
                Logger.warn("BluetoothWrapper", "OpenBTSCO Thread Exception:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Unlike the receiver, it resets mode and SCO flag on every model and sets scoConnected to
     * false right away instead of waiting for a broadcast.
     */
    public final void closeSco() {
        this.audioManager.setMode(AudioManager.MODE_NORMAL);
        this.audioManager.setBluetoothScoOn(false);
        this.audioManager.stopBluetoothSco();
        this.scoConnected = false;
        if (isPnc560() && this.pocMode) {
            this.audioManager.setParameters("poc_sco=off");
        }
        StringBuilder sb = new StringBuilder("bt_msg get BluetoothScoOn state:");
        sb.append(this.audioManager.isBluetoothScoOn());
        Logger.debug("BluetoothWrapper", sb.toString());
    }

    /**
     * An inner, non-static class, so it reads the outer audioManager and scoConnected.
     */
    public final class ScoOpenThread extends Thread {
        private int retryCount = 1;

        @Override
        public final void run() {
            // Allows up to six start attempts two seconds apart. For example, attempts run with
            // retryCount 1 to 6, the sixth raises it to 7, and the loop ends there. An earlier
            // exit happens when SCO connects or scoOpening is cleared.
            while (scoOpening && retryCount <= 6) {
                if (!scoConnected) {
                    scoConnectTime = System.currentTimeMillis();
                    // On isPnc560 models, from the third attempt on, SCO is stopped and the thread
                    // waits one second before starting it again.
                    if (BluetoothUtil.isPnc560() && retryCount >= 3) {
                        Logger.info("BluetoothWrapper", "pnc560 stopBluetoothSco");
                        audioManager.setBluetoothScoOn(false);
                        audioManager.stopBluetoothSco();
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    Logger.info("BluetoothWrapper", "startBluetoothSco");
                    audioManager.startBluetoothSco();
                    // The receiver skips setBluetoothScoOn for isPnc460 models, so the flag is set
                    // here.
                    if (BluetoothUtil.isPnc460()) {
                        audioManager.setBluetoothScoOn(true);
                    }
                    retryCount++;
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
            // A retryCount above 6 with SCO still down means all six attempts ran. During a call
            // the mode returns to normal, and without a wired headset the speaker comes on.
            if (retryCount > 6 && !scoConnected) {
                Logger.warn("BluetoothWrapper", "retry open BT SCO 6 times failure");
                if (calling) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    if (!headsetPlugged) {
                        audioManager.setSpeakerphoneOn(true);
                    }
                }
            }
            retryCount = 1;
            // Cleared on every exit, so later disconnect broadcasts may again switch to the
            // speaker.
            scoOpening = false;
        }

    }

}
