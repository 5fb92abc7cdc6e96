/*
 * Concrete call session that adds public setters for state declared in TrunkingCallSession. Both
 * constructors stamp connectStart with SystemClock.elapsedRealtime(), a boot-relative millisecond
 * clock that wall-clock changes don't move, so intervals measured from it stay valid. The setters
 * assign their field directly, with no checks or notifications. applyDisconnect clears media,
 * security and recording state but keeps the call's identity fields, and toString dumps most of
 * the state for logging.
 */
package com.syvivel.api;

import android.os.SystemClock;

public class TrunkingCallSessionImpl extends TrunkingCallSession {

    public TrunkingCallSessionImpl(){
        connectStart = SystemClock.elapsedRealtime();
    }
    /**
     * super(info) runs first and connectStart is then set to now, so a copy starts its connect
     * time at the moment of copying, whatever value super(info) gave it.
     */
    public TrunkingCallSessionImpl(TrunkingCallSession info){
        super(info);
        connectStart = SystemClock.elapsedRealtime();
    }

    /**
     * Sets eight media, security and recording fields to fixed values: status 0, flags false,
     * secure info to an empty string rather than null, and canRecord back to true. callId,
     * callState, the timestamps and the remote party are left untouched, so they can still be read
     * after disconnect.
     */
    @Override
    public void applyDisconnect() {
        mediaStatus = 0;
        mediaSecure = false;
        mediaHasVideoStream = false;
        mediaSecureInfo = "";
        canRecord = true;
        isRecording = false;
        zrtpSASVerified = false;
        hasZrtp = false;
    }

    /**
     * Returns the stored byte as is; setCameraType is the only writer in this class.
     */
    @Override
    public byte getCameraType() {
        return cameraType;
    }

    public void setAccId(long accId) {
        this.accId = accId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setCallPriority(int callPriority) {
        this.callPriority = callPriority;
    }

    /**
     * Plain assignment with no clock read, unlike connectStart, so the caller supplies the value.
     */
    @Override
    public void setCallStart(long callStart) {
        this.callStart = callStart;
    }

    @Override
    public void setCallState(int callState) {
        this.callState = callState;
    }

    public void setCallTypeDesc(int callTypeDesc) {
        this.callTypeDesc = callTypeDesc;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setCameraType(byte cameraType) {
        this.cameraType = cameraType;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    public void setConfPort(int confPort) {
        this.confPort = confPort;
    }

    /**
     * Replaces the constructor's timestamp; to stay comparable with it, pass a value from
     * SystemClock.elapsedRealtime() too, not wall-clock time.
     */
    public void setConnectStart(long connectStart) {
        this.connectStart = connectStart;
    }

    public void setDuplexMode(int duplexMode) {
        this.duplexMode = duplexMode;
    }

    public void setE2eeNeeded(boolean e2eeNeeded) {
        this.e2eeNeeded = e2eeNeeded;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorStatus(int floorStatus) {
        this.floorStatus = floorStatus;
    }

    @Override
    public void setFloorUdn(String floorUdn) {
        this.floorUdn = floorUdn;
    }

    public void setFoaoroacsu(int foaoroacsu) {
        this.foaoroacsu = foaoroacsu;
    }

    /**
     * Writes isForbidRotFloor; setIncoming, setIsUsingRvm, setMediaHasVideo and
     * setSignalisationSecure likewise write fields under other names: isIncoming, isUsingRVM,
     * mediaHasVideoStream and transportSecure.
     */
    public void setForbidRotFloor(boolean isForbidRotFloor) {
        this.isForbidRotFloor = isForbidRotFloor;
    }

    public void setGroupCallUdn(String groupCallUdn) {
        this.groupCallUdn = groupCallUdn;
    }

    public void setHasZrtp(boolean hasZrtp) {
        this.hasZrtp = hasZrtp;
    }

    public void setIncoming(boolean isIncoming) {
        this.isIncoming = isIncoming;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    public void setIsUsingRvm(int isUsingRVM) {
        this.isUsingRVM = isUsingRVM;
    }

    public void setLastReasonCode(int lastReasonCode) {
        this.lastReasonCode = lastReasonCode;
    }

    public void setLastStatusCode(int lastStatusCode) {
        this.lastStatusCode = lastStatusCode;
    }

    public void setLastStatusComment(String lastStatusComment) {
        this.lastStatusComment = lastStatusComment;
    }

    public void setMediaHasVideo(boolean mediaHasVideoStream) {
        this.mediaHasVideoStream = mediaHasVideoStream;
    }

    public void setMediaSecure(boolean mediaSecure) {
        this.mediaSecure = mediaSecure;
    }

    public void setMediaSecureInfo(String mediaSecureInfo) {
        this.mediaSecureInfo = mediaSecureInfo;
    }

    public void setMediaStatus(int mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public void setPrioAttribute(int prioAttribute) {
        this.prioAttribute = prioAttribute;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setRemoteContact(String remoteContact) {
        this.remoteContact = remoteContact;
    }

    public void setServerCallId(int serverCallId) {
        this.serverCallId = serverCallId;
    }

    /**
     * The argument lands in transportSecure, which toString prints under that name.
     */
    public void setSignalisationSecure(int transportSecure) {
        this.transportSecure = transportSecure;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoIdType(int videoIdType) {
        this.videoIdType = videoIdType;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUdn(String videoUdn) {
        this.videoUdn = videoUdn;
    }

    public void setZrtpSASVerified(boolean zrtpSASVerified) {
        this.zrtpSASVerified = zrtpSASVerified;
    }

    /**
     * Lists every field this class sets except caller, cameraType and isUsingRVM, and ends with
     * hashCode() as the class hierarchy defines it.
     */
    @Override
    public String toString() {
        return "TrunkingCallSessionImpl [callStart=" + callStart + ", callId=" + callId
                + ", callState=" + callState + ", remoteContact=" + remoteContact
                + ", isIncoming=" + isIncoming + ", confPort=" + confPort + ", accId=" + accId
                + ", mediaStatus=" + mediaStatus + ", mediaSecure=" + mediaSecure
                + ", transportSecure=" + transportSecure + ", mediaHasVideoStream="
                + mediaHasVideoStream + ", connectStart=" + connectStart + ", lastStatusCode="
                + lastStatusCode + ", lastStatusComment=" + lastStatusComment + ", lastReasonCode="
                + lastReasonCode + ", mediaSecureInfo=" + mediaSecureInfo + ", canRecord="
                + canRecord + ", isRecording=" + isRecording + ", zrtpSASVerified="
                + zrtpSASVerified + ", hasZrtp=" + hasZrtp + ", prioAttribute=" + prioAttribute
                + ", e2eeNeeded=" + e2eeNeeded + ", isForbidRotFloor=" + isForbidRotFloor
                + ", duplexMode=" + duplexMode + ", foaoroacsu=" + foaoroacsu + ", callPriority="
                + callPriority + ", groupCallUdn=" + groupCallUdn + ", serverCallId="
                + serverCallId + ", utype=" + utype + ", videoId=" + videoId + ", videoIdType="
                + videoIdType + ", floorStatus=" + floorStatus + ", callTypeDesc=" + callTypeDesc
                + ", floorUdn=" + floorUdn + ", floorName=" + floorName + ", videoUdn=" + videoUdn
                + ", videoName=" + videoName + ", recordPath=" + recordPath + ", hashCode="
                + hashCode() + "]";
    }
}
