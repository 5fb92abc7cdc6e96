/*
 * Wraps a remote call service, reached through PnasSDK.getInstance().getService(), behind a lazily
 * created singleton. Callers use it to place, accept and hang up trunking calls, to control floor
 * and PTT, and to drive video surfaces, camera and audio settings. Most methods forward one call
 * to the service and log it. They catch any exception and return a fallback such as -1, false,
 * null or an empty array instead of throwing. The active-call queries all start from the list of
 * calls in progress and filter it by call type code or by session state. makeCallWithOptions packs
 * its arguments into a Bundle of option keys before handing it to the service.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PnasCallUtil {

    private static final String TAG = "SDK_PnasCallUtil";

    /**
     * Application context read from PnasApplicationUtil once, when the singleton is first built.
     */
    private Context context;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static PnasCallUtil instance;
    /**
     * Only getInstance can build an object. PnasApplicationUtil must already hold the application
     * by the first getInstance call, because the context is read only here.
     */
    private PnasCallUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }
    public static PnasCallUtil getInstance() {
        // The first null check skips the lock once the instance exists. The second check, under
        // the class lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PnasCallUtil.class) {
                if (instance == null) {
                    instance = new PnasCallUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Hang up type for hanging up call
     */
    public class HangupStatus {
        /**
         * Status values for hangupCall. hangupActiveCall always sends HANGUP.
         */
        public static final int HANGUP = 0;
        public static final int DECLINE = 603;
    }

    /**
     * Hang up listen call type
     */
    public class HangupListenCallType {
        /**
         * Values for the type argument of hangupListeningCallForDevice, which forwards them to the
         * service unchanged.
         */
        public static final int AUDIO = 1;
        public static final int VIDEO = 2;
        public static final int ALL = 3;
    }

    /**
     * PTT Key status
     */
    public class PttKeyStatus {
        /**
         * Values for setPttKeyStatus. DOWN is 0 and UP is 1.
         */
        public static final int UP = 1;
        public static final int DOWN = 0;
    }

    /**
     * Launch local or remote video
     * 0: local , 1: remote
     */
    public class VideoCallWindow {
        public static final int LAUNCH_LOCAL_VIDEO = 0;
        public static final int LAUNCH_REMOTE_VIDEO = 1;
    }

    /**
     * Video resolution ratio
     */
    public class VideoResolutionRatio {
        /**
         * Each value is a comma-separated list of the same three resolutions with the named one
         * first. For example, P720 lists 720p, then VGA, then CIF.
         */
        public static final String VGA = "VGA,CIF,720p";
        public static final String CIF = "CIF,VGA,720p";
        public static final String P720 = "720p,VGA,CIF";
    }

    /**
     * Update call options
     *
     * @param callSessionId
     *  Call Session id
     * @param options
     *  Call options
     */
    public void updateCallOptions(int callSessionId, Bundle options) {
        // Any exception, such as a RemoteException, is only printed, so the caller gets no sign
        // that the options were not applied.
        Logger.debug(TAG, "updateCallOptions() called with: callId = [" + callSessionId + "], options = [" + options + "]");
        try {
            PnasSDK.getInstance().getService().updateCallOptions(callSessionId, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @return
     *  All active calls, except who is on video pull
     */
    public TrunkingCallSession[] getActiveCallsExceptVideoPull() {
        // Keeps sessions from getActiveCallsInProgress that are non-null, active and not of call
        // type 6. For example, active sessions with types 0, 6 and 2 give the two with types 0 and
        // 2.
        List<TrunkingCallSession> sessions = new ArrayList<>();
        TrunkingCallSession[] s = getActiveCallsInProgress();
        // Returns an empty array rather than null, so callers can loop over the result without a
        // null check.
        if (s == null || s.length == 0) {
            return new TrunkingCallSession[0];
        }
        for (TrunkingCallSession session : s) {
            // call type 6 is the video pull call
            if (session != null && session.isActive() && (session.getCallTypeDesc())!=6) {
                sessions.add(session);
            }
        }
        return sessions.toArray(new TrunkingCallSession[sessions.size()]);
    }

    /**
     * Asks the service only when PnasSDK reports it connected. Being disconnected, or any
     * exception, yields an empty array. A null from the service itself is passed straight through,
     * which is why callers still check for null.
     */
    public TrunkingCallSession[] getActiveCallsInProgress() {
        try {
            if (PnasSDK.getInstance().serviceConnected()) {
                return PnasSDK.getInstance().getService().getActiveCallsInProgress();
            }
            return new TrunkingCallSession[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new TrunkingCallSession[0];
    }

    /**
     * Returns the first session, in service order, whose call type code
     * TrunkingCallSession.isVoiceCall accepts. Returns null when no calls exist or none matches.
     */
    public  TrunkingCallSession getActiveVoiceCall() {
        TrunkingCallSession[] sessions = getActiveCallsInProgress();
        if (sessions == null || sessions.length == 0) {
            return null;
        }
        for (int i = 0; i < sessions.length; i++) {
            if (TrunkingCallSession.isVoiceCall((sessions[i].getCallTypeDesc()))){
                return sessions[i];
            }

        }
        return null;
    }

    /**
     * Is there active video back call
     * @return
     *  true if there is , false if there is no.
     */
    public boolean getActiveVIDEO_BACKAUL() {
        // Looks only at the call type code 14 of each session and ignores its active or ended
        // state.
        TrunkingCallSession[] sessions = getActiveCallsInProgress();
        if (sessions == null || sessions.length == 0) {
            return false;
        }
        for (int i = 0; i < sessions.length; i++) {
            if (sessions[i].getCallTypeDesc() == 14) {
                return true;
            }
        }
        return false;
    }

    /**
     * make private call.
     *
     * @param gdn
     *  group gdn
     * @param isEmergency
     *  is an emergency call or not
     * @param callTypeDesc
     *  call type desc
     * @param getFloor
     *  whether to handle floor control
     * @param e2eeEnable
     *  if the call need to be encrypted
     * @param voiceBroadCallForbidRotFloor
     *  if the receiver can control floor
     * @param foaoroCoustInd
     *  foaoroacsu indication, used only for calls that are not half duplex
     * @return
     *  negative number if failed . 0 or positive number if successful
     */
    public int makeCallWithOptions(String gdn, boolean isEmergency, int callTypeDesc, boolean getFloor, boolean e2eeEnable, boolean voiceBroadCallForbidRotFloor,int foaoroCoustInd) {
        // Delegates with a null videoId, so the opt_video_id key is never set by this overload.
        return this.makeCallWithOptions(gdn,isEmergency,callTypeDesc,getFloor,e2eeEnable,voiceBroadCallForbidRotFloor,foaoroCoustInd,null);
    }

    /**
     * make private call.
     *
     * @param gdn
     *  group gdn
     * @param isEmergency
     *  is an emergency call or not
     * @param callTypeDesc
     *  call type desc
     * @param getFloor
     *  whether to handle floor control
     * @param e2eeEnable
     *  if the call need to be encrypted
     * @param voiceBroadCallForbidRotFloor
     *  if the receiver can control floor
     * @param foaoroCoustInd
     *  foaoroacsu indication, used only for calls that are not half duplex
     * @param videoId
     *  video id, ignored if empty
     * @return
     *  negative number if failed . 0 or positive number if successful
     */
    public int makeCallWithOptions(String gdn, boolean isEmergency, int callTypeDesc, boolean getFloor, boolean e2eeEnable, boolean voiceBroadCallForbidRotFloor, int foaoroCoustInd,String videoId) {
        Logger.debug(TAG, "makeCallWithOptions() called with: callee = [" + gdn + "], isEmergency = [" + isEmergency + "], callTypeDesc = [" + callTypeDesc + "], getFloor = [" + getFloor + "], e2ee = [" + e2eeEnable + "], forbidRotFloor = [" + voiceBroadCallForbidRotFloor + "], foaoroacsu = [" + foaoroCoustInd + "], videoId = [" + videoId + "]");
        try {
            // Builds the options Bundle that the service receives along with gdn and isEmergency.
            Bundle bundle = new Bundle();
            bundle.putInt("opt_call_type_desc",callTypeDesc);
            // The floor flag is added only for call type codes 3 and 4. For any other type,
            // getFloor is dropped.
            if (3 == callTypeDesc || 4 == callTypeDesc) {
                bundle.putBoolean("opt_call_get_floor",getFloor);
            }
            bundle.putBoolean("opt_e2ee_enable",e2eeEnable);
            bundle.putBoolean("voice_broadcast_call",voiceBroadCallForbidRotFloor);
            // Half-duplex types override the caller's foaoroCoustInd with 1. For example, type 3
            // sends 1 even when 0 was passed, while type 2 sends the value given.
            if (isHalfDuplexCall(callTypeDesc)) {
                bundle.putInt("opt_foaoroacsu_indicate",1);
            } else {
                bundle.putInt("opt_foaoroacsu_indicate",foaoroCoustInd);
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
            // the video id key out.
            if (!TextUtils.isEmpty(videoId)){
                bundle.putString("opt_video_id",videoId);
            }
            // The service's result is returned unchanged.
            return PnasSDK.getInstance().getService().makeCallWithOptions(gdn, isEmergency, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is reached only when building the Bundle or the service call throws.
        return -1;
    }

    /**
     * Treats every call type code as half duplex except 0, 2, 6, 8 and 9, so any other code,
     * including unlisted ones, counts as half duplex.
     */
    private boolean isHalfDuplexCall(int callTypeDesc) {
        return callTypeDesc != 0 && callTypeDesc != 2 && callTypeDesc != 6
                && callTypeDesc != 8 && callTypeDesc != 9;
    }

    /**
     * A null contact is refused. Group attribute 2 or 3 always allows the call. Any other
     * attribute allows it only when the group's gdn equals the standby group gdn from
     * PnasContactUtil.
     */
    public boolean isCanMakeCall(TrunkingGroupContact contact) {
        if (contact == null) {
            return false;
        }
        if (contact.getGroupAttribute() == 2 || contact.getGroupAttribute() == 3) {
            return true;
        } else {
            return contact.getGroupGdn().equals(PnasContactUtil.getInstance().getStandbyGroupGdn());
        }

    }

    /**
     * A null or empty gdn is refused. A gdn that PnasContactUtil has no group contact for is
     * allowed. A known gdn goes through the contact overload.
     */
    public boolean isCanMakeCall(String gdn) {
        if (!TextUtils.isEmpty(gdn)) {
            TrunkingGroupContact contact = PnasContactUtil.getInstance().getGroupContact(gdn);
            if (contact!= null) {
                return isCanMakeCall(contact);
            }
            return true;
        }
        return false;
    }

    /**
     * Update call video capture device
     * @param sessionId
     *
     * 0 camera
     */
    public void updateVideoCaptureDevice(int sessionId) {
        // Sends the fixed value 0 through updateCallOptions, whatever the session, so failures are
        // silent here too.
        Bundle options = new Bundle();
        options.putInt("opt_video_capture_device", 0);
        updateCallOptions(sessionId, options);
    }

    /**
     * request the floor
     * @param sessionId: call session id
     * return -1 if the request failed
     */
    public int applyFloor(int sessionId) {
        Logger.debug(TAG, "applyFloor() called with: callId = [" + sessionId + "]");
        try {
            // Passes the service's return value back. -1 also stands for an exception.
            return PnasSDK.getInstance().getService().applyFloor(sessionId);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * release floor
     * @param sessionId: call session id
     */
    public void releaseFloor(int sessionId) {
        Logger.debug(TAG, "releaseFloor() called with: callId = [" + sessionId + "]");
        try {
            PnasSDK.getInstance().getService().releaseFloor(sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when exactly one call is in progress, its type code is 6 and it has not reached
     * the ended state. Two calls, even both of type 6, give false. It queries the service
     * directly, without the connection check that getActiveCallsInProgress makes.
     */
    public boolean onlyVideoPullCallActive() {
        try {
            TrunkingCallSession[] sessions = PnasSDK.getInstance().getService().getActiveCallsInProgress();
            if (sessions != null && sessions.length == 1) {
                if (sessions[0].getCallTypeDesc() == 6 && !sessions[0].isAfterEnded()) {
                    return true;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts from true and turns false at the first session that has not ended and is neither a
     * pure video call nor a listening call. For example, an ongoing listening call plus an ended
     * voice call still give true, and no calls at all also give true.
     */
    public boolean canMakePureVoiceCall() {
        boolean canMake = true;
        TrunkingCallSession[] sessions = getActiveCallsInProgress();
        for (TrunkingCallSession session : sessions) {
            if (!session.isAfterEnded()){
                if (!session.isPureVideoCall() && !session.isListeningCall()) {
                    canMake = false;
                    break;
                }
            }

        }
        return canMake;
    }

    /**
     * Looks for a voice session still before confirmation. Listening calls are excluded, so they
     * never count as unanswered.
     */
    public boolean hasAudioCallNotAccepted() {
        try {
            TrunkingCallSession[] sessions = PnasSDK.getInstance().getService().getActiveCallsInProgress();
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    if (sessions[i].isVoiceCall()) {
                        if (sessions[i].isBeforeConfirmed() && !sessions[i].isListeningCall()) {
                            return true;
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same test as hasAudioCallNotAccepted, but it matches sessions with call type code 6 instead
     * of voice sessions.
     */
    public boolean hasVideoCallNotAccepted() {
        try {
            TrunkingCallSession[] sessions = PnasSDK.getInstance().getService().getActiveCallsInProgress();
            if (sessions != null && sessions.length > 0) {
                for (int i = 0; i < sessions.length; i++) {
                    if (sessions[i].getCallTypeDesc() == 6) {
                        if (sessions[i].isBeforeConfirmed() && !sessions[i].isListeningCall()) {
                            return true;
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hang up call
     * @param sessionId: hang up call by sessionId
     * */
    public int hangupCall(int sessionId,int status) {
        Logger.debug(TAG, "hangupCall() called with: callId = [" + sessionId + "], status = [" + status + "]");
        try {
            // status is forwarded unchanged. HangupStatus holds the values defined in this class.
            return PnasSDK.getInstance().getService().hangupCall(sessionId, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void hangupActiveCall() {
        Logger.debug(TAG, "hangupActiveCall() called");
        // Hangs up every non-null session from getActiveCallsInProgress with HangupStatus.HANGUP.
        // Each hangup has its own try, so one failing call does not stop the rest.
        TrunkingCallSession[] sessions = getActiveCallsInProgress();
        if (sessions != null && sessions.length != 0){
            for (int i = 0; i < sessions.length; i++) {
                if (sessions[i] != null){
                    try {
                        PnasSDK.getInstance().getService().hangupCall(sessions[i].getCallId(), HangupStatus.HANGUP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    public boolean hangupListeningCallForDevice(int type) {
        try {
            // Gives false both when the service returns false and when the call throws.
            return PnasSDK.getInstance().getService().hangupListeningCallForDevice(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counts any session the service returns, ended or not. Unlike getActiveCallsInProgress, it
     * does not check the connection first and relies on the catch to return false.
     */
    public boolean isActiveCall() {
        try {
            TrunkingCallSession[] sessions = PnasSDK.getInstance().getService().getActiveCallsInProgress();
            return sessions != null && sessions.length != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setDisAndFrame(String dis) {
        Logger.debug(TAG, "setDisAndFrame() called with: dis = [" + dis + "]");
        try {
            PnasSDK.getInstance().getService().setDisAndFrame(dis,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int setPttKeyStatus(int status) {
        Logger.debug(TAG, "setPttKeyStatus() called with: status = [" + status + "]");
       try {
           return PnasSDK.getInstance().getService().setPttKeyStatus(status);
       } catch (Exception e){
           e.printStackTrace();
       }
       return -1;
    }

    public void setAudioParam(long localIp, long localSendRtpPort, long localRecRtpPort,long localSendRtcpPort) {
        Logger.debug(TAG, "setAudioParam() called with: dis = [" + localIp + "," + localSendRtpPort + "," + localRecRtpPort + "," + localSendRtcpPort +"]");
        try {
            PnasSDK.getInstance().getService().setAudioParam(localIp, localSendRtpPort, localRecRtpPort,localSendRtcpPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAudioParam() {
        try {
            return PnasSDK.getInstance().getService().getAudioParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure it returns a fixed default string rather than null, so callers always get a
        // value with four comma-separated fields.
        return "8000,1,0,0";
    }

    public int getTheRingerMode() {
        try {
            return PnasSDK.getInstance().getService().getTheRingerMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means the service call threw.
        return -1;
    }

    public void setSurface(Surface surface, int resolution) {
        Logger.debug(TAG, "setSurface() called with: surface = [" + surface + "], type = [" + resolution + "]");
        try {
            PnasSDK.getInstance().getService().setSurface(surface,resolution);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void  surfaceDestroy(int resolution) {
        Logger.debug(TAG, "surfaceDestroy() called with: type = [" + resolution + "]");
        try {
            PnasSDK.getInstance().getService().surfaceDestroy(resolution);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchVideo() {
        Logger.debug(TAG, "switchVideo() called");
        try {
            PnasSDK.getInstance().getService().switchVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetVideoStatus() {
        Logger.debug(TAG, "resetVideoStatus() called");
        try {
            PnasSDK.getInstance().getService().resetVideoStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void surfaceChanged(int resolution, Surface surface, int width, int height) {
        Logger.debug(TAG, "surfaceChanged() called with: type = [" + resolution + "], width = [" + width + "], height = [" + height + "]");
        try {
            PnasSDK.getInstance().getService().surfaceChanged(resolution,surface,width,height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the speakerphone flag from the AudioManager of the given context, not from the
     * service, while setSpeakerPhoneOn goes through the service. A null context or a missing
     * AudioManager logs an error and gives false.
     */
    public boolean getSpeakerPhoneOn(Context context) {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                Logger.debug(TAG, "isSpeakerphoneOn : " + audioManager.isSpeakerphoneOn()
                        + ",mode " + audioManager.getMode());
                return audioManager.isSpeakerphoneOn();
            } else {
                Logger.error(TAG, "getSpeakerPhoneOn audioManager == null");
            }
        } else {
            Logger.error(TAG, "getSpeakerPhoneOn context == null");
        }
        return false;
    }
    public boolean getHeadsetState() {
        try {
           return PnasSDK.getInstance().getService().getHeadsetState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // false is returned both for an unplugged state reported by the service and for an
        // exception.
        return false;
    }

    public void setUIProcessPTTEvent(boolean isUIProcess) {
        Logger.debug(TAG, "setUIProcessPTTEvent() called with: isUIProcess = [" + isUIProcess + "]");
        try {
            PnasSDK.getInstance().getService().setUIProcessPTTEvent(isUIProcess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void setDevicebusy(boolean flag) {
        Logger.debug(TAG, "setDevicebusy() called with: value = [" + flag + "]");
        try {
            PnasSDK.getInstance().getService().setDevicebusy(flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public Bitmap getScreenShootBitmap(int resolutionType) {
        Logger.debug(TAG, "getScreenShootBitmap() called with: type = [" + resolutionType + "]");
        try {
            return PnasSDK.getInstance().getService().getScreenshootBitmap(resolutionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when the service throws, so callers must handle a missing bitmap.
        return null;
    }

    public void setSpeakerPhoneOn(boolean value) {
        Logger.debug(TAG, "setSpeakerPhoneOn() called with: on = [" + value + "]");
        try {
            PnasSDK.getInstance().getService().setSpeakerPhoneOn(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCameraId() {
        Logger.debug(TAG, "getCameraId() called");
        try {
            return PnasSDK.getInstance().getService().getCameraId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is returned only on RemoteException.
        return -1;
    }

    public void switchCamera() {
        try {
            PnasSDK.getInstance().getService().switchCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void forceCameraOrientation(int value) {
        Logger.debug(TAG, "forceCameraOrientation() called with: value = [" + value + "]");
        try {
            PnasSDK.getInstance().getService().forceCameraOrientation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public long confGetRxTxLevel(int conferId) {
        try {
            return PnasSDK.getInstance().getService().confGetRxTxLevel(conferId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0L is the fallback when the service throws.
        return 0L;
    }

    public boolean getRadio() {
        try {
            return PnasSDK.getInstance().getService().getRadio();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int acceptCall(int callSessionId) {
        Logger.debug(TAG, "acceptCall() called with: callId = [" + callSessionId + "]");
        try {
             // Passes null as the accept options, so the service gets no extra settings.
             return PnasSDK.getInstance().getService().acceptCall(callSessionId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int makeEmergencyVideoCallBack(boolean isSession) {
        try {
            return PnasSDK.getInstance().getService().makeEmergencyVideoCallBack(isSession);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Falls back to 0 on RemoteException, rather than the -1 used by acceptCall and
        // makeCallWithOptions.
        return 0;
    }

    public int makeEmergencyCall(boolean force) {
        try {

             return  PnasSDK.getInstance().getService().makeEmergencyCall((force));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Also falls back to 0 on RemoteException, so a result of 0 may mean the service threw.
        return 0;
    }

    public void updateCueToneSetting(boolean isClose) {
        Logger.debug(TAG, "updateCueToneSetting() called with: isClose = [" + isClose + "]");
        try {
            // When the service is not connected, the setting is skipped without any log beyond the
            // debug line above.
            if (PnasSDK.getInstance().serviceConnected()) {
                PnasSDK.getInstance().getService().updateCueToneSetting(isClose);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateSilentModeSetting(boolean silent) {
        Logger.debug(TAG, "updateSilentModeSetting() called with: silent = [" + silent + "]");
        try {
            // Same connection guard as updateCueToneSetting, so a disconnected service leaves the
            // setting unsent.
            if (PnasSDK.getInstance().serviceConnected()) {
                PnasSDK.getInstance().getService().updateSilentModeSetting(silent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEmergencyCallPriority(int value) {
        // Stored under the emergency_call_priority key in UserSettings, not sent to the service.
        UserSettings.setIntSetting("emergency_call_priority",value);
    }

    public int getEmergencyCallPriority() {
        // Reads the same key through getIntSettingOrZero.
        return UserSettings.getIntSettingOrZero("emergency_call_priority");
    }
}
