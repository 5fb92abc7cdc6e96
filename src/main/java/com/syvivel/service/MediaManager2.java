/*
 * Keeps the device's audio routing in step with the trunking service's calls. It rings for
 * incoming calls, switches between loudspeaker, earpiece, wired and Bluetooth headsets, and holds
 * a Wi-Fi lock while a call has the audio. saveAudioState snapshots the audio state before ringing
 * into encrypted preferences, and restoreAudioState examines it again at construction; the
 * isSavedAudioState flag is shared between them. ring and stopRing bracket the alert, and
 * setAudioInCall and unsetAudioInCall bracket a call, so repeated calls don't redo the work: the
 * first pair is guarded by the ringer's own state, the second by audioModeSet. A headset plug
 * receiver and the SCO listener callback update headsetState and the stored headset flag, and the
 * routing decisions read both.
 */
package com.syvivel.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.SettingPrefs;
import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnaslibrary.R;
import com.syvivel.security.EncryptedPreferences;
import com.syvivel.utils.AudioStateHelper;
import com.syvivel.utils.BluetoothUtil;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;
import com.syvivel.utils.RingerController;

import org.pjsip.pjsua.pjsua;

public final class MediaManager2 implements BluetoothUtil.ScoStateListener {
    /**
     * True between setAudioInCall and unsetAudioInCall; each of those methods returns at once when
     * it already has the value it would set.
     */
    private boolean audioModeSet;
    public AudioManager audioManager;
    public boolean bluetoothOverride;
    public boolean dreamMonoOn;
    /**
     * 1 after a plug broadcast with state 1, 0 after state 0; read by isHeadsetConnected and
     * setMediaFilePlay.
     */
    public int headsetState;
    public boolean inCallActive;
    public boolean mutedFlag;
    private Intent mediaChangedIntent;
    private SharedPreferences prefs;
    private boolean routeSaved;
    private WifiManager.WifiLock wifiLock;
    public BluetoothUtil scoController;
    public boolean speakerAllowed;
    public boolean speakerPhoneOn;
    public boolean pocStatusOn;
    /**
     * Set when setSpeakerPhoneOn switched to the earpiece in communication mode, so
     * unsetAudioInCall knows to return to MODE_NORMAL.
     */
    public boolean receiverMode;
    public boolean speakerSuppressed;
    /**
     * When set, ring leaves the loudspeaker off even with no headset attached.
     */
    public static boolean speakerBlocked;
    /**
     * Passed to AudioManager.getRouting when saveAudioState records the route.
     */
    public static int targetDevice;
    public AudioStateHelper stateHelper;
    public TelecomManager telecomManager;
    public TrunkingService trunkingService;
    /**
     * Mirrors the audio_stream_type setting at the last save or restore; true selects stream 0
     * (voice call), false stream 3 (music).
     */
    private boolean useMediaStream;
    private RingerController ringer;
    
    public BroadcastReceiver headsetReceiver;
    /** Sound mode read from the settings when the stack starts. */
    public static int audioMode;
    public static boolean pnc560SpeakerMode;
    /** The device reports the PoC audio customisation. */
    public boolean isPocCustomization;
    /** Reapply the in-call route when the audio routing changes. */
    public boolean restartAudioOnRoutingChange;
    public boolean setupAudioBeforeInit;
    
    public MediaManager2(TrunkingService service) {
        
        // Reacts to wired headset plug broadcasts: state 1 moves away from the loudspeaker, and
        // state 0 moves back to it unless another headset remains. Any other state value leaves
        // headsetState unchanged. PNC370 devices skip the loudspeaker switch and instead reset the
        // native sound device with the current headsetState.
        headsetReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                Logger.d("MediaManager", "headset plug state:" + action);
                if ("android.intent.action.HEADSET_PLUG".equals(action) && intent.hasExtra("state")) {
                    int intExtra = intent.getIntExtra("state", 0);
                    if (1 == intExtra) {
                        headsetState = 1;
                        // Runs after headsetState is updated, so the stored headset flag already
                        // reflects this plug event.
                        refreshHeadsetState();
                        if (scoController != null) {
                            BluetoothUtil.setHeadsetPlugged(true);
                        }
                        Logger.d("MediaManager", "headset plug state:" + headsetState);
                        if (!DeviceCompat.isPnc370()) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    } else if (intExtra == 0) {
                        headsetState = 0;
                        refreshHeadsetState();
                        if (scoController != null) {
                            BluetoothUtil.setHeadsetPlugged(false);
                        }
                        Logger.d("MediaManager", "headset plug state:" + headsetState);
                        // isHeadsetConnected still reports true while a Bluetooth headset is
                        // connected or the platform says a wired one is on, and in that case the
                        // loudspeaker stays off.
                        if (!DeviceCompat.isPnc370() && !isHeadsetConnected()) {
                            audioManager.setSpeakerphoneOn(true);
                        }
                    }
                    
                    if (DeviceCompat.isPnc370()) {
                        
                        pjsua.pnas_pjsua_reset_snd_dev(headsetState);
                        
                    }
                }
            }
        };
        
        // Defaults: no call, no saved route, speaker permitted, and the voice call stream chosen
        // until a save or restore rereads the setting.
        stateHelper = null;
        useMediaStream = true;
        routeSaved = false;
        headsetState = 0;
        bluetoothOverride = false;
        audioModeSet = false;
        inCallActive = false;
        mutedFlag = false;
        receiverMode = false;
        pocStatusOn = false;
        dreamMonoOn = false;
        speakerPhoneOn = false;
        speakerSuppressed = false;
        speakerAllowed = true;
        trunkingService = service;
        audioManager = (AudioManager) trunkingService.getSystemService("audio");
        // Audio state snapshots live in the "audio" preferences file, read and written through an
        // encrypting wrapper.
        prefs = new EncryptedPreferences(trunkingService.getSharedPreferences("audio", 0), "PREFS_ENCRYPTION_KEY_PLACEHOLDER");
        ringer = new RingerController(trunkingService);
        mediaChangedIntent = new Intent("com.hytera.service.MEDIA_CHANGED");
        telecomManager = (TelecomManager) trunkingService.getSystemService("telecom");
        // Must come last because it needs prefs and trunkingService. audioModeSet is still false
        // here, so the saved flag is never cleared during construction.
        restoreAudioState();
    }
    
    /**
     * Snapshots the pre-ring audio state at most once: the isSavedAudioState flag makes later
     * calls return early until restoreAudioState clears it, so a second ring cannot overwrite the
     * first values. It records the Wi-Fi sleep policy, the volume of the chosen stream, the audio
     * mode, and either the routing for targetDevice or the speakerphone flag, depending on
     * AppStorageManager. It then commits synchronously.
     */
    private synchronized void saveAudioState() {
        boolean result;
        if(this.prefs.getBoolean("isSavedAudioState", false)){
            
            result = true;
            
        }else{
            
            result = false;
            
        }
        
        if (result) {
            return;
        }
        if(trunkingService == null){
            
            result = true;
            
        }else{
            
            result = false;
            
        }
        
        if (result) {
            return;
        }
        
        ContentResolver contentResolver = trunkingService.getContentResolver();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("savedWifiPolicy", Settings.Global.getInt(contentResolver, "wifi_sleep_policy", 0));
        AppSettings.getInstance();
        // Rereads the setting into useMediaStream; true picks stream 0 and false stream 3, the
        // same mapping restoreAudioState uses.
        int streamType = !(useMediaStream = AppSettings.getBooleanSetting("audio_stream_type")) ? 3 : 0;
        editor.putInt("savedVolume", this.audioManager.getStreamVolume(streamType));
        int targetMode = targetDevice;
        Logger.i("MediaManager", "Target MODEL is " + Build.MODEL + " set target mode... : " + targetMode);
        AppStorageManager.getInstance();
        if (AppStorageManager.isRoutingApiEnabled()) {
            editor.putInt("savedRoute", this.audioManager.getRouting(targetMode));
        } else {
            editor.putBoolean("savedSpeakerPhone", this.audioManager.isSpeakerphoneOn());
        }
        
        editor.putInt("savedMode", this.audioManager.getMode());
        editor.putBoolean("isSavedAudioState", true);
        editor.commit();
    }
    
    /**
     * Does nothing unless a snapshot exists and the service is set. Otherwise it rereads the
     * stream setting and, on dual terminals, broadcasts the current volume of the chosen stream
     * and applies it again.
     */
    private synchronized void restoreAudioState() {
        
        if(!this.prefs.getBoolean("isSavedAudioState", false)) {
            return;
        }
        
        if(trunkingService == null){
            
            return ;
            
        }
        
        trunkingService.getContentResolver();
        this.prefs.getInt("savedWifiPolicy", 0);
        AppSettings.getInstance();
        int inCallStream = (useMediaStream = AppSettings.getBooleanSetting("audio_stream_type")) ? 0 : 3;
        AppSettings.getInstance();
        Logger.i("MediaManager", "restoreAudioState AUDIO_STREAM_TYPE:" + AppSettings.getBooleanSetting("audio_stream_type") + " inCallStream is:" + inCallStream);
        if (DeviceCompat.isDualTerminal()) {
            int volume = this.audioManager.getStreamVolume(inCallStream);
            Intent volumeIntent = new Intent("org.openintents.audio.action_volume_update");
            volumeIntent.putExtra("org.openintents.audio.extra_stream_type", inCallStream);
            volumeIntent.putExtra("org.openintents.audio.extra_volume_index", volume);
            volumeIntent.putExtra("org.openintents.audio.extra_ringer_mode", -9999);
            trunkingService.sendBroadcast(volumeIntent, null);
            // Writes back the volume just read, with no flags.
            this.audioManager.setStreamVolume(inCallStream, volume, 0);
        }
        
        // The saved state is only cleared once the in-call audio mode has been set.
        if(!this.audioModeSet){
            
            return ;
            
        }
        
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isSavedAudioState", false);
        editor.commit();
    }
    
    /**
     * Starts the incoming-call alert unless one is already running; saveAudioState runs first even
     * when already ringing. With a Bluetooth headset, SCO is opened on most devices but closed on
     * PNC460 and on PNC560 without bluetoothOverride. With no headset at all, the loudspeaker is
     * forced on unless speakerBlocked. Playback then depends on the ringer mode and the priority.
     */
    public final synchronized void ring(int priority){
        saveAudioState();
        if (!this.ringer.isRinging()) {
            if (scoController != null && BluetoothUtil.isBluetoothHeadsetConnected()) {
                // Example: PNC560, bluetoothOverride false, SCO connected: the first test fails on
                // the model check and the second closes SCO. With bluetoothOverride true, SCO is
                // only opened when not yet connected and is never closed here.
                if (!scoController.scoConnected && (!DeviceCompat.isPnc560() || this.bluetoothOverride) && !DeviceCompat.isPnc460()) {
                    scoController.openSco();
                } else if ((DeviceCompat.isPnc560() && !this.bluetoothOverride || DeviceCompat.isPnc460()) && scoController.scoConnected) {
                    scoController.closeSco();
                }
            } else if (!isHeadsetConnected() && !speakerBlocked) {
                this.audioManager.setSpeakerphoneOn(true);
            }
            
            RingerController ring = this.ringer;
            AppStorageManager.getInstance();
            String ringtoneUriString = AppStorageManager.getRingtoneUri();
            Logger.i("Ringer", "ring() called...");
            // Holds the ringer's lock so that stopRing cannot clear the ringtone or vibrator
            // while they are being set up.
            synchronized (ring) {
                AudioManager ringAudioManager = (AudioManager) ring.context.getSystemService("audio");
                if (ringAudioManager == null) {
                    Logger.e("Ringer", "audio manager is null!");
                    return;
                }
                Uri ringtoneUri = Uri.parse(ringtoneUriString);
                Ringtone ringtone = RingtoneManager.getRingtone(ring.context, ringtoneUri);
                ring.ringtoneHolder.setRingtone(ringtone);
                // The vibrator thread is created once and reused until stopRing interrupts and
                // clears it.
                if (ring.vibrator == null) {
                    Logger.i("Ringer", "Starting vibrator...");
                    ring.vibrator = ring.new VibratorThread((byte) 0);
                }
                int ringerMode = ringAudioManager.getRingerMode();
                Logger.i("Ringer", "ringerMode:" + ringerMode);
                // Ringer mode 0 is silent, 1 vibrate, 2 normal. Example: mode 2 with
                // vibrate_when_ringing 1 vibrates and plays the tone; mode 1 only vibrates; mode 2
                // with vibrate_when_ringing 0 only plays. A missing setting is printed and ringing
                // continues.
                if (ringerMode == 0) {
                    Logger.i("Ringer", "skipping ring and vibrate because profile is Silent");
                } else {
                    try {
                        int vibrateWhenRinging = Settings.System.getInt(ring.context.getContentResolver(), "vibrate_when_ringing");
                        Logger.i("Ringer", "VIBRATE_WHEN_RINGING: " + vibrateWhenRinging);
                        if (vibrateWhenRinging == 1 && ringerMode == 2) {
                            Logger.i("Ringer", "Starting vibrator!");
                            ring.vibrator.start();
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (ringerMode == 1) {
                        Logger.i("Ringer", "profile is Vibrate OR because volume is zero,Starting vibrator!");
                        ring.vibrator.start();
                    } else if (ringtone == null) {
                        Logger.i("Ringer", "No ringtone available - do not ring");
                    } else {
                        int voice = R.raw.incoming_sound;
                        // Priority 1 plays the warning sound and ignores RingerController
                        // suppression; any other priority plays the incoming sound only when not
                        // suppressed.
                        if (priority == 1) {
                            Logger.i("Ringer", "callPriority" + priority);
                            voice = R.raw.warning;
                            ring.playRaw(voice);
                        } else if (!RingerController.isSuppressed()) {
                            ring.playRaw(voice);
                        }
                    }
                }
            }
        } else {
            Logger.i("MediaManager", "Already ringing ....");
        }
    }
    
    /**
     * Routes audio for media playback only when flag is true. The loudspeaker is chosen only when
     * no wired headset is flagged, a SCO controller exists and no Bluetooth headset is connected;
     * otherwise the earpiece is chosen, so a null scoController also selects the earpiece. With
     * flag false, neither step runs.
     */
    public final void setMediaFilePlay(boolean flag){
        Logger.d("MediaManager", "mediaFilePlay() called with: state = [" + flag + "]");
        if (flag) {
            boolean speakerOn;
            if (this.headsetState == 0 && this.scoController != null && !BluetoothUtil.isBluetoothHeadsetConnected()) {
                Logger.i("MediaManager", "mediaFilePlay() audioManager.setSpeakerphoneOn(true)");
                speakerOn = true;
            } else {
                speakerOn = false;
            }
            setSpeakerPhoneOn(speakerOn);
        }
        // On PNC460, or PNC560 without bluetoothOverride, an open SCO link in PoC mode is closed
        // after the route is set.
        if (this.scoController != null && ((DeviceCompat.isPnc560() && !this.bluetoothOverride) || DeviceCompat.isPnc460()) && this.scoController.pocMode && this.scoController.scoConnected && flag) {
            this.scoController.closeSco();
        }
    }
    
    /**
     * On API 23 and later, checks every output device for the wired headset (3) or wired
     * headphones (4) type. The loop doesn't stop at the first match, but the result is the same.
     * Older releases fall back to isWiredHeadsetOn.
     */
    public final boolean isWiredHeadsetConnected() {
        boolean connected = false;
        if (Build.VERSION.SDK_INT >= 23) {
            AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
            int length = devices.length;
            for (int i = 0; i < length; i++) {
                if (devices[i].getType() == 4 || devices[i].getType() == 3) {
                    connected = true;
                }
            }
            return connected;
        }
        return this.audioManager.isWiredHeadsetOn();
    }
    
    /**
     * Prepares for a call once per audioModeSet cycle. The ring is stopped unless the call agent
     * reports a pending incoming call while a group call exists. A high-performance Wi-Fi lock
     * (plain full mode below API 9) is then taken if the supplicant is connected or obtaining an
     * address. Without a service it stops the ring and returns with audioModeSet still false, so a
     * later call runs again.
     */
    public final synchronized void setAudioInCall() {
        if (audioModeSet) {
            return;
        }
        
        if(trunkingService == null || trunkingService.engine == null || trunkingService.engine.callAgent == null){
            
            stopRing();
            
        }else{
            
            PnasCallAgent callAgent = trunkingService.engine.callAgent;
            
            if(PnasCallAgent.hasPendingIncoming()){
                
                callAgent = trunkingService.engine.callAgent;
                
                if(PnasCallAgent.hasGroupCall()){
                       
                    Logger.i("MediaManager", "do not stop ring!");
                    
                }else{
                    
                    stopRing();
                    
                }
                
            }else{
                
                stopRing();
                    
            }
            
        }
        
        if(trunkingService == null){
            
            return;
            
        }
        
        WifiManager systemService = (WifiManager) trunkingService.getApplicationContext().getSystemService("wifi");
        if (systemService != null) {
            if (wifiLock == null) {
                wifiLock = systemService.createWifiLock(DeviceCompat.isSdkAtLeast(9) ? WifiManager.WIFI_MODE_FULL_HIGH_PERF : WifiManager.WIFI_MODE_FULL, "com.trunking.InCallLock");
                // Not reference-counted, so the single release in unsetAudioInCall frees it;
                // acquire is skipped while it is already held.
                wifiLock.setReferenceCounted(false);
            }
            WifiInfo connectionInfo = systemService.getConnectionInfo();
            if (connectionInfo != null) {
                NetworkInfo.DetailedState detailedStateOf = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
                if ((detailedStateOf == NetworkInfo.DetailedState.OBTAINING_IPADDR || detailedStateOf == NetworkInfo.DetailedState.CONNECTED) && !wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
            }
        }
        audioModeSet = true;
    }
    
    public final void playAudioFileNoLoop(int resId) {
        Logger.i("MediaManager", "playAudioFileNoLoop....");
        if (!this.ringer.isRinging()) {
            this.ringer.playFile(resId);
        } else {
            Logger.i("MediaManager", "Already ringing ....");
        }
    }
    
    /**
     * Records the request in speakerPhoneOn, then applies it. True gives loudspeaker in
     * MODE_NORMAL and clears receiverMode. False gives earpiece in MODE_IN_COMMUNICATION, setting
     * the mode again if the platform did not keep it, and sets receiverMode. On PNC560 or PNC460
     * with a SCO controller and a connected Bluetooth headset, false returns without touching the
     * audio manager.
     */
    public final void setSpeakerPhoneOn(boolean flag) {
        if (audioManager != null) {
            speakerPhoneOn = flag;
            if (flag) {
                Logger.d("MediaManager", "setSpeakerPhoneOn set speaker mode");
                receiverMode = false;
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(0);
                return;
            }
            if (!flag) {
                if ((DeviceCompat.isPnc560() || DeviceCompat.isPnc460()) && scoController != null && BluetoothUtil.isBluetoothHeadsetConnected()) return;

                Logger.d("MediaManager", "setSpeakerPhoneOn set receiver mode");
                
                audioManager.setMode(3);
                
                audioManager.setSpeakerphoneOn(false);
                
                if (AudioManager.MODE_IN_COMMUNICATION != audioManager.getMode()) {
                    audioManager.setMode(3);
                }
                
                receiverMode = true;
                Logger.d("MediaManager", "isBluetoothScoOn:" + audioManager.isBluetoothScoOn());
                Logger.d("MediaManager", "isSpeakerphoneOn:" + audioManager.isSpeakerphoneOn());
            }
        }
    }
    
    /**
     * Undoes setAudioInCall only when audioModeSet is true. It clears inCallActive, drops the SCO
     * requirement, switches off whichever vendor parameters are marked on, and leaves earpiece
     * mode for MODE_NORMAL. It then releases the Wi-Fi lock and finally clears audioModeSet, so
     * the next setAudioInCall runs in full.
     */
    public final synchronized void unsetAudioInCall() {
        Logger.i("MediaManager", "actualUnsetAudioInCall  isSetAudioMode:" + audioModeSet + " isSetPocStatusOn:" + pocStatusOn);
        
        if(!audioModeSet){
            return;
        }
        
        inCallActive = false;
                if((scoController != null)){
                    BluetoothUtil.setScoRequired(false);
                }
                if(pocStatusOn){
                   
                    Logger.e("MediaManager", "actualUnsetAudioInCall  set  poc_status=off");
                    audioManager.setParameters("poc_status=off");
                    pocStatusOn = false;
                }
                if(dreamMonoOn){
                    Logger.i("MediaManager", "actualUnsetAudioInCall  setParameters dream_mono=0");
                    audioManager.setParameters("dream_mono=0");
                    dreamMonoOn = false;
                }
                if(receiverMode){
                    Logger.i("MediaManager", "actualUnsetAudioInCall setMode MODE_NORMAL");
                    audioManager.setMode(0);
                    receiverMode = false;
                }
                
                if(scoController != null && BluetoothUtil.isBluetoothHeadsetConnected()){
               
                    // In PoC mode an open SCO link is kept; otherwise a connected link is closed.
                    if (scoController.pocMode && scoController.scoConnected) {
                        Logger.i("MediaManager", "bt_msg not need to close BT sco, BTScoExclusiveState:" + scoController.pocMode);
                    } else if(!scoController.pocMode && scoController.scoConnected){
                        
                        Logger.i("MediaManager", "bt_msg close BT sco");
                        scoController.closeSco();
                        
                    }
                    
                }
                if(scoController != null && !BluetoothUtil.isBluetoothHeadsetConnected()){
                    
                    if(!scoController.scoConnected){
                        
                        // && binds tighter than ||, so the Wkwy test excludes only its K2 and K3
                        // NFC models. Every other listed model gets speaker off and MODE_NORMAL
                        // when neither a Bluetooth headset nor a SCO link is present.
                        if(DeviceCompat.isDualTerminal() || DeviceCompat.isPnc360S() || DeviceCompat.isPnc380()
                                || DeviceCompat.isMnc360() || DeviceCompat.isMnc360N() 
                                || DeviceCompat.isWkwy() && !DeviceCompat.isWkwyK2() && !DeviceCompat.isWkwyK3Nfc()){
                            
                                Logger.i("MediaManager", "actualUnsetAudioInCall  setSpeakerphoneOn false");
                                audioManager.setSpeakerphoneOn(false);
                                Logger.i("MediaManager", "actualUnsetAudioInCall  set MODE_NORMAL");
                                audioManager.setMode(0);
                            
                        }
                        
                    }else{
                        
                        Logger.i("MediaManager", "actualUnsetAudioInCall  isBluetoothOn true  !!!");
                        
                    }
                    
                }
                
                
                
                if(wifiLock != null && wifiLock.isHeld() ){
                    wifiLock.release();
                }
                
                audioModeSet = false;
        
    }
    
    /**
     * Only acts while the ringer reports ringing. A playing media player is stopped and released,
     * each step catching IllegalStateException. A player that exists but is not playing is not
     * touched. Then, under the ringer's lock shared with ring, the vibrator thread is interrupted,
     * given up to 250 ms to finish and dropped, and the ringtone holder is cleared. Other
     * exceptions are printed, and the method still reaches the model check below.
     */
    public final synchronized void stopRing() {
        
        if(this.ringer.isRinging()){
            
            RingerController ringerController;
            boolean playerMissing;

            try {
                
                ringerController = this.ringer;
                
                if(ringerController.mediaPlayer == null){
                  
                  playerMissing = true;
                  
                }else{
                     
                    playerMissing = false; 
                    
                }
                
                if (!playerMissing && ringerController.mediaPlayer.isPlaying()) {
                     try {
                           ringerController.mediaPlayer.stop();
                    }catch (IllegalStateException stopError) {
                           stopError.printStackTrace();    
                    }
                    
                    try {
                        
                        ringerController.mediaPlayer.release();
                        ringerController.mediaPlayer = null;                        
                        Logger.i("Ringer", "==> stop()");
                        
                    }catch (IllegalStateException ex) {
                         Logger.e("Ringer", "MediaPlayer IllegalStateException: " + ex);
                    }
                    
                }
                
                ringerController = this.ringer;
                synchronized (ringerController) {
                        Logger.i("Ringer", "==> stopRing() called...");
                    
                        if (ringerController.vibrator != null) {
                            ringerController.vibrator.interrupt();
                            
                            try {
                                ringerController.vibrator.join(250);
                            } catch (InterruptedException ex) {
                                Logger.e("Ringer", ex.toString());
                            }
                            ringerController.vibrator = null;
                        }
                        ringerController.ringtoneHolder.clear();
                    
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
            // Only PNC560 without override and PNC460 re-run media routing after ringing, because
            // ring stopped SCO for them.
            if( !(DeviceCompat.isPnc560() && !this.bluetoothOverride ) && !DeviceCompat.isPnc460()){
                
                return ;
                
            }
         
            setMediaFilePlay(false);
            
        }
        
    }
    
    /**
     * Broadcasts the MEDIA_CHANGED intent, then refreshes the stored headset state; SCO state
     * changes reach it through onMediaChanged.
     */
    public final void notifyMediaChanged() {
        trunkingService.sendBroadcast(mediaChangedIntent, null);
        refreshHeadsetState();
    }
    
    @Override
    public final void onMediaChanged() {
        notifyMediaChanged();
    }
    
    /** Reapplies the in-call route while a call holds the audio. */
    public final void updateAudioRoute() {
        if (inCallActive) {
            setAudioInCall();
        }
    }

    /**
     * Sends operation response 8 to PnasService and stores the result of isHeadsetConnected under
     * Key_HeadsetConnected.
     */
    public final void refreshHeadsetState() {
        PnasService.getInstance().notifyOprResponse(8, 0, null);
        SettingPrefs.setBoolean("Key_HeadsetConnected", isHeadsetConnected());
    }
    
    /**
     * True if the Bluetooth adapter is enabled and its headset profile (1) reports connected (2).
     * Otherwise true if the last plug broadcast gave state 1, and otherwise whatever the
     * platform's wired headset flag says. A missing or disabled adapter goes straight to the wired
     * checks.
     */
    public final boolean isHeadsetConnected(){
        
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        
        if(bluetooth != null && bluetooth.isEnabled()){
            Logger.i("MediaManager", "get bluetooth Headset:" + bluetooth.getProfileConnectionState(1));
            
            if(2 == bluetooth.getProfileConnectionState(1)){
             
                 return true;   
                
            }
        }
        
        if(1 == headsetState){
            
            return true;
            
        }
        
        boolean headset = audioManager.isWiredHeadsetOn();
        
        Logger.i("MediaManager", "Headset:" + headset);
    
        return headset;
    }
    
}
