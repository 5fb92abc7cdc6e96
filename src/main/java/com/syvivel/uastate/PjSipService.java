/*
 * Runs the lifecycle of the native pjsua SIP/media stack. loadNativeLibraries must succeed before
 * startMedia, which builds the callback receiver and MediaManager2, fills the pjsua config structs
 * from app settings and calls hyt_pnas_media_init. mediaStarted marks the span between a
 * successful startMedia and destroyMedia, and most call-level methods return early outside it.
 * stopMedia resets Bluetooth and then destroyMedia tears down the native stack, the receiver's
 * worker thread and wake lock, and the media manager. Per-call recording transports are kept in
 * recordersByCall and reported to PnasCallAgent as they start and stop.
 */
package com.syvivel.uastate;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.syvivel.api.TrunkingCallSessionImpl;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.uastate.transport.FileTransport;
import com.syvivel.d.transport.Transport;
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil;
import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.agent.registration.UdpSession;
import com.syvivel.service.MediaButtonReceiver;
import com.syvivel.service.MediaManager2;
import com.syvivel.service.PnasService;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.AppFlags;
import com.syvivel.utils.AudioStateHelper;
import com.syvivel.utils.BluetoothUtil;
import com.syvivel.utils.ScoStarter;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;
import com.syvivel.utils.PluginRegistry;
import com.syvivel.utils.PnasTimerWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pjsip.pjsua.csipsimple_config;
import org.pjsip.pjsua.dynamic_factory;
import org.pjsip.pjsua.pj_str_t;
import org.pjsip.pjsua.pjmedia_srtp_use;
import org.pjsip.pjsua.pjsip_timer_setting;
import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pjsuaConstants;
import org.pjsip.pjsua.pjsuaJNI;
import org.pjsip.pjsua.pjsua_config;
import org.pjsip.pjsua.pjsua_logging_config;
import org.pjsip.pjsua.pjsua_media_config;

public final class PjSipService {
   private static final ArrayList<String> codecs = new ArrayList<>();
   private static final ArrayList<String> videoCodecs = new ArrayList<>();
   private static boolean codecsInitialized = false;
   /**
    * Created by startMedia when null and set back to null by destroyMedia, so the methods that
    * call it without a check need media to have been started.
    */
   public MediaManager2 mediaManager;
   public PnasService service;
   private csipsimple_config sipConfig;
   /**
    * Set to true only at the end of a successful startMedia and cleared by destroyMedia.
    * Recording, call mode, Bluetooth and session lookups check it first.
    */
   public boolean mediaStarted = false;
   /**
    * Together with stackLoadFailed, this caches the outcome of loadNativeLibraries so the
    * libraries are loaded at most once and a link failure is not retried.
    */
   private boolean stackLoaded = false;
   private boolean stackLoadFailed = false;
   private final Context context;
   public int mediaState = 0;
   /** The RVM camera state the native stack last reported. */
   public int rvmExistedState = 0;
   private boolean silentMode = false;
   /**
    * Reset to 0 by releaseDeviceForCall, but only when the released call is the one in
    * currentProcessCallId.
    */
   int deviceOccupied = 0;
   /**
    * Call id mapped to every recording transport started for that call. startRecording adds to the
    * list and stopRecording stops and removes the whole entry.
    */
   private final SparseArray<List<Transport>> recordersByCall = new SparseArray();
   private final Map<String, Object> pendingObjects = new HashMap();
   /**
    * The call that currently holds the device, or -1 when no call does.
    */
   int currentProcessCallId = -1;
   /**
    * Callback object handed to pjsua. It is built lazily in startMedia and dropped in destroyMedia
    * after its worker thread and wake lock are shut down.
    */
   public UAStateReceiver uaReceiver;

   public PjSipService(Context ctx, PnasService svc) {
      this.context = ctx;
      this.service = svc;
   }

   // Copies the bundled ring tone out of the assets when the target file is missing or empty.
   private int prepareRingFile(String fullPath, String ringFile) {
      // Returns 0 when the file already exists with content or was copied. It returns -1 for a
      // missing file other than the bundled name, -2 when the output cannot be opened, -3 on a
      // copy error and -4 on a close error. The directory and its parents are created first.
      File ringDir = new File(fullPath);
      if (!ringDir.exists()) {
         ringDir.mkdirs();
         ringDir.setWritable(true);
         ringDir.setReadable(true);
      }

      File f = new File(ringFile);
      // An existing non-empty file is left untouched whatever its content. Only a missing or
      // zero-length file is rewritten.
      if (!f.exists() || f.length() == 0L) {
         // Only the bundled ring tone can be restored, so a missing file under any other name
         // fails with -1.
         if (!ringFile.contains("incoming_1.pcm")) {
            Log.e("ProDealRingFile", "current do not read " + ringFile);
            return -1;
         }

         // Loaded from the classpath under /assets, so the asset must be packaged where the class
         // loader can see it.
         InputStream input = this.getClass().getResourceAsStream("/assets/incoming_1.pcm");
         f.setReadable(true);
         f.setWritable(true);

         FileOutputStream fos;
         try {
            fos = new FileOutputStream(f);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("ProDealRingFile", "new FileOutputStream fail");
            return -2;
         }

         // The copy works in 1 KB chunks until read returns 0 or -1, and count includes that final
         // read. For example, a 2500-byte asset reads 1024, 1024 and 452 bytes and then -1, which
         // logs count 4.
         byte[] buffer = new byte[1024];
         int count = 0;
         try {
            while (true) {
               int len = input.read(buffer, 0, 1024);
               ++count;
               if (len <= 0) {
                  Log.e("ProDealRingFile", "file read complete! len: " + len + " count:" + count);
                  break;
               }

               fos.write(buffer, 0, len);
            }
         } catch (IOException e) {
            e.printStackTrace();
            Log.e("ProDealRingFile", ringFile + "write fail! count:" + count);
            return -3;
         }

         Log.e("ProDealRingFile", "ProDealCapAndPlayFile count:" + count);

         try {
            fos.close();
            input.close();
         } catch (IOException e) {
            e.printStackTrace();
            Log.e("ProDealRingFile", ringFile + "close fail");
            return -4;
         }
      }

      return 0;
   }

   /**
    * Returns the first slen characters of the Java-side pointer string, clipped to that string's
    * length, and returns "" for null, a non-positive length or a null pointer. For example, slen
    * 10 with ptr "abc" clips len to 3 and returns "abc".
    */
   public static String pjStrToString(pj_str_t pjStr) {
      if (pjStr != null) {
         try {
            int len = pjStr.getSlen();
            if (len > 0 && pjStr.getPtr() != null) {
               if (pjStr.getPtr().length() < len) {
                  len = pjStr.getPtr().length();
               }

               if (len > 0) {
                  return pjStr.getPtr().substring(0, len);
               }
            }
         } catch (StringIndexOutOfBoundsException e) {
            Logger.d("PnasPjSipService", "Impossible to retrieve string from pjsip ", e);
         }
      }

      return "";
   }

   /**
    * Native expects an int flag, so true becomes 1 and false becomes 0.
    */
   public static void setVm680ConnectState(boolean isConnectVM680) {
      Logger.d("PnasPjSipService", "setVM680ConnectState  isConnectVM680: " + isConnectVM680);
      pjsua.pnas_set_vm680_connect_state(isConnectVM680 ? 1 : 0);
   }

   /**
    * Has an effect only while media is started and a media manager exists. Otherwise the call is
    * silently ignored. It refreshes the headset state, drives Bluetooth SCO through the SCO
    * controller and then always notifies listeners of the media change.
    */
   public final void setBluetoothOn(boolean on) throws TrunkingService.TaskException {
      Logger.d("PnasPjSipService", "rlb setBluetoothOn " + on);
      if (this.mediaStarted && this.mediaManager != null) {
         Logger.d("PnasPjSipService", "rlb mediaManager.setBluetoothOn()");
         MediaManager2 mm = this.mediaManager;
         Logger.d("MediaManager", "Set BT " + on);
         mm.refreshHeadsetState();
         // SCO is left alone when there is no controller, or on a dual-terminal device while the
         // telecom manager reports a call in progress.
         if (mm.scoController != null && (!DeviceCompat.isDualTerminal() || !mm.telecomManager.isInCall())) {
            BluetoothUtil bt = mm.scoController;
            Logger.e("BluetoothWrapper", "bt_msg BT connect state:" + on + ", Sco state:" + bt.audioManager.isBluetoothScoOn()
                  + ", BTScoExclusiveState:" + bt.pocMode);
            if (on) {
               // On connect, SCO is only restarted in PoC mode. A running SCO link is stopped
               // first and ScoStarter brings it up again on a new thread, so this call does not
               // block. Outside PoC mode, connect changes nothing here.
               if (bt.pocMode) {
                  if (bt.audioManager.isBluetoothScoOn()) {
                     bt.audioManager.stopBluetoothSco();
                  }

                  new Thread(new ScoStarter(bt)).start();
               }
            } else {
               // On disconnect, SCO is torn down and the audio mode is reset to 0. The poc_sco
               // parameter is switched off only on a PNC560 in PoC mode.
               bt.scoConnected = false;
               bt.audioManager.setMode(0);
               bt.audioManager.stopBluetoothSco();
               bt.audioManager.setBluetoothScoOn(false);
               if (BluetoothUtil.isPnc560() && bt.pocMode) {
                  bt.audioManager.setParameters("poc_sco=off");
               }
            }
         }

         // Runs whether or not the SCO branch ran, so routing listeners see the refreshed headset
         // state either way.
         mm.notifyMediaChanged();
      }

   }

   public static void doNothing() {
   }

   /**
    * Forwards to setBluetoothOn only when the default adapter exists, is enabled and reports the
    * headset profile (1) as connected (2). Exceptions from setBluetoothOn are logged and
    * swallowed.
    */
   private void initBluetoothState(boolean on) {
      BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
      if (btAdapter != null && btAdapter.isEnabled()) {
         boolean isConnected = 2 == btAdapter.getProfileConnectionState(1);
         if (isConnected) {
            Logger.i("PnasPjSipService", "initBTState  bluetooth headset connected " + on);

            try {
               this.setBluetoothOn(on);
            } catch (Exception e) {
               Logger.e("PnasPjSipService", "initBTState  setBluetooth Exception:" + e.getLocalizedMessage());
            }
         }
      } else {
         Logger.i("PnasPjSipService", "initBTState  bluetooth is not enable");
      }

   }

   /**
    * Maps a Java boolean onto pjsua's PJ_TRUE or PJ_FALSE ints for config setters.
    */
   private static int toPjBool(boolean b) {
      return b ? pjsuaConstants.PJ_TRUE : pjsuaConstants.PJ_FALSE;
   }

   /**
    * The native call fills tx and then rx. The result packs rx above the low 8 bits and tx in
    * them. For example, rx 5 and tx 3 give 5 << 8 | 3 = 1283.
    */
   public static long getSignalLevel(int port) {
      long[] rx = new long[1];
      long[] tx = new long[1];
      pjsua.conf_get_signal_level(port, tx, rx);
      return rx[0] << 8 | tx[0];
   }

   public static int getCameraDev() {
      int camDev = pjsua.pnas_get_call_use_camera_dev();
      Logger.d("PnasPjSipService", "get camera dev: " + camDev);
      return camDev;
   }

   /**
    * Tears everything down in this order: account-status rows are deleted, the native media stack
    * is destroyed, the receiver's thread, handler and wake lock are released, SCO and headset
    * receivers are unregistered, and the timer wrapper is released. It is synchronized so that two
    * teardowns cannot interleave. It is also the cleanup path when startMedia's native init fails.
    */
   private synchronized void destroyMedia() throws TrunkingService.TaskException {
      Logger.d("PnasPjSipService", "Detroying...");
      this.context.getContentResolver().delete(TrunkingProfile.ACCOUNT_STATUS_URI, (String)null, (String[])null);
      ConnectivityManager cManager = AppStorageManager.getInstance().connectivityManager;
      NetworkInfo netInfo = cManager.getActiveNetworkInfo();
      boolean connected = netInfo != null && netInfo.isConnected();
      // The value passed to native depends only on whether an active network is connected: 2 when
      // connected, 3 otherwise, including when there is no active network.
      long networkCfg = connected ? 2L : 3L;
      pjsua.hyt_pnas_media_destroy(networkCfg);
      Logger.d("PnasPjSipService", "Detroying...   destroy end");
      UAStateReceiver receiver = this.uaReceiver;
      if (receiver != null) {
         HandlerThread thread = receiver.workerThread;
         if (thread != null) {
            boolean useFallback = true;
            // When the reflective quit succeeds, the fallback is skipped. Otherwise a live thread
            // is given up to 500 ms to finish through join.
            if (DeviceCompat.isSdkAtLeast(5)) {
               // HandlerThread.quit() is looked up reflectively; join() is the fallback
               try {
                  thread.getClass().getDeclaredMethod("quit").invoke(thread);
                  useFallback = false;
               } catch (Exception e) {
                  Logger.d("Threading", "Something is wrong with api level declared use fallback method");
               }
            }

            if (useFallback && thread.isAlive()) {
               try {
                  thread.join(500L);
               } catch (Exception e) {
                  Logger.d("Threading", "Can t finish handler thread....", e);
               }
            }
         }

         // Cleared so that the next startMedia creates a fresh worker thread and handler rather
         // than reusing the stopped ones.
         receiver.workerThread = null;
         receiver.workerHandler = null;
         if (receiver.wakeLock != null) {
            // The wake lock is reference counted (set in startMedia), so a single release would
            // leave it held after nested acquires. The loop drains every count.
            while (receiver.wakeLock.isHeld()) {
               receiver.wakeLock.release();
            }
         }

         this.uaReceiver = null;
      }

      // The SCO listener is removed and the headset receiver registered in startMedia is
      // unregistered before the manager is dropped, so no broadcast reaches a discarded manager.
      MediaManager2 mm = this.mediaManager;
      if (mm != null) {
         Logger.i("MediaManager", "Remove media manager....");
         if (mm.scoController != null) {
            mm.scoController.unregisterScoReceiver();
            mm.scoController.setStateListener((BluetoothUtil.ScoStateListener)null);
            mm.scoController = null;
         }

         mm.trunkingService.unregisterReceiver(mm.headsetReceiver);
         this.mediaManager = null;
      }

      PnasTimerWrapper.release();
      // Cleared last, so the guarded methods keep treating media as running until teardown is
      // complete.
      this.mediaStarted = false;
   }

   /**
    * Parses the use_srtp setting and converts a non-negative value to the SWIG enum. Negative or
    * unparseable values fall back to PJMEDIA_SRTP_DISABLED.
    */
   private static pjmedia_srtp_use getSrtpUse() {
      try {
         AppSettings.getInstance();
         String use_srtp_str = AppSettings.getStringSetting("use_srtp");
         int use_srtp = Integer.parseInt(use_srtp_str);
         if (use_srtp >= 0) {
            return pjmedia_srtp_use.swigToEnum(use_srtp);
         }
      } catch (NumberFormatException e) {
         Logger.e("PnasPjSipService", "Transport port not well formated");
      }

      return pjmedia_srtp_use.PJMEDIA_SRTP_DISABLED;
   }

   private void clearPending() {
      for (Object obj : this.pendingObjects.values()) {
      }

   }

   /**
    * Returns null before media starts or when no call agent is attached. Otherwise the session is
    * looked up statically by call id.
    */
   public final TrunkingCallSessionImpl getCallSession(int callId) {
      if (!this.mediaStarted || this.service == null || this.service.callAgent == null) {
         return null;
      }
      PnasCallAgent callAgent = this.service.callAgent;
      return PnasCallAgent.getCallSession(callId);
   }

   /**
    * Recording runs only when updateSessionConfPort succeeded, which also means media is started
    * and the session exists. Each call adds a new FileTransport to the call's list, so repeated
    * calls record in parallel. Errors are logged and the call returns normally.
    */
   public final void startRecording(int callId, int audioSource) {
      if (this.updateSessionConfPort(callId)) {
         // An audio source of 0 is replaced by 3 before the transport is built. Other values pass
         // through unchanged.
         if (audioSource == 0) {
            audioSource = 3;
         }

         String number = this.getCallSession(callId).getRemoteContact();
         try {
            File outputFile = AppStorageManager.getRecordDir(this.context, number);
            Transport transport = new FileTransport(this.getCallSession(callId), outputFile, audioSource);
            // A new list is only created and stored when the call has none yet. Otherwise the
            // transport is appended to the existing list.
            List<Transport> list = this.recordersByCall.get(callId, new ArrayList());
            list.add(transport);
            this.recordersByCall.put(callId, list);
            transport.start();
            Logger.e("PnasPjSipService", "recording and path == " + transport.getAddress());
            PnasCallAgent callAgent = this.service.callAgent;
            // The agent is told only after transport.start() has returned, with the transport's
            // address as the recording path.
            PnasCallAgent.updateRecordingStatus(callId, transport.getAddress(), false, true);
         } catch (IOException e) {
            Logger.e("PnasPjSipService", "Error writing file");
         } catch (RuntimeException e) {
            Logger.d("PnasPjSipService", "Impossible to record ", e);
         } catch (TrunkingService.TaskException e) {
            e.printStackTrace();
            Logger.d("PnasPjSipService", "not same thread ", e);
         }
      }
   }

   /**
    * The outcome is cached. Success returns true at once, and an UnsatisfiedLinkError marks the
    * stack failed so later calls return false without trying again. Any other exception leaves
    * both flags false, so the next call retries the load.
    */
   public final boolean loadNativeLibraries() {
      if (this.stackLoaded) {
         return true;
      } else if (this.stackLoadFailed) {
         return false;
      } else {
         try {
            System.loadLibrary("stlport_shared");
            System.loadLibrary("sipstack");
            this.stackLoaded = true;
            return true;
         } catch (UnsatisfiedLinkError e) {
            Logger.d("PnasPjSipService", "We have a problem with the current stack.... NOT YET Implemented", e);
            this.stackLoaded = false;
            this.stackLoadFailed = true;
            return false;
         } catch (Exception e) {
            Logger.d("PnasPjSipService", "We have a problem with the current stack....", e);
            return false;
         }
      }
   }

   /**
    * Does nothing before media starts. For a call with recordings, every transport is stopped, the
    * entry is removed and the agent is told that recording ended. A call with no recordings is not
    * reported.
    */
   public final void stopRecording(int callId) {
      Logger.e("PnasPjSipService", "stopRecording start ");
      if (!this.mediaStarted) {
         return;
      }

      List<Transport> transports = this.recordersByCall.get(callId, (List)null);
      if (transports != null) {
         for (Transport transport : transports) {
            transport.stop();
         }

         this.recordersByCall.delete(callId);
         PnasCallAgent callAgent = this.service.callAgent;
         PnasCallAgent.updateRecordingStatus(callId, "", true, false);
      }

      Logger.e("PnasPjSipService", "stopRecording end ");
   }

   /**
    * Ignored until media has started. Otherwise a call-back call sets native call mode 1 and any
    * other call sets 0.
    */
   public final void setCallMode(boolean isCallBack) throws TrunkingService.TaskException {
      if (this.mediaStarted) {
         if (isCallBack) {
            pjsuaJNI.set_call_mode(1);
         } else {
            pjsuaJNI.set_call_mode(0);
         }
      }
   }

   /**
    * Returns false when the native libraries are not loaded or media is already running, so
    * loadNativeLibraries must be called first and a second start is rejected. Otherwise it
    * prepares files, receiver, media manager and the three pjsua config structs, then calls native
    * init. On failure it runs destroyMedia and returns false.
    */
   public final boolean startMedia() throws TrunkingService.TaskException {
      AppStorageManager.getInstance();
      Logger.setLevel(AppStorageManager.getLogLevel());
      if (!this.stackLoaded) {
         Logger.e("PnasPjSipService", "We have no media stack, we can't start");
         return false;
      } else if (this.mediaStarted) {
         return false;
      } else {
         Logger.d("PnasPjSipService", "Starting media stack");
         PnasTimerWrapper.init(this.service);
         String nativeLibDir = this.service.trunkingService.getApplicationInfo().nativeLibraryDir;
         int status = pjsua.PJ_SUCCESS;
         String filePath = "/sdcard/.MPTT/";
         String fileName = "incoming_1.pcm";
         String ringFileName = filePath + fileName;
         // The ring file result is not checked, so a failed copy does not stop media from
         // starting.
         this.prepareRingFile(filePath, ringFileName);
         pjsua_config configuration = new pjsua_config();
         pjsua_logging_config loggingConfig = new pjsua_logging_config();
         pjsua_media_config mediaConfig = new pjsua_media_config();
         mediaConfig.setPnas_cfg(1);
         this.sipConfig = new csipsimple_config();
         // The receiver, its HandlerThread, handler and wake lock are created only when missing.
         // After destroyMedia has nulled them, a restart builds them fresh.
         if (this.uaReceiver == null) {
            Logger.d("PnasPjSipService", "create ua receiver");
            UAStateReceiver receiver = new UAStateReceiver();
            this.uaReceiver = receiver;
            receiver.service = this;
            if (receiver.workerThread == null) {
               receiver.workerThread = new HandlerThread("UAStateAsyncWorker");
               receiver.workerThread.start();
            }

            if (receiver.workerHandler == null) {
               receiver.workerHandler = new UAStateReceiver.WorkerHandler(receiver.workerThread.getLooper(), receiver);
            }

            // A reference-counted wake lock, matching the drain loop in destroyMedia that releases
            // every held count.
            if (receiver.wakeLock == null) {
               receiver.wakeLock = ((PowerManager)receiver.service.service.trunkingService.getSystemService("power"))
                     .newWakeLock(1, "UAStateReceiver:com.dradarex.inEventLock");
               receiver.wakeLock.setReferenceCounted(true);
            }
         }

         AppSettings.getInstance();
         this.uaReceiver.microSource = AppSettings.getIntegerSetting("micro_source");
         if (this.mediaManager == null) {
            this.mediaManager = new MediaManager2(this.service.trunkingService);
         }

         MediaManager2 mm = this.mediaManager;
         String parameters = mm.audioManager.getParameters("is_poc_customization");
         Logger.e("MediaManager", "get is_poc_customization parameters:" + parameters + ", value:"
               + parameters.equals("is_poc_customization=true"));
         // PoC customization is turned on only when the audio manager returns exactly
         // is_poc_customization=true. Any other reply leaves the flag as it was.
         if (parameters.length() > 0 && parameters.equals("is_poc_customization=true")) {
            mm.isPocCustomization = true;
         }

         // PNC370 devices get no SCO controller, so the later Bluetooth paths skip SCO work on
         // them.
         if (!DeviceCompat.isPnc370() && mm.scoController == null) {
            mm.scoController = BluetoothUtil.getInstance(mm.trunkingService);
            mm.scoController.pocMode = mm.isPocCustomization;
            mm.scoController.setStateListener(mm);
            mm.scoController.registerScoReceiver();
         }

         // The initial headset state (1 for a plugged wired headset, 0 otherwise) is set here
         // before native init. MicResetTask later passes this field on to the native sound reset.
         if (mm.isWiredHeadsetConnected()) {
            Logger.i("MediaManager", "headset plug is connected");
            mm.audioManager.setSpeakerphoneOn(false);
            mm.headsetState = 1;
            if (mm.scoController != null) {
               BluetoothUtil.setHeadsetPlugged(true);
            }
         } else {
            mm.headsetState = 0;
            if (mm.scoController != null) {
               BluetoothUtil.setHeadsetPlugged(false);
            }
         }

         // The audio state helper singleton is wired to this service and audio manager only once,
         // the first time it is missing.
         if (mm.stateHelper == null) {
            mm.stateHelper = AudioStateHelper.getInstance();
            AudioStateHelper helper = mm.stateHelper;
            TrunkingService trunkingService = mm.trunkingService;
            AudioManager audioManager = mm.audioManager;
            helper.trunkingService = trunkingService;
            helper.audioManager = audioManager;
            helper.componentName = new ComponentName(helper.trunkingService.getPackageName(), MediaButtonReceiver.class.getName());
         }

         AppStorageManager.getInstance();
         MediaManager2.audioMode = AppStorageManager.getSipAudioMode();
         AppSettings.getInstance();
         mm.restartAudioOnRoutingChange = AppSettings.getBooleanSetting("restart_aud_on_routing_change");
         AppSettings.getInstance();
         mm.setupAudioBeforeInit = AppSettings.getBooleanSetting("setup_audio_before_init");
         // The receiver registered here is unregistered in destroyMedia, so start and stop must
         // stay paired.
         mm.trunkingService.registerReceiver(mm.headsetReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
         MediaManager2.pnc560SpeakerMode = AppFlags.pnc560SpeakerMode;
         Logger.i("MediaManager", "PNC560SpeakerMode:" + MediaManager2.pnc560SpeakerMode);
         this.clearPending();
         // The callback object must be attached before native init so that the stack has a
         // receiver for its first events.
         pjsua.setCallbackObject(this.uaReceiver);
         Logger.d("PnasPjSipService", "Attach is done to callback");
         // Defaults are written first and each setting below then overrides them. Moving a setter
         // above this call would have it overwritten.
         pjsua.csipsimple_config_default(this.sipConfig);
         AppSettings.getInstance();
         this.sipConfig.setUse_compact_form_headers(AppSettings.getBooleanSetting("use_compact_form") ? pjsua.PJ_TRUE : pjsua.PJ_FALSE);
         AppSettings.getInstance();
         this.sipConfig.setUse_compact_form_sdp(AppSettings.getBooleanSetting("use_compact_form") ? pjsua.PJ_TRUE : pjsua.PJ_FALSE);
         AppSettings.getInstance();
         this.sipConfig.setUse_no_update(AppSettings.getBooleanSetting("force_no_update") ? pjsua.PJ_TRUE : pjsua.PJ_FALSE);
         AppSettings.getInstance();
         this.sipConfig.setUse_noise_suppressor(AppSettings.getBooleanSetting("enable_ns") ? pjsua.PJ_TRUE : pjsua.PJ_FALSE);
         this.sipConfig.setTcp_keep_alive_interval(AppStorageManager.getInstance().getIntSettingByNetwork("tcp_keep_alive_interval_wifi", "tcp_keep_alive_interval_mobile"));
         this.sipConfig.setTls_keep_alive_interval(AppStorageManager.getInstance().getIntSettingByNetwork("tls_keep_alive_interval_wifi", "tls_keep_alive_interval_mobile"));
         AppSettings.getInstance();
         this.sipConfig.setDisable_tcp_switch(AppSettings.getBooleanSetting("disable_tcp_switch") ? pjsuaConstants.PJ_TRUE : pjsuaConstants.PJ_FALSE);
         AppSettings.getInstance();
         this.sipConfig.setDisable_rport(AppSettings.getBooleanSetting("disable_rport") ? pjsuaConstants.PJ_TRUE : pjsuaConstants.PJ_FALSE);
         AppSettings.getInstance();
         this.sipConfig.setAdd_bandwidth_tias_in_sdp(AppSettings.getBooleanSetting("add_bandwidth_tias_in_sdp") ? pjsuaConstants.PJ_TRUE : pjsuaConstants.PJ_FALSE);
         AppSettings.getInstance();
         // Each transaction timer is set only when its setting is positive, so 0 or a negative
         // value keeps the stack default.
         int timeout = AppSettings.getIntegerSetting("tsx_t1_timeout");
         if (timeout > 0) {
            this.sipConfig.setTsx_t1_timeout(timeout);
         }

         AppSettings.getInstance();
         timeout = AppSettings.getIntegerSetting("tsx_t2_timeout");
         if (timeout > 0) {
            this.sipConfig.setTsx_t2_timeout(timeout);
         }

         AppSettings.getInstance();
         timeout = AppSettings.getIntegerSetting("tsx_t4_timeout");
         if (timeout > 0) {
            this.sipConfig.setTsx_t4_timeout(timeout);
         }

         AppSettings.getInstance();
         timeout = AppSettings.getIntegerSetting("tsx_td_timeout");
         if (timeout > 0) {
            this.sipConfig.setTsx_td_timeout(timeout);
         }

         File appDir = AppStorageManager.getFilesDirectory(this.context);
         if (appDir != null) {
            AppSettings.getInstance();
            // ZRTP is on only when use_zrtp is above 1 and an app files directory exists. Without
            // the directory, ZRTP is off and the storage folder is an empty string.
            this.sipConfig.setUse_zrtp(AppSettings.getIntegerSetting("use_zrtp").intValue() > 1 ? pjsua.PJ_TRUE : pjsua.PJ_FALSE);
            this.sipConfig.setStorage_folder(pjsua.pj_str_copy(appDir.getAbsolutePath()));
         } else {
            this.sipConfig.setUse_zrtp(pjsua.PJ_FALSE);
            this.sipConfig.setStorage_folder(pjsua.pj_str_copy(""));
         }

         Context c = this.context;
         PluginRegistry.getPlugins(c, "com.hytera.codecs.action.REGISTER_CODEC");
         // Exactly one extra audio codec is registered: slot 0 points at libnvoc.so in the native
         // library directory, with a fixed path used when that directory is empty.
         dynamic_factory[] factories = this.sipConfig.getExtra_aud_codecs();
         String nvocLibPath = this.context.getApplicationInfo().nativeLibraryDir;
         Logger.e("PnasPjSipService", "nvocLibPath = " + nvocLibPath);
         if (TextUtils.isEmpty(nvocLibPath)) {
            nvocLibPath = "/data/app/com.hytera.mptt-1/lib/arm";
         }

         factories[0].setShared_lib_path(pjsua.pj_str_copy(nvocLibPath + "/libnvoc.so"));
         this.sipConfig.setExtra_aud_codecs_cnt(1L);
         AppSettings.getInstance();
         // When audio_implementation is 1, the OpenSL factory is named and its library path is
         // resolved from package info, or from a lib folder beside the files directory when
         // package info is missing.
         if (AppSettings.getIntegerSetting("audio_implementation").intValue() == 1) {
            dynamic_factory audioImpl = this.sipConfig.getAudio_implementation();
            audioImpl.setInit_factory_name(pjsua.pj_str_copy("pjmedia_opensl_factory"));
            Context ctx = this.context;
            PackageInfo info = AppStorageManager.getPackageInfo2(ctx);
            File libPath = info != null ? NativeLibraryPath.resolveLibrary(info.applicationInfo, "libopensldev.so") : new File(ctx.getFilesDir().getParent(), "lib" + File.separator + "libopensldev.so");
            audioImpl.setShared_lib_path(pjsua.pj_str_copy(libPath.getAbsolutePath()));
            this.sipConfig.setAudio_implementation(audioImpl);
            Logger.d("PnasPjSipService", "Use OpenSL-ES implementation");
         }

         AppSettings.getInstance();
         Logger.d("PnasPjSipService", "Video implementation, USE_VIDEO: " + AppSettings.getBooleanSetting("use_video"));
         AppSettings.getInstance();
         // The video factories are configured when video is enabled or the device is
         // dual-terminal, and only when at least one video plugin is registered.
         if (AppSettings.getBooleanSetting("use_video") || DeviceCompat.isDualTerminal()) {
            int codecId = 0;
            Logger.d("PnasPjSipService", "get video plugins.");
            Map<String, PluginRegistry.PluginInfo> mapVideo = PluginRegistry.getPlugins(this.context, "com.hytera.plugins.action.REGISTER_VIDEO_MPTT");
            if (mapVideo.size() > 0) {
               // The first plugin in map order supplies the one library used for the renderer, the
               // capturer and the converter.
               PluginRegistry.PluginInfo vPlug = (PluginRegistry.PluginInfo)mapVideo.values().iterator().next();
               pj_str_t plugPath = pjsua.pj_str_copy(vPlug.path);
               Logger.d("PnasPjSipService", "Load video plugin at " + vPlug.path);
               dynamic_factory rendererImpl = this.sipConfig.getVideo_render_implementation();
               rendererImpl.setInit_factory_name(pjsua.pj_str_copy("pjmedia_webrtc_vid_render_factory"));
               rendererImpl.setShared_lib_path(plugPath);
               dynamic_factory capturerImpl = this.sipConfig.getVideo_capture_implementation();
               capturerImpl.setInit_factory_name(pjsua.pj_str_copy("pjmedia_webrtc_vid_capture_factory"));
               capturerImpl.setShared_lib_path(plugPath);
               Map<String, PluginRegistry.PluginInfo> mapCodecs = PluginRegistry.getPlugins(this.context, "com.hytera.codecs.action.REGISTER_VIDEO_CODEC_MPTT");
               dynamic_factory[] codecs = this.sipConfig.getExtra_vid_codecs();
               dynamic_factory[] codecsDestr = this.sipConfig.getExtra_vid_codecs_destroy();

               // codecId advances for every entry, including ones whose path is empty. For
               // example, three plugins with an empty second path fill slots 0 and 2 and still set
               // the count to 3.
               for (Map.Entry<String, PluginRegistry.PluginInfo> ent : mapCodecs.entrySet()) {
                  PluginRegistry.PluginInfo plugin = ent.getValue();
                  if (!TextUtils.isEmpty(plugin.path)) {
                     codecs[codecId].setShared_lib_path(pjsua.pj_str_copy(plugin.path));
                     codecs[codecId].setInit_factory_name(pjsua.pj_str_copy(plugin.initName));
                     codecsDestr[codecId].setShared_lib_path(pjsua.pj_str_copy(plugin.path));
                     codecsDestr[codecId].setInit_factory_name(pjsua.pj_str_copy(plugin.destroyName));
                  }

                  ++codecId;
               }

               this.sipConfig.setExtra_vid_codecs_cnt(codecId);
               dynamic_factory vidConverter = this.sipConfig.getVid_converter();
               vidConverter.setShared_lib_path(plugPath);
               vidConverter.setInit_factory_name(pjsua.pj_str_copy("pjmedia_libswscale_converter_init"));
            }
         }

         // Core defaults are written before the callback, user agent and thread count are set, as
         // with the sipConfig defaults.
         pjsua.config_default(configuration);
         configuration.setCb(pjsuaConstants.WRAPPER_CALLBACK_STRUCT);
         AppStorageManager.getInstance();
         configuration.setUser_agent(pjsua.pj_str_copy(AppStorageManager.getUserAgent(this.context)));
         AppSettings.getInstance();
         int threadCount = AppSettings.getIntegerSetting("thread_count");
         // A thread_count of 0 or below falls back to a single thread.
         configuration.setThread_cnt(threadCount > 0 ? threadCount : 1);
         configuration.setUse_srtp(getSrtpUse());
         configuration.setSrtp_secure_signaling(0);
         configuration.setNat_type_in_sdp(0);
         pjsip_timer_setting timerSetting = configuration.getTimer_setting();
         AppSettings.getInstance();
         int minSE = AppSettings.getIntegerSetting("timer_min_se");
         AppSettings.getInstance();
         int sessExpires = AppSettings.getIntegerSetting("timer_sess_expires");
         // Session timers are applied only when 90 <= minSE <= sessExpires. For example, 90 and
         // 1800 are applied, while 60 and 1800, or 120 and 100, keep the defaults.
         if (minSE <= sessExpires && minSE >= 90) {
            timerSetting.setMin_se(minSE);
            timerSetting.setSess_expires(sessExpires);
            configuration.setTimer_setting(timerSetting);
         }

         pjsua.logging_config_default(loggingConfig);
         AppStorageManager.getInstance();
         loggingConfig.setConsole_level(AppStorageManager.getLogLevel());
         AppStorageManager.getInstance();
         loggingConfig.setLevel(AppStorageManager.getLogLevel());
         loggingConfig.setMsg_logging(pjsuaConstants.PJ_TRUE);
         AppSettings.getInstance();
         // Direct file logging writes to the crash log directory with fixed file flags and is off
         // unless the setting is present and true.
         if (AppSettings.getBooleanOrDefault("log_use_direct_file", false)) {
            loggingConfig.setLog_filename(pjsua.pj_str_copy(AppStorageManager.getCrashLogDir(this.context).getAbsolutePath()));
            loggingConfig.setLog_file_flags(4360L);
         }

         pjsua.media_config_default(mediaConfig);
         mediaConfig.setChannel_count(1L);
         AppStorageManager.getInstance();
         mediaConfig.setSnd_auto_close_time(AppStorageManager.getSndAutoCloseTime());
         long ecTail = 0L;
         AppStorageManager.getInstance();
         // The echo tail stays 0 unless echo cancellation is enabled, in which case
         // echo_cancellation_tail is used.
         if (AppStorageManager.isEchoCancellationEnabled()) {
            AppSettings.getInstance();
            ecTail = AppSettings.getIntegerSetting("echo_cancellation_tail").intValue();
         }

         mediaConfig.setEc_tail_len(ecTail);
         AppSettings.getInstance();
         int ecType = AppSettings.getIntegerSetting("echo_mode");
         AppStorageManager.getInstance();
         long clockRate = AppStorageManager.getSndClockRate(this.mediaManager);
         // Echo mode 3 is changed to 1 when the clock rate is above 16000. For example, 32000 with
         // mode 3 gives 1, while 16000 keeps 3.
         if (clockRate > 16000L && ecType == 3) {
            ecType = 1;
         }

         mediaConfig.setEc_options(ecType);
         AppSettings.getInstance();
         mediaConfig.setNo_vad(toPjBool(!AppSettings.getBooleanSetting("enable_vad")));
         AppStorageManager.getInstance();
         mediaConfig.setQuality(AppStorageManager.getSndMediaQuality());
         mediaConfig.setClock_rate(clockRate);
         AppSettings.getInstance();
         mediaConfig.setAudio_frame_ptime(AppSettings.getIntegerSetting("snd_ptime").intValue());
         AppSettings.getInstance();
         mediaConfig.setThread_cnt(AppSettings.getIntegerSetting("media_thread_count").intValue());
         AppSettings.getInstance();
         mediaConfig.setHas_ioqueue(toPjBool(AppSettings.getBooleanSetting("has_io_queue")));
         Logger.d("PnasPjSipService", "pnas media init (0)");
         // App type 1 is used for MSM8953 arm64, 2 for TVZ580 or when independent media is
         // enabled, and 0 otherwise. The arm64 check wins over the other two.
         if (DeviceModels.isMsm8953Arm64()) {
            configuration.setApp_type(1);
         } else if (!DeviceModels.isTvz580() && !PnasIndependentMediaUtil.getInstance().isEnable()) {
            configuration.setApp_type(0);
         } else {
            configuration.setApp_type(2);
         }

         // Every config struct, including sipConfig, must be fully set before this single native
         // init. Any non-success status is logged with its native error text and the partial setup
         // is destroyed.
         status = pjsua.hyt_pnas_media_init(configuration, loggingConfig, mediaConfig, this.sipConfig, this.context);
         if (status != pjsuaConstants.PJ_SUCCESS) {
            Logger.e("PnasPjSipService", "Fail to init pjsua " + pjStrToString(pjsua.get_error_message(status)));
            this.destroyMedia();
            return false;
         } else {
            Logger.d("PnasPjSipService", "pnas_set_use_dualterminal IsBanDualMode = " + com.syvivel.utils.BuildConfig.BAN_DUAL);
            // Dual-terminal support is 0 when the BAN_DUAL build flag is set and 1 otherwise.
            if (com.syvivel.utils.BuildConfig.BAN_DUAL) {
               pjsua.pnas_set_use_dualterminal(0);
            } else {
               pjsua.pnas_set_use_dualterminal(1);
            }

            Logger.d("PnasPjSipService", "isSupportedE2EE: true");
            File kmcFile = AppStorageManager.getKmcFile(this.context);
            Logger.d("PnasPjSipService", "kmc File is:" + kmcFile + "; file is exist: " + kmcFile.exists());
            FileInputStream input = null;
            // The key file is opened only if it exists. A failed open leaves input null and takes
            // the same path as a missing file.
            if (kmcFile.exists()) {
               try {
                  input = new FileInputStream(kmcFile);
               } catch (FileNotFoundException ne) {
                  ne.printStackTrace();
               }
            }

            final FileInputStream kmcStream = input;
            if (input != null) {
               // The key material is handed to the native stack off the calling thread
               (new Thread(new Runnable() {
                  @Override
                  public final void run() {
                     pjsua.send_e2ee_kmc(pjsua.pj_str_copy(org.a.a_2.a(org.a.a_2.a(kmcStream))));
                  }
               }, "PnasPjSipService")).start();
               if (this.service != null) {
                  this.service.setKmcExist(true);
               }
            } else {
               if (this.service != null) {
                  this.service.setKmcExist(false);
               }

               // When no key file is found, the service is told so and the kmc directory is
               // created so that a file can be placed there later.
               Logger.e("PnasPjSipService", "nws: file E2EE_Encrypted_POC.kmc doesn't exist!");
               File kmcDir = new File("/sdcard/mptt/kmc");
               if (!kmcDir.exists()) {
                  kmcDir.mkdirs();
               }
            }

            // mediaStarted must be set before initBluetoothState, because setBluetoothOn ignores
            // calls while media is not started.
            this.mediaStarted = true;
            this.initBluetoothState(true);
            return true;
         }
      }
   }

   /**
    * Always returns true. When media was running, UDP sockets are closed, Bluetooth is reset and
    * then the stack is torn down. Bluetooth must go first, because destroyMedia clears
    * mediaManager and mediaStarted, which setBluetoothOn needs.
    */
   public final boolean stopMedia() throws TrunkingService.TaskException {
      Logger.d("PnasPjSipService", ">> MEDIA STOP <<");
      if (this.mediaStarted) {
         UdpSession.destroySockets();
         this.initBluetoothState(false);
         this.destroyMedia();
      }

      return true;
   }

   /**
    * Returns false before media starts or when no session exists for the call. Otherwise it stores
    * the call's native conference slot in the session and returns true, which startRecording uses
    * as its go-ahead.
    */
   public final boolean updateSessionConfPort(int callId) {
      if (!this.mediaStarted) {
         return false;
      } else {
         TrunkingCallSessionImpl callInfo = this.getCallSession(callId);
         if (callInfo == null) {
            Logger.e("PnasPjSipService", "========startRecording=======canRecord false : callinfo == null");
            return false;
         } else {
            Logger.e("PnasPjSipService", "=========startRecording======canRecord start-----------" + callInfo.toString());
            Logger.d("PnasPjSipService", "updateSessionFromPj start callid: " + callInfo.getCallId());
            int port = pjsua.pnas_get_conf_slot(callInfo.getCallId());
            Logger.e("PnasPjSipService", "updateSessionFromPj port == " + port);
            callInfo.setConfPort(port);
            Logger.e("PnasPjSipService", "=====startRecording======canRecord end ---" + callInfo.toString());
            return true;
         }
      }
   }

   /**
    * True only when the call has a stored list with at least one transport. A call that was never
    * recorded, or whose recording was stopped, gives false.
    */
   public final boolean isRecording(int callId) {
      List<Transport> l = this.recordersByCall.get(callId, (List)null);
      return l == null ? false : l.size() > 0;
   }

   public final void updateMediaManager() {
      if (this.mediaManager != null) {
         this.mediaManager.updateAudioRoute();
      }

   }

   /**
    * Only the call that holds the device can clear it. Releases for any other call id leave
    * deviceOccupied and currentProcessCallId unchanged.
    */
   public final void releaseDeviceForCall(int callId) {
      Logger.d("PnasPjSipService", "clean device occupid flag, call id: " + callId + ", currentProcessCallId: " + currentProcessCallId);
      if (callId == this.currentProcessCallId) {
         this.deviceOccupied = 0;
         this.currentProcessCallId = -1;
      }

   }

   /** Pushes the changed settings (the log level) to the native stack. */
   public static void applySettings() {
      pjsua.pnas_set_log_level(AppStorageManager.getLogLevel());
   }

   /**
    * Only stores the flag. Nothing in this class reads it back.
    */
   public final void setSilentMode(boolean silent) throws TrunkingService.TaskException {
      silentMode = silent;
   }

   /**
    * Always returns 0 and relies on mediaManager being present, which is only the case after
    * startMedia.
    */
   public final int mediaFilePlay(boolean play) throws TrunkingService.TaskException {
      this.mediaManager.setMediaFilePlay(play);
      return 0;
   }

   /**
    * Options are only logged, and no call state is changed.
    */
   public final void updateCallOptions(int callId, android.os.Bundle options) {
      Logger.d("PnasPjSipService", "updateCallOptions " + callId + " " + options);
   }

   /**
    * Delegates to the media manager, which exists only after startMedia has run.
    */
   public final void setSpeakerPhoneOn(boolean on) throws TrunkingService.TaskException {
      this.mediaManager.setSpeakerPhoneOn(on);
   }

   /**
    * Reports the media manager's headset state, so it needs media to have been started.
    */
   public final boolean getHeadsetState() throws TrunkingService.TaskException {
      return this.mediaManager.isHeadsetConnected();
   }

   /**
    * Only logs the call id. The native sound device reset lives in MicResetTask.
    */
   public final void reportMicUsed(int callId) {
      Logger.d("PnasPjSipService", "microphone used by call " + callId);
   }

   /**
    * Delegates to the media manager to undo in-call audio, which needs mediaManager to still be
    * set, that is, before destroyMedia runs.
    */
   public final void teardownAudio() {
      this.mediaManager.unsetAudioInCall();
   }
}
