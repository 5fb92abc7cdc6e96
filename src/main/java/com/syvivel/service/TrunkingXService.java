/*
 * Abstract base for a trunking stack adapter in which nearly every method is a stub returning 0,
 * -1, false or null for a subclass to override. The concrete part wires the adapter to its host:
 * attachService fetches the telephony, audio and power services and stores the TrunkingService.
 * createAndStartStack registers HeadsetPlugReceiver for Bluetooth headset connection changes, and
 * stopAndDestroyStack unregisters it. The receiver forwards audio-video device connects and
 * disconnects as tasks on the service's handler. attachService must run with a non-null service
 * before createAndStartStack, which uses the stored service instead of its argument.
 */
package com.syvivel.service;

import android.app.Service;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;
import com.dradarex.videoplugin.modules.uvc.UVCCameraManager;

import java.util.ArrayList;

public abstract class TrunkingXService {

    /**
     * The stack callbacks and queries below do nothing. Callers see their defaults (0, -1 for the
     * long queries, false, null) until a subclass overrides them.
     */
    public int onStackStatusChanged(int arg0, int arg1) {
        return 0;
    }

    public int onStackBundle(Bundle arg0) {
        return 0;
    }

    public int onStackDataReceived(int arg0, Bundle arg1) {
        return 0;
    }

    public int onSessionEvent(String arg0, boolean arg1, Bundle arg2) {
        return 0;
    }

    /**
     * Returns -1 here, unlike the 0 returned by the int stubs.
     */
    public long queryLongValue(String arg0, String arg1) {
        return -1;
    }

    public long queryLongValueWithOptions(String arg0, String arg1, int arg2, boolean arg3) {
        return -1;
    }

    public void onTextEvent(String arg0) {

    }

    public void onStringEvent(String arg0, String arg1, int arg2) {

    }

    public void onListEvent(String arg0, String arg1, ArrayList<String> arg2, byte arg3) {

    }

    public void onFlagChanged(boolean arg0) {

    }

    public int onCommandText(String arg0) {

        return 0;
    }

    public void onIndexedBundleEvent(int arg0, Bundle arg1) {
    }

    public void onStateFlagChanged(boolean arg0) {

    }

    /**
     * Both session getters return null rather than an empty array, so callers must null-check the
     * default.
     */
    public TrunkingCallSession getCallSession(int arg0) {
        return null;
    }

    public TrunkingCallSession[] getCallSessions() {
        return null;

    }

    public String getCallSessionName(int index) {
        return null;
    }

    public void onMuteChanged(boolean isMuted) {

    }

    public int getStatusCode(int flag) {
        return 0;
    }

    public int getErrorCode(int flag) {
        return 0;
    }

    public void onAudioRouteChanged(int arg0) {

    }

    public boolean isStackReady() {
        return false;
    }

    public int getStackState() {
        return 0;
    }

    public int getStateByIndex(int arg0) {
        return 0;
    }

    /**
     * audiomanager
     */
    protected AudioManager audioManager = null;

    protected TelephonyManager telephonyManager;

    /**
     * Set only by attachService. HeadsetPlugReceiver and the stack start and stop methods
     * dereference it.
     */
    public TrunkingService trunkingService = null;

    public int onCallRequestReceived(int arg0, String arg1, String arg2, int arg3) {
        return 0;
    }

    public int onGroupCallReceived(int arg0, String arg1, String arg2, String arg3, int arg4) {

        return 0;
    }

    public int onPrivateCallReceived(int arg0, String arg1, String arg2, String arg3, String arg4, int arg5) {
        return 0;
    }

    /**
     * Falls back to 0, which equals AudioManager.RINGER_MODE_SILENT, so a missing audio manager
     * reads as silent.
     */
    public int getRingerMode() {
        if (null != audioManager) {
            return audioManager.getRingerMode();
        } else {
            Logger.error("silentmode", "audioManager is null");
            return 0;
        }
    }

    public void onRingerModeChanged(int mode) {}

    /**
     * Bluetooth headset connection state receiver
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * Absent extras default to 0, which is BluetoothProfile.STATE_DISCONNECTED. Without a
         * device or device class the type stays -1 and nothing happens. Only devices of major
         * class AUDIO_VIDEO are handled, and only the connected and disconnected states;
         * connecting and disconnecting are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            int preState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, 0);

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int deviceType = -1;
            if (device != null && device.getBluetoothClass() != null) {
                deviceType = device.getBluetoothClass().getMajorDeviceClass();
            }
            Logger.info("TrunkingXService", "onReceive  bluetooth  state:" + state + " deviceType:" + deviceType);
            if (BluetoothClass.Device.Major.AUDIO_VIDEO == deviceType) {
                // bluetooth device connected
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    // Posting to the service's handler runs setBluetoothOn on that handler's
                    // thread instead of the broadcast's main thread, in order with other queued
                    // tasks.
                    trunkingService.getHandler().postTask(new TrunkingService.TaskRunnable() {
                        @Override
                        protected final void execute() throws TrunkingService.TaskException {
                            trunkingService.engine.pjService.setBluetoothOn(true);
                        }
                    });
                }
                // bluetooth device disconnected
                else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    trunkingService.getHandler().postTask(new TrunkingService.TaskRunnable() {
                        @Override
                        protected final void execute() throws TrunkingService.TaskException {
                            trunkingService.engine.pjService.setBluetoothOn(false);
                        }
                    });
                }
            }
        }
    }
    /**
     * Built in attachService from the power service; null after detaching.
     */
    protected WakeLockManager powerHelper;
    
    protected volatile Boolean stateFlag = false;
	private HeadsetPlugReceiver headsetReceiver = null;
	private Object lock=new Object();

    public void onTimingReport(long time, long recvCnt, long sendCnt, long lostCnt) {

    }
    /**
     * Ignores its argument and uses trunkingService, so attachService must already have stored
     * one. It sets the log level from storage and gives DatabaseBusiness the application context
     * before listening for headset changes.
     */
    public int createAndStartStack(Service service) {
        Logger.error("TrunkingXService", "tsaCreateAndStartStackBussinessManager");

        Logger.setLogLevel(AppStorageManager.getInstance().getLogLevel());
        DatabaseBusiness.getInstance().context = trunkingService.getApplicationContext();
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Each call registers a new receiver and replaces the stored reference.
        // stopAndDestroyStack unregisters only the latest one.
        trunkingService.registerReceiver(headsetReceiver, filter);
        return 0;
    }
    public int stopAndDestroyStack(Service service) {
        Logger.error("TrunkingXService", "tsaStopAndDestroyStackBussinessManager");
        // The null check and the reset make a repeated call do nothing. An unregister failure,
        // such as for a receiver the system no longer holds, is printed and the field is still
        // cleared.
        if(null != headsetReceiver){
        	try{
        		trunkingService.unregisterReceiver(headsetReceiver);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
            
        	headsetReceiver =null;
        }
        return 0;
    }

    /**
     * Returns -1 by default, unlike most int stubs.
     */
    public int performBooleanAction(boolean isStart) {
        
        return -1;
    }
    /**
     * Final, so subclasses cannot change how services are acquired. A null argument detaches by
     * clearing every service reference and the stored service.
     */
    public final void attachService(TrunkingService service){
    	 
    	 if (service != null) {
             telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
             audioManager=(AudioManager)service.getSystemService(Context.AUDIO_SERVICE);
             
             powerHelper = new WakeLockManager(
                     (PowerManager) service.getSystemService(Context.POWER_SERVICE));
         } else {
        	 telephonyManager=null;
        	 audioManager=null;
             powerHelper = null;
         }
    	 
    	 
    	 // Stored after the system services; HeadsetPlugReceiver tasks read it when they run.
    	 this.trunkingService=service;
     }


    /**
     * The call, login and messaging operations below return 0 or do nothing here; only an override
     * gives them any effect.
     */
    public int hangup(int callId, int statusCode) {
        return 0;
    }

    public int logout(int regBusinessType, Bundle extras) {
        return 0;
    }

    public int loginUsingSN(int regBusinessType, String sn, String ipAddr, int port) {
        return 0;
    }

    public int login(int regBusinessType, String accountNum, String accountPwd, String ipAddr, int port) {
        return 0;
    }

    public int loginWithHomeId(int regBusinessType, String accountNum, String accountPwd, String homeId, String ipAddr, int port) {
        return 0;
    }

    public int createAndStartStackBusinessManager(Service service) {
        return 0;
    }

    public int relogin(Bundle extras) {
        return 0;
    }

    public int makeCallWithOptions(String number, boolean isEmergencyCall, Bundle extras) {
        return 0;
    }

    public long sendMessage(String content, String remoteUsername) {
        return 0;
    }

    public long sendMessageWithType(String content, String remoteUsername, int bodyType, boolean isSecure) {
        return 0;
    }

    public void setOpenSLParams(long nbFrames, long framesPerBuffer, long samplingRate, long outputLatency) {
    }

    public void setPendingNumber(String number) {
    }

    public void onStandbyGroupChanged(String groupName, String groupUdn, int groupType) {
    }

    public void createOrUpdateDynamicGroup(String groupId, String groupName, ArrayList<String> members, byte groupType) {
    }

    public void updateSilentModeSetting(boolean isSilent) {
    }

    public void addExternalCameraId(int cameraId) {
    }

    public int stopAndDestroyStackBusinessManager(Service service) {
        return 0;
    }

    public int updateGroupInfo(String groupId) {
        return 0;
    }

    public int mediaFilePlay(boolean play) {
        return 0;
    }

    public void updateCallOptions(int callId, Bundle options) {
    }

    public int autoLogin() {
        return 0;
    }

    public int answer(int callId) {
        return 0;
    }

    public void setSpeakerPhoneOn2(boolean onoff) {
    }

    public int changeRvmDev(int camId, int rvmState) {
        return 0;
    }

    public void changeUeCapacity(byte status) {
    }

    public void changeVM220Connect(boolean flg) {
    }

    public void changeVM220Logout(boolean flg) {
    }

    public void changeVM680ConnectState(boolean flg) {
    }

    public TrunkingCallSession getCallInfo(int callId) {
        return null;
    }

    /**
     * Frame callbacks ignore their buffers by default.
     */
    public void onIncomingCaptureFrame(byte[] frameData, int frameType, int offset, int width, int height) {
    }

    public void onIncomingCaptureFrameWithMark(byte[] frameData, int frameType, int offset, int width, int height, byte[] markData, int markWidth, int markHeight, int markX, int markY) {
    }

    public int openVM680(int id, int value) {
        return 0;
    }

    public void removeExternalCameraId(int cameraId) {
    }

    public void setCameraId(int id) {
    }

    public void setRVMExistedState(int dev) {
    }

    public void setUVCCameraManager(UVCCameraManager manager) {
    }

    public int getJniUseVm680Camera() {
        return 0;
    }

    public int getRVMExistedState() {
        return 0;
    }

    public void setPttKeyStatus(int status) {
    }

    public boolean getHeadsetState() {
        return false;
    }

    public void handleVideoCall() {
    }

    public void updateSettingValue(int actionId) {
    }

    public void onDeviceOccupied(int deviceType) {
    }

    /**
     * Returns null by default, like getCallInfo.
     */
    public String showCallInfosDialog(int callId) {
        return null;
    }

    public void updateCueToneSet(boolean isClose) {
    }

    /**
     * Floor requests and releases report 0 here without contacting anything.
     */
    public int applyFloor(int callId) {
        return 0;
    }

    public int releaseFloor(int callId) {
        return 0;
    }
}
