/*
 * Holds a snapshot of one trunking call's state: its call type, invite state, media, floor and
 * identity fields. Nested classes hold the integer code tables that those fields store. Most
 * predicates decide their answer from callTypeDesc, callState, floorStatus or mediaStatus, and
 * getPriorityCall uses several of them to choose between two sessions. Sessions cross process
 * boundaries through writeToParcel and initFromParcel, which must keep the same field order.
 * CREATOR fills a static ring of 32 instances under the class lock, so an unmarshalled object can
 * later be overwritten in place.
 */
package com.syvivel.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvivel.utils.Logger;

/**
 * Most fields are protected and have only getters here; the setters cover callState, callStart,
 * videoRadio, isinfo, floor_media, floorUdn, disconnectedCause and the media-switch pair, and
 * applyDisconnect resets the media group.
 */
public class TrunkingCallSession implements Parcelable {
    public int primaryKey = -1;
    /**
     * Used as the final tie-break in getPriorityCall, where the session with the larger value
     * wins.
     */
    protected long callStart = 0;
    /**
     * Sole identity of a session: equals and hashCode both use it, so two sessions that both still
     * hold -1 compare equal.
     */
    protected int callId = INVALID_CALL_ID;
    /**
     * Holds an InvState code; the INVALID default counts as ended in isAfterEnded, so a freshly
     * built session loses to any live one in getPriorityCall.
     */
    protected int callState = InvState.INVALID;
    protected String remoteContact;
    protected boolean isIncoming;
    protected int confPort = -1;
    /**
     * Declared long but written with a cast to int and read back with readInt, so only values
     * inside the int range survive a parcel round trip.
     */
    protected long accId = -1;
    /**
     * Holds a MediaState code; LOCAL_HOLD drives isLocalHeld, NONE feeds isRemoteHeld, and
     * applyDisconnect puts it back to NONE.
     */
    protected int mediaStatus = MediaState.NONE;
    protected boolean mediaSecure = false;
    protected boolean mediaSwitched = false;
    /**
     * Expected to hold a CallMediaSwitch value (1 or 2); the default 0 is neither of them.
     */
    protected int switchWay = 0;
    /**
     * One of the TRANSPORT_SECURE_* levels 0 to 2, returned unchanged by getTransportSecureLevel.
     */
    protected int transportSecure = 0;
    protected boolean mediaHasVideoStream = false;
    protected long connectStart = 0;

    protected int lastStatusCode = 0;
    protected String lastStatusComment = "";
    protected int lastReasonCode = 0;
    protected String mediaSecureInfo = "";

    protected boolean canRecord = false;
    protected boolean isRecording = false;
    protected boolean zrtpSASVerified = false;
    protected boolean hasZrtp = false;
    /**
     * Holds a PrioAttribute code; only CALL_ATTR_EmergentCall (1) makes isEmergencyCall return
     * true.
     */
    protected int prioAttribute = PrioAttribute.CALL_ATTR_GenericCall;
    protected boolean e2eeNeeded = false;
	protected boolean isForbidRotFloor = false;
    protected int duplexMode = DuplexMode.CALL_MODE_HALF_DUPLEX;
    /**
     * Holds a Foaoroacsu code; Automatic_Accept makes isAutoAccept true for every call type,
     * including types that isCallTypeSupportAutoAccept rejects.
     */
    protected int foaoroacsu = Foaoroacsu.FOAOROACSU_TYPE_Manual_Accept;
    protected int callPriority = 0;
    protected String groupCallUdn = "";
    protected String caller = "";
    protected int serverCallId = 0;
    protected int utype = Utype.UTYPE_Unknow;
    protected String videoId = "";
    protected int videoIdType = 0;
    /**
     * Holds a FloorStatus code; the No_Permission default is the only status that canApplyFloor
     * accepts.
     */
    protected int floorStatus = FloorStatus.FLOOR_STATUS_No_Permission;
    /**
     * Key input for nearly every predicate below. The VIDEO_GROUP default (4) means a fresh
     * session already counts as a video, half-duplex, group call that needs PTT and has a floor.
     */
    protected int callTypeDesc = CallTypeDesc.CALLTYPE_VIDEO_GROUP;
    /**
     * Expected to hold a FloorIsInfo code; the -1 default lies outside that table.
     */
    protected int isinfo = -1;
    /**
     * Compared against FloorMedia.FLOOR_HAVE_VIDEO (2); the -1 default matches no FloorMedia
     * value.
     */
    protected int floor_media = -1;
    protected String floorUdn = "";
    protected String floorName = "";
    protected String videoUdn = "";
    protected String videoName = "";
    /**
     * Not part of the parcel layout, so filling a session from a parcel or through the copy
     * constructor leaves this field at its current value.
     */
    protected String recordPath = "";
    protected int isUsingRVM = 0;
    protected int disconnectedCause = 0;
    /**
     * The only value parceled as a single byte, through writeByte and readByte.
     */
    protected byte cameraType = 0;
    protected int videoRadio = 0;



    /**
     * Transport security levels stored in transportSecure, in increasing order from none to full.
     */
    public static int TRANSPORT_SECURE_NONE = 0;
    public static int TRANSPORT_SECURE_TO_SERVER = 1;
    public static int TRANSPORT_SECURE_FULL = 2;

    /**
     * Default for callId until a real id is set or read from a parcel.
     */
    public static final int INVALID_CALL_ID = -1;

    /**
     * Codes for mediaStatus; the numbers do not follow a call's lifecycle, since LOCAL_HOLD is 2
     * and REMOTE_HOLD is 3.
     */
    public static class MediaState {
        public static final int ACTIVE = 1;
        public static final int REMOTE_HOLD = 3;
        public static final int NONE = 0;
        public static final int LOCAL_HOLD = 2;
        public static final int ERROR = 4;

        private MediaState() {
        }
    }

    /**
     * Plain int constants; no method in this class reads them, and lastStatusCode is only stored
     * and returned.
     */
    public static class StatusCode {
        public static final int TRYING = 100;
        public static final int RINGING = 180;
        public static final int CALL_BEING_FORWARDED = 181;
        public static final int QUEUED = 182;
        public static final int PROGRESS = 183;
        public static final int OK = 200;
        public static final int ACCEPTED = 202;
        public static final int MULTIPLE_CHOICES = 300;
        public static final int MOVED_PERMANENTLY = 301;
        public static final int MOVED_TEMPORARILY = 302;
        public static final int USE_PROXY = 305;
        public static final int ALTERNATIVE_SERVICE = 380;
        public static final int BAD_REQUEST = 400;
        public static final int UNAUTHORIZED = 401;
        public static final int PAYMENT_REQUIRED = 402;
        public static final int FORBIDDEN = 403;
        public static final int NOT_FOUND = 404;
        public static final int METHOD_NOT_ALLOWED = 405;
        public static final int NOT_ACCEPTABLE = 406;
        public static final int INTERVAL_TOO_BRIEF = 423;
        public static final int INTERNAL_SERVER_ERROR = 500;
        public static final int NORMAL_CALL_CLEAN = 503;
        public static final int BUSY_HERE = 486;
        public static final int DECLINE = 603;
        public static final int KICK_OFF = 6;
        public static final int OPERATION_BUSY = 70013;
    }

    /*
    * 媒体面切换方式
    * */
    public static class CallMediaSwitch {
        /**
         * Values meant for switchWay through setMediaSwitchWay.
         */
        public static final int VIDEOCALL_DEGRADE_TO_VOICECALL = 1;  // 降级呼叫
        public static final int VOICECALL_UPGRADE_TO_VIDEOCALL = 2;  // 升级呼叫
    }

    /**
     * Codes for callState. Every state predicate below lists its states one by one instead of
     * comparing ranges, so a new state must be added by hand to each predicate that should include
     * it.
     */
    public static class InvState {
        public static final int INVALID = -1;
        public static final int NULL = 0;
        public static final int CALLING = 1;
        public static final int INCOMING = 2;
        public static final int EARLY = 3;
        public static final int CONNECTING = 4;
        public static final int CONFIRMED = 5;
        public static final int DISCONNECTED = 6;
        public static final int HANGUPING = 7;

        private InvState() {
        }
    }

    /**
     * Codes for prioAttribute; the private constructor blocks instantiation, as in the other code
     * tables here.
     */
    public static class PrioAttribute {
        public static final int CALL_ATTR_GenericCall = 0;
        public static final int CALL_ATTR_EmergentCall = 1;
        public static final int CALL_ATTR_PriorityCall = 2;

        private PrioAttribute() {
        }
    }

    public static class DuplexMode {
        public static final int CALL_MODE_HALF_DUPLEX = 0;
        public static final int CALL_MODE_FULL_DUPLEX = 1;

        private DuplexMode() {
        }
    }

    public static class Foaoroacsu {
        public static final int FOAOROACSU_TYPE_Manual_Accept = 0;
        public static final int FOAOROACSU_TYPE_Automatic_Accept = 1;

        private Foaoroacsu() {
        }
    }

    public static class PttKeyStatus {
        public static final int FLOOR_STATUS_UP = 1;
        public static final int FLOOR_STATUS_DOWN = 0;
        public static final int INVALID = -1;

        private PttKeyStatus() {
        }
    }

    /**
     * Codes for floorStatus; INVALID (-1) is not accepted by any floor predicate in this class.
     */
    public static class FloorStatus {
        public static final int INVALID = -1;
        //无权限
        public static final int FLOOR_STATUS_No_Permission = 1;
        //请求中
        public static final int FLOOR_STATUS_Pending_Requst = 2;
        //排队中
        public static final int FLOOR_STATUS_Queued = 3;
        //有权限
        public static final int FLOOR_STATUS_Has_Permission = 4;
        //释放中
        public static final int FLOOR_STATUS_Pending_Release = 5;

        private FloorStatus() {
        }
    }

    // 发言权是否包含视频
    public static class FloorMedia {
        public static final int FLOOR_HAVE_VIDEO = 2;
    }

    // 发言权信息状态
    public static class FloorIsInfo {
        // 未知
        public static final int INFO_NOT = 0;
        // 发言权的 info
        public static final int INFO_DO = 1;
        // 发言权获取成功
        public static final int INFO_GRANTED = 2;
        // 发言权申请失败
        public static final int INFO_DENY = 3;
        // 发言权被收回
        public static final int INFO_REVOKE = 4;
        // 排队超时
        public static final int INFO_TIMEOUT = 5;
    }

    public static class Utype {
        public static final int UTYPE_Unknow = 0;
        public static final int UTYPE_UE = 1;
        public static final int UTYPE_Group = 2;
        public static final int UTYPE_Dispatcher = 3;
        public static final int UTYPE_Camera = 4;

        private Utype() {
        }
    }

    /**
     * Option key strings; no method in this class reads them.
     */
    public static final String OPT_VIDEO_ID = "opt_video_id";
    public static final String OPT_CALL_GET_FLOOR = "opt_call_get_floor";
    public static final String OPT_CALL_TYPE = "opt_call_type";
    public static final String FLOOR_UDN = "floor_udn";
    public static final String GROUP_CALL_UDN = "group_call_udn";
    public static final String OPT_CALL_PRIORITY = "opt_call_priority";
    public static final String OPT_CALL_EXTRA_HEADERS = "opt_call_extra_headers";
    public static final String CURRENT_RECORD_PATH = "current_record_path";
    public static final String OPT_CALL_VIDEO = "opt_call_video";
    public static final String OPT_CALL_TYPE_DESC = "opt_call_type_desc";
    public static final String OPT_DUPLEX_INDICATE = "opt_duplex_indicate";
    public static final String OPT_FOAOROACSU_INDICATE = "opt_foaoroacsu_indicate";
    public static final String OPT_VIDEO_CAPTURE_DEVICE = "opt_video_capture_device";
    public static final String OPT_PRIORITY_ATTRIBUTE = "opt_priority_attribute";
    public static final String VOICE_BROADCAST_CALL = "voice_broadcast_call";
    public static final String OPT_E2EE_ENABLE = "opt_e2ee_enable";

    public static class AudioCodecType {
        /**
         * AMR_AND_NVOC (3) equals AMR (1) bitwise-or NVOC (2), so a combined value can be tested
         * bit by bit.
         */
        public static final int AUDIO_CODEC_TYPE_AMR = 0x01;
        public static final int AUDIO_CODEC_TYPE_NVOC = 0x02;
        public static final int AUDIO_CODEC_TYPE_AMR_AND_NVOC = 0x03;

        private AudioCodecType() {
        }
    }

    /*
    *   窄带集群网络类型
    * */
    public static class NarrowbandNetworkType {
        public static final int NARROWBAND_NETWORK_TYPE_POC = 0x00;
        public static final int NARROWBAND_NETWORK_TYPE_DMR = 0x01;
        public static final int NARROWBAND_NETWORK_TYPE_PDT = 0x02;
        public static final int NARROWBAND_NETWORK_TYPE_PDT_ZJ = 0x03;
        public static final int NARROWBAND_NETWORK_TYPE_DMR_NORMAL = 0x04;
        public static final int NARROWBAND_NETWORK_TYPE_TETRA = 0x07;
        public static final int NARROWBAND_NETWORK_TYPE_TETRA_HMF = 0x08;

        private NarrowbandNetworkType() {
        }
    }

    /**
     * Values of callTypeDesc. One type can fall in several sets: ENVIRONMENT_WATCH (7) counts as
     * voice, video, half-duplex and listening. UNKNOW (100) falls in none of them.
     */
    public static class CallTypeDesc {
        public static final int CALLTYPE_FULL_DUPLEX_VOICE = 0; // 语音全双工
        public static final int CALLTYPE_HALF_DUPLEX_VOICE = 1; // 语音对讲
        public static final int CALLTYPE_VIDEO = 2; // 视频双工
        public static final int CALLTYPE_VOICE_GROUP = 3; // 语音组呼
        public static final int CALLTYPE_VIDEO_GROUP = 4; // 视频半双工
        public static final int CALLTYPE_ENVIRONMENT_LISTEN = 5; // 环境侦听
        public static final int CALLTYPE_VIDEO_PULL = 6; // 视频拉呼
        public static final int CALLTYPE_ENVIRONMENT_WATCH = 7; // 环境观察
        public static final int CALLTYPE_VIDEO_PUSH = 8; // 视频派呼
        public static final int CALLTYPE_VIDEO_CALL_WITHOUT_VOICE = 9; // 无语音视频呼叫
        public static final int CALLTYPE_VOICE_BROADCAST = 10; //语音广播
        public static final int CALLTYPE_VIDEO_BROADCAST = 11; //视频广播
        public static final int CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE = 12; //无语音视频广播
        public static final int CALLTYPE_VIDEO_PULL_RVM = 13; // 视频拉呼(RVM)
        public static final int CALLTYPE_VIDEO_BACKAUL = 14; // 视频回传
        public static final int CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE = 15; // 环境观察(无语音)
        public static final int CALLTYPE_UNKNOW = 100; // 未知类型

        private CallTypeDesc() {
        }
    }

    public static class EmergencyCallPriority {
        public static final int EMERGENCY_CALL_PRIORITY_TYPE_1 = 0x00;
        public static final int EMERGENCY_CALL_PRIORITY_TYPE_2 = 0x01;
        public static final int EMERGENCY_CALL_PRIORITY_TYPE_3 = 0x02;
        public static final int EMERGENCY_CALL_PRIORITY_TYPE_4 = 0x03;

        private EmergencyCallPriority() {
        }
    }

    public static class VideoHardareSoftwareCodecType {
        public static final int VIDEO_HARDWARE_SOFTWARE_CODEC_TYPE_1 = 0x01;
        public static final int VIDEO_HARDWARE_SOFTWARE_CODEC_TYPE_2 = 0x02;
        public static final int VIDEO_HARDWARE_SOFTWARE_CODEC_TYPE_3 = 0x03;
        public static final int VIDEO_HARDWARE_SOFTWARE_CODEC_TYPE_4 = 0x04;

        private VideoHardareSoftwareCodecType() {
        }
    }

    /**
     * Size of the static reuse ring that CREATOR fills.
     */
    public static final int MAX_CALL_NUM = 32;
    private static int count = 0;
    /**
     * Slots are filled lazily: each stays null until CREATOR first reaches its index.
     */
    private static final TrunkingCallSession[] single_reuse = new TrunkingCallSession[MAX_CALL_NUM];
    /**
     * Next ring slot to hand out; it is read and changed only while the class lock is held.
     */
    private static int single_reuse_index = 0;
    /**
     * Returns pooled instances instead of new ones. Code that keeps a result across more than 31
     * later unmarshals should take a copy with the copy constructor.
     */
    public static final Creator<TrunkingCallSession> CREATOR = new Creator<TrunkingCallSession>() {
        @Override
        public TrunkingCallSession createFromParcel(Parcel source) {
            // The ring and its index are static and shared, so the class lock keeps two threads
            // from filling or handing out the same slot at once.
            synchronized (TrunkingCallSession.class) {
                Logger.log("TrunkingCallSession", "createFromParcel " + single_reuse_index);
                // The first trip around the ring allocates instances; on later trips the existing
                // slot is overwritten instead.
                if (single_reuse[single_reuse_index] == null) {
                    single_reuse[single_reuse_index] = new TrunkingCallSession(source);
                } else {
                    // Overwrites every parceled field of the object that an earlier call returned.
                    // For example, the 33rd unmarshal returns the same object as the 1st, now
                    // holding the new data.
                    single_reuse[single_reuse_index].initFromParcel(source);
                }
                TrunkingCallSession ret = single_reuse[single_reuse_index];
                // Wraps around the ring: index 31 becomes 0.
                single_reuse_index = (single_reuse_index + 1) % MAX_CALL_NUM;
                return ret;
            }

        }

        @Override
        public TrunkingCallSession[] newArray(int size) {
            synchronized (TrunkingCallSession.class) {
                Logger.log("TrunkingCallSession", "newArray " + size);
                // Every request gets a fresh array, so callers never share one.
                return new TrunkingCallSession[size];
            }
        }
    };

    /**
     * Leaves every field at its declared default, for example callId -1, callState INVALID and
     * callTypeDesc VIDEO_GROUP.
     */
    public TrunkingCallSession() {
    }

    /**
     * Used only by CREATOR, when a ring slot is still empty.
     */
    private TrunkingCallSession(Parcel pss) {
        initFromParcel(pss);
    }

    /**
     * Copies through a parcel round trip, so the copy gets exactly the parceled fields: recordPath
     * stays at its default, and accId passes through the int cast. setDataPosition(0) is needed
     * because writing leaves the position at the end, where reads would find no data. The parcel
     * is recycled once reading is done.
     */
    public TrunkingCallSession(TrunkingCallSession ori) {
        Parcel parcel = Parcel.obtain();
        ori.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        initFromParcel(parcel);
        parcel.recycle();
    }

    /**
     * Applies rules in a fixed order, and the first rule that decides wins: a null side, then an
     * ended side, then voice over non-voice, then local hold, then the later callStart. For
     * example, active is a CONFIRMED voice group call and candidate is a CONFIRMED video call;
     * neither is ended, and active alone is voice, so active is returned even when the candidate
     * started later.
     */
    public static TrunkingCallSession getPriorityCall(TrunkingCallSession active, TrunkingCallSession candidate) {
        if (active == null) {
            return candidate;
        }
        if (candidate == null) {
            return active;
        }
        // The ended check runs before the type checks, so an ended voice call loses to a live
        // video call.
        if (active.isAfterEnded()) {
            return candidate;
        }
        if (candidate.isAfterEnded()) {
            return active;
        }
        if (active.isVoiceCall() && !candidate.isVoiceCall()) {
            return active;
        }
        if (candidate.isVoiceCall() && !active.isVoiceCall()) {
            return candidate;
        }
        // When both sessions are on local hold, this rule returns the candidate.
        if (active.isLocalHeld()) {
            return candidate;
        }
        if (candidate.isLocalHeld()) {
            return active;
        }
        // Equal start times fall through to the candidate.
        if (active.getCallStart() > candidate.getCallStart()) {
            return active;
        }
        return candidate;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them; one mismatch
     * shifts every later field. Booleans travel as ints, and any value other than 1 reads back as
     * false.
     */
    private void initFromParcel(Parcel pss) {
        callStart = pss.readLong();
        primaryKey = pss.readInt();
        callId = pss.readInt();
        callState = pss.readInt();
        mediaStatus = pss.readInt();
        remoteContact = pss.readString();
        isIncoming = pss.readInt() == 1;
        confPort = pss.readInt();
        // readInt is widened to long here, mirroring the int cast in writeToParcel.
        accId = pss.readInt();
        lastStatusCode = pss.readInt();
        mediaSecureInfo = pss.readString();
        connectStart = pss.readLong();
        mediaSecure = pss.readInt() == 1;
        mediaSwitched = pss.readInt() == 1;
        switchWay = pss.readInt();
        lastStatusComment = pss.readString();
        mediaHasVideoStream = pss.readInt() == 1;
        canRecord = pss.readInt() == 1;
        isRecording = pss.readInt() == 1;
        hasZrtp = pss.readInt() == 1;
        zrtpSASVerified = pss.readInt() == 1;
        transportSecure = pss.readInt();
        lastReasonCode = pss.readInt();
        prioAttribute = pss.readInt();
        e2eeNeeded = pss.readInt() == 1;
        isForbidRotFloor = pss.readInt() == 1;
        duplexMode = pss.readInt();
        foaoroacsu = pss.readInt();
        callPriority = pss.readInt();
        groupCallUdn = pss.readString();
        caller = pss.readString();
        serverCallId = pss.readInt();
        utype = pss.readInt();
        videoId = pss.readString();
        videoIdType = pss.readInt();
        floorStatus = pss.readInt();
        callTypeDesc = pss.readInt();
        isinfo = pss.readInt();
        floor_media = pss.readInt();
        floorUdn = pss.readString();
        floorName = pss.readString();
        videoUdn = pss.readString();
        videoName = pss.readString();
        isUsingRVM = pss.readInt();
        disconnectedCause = pss.readInt();
        cameraType = pss.readByte();
        videoRadio = pss.readInt();
    }

    /**
     * The write order here defines the parcel layout that initFromParcel reads back; the two
     * methods must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(callStart);
        dest.writeInt(primaryKey);
        dest.writeInt(callId);
        dest.writeInt(callState);
        dest.writeInt(mediaStatus);
        dest.writeString(remoteContact);
        // Writes through the getter, so a subclass that overrides isIncoming changes what is
        // written; the same applies to getLastStatusComment and mediaHasVideo below.
        dest.writeInt(isIncoming() ? 1 : 0);
        dest.writeInt(confPort);
        dest.writeInt((int) accId);
        dest.writeInt(lastStatusCode);
        dest.writeString(mediaSecureInfo);
        dest.writeLong(connectStart);
        dest.writeInt(mediaSecure ? 1 : 0);
        dest.writeInt(mediaSwitched ? 1 : 0);
        dest.writeInt(switchWay);
        dest.writeString(getLastStatusComment());
        dest.writeInt(mediaHasVideo() ? 1 : 0);
        dest.writeInt(canRecord ? 1 : 0);
        dest.writeInt(isRecording ? 1 : 0);
        dest.writeInt(hasZrtp ? 1 : 0);
        dest.writeInt(zrtpSASVerified ? 1 : 0);
        dest.writeInt(transportSecure);
        dest.writeInt(lastReasonCode);
        dest.writeInt(prioAttribute);
        dest.writeInt(e2eeNeeded ? 1 : 0);
        dest.writeInt(isForbidRotFloor ? 1 : 0);
        dest.writeInt(duplexMode);
        dest.writeInt(foaoroacsu);
        dest.writeInt(callPriority);
        dest.writeString(groupCallUdn);
        dest.writeString(caller);
        dest.writeInt(serverCallId);
        dest.writeInt(utype);
        dest.writeString(videoId);
        dest.writeInt(videoIdType);
        dest.writeInt(floorStatus);
        dest.writeInt(callTypeDesc);
        dest.writeInt(isinfo);
        dest.writeInt(floor_media);
        dest.writeString(floorUdn);
        dest.writeString(floorName);
        dest.writeString(videoUdn);
        dest.writeString(videoName);
        dest.writeInt(isUsingRVM);
        dest.writeInt(disconnectedCause);
        dest.writeByte(cameraType);
        dest.writeInt(videoRadio);
    }

    /**
     * Static forms take a raw callTypeDesc, so callers can classify a type without a session; each
     * instance form passes its own field.
     */
    public static boolean isVoiceCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_LISTEN:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH:
            case CallTypeDesc.CALLTYPE_FULL_DUPLEX_VOICE:
            case CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE:
            case CallTypeDesc.CALLTYPE_VOICE_BROADCAST:
            case CallTypeDesc.CALLTYPE_VOICE_GROUP:
                return true;
            default:
                return false;
        }
    }

    public boolean isVoiceCall() {
        return isVoiceCall(this.callTypeDesc);
    }

    /**
     * Overlaps isVoiceCall: ENVIRONMENT_WATCH returns true from both.
     */
    public static boolean isVideoCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_VIDEO:
            case CallTypeDesc.CALLTYPE_VIDEO_BACKAUL:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VIDEO_PULL:
            case CallTypeDesc.CALLTYPE_VIDEO_PULL_RVM:
            case CallTypeDesc.CALLTYPE_VIDEO_PUSH:
            case CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VIDEO_GROUP:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isVideoCall() {
        return isVideoCall(this.callTypeDesc);
    }

    /**
     * Includes VIDEO_PULL even though that type has no WITHOUT_VOICE suffix.
     */
    public static boolean isPureVideoCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VIDEO_PULL:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isPureVideoCall() {
        return isPureVideoCall(this.callTypeDesc);
    }

    /**
     * Not the complement of isFullDuplexCall: VIDEO_PULL (6), VIDEO_PUSH (8) and UNKNOW (100)
     * return false from both.
     */
    public static boolean isHalfDuplexCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_LISTEN:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH:
            case CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE:
            case CallTypeDesc.CALLTYPE_VOICE_BROADCAST:
            case CallTypeDesc.CALLTYPE_VOICE_GROUP:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VIDEO_GROUP:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    public static boolean isFullDuplexCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_VIDEO:
            case CallTypeDesc.CALLTYPE_FULL_DUPLEX_VOICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isHalfDuplexCall() {
        return isHalfDuplexCall(this.callTypeDesc);
    }

    /**
     * Broadcast types count as group calls here as well as in isBroadcastCall.
     */
    public static boolean isGroupCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_VIDEO_GROUP:
            case CallTypeDesc.CALLTYPE_VOICE_GROUP:
            case CallTypeDesc.CALLTYPE_VOICE_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isGroupCall() {
        return isGroupCall(this.callTypeDesc);
    }

    /**
     * The static form ignores call direction; the instance form also requires isIncoming.
     */
    public static boolean isListeningCall(int callType) {
        switch (callType) {
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_LISTEN:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    /**
     * The same types as callHasFloor, minus the outgoing voice broadcast case.
     */
    public boolean isNeedPtt() {
        int type = this.callTypeDesc;
        return type == CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE
                || type == CallTypeDesc.CALLTYPE_VIDEO_GROUP
                || type == CallTypeDesc.CALLTYPE_VOICE_GROUP;
    }

    /**
     * A voice broadcast has a floor only on the sending side. For example, type 10 with isIncoming
     * false returns true, and with isIncoming true returns false.
     */
    public boolean callHasFloor() {
        int type = this.callTypeDesc;
        return type == CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE
                || type == CallTypeDesc.CALLTYPE_VOICE_GROUP
                || type == CallTypeDesc.CALLTYPE_VIDEO_GROUP
                || (type == CallTypeDesc.CALLTYPE_VOICE_BROADCAST && !isIncoming);
    }

    /**
     * True only for the one-to-one video types: VIDEO (2), VIDEO_CALL_WITHOUT_VOICE (9) and
     * VIDEO_PUSH (8).
     */
    public boolean callHasPreviewVideoWindow() {
        int type = this.callTypeDesc;
        return type == CallTypeDesc.CALLTYPE_VIDEO
                || type == CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE
                || type == CallTypeDesc.CALLTYPE_VIDEO_PUSH;
    }

    public boolean isListeningCall() {
        return isListeningCall(this.callTypeDesc) && isIncoming();
    }

    /**
     * True only for VIDEO_PULL and VIDEO_PUSH.
     */
    public boolean isMultiCallBeProved() {
        int type = this.callTypeDesc;
        return type == CallTypeDesc.CALLTYPE_VIDEO_PULL
                || type == CallTypeDesc.CALLTYPE_VIDEO_PUSH;
    }

    /**
     * Either condition alone is enough: a group type auto-accepts even with a Manual_Accept
     * foaoroacsu.
     */
    public boolean isAutoAccept() {
        return isCallTypeSupportAutoAccept()
                || foaoroacsu == Foaoroacsu.FOAOROACSU_TYPE_Automatic_Accept;
    }

    public boolean isCallTypeSupportAutoAccept() {
        switch (callTypeDesc) {
            case CallTypeDesc.CALLTYPE_VOICE_GROUP:
            case CallTypeDesc.CALLTYPE_VIDEO_GROUP:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_LISTEN:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH:
            case CallTypeDesc.CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE:
            case CallTypeDesc.CALLTYPE_VOICE_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST:
            case CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE:
                return true;
            default:
                return false;
        }
    }

    public boolean isBroadcastCall() {
        int type = this.callTypeDesc;
        return type == CallTypeDesc.CALLTYPE_VOICE_BROADCAST
                || type == CallTypeDesc.CALLTYPE_VIDEO_BROADCAST
                || type == CallTypeDesc.CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE;
    }

    /**
     * Depends only on callState, not on the call type, and accepts the same five states as
     * isActive.
     */
    public boolean groupCallIsBeforeDisconnected() {
        return callState == InvState.CALLING
                || callState == InvState.INCOMING
                || callState == InvState.EARLY
                || callState == InvState.CONNECTING
                || callState == InvState.CONFIRMED;
    }

    /**
     * All three conditions must hold, so a CONNECTING call or one already in the queue cannot
     * apply.
     */
    public boolean canApplyFloor() {
        return callHasFloor()
                && floorStatus == FloorStatus.FLOOR_STATUS_No_Permission
                && callState == InvState.CONFIRMED;
    }

    /**
     * Also allows CONNECTING, unlike normalReleaseFloor. For example, CONNECTING with
     * Pending_Requst returns true here and false there.
     */
    public boolean canReleaseFloor() {
        if (callHasFloor()
                && (callState == InvState.CONFIRMED || callState == InvState.CONNECTING)
                && (floorStatus == FloorStatus.FLOOR_STATUS_Has_Permission
                || floorStatus == FloorStatus.FLOOR_STATUS_Queued
                || floorStatus == FloorStatus.FLOOR_STATUS_Pending_Requst)) {
            return true;
        }

        return false;
    }

    public boolean normalReleaseFloor() {
        if (callHasFloor() && (callState == InvState.CONFIRMED)
                && (floorStatus == FloorStatus.FLOOR_STATUS_Has_Permission
                    || floorStatus == FloorStatus.FLOOR_STATUS_Queued
                    || floorStatus == FloorStatus.FLOOR_STATUS_Pending_Requst)) {
            return true;
        }

        return false;
    }

    /**
     * Compares only callId, in line with hashCode; sessions with the same id but different states
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TrunkingCallSession)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        TrunkingCallSession api = (TrunkingCallSession) obj;
        return api.getCallId() == callId;
    }

    public long getCallStart() {
        return callStart;
    }

    public int getCallId() {
        return callId;
    }

    public int getConfPort() {
        return confPort;
    }

    public String getRemoteContact() {
        return remoteContact;
    }

    public boolean isLocalHeld() {
        return mediaStatus == MediaState.LOCAL_HOLD;
    }

    /**
     * isActive together with not isBeforeConfirmed leaves only CONFIRMED, so this is true exactly
     * for a CONFIRMED call whose mediaStatus is NONE.
     */
    public boolean isRemoteHeld() {
        return mediaStatus == MediaState.NONE
                && isActive()
                && !isBeforeConfirmed();
    }

    public boolean isIncoming() {
        return isIncoming;
    }

    public boolean isForbidRotFloor() {
        return isForbidRotFloor;
    }

    public boolean isMediaSecure() {
        return mediaSecure;
    }

    public boolean getHasZrtp() {
        return hasZrtp;
    }

    public boolean isZrtpSASVerified() {
        return zrtpSASVerified;
    }

    public int getTransportSecureLevel() {
        return transportSecure;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public int getLastReasonCode() {
        return lastReasonCode;
    }

    public String getLastStatusComment() {
        return lastStatusComment;
    }

    public String getMediaSecureInfo() {
        return mediaSecureInfo;
    }

    public boolean canRecord() {
        return canRecord;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean mediaHasVideo() {
        return mediaHasVideoStream;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }


    public int getCallState() {
        return callState;
    }

    /**
     * Stores the code without checking it against InvState.
     */
    public void setCallState(int state) {
        callState = state;
    }

    public int getPrioAttribute() {
        return prioAttribute;
    }

    public boolean isEmergencyCall() {
        return prioAttribute == PrioAttribute.CALL_ATTR_EmergentCall;
    }

    public boolean isE2eeNeeded() {
        return e2eeNeeded;
    }

    /**
     * HANGUPING (7) is neither active nor ended, so both isActive and isAfterEnded return false
     * for it.
     */
    public boolean isActive() {
        return callState == InvState.CALLING
                || callState == InvState.EARLY
                || callState == InvState.INCOMING
                || callState == InvState.CONFIRMED
                || callState == InvState.CONNECTING;
    }

    /**
     * CONFIRMED plus the three states that isAfterEnded accepts.
     */
    public boolean isAfterEndedOrConfirmed() {
        return callState == InvState.CONFIRMED
                || callState == InvState.DISCONNECTED
                || callState == InvState.NULL
                || callState == InvState.INVALID;
    }

    /**
     * INVALID counts as ended, so a session that never got a state is treated as finished.
     */
    public boolean isAfterEnded() {
        return callState == InvState.DISCONNECTED
                || callState == InvState.NULL
                || callState == InvState.INVALID;
    }

    public boolean isBeforeConfirmed() {
        return callState == InvState.CALLING
                || callState == InvState.EARLY
                || callState == InvState.INCOMING
                || callState == InvState.CONNECTING;
    }

    /**
     * isBeforeConfirmed without CALLING.
     */
    public boolean isBeforeConfirmedAndWithoutCalling() {
        return callState == InvState.EARLY
                || callState == InvState.INCOMING
                || callState == InvState.CONNECTING;
    }

    public boolean isBeforeConnecting() {
        return callState == InvState.CALLING
                || callState == InvState.EARLY
                || callState == InvState.INCOMING;
    }

    public boolean isOngoing() {
        return callState == InvState.CONFIRMED;
    }

    public boolean isEarly() {
        return callState == InvState.EARLY;
    }

    public boolean hasMediaSwitched() {
        return mediaSwitched;
    }

    public void setMediaSwitch(boolean mediaSwitched) {
        this.mediaSwitched = mediaSwitched;
    }

    public int getMediaSwitchWay() {
        return switchWay;
    }

    /**
     * Queued and Pending_Release do not count here.
     */
    public boolean hasFloorOrRequesting() {
        return floorStatus == FloorStatus.FLOOR_STATUS_Has_Permission
                || floorStatus == FloorStatus.FLOOR_STATUS_Pending_Requst;
    }

    public long getAccId() {
        return accId;
    }


    public long getConnectStart() {
        return connectStart;
    }

    public String getGroupCallUdn() {
        return groupCallUdn;
    }

    public int getCallPriority() {
        return callPriority;
    }

    public int getDuplexMode() {
        return duplexMode;
    }

    public int getFoaoroacsu() {
        return foaoroacsu;
    }

    public int getServerCallId() {
        return serverCallId;
    }

    public int getVideoRadio() {
        return videoRadio;
    }

    public void setVideoRadio(int videoRadio) {
        this.videoRadio = videoRadio;
    }

    public String getCaller() {
        return caller;
    }

    public int getutype() {
        return utype;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getIsinfo() {
        return isinfo;
    }

    public void setIsinfo(int isinfo) {
        this.isinfo = isinfo;
    }

    public void setMediaSwitchWay(int mediaSwitchWay) {
        this.switchWay = mediaSwitchWay;
    }

    public int getVideoIdType() {
        return videoIdType;
    }

    public int getFloorStatus() {
        return floorStatus;
    }

    public byte getCameraType() {
        return cameraType;
    }

    public int getCallTypeDesc() {
        return callTypeDesc;
    }

    public int getFloor_media() {
        return floor_media;
    }

    public void setFloor_media(int floor_media) {
        this.floor_media = floor_media;
    }

    public String getFloorUdn() {
        return floorUdn;
    }

    public void setCallStart(long callStart) {
        this.callStart = callStart;
    }

    public void setFloorUdn(String floorUdn) {
        this.floorUdn = floorUdn;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getVideoUdn() {
        return videoUdn;
    }

    public String getVideoName() {
        return videoName;
    }

    public int isUsingRVM() {
        return isUsingRVM;
    }

    /**
     * Resets only media, security and recording flags; callState, floorStatus and the identity
     * fields are left to the caller.
     */
    public void applyDisconnect() {
        mediaStatus = MediaState.NONE;
        mediaSecure = false;
        mediaHasVideoStream = false;
        mediaSecureInfo = "";
        canRecord = false;
        isRecording = false;
        zrtpSASVerified = false;
        hasZrtp = false;
    }

    public int getDisconnectedCause() {
        return disconnectedCause;
    }

    public void setDisconnectedCause(int disconnectedCause) {
        this.disconnectedCause = disconnectedCause;
    }

    /**
     * Returns callId, matching equals; sessions with equal ids share a hash.
     */
    @Override
    public int hashCode() {
        return callId;
    }

    /**
     * Uses neither this session nor its fields. It returns false only for the pair of half-duplex
     * voice (1) and video without voice (9), in either order; every other pair returns true.
     */
    public boolean hangupNeeded(TrunkingCallSessionImpl active, int candidate) {
        if (active.getCallTypeDesc() == CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE && candidate == CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE) {
            return false;
        }
        return active.getCallTypeDesc() != CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE || candidate != CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE;
    }

    /**
     * The same rule as the int overload, with the candidate's type read from the session.
     */
    public boolean hangupNeeded(TrunkingCallSessionImpl active, TrunkingCallSessionImpl candidate) {
        return (active.getCallTypeDesc() != CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE || candidate.getCallTypeDesc() != CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE)
                && (active.getCallTypeDesc() != CallTypeDesc.CALLTYPE_VIDEO_CALL_WITHOUT_VOICE || candidate.getCallTypeDesc() != CallTypeDesc.CALLTYPE_HALF_DUPLEX_VOICE);
    }


    @Override
    public String toString() {
        // Includes only the call, type and floor fields; media, security and timing fields are
        // left out.
        return "TrunkingCallSession{" +
                "callId=" + callId +
                ", callState=" + callState +
                ", remoteContact='" + remoteContact + '\'' +
                ", prioAttribute=" + prioAttribute +
                ", groupCallUdn='" + groupCallUdn + '\'' +
                ", callTypeDesc=" + callTypeDesc +
                "', isinfo=" + isinfo +
                "', floor_media=" + floor_media +
                "', floorUdn='" + floorUdn +
                "', floorStatus='" + floorStatus +
                "', disconnectedCause='" + disconnectedCause +
                "'}";
    }
}
