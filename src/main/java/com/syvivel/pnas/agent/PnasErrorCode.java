/*
 * Collects integer error and status codes as constants and maps them to user-facing string
 * resources. transferErrorCode turns a code into a message resource id by matching its value,
 * falling back to unknow_error for any value without its own case. isNetWorkDeregister and
 * isLocalDeregister sort a code into one of two deregistration groups, and those groups share no
 * value. Several constants share a value, so the switches and any caller see only the number,
 * never which constant name was used. Every member is static and the class keeps no state.
 */
package com.syvivel.pnas.agent;

import com.syvivel.pnaslibrary.R;

/**
 * Error codes and their message resources.
 * */
public class PnasErrorCode {
    /**
     * Codes 0x1001 through 0x1007 each map to their own message resource in transferErrorCode, for
     * example 0x1005 returns tetra_rule_not_compat.
     */
    public static final int PNAS_DMR_RULE_NOT_COMPAT = 0x1001;
    public static final int PNAS_PDT_RULE_NOT_COMPAT = 0x1002;
    public static final int PNAS_PDT_ZJ_RULE_NOT_COMPAT = 0x1003;
    public static final int PNAS_DMR_NORMAL_RULE_NOT_COMPAT = 0x1004;
    public static final int PNAS_TETRA_RULE_NOT_COMPAT = 0x1005;
    public static final int PNAS_TETRA_HMF_RULE_NOT_COMPAT = 0x1006;
    public static final int PNAS_DEVICE_BUSY = 0x1007;

    /**
     * Zero is the success value and has no case in transferErrorCode, so passing it there yields
     * unknow_error.
     */
    public static final int PNAS_MSG_SUCCEED = 0x00;

    /**
     * PNAS_FAILURE is defined below as this same value 0x01, which also has no case in
     * transferErrorCode and so maps to unknow_error.
     */
    public static final int PNAS_PTI_NOT_MATCHING = 0x01;
    /**
     * Shares 0x02 with PNAS_INVALID_PARAM, and Java forbids two case labels with the same constant
     * value, so the switch lists only PNAS_INVALID_PARAM and this code also resolves to
     * invalid_param.
     */
    public static final int PNAS_INVALID_PTI = 0x02;
    public static final int PNAS_INVALID_PARAM = 0x02;
    /**
     * Shares -1 with PNAS_NO_REGISTER_PERMISSION; negative values have no case in
     * transferErrorCode, so both map to unknow_error.
     */
    public static final int PNAS_INVLAID = -1;

    /**
     * Every value from 0x100D to 0x1012, plus 0x1014, has its own case in transferErrorCode; for
     * example 0x1011 returns not_too_frequently.
     */
    public static final int PNAS_CALL_TYPE_UNKOWN = 0x100D;
    public static final int PNAS_CAN_NOT_MAKE_THE_LISTEN_CALL = 0x100E;
    public static final int PNAS_CAN_NOT_MAKE_THE_DIFFERENT_SOURCE_VOICE_VIDEO_GROUP_CALL = 0x100F;
    public static final int PNAS_MAKE_CALL_ERROR = 0x1010;
    public static final int PNAS_NOT_TOO_FREQUENTLY = 0x1011;
    public static final int PNAS_STANDBY_GROUP_NULL = 0x1012;
    public static final int PNAS_NOT_ALLOW_APPLY_FLOOR = 0x1014;

    /**
     * These two are aliases rather than new values, so comparing a code against PNAS_SUCCESS or
     * PNAS_MSG_SUCCEED gives the same result, and likewise for PNAS_FAILURE and
     * PNAS_PTI_NOT_MATCHING.
     */
    public static final int PNAS_SUCCESS = PNAS_MSG_SUCCEED;
    public static final int PNAS_FAILURE = PNAS_PTI_NOT_MATCHING;
    public static final int PNAS_UE_SERVER_IN_CONFLICT = 0x11;
    public static final int PNAS_PTT_HAS_USED = 0x10;
    public static final int PNAS_CALLER_PERMISSION_DENIED = 0x0F;
    public static final int PNAS_USER_NOT_OPEN_THE_BUSINESS = 0x0E;
    public static final int PNAS_NETWORK_NOT_SUPPORT_NOW = 0x0D;
    public static final int PNAS_NETWORK_NOT_SUPPORT = 0x0C;
    public static final int PNAS_ILLEGAL_USER = 0x0B;
    public static final int PNAS_OPERATOR_FORBIDEN = 0x0A;
    public static final int PNAS_TIMER_TIME_OUT = 0x09;
    public static final int PNAS_LOAD_SETUP_FAILURE = 0x08;
    public static final int PNAS_UNDEFINITION = 0x07;
    public static final int PNAS_UNAUTHORIZED = 0x06;
    public static final int PNAS_RESOURCE_NOT_ENOUGH = 0x05;
    /**
     * Maps to single_call_error_408 in transferErrorCode; resource names here do not follow the
     * constant's numeric value, so look up the case rather than guessing from the name.
     */
    public static final int PNAS_NETWORK_FAILURE = 0x03;
    public static final int PNAS_CONGESTION = 0x04;
    /**
     * Values 0x1009 to 0x100C and 0x1000 each have their own resource; for example 0x1000 returns
     * operate_not_allowed.
     */
    public static final int PNAS_CALL_INVALID = 0x1009;
    public static final int PNAS_CALL_BUSY = 0x100A;
    public static final int PNAS_OPEN_AUDIO_DEVICE_FAILED = 0x100B;
    public static final int PNAS_NOT_CONFIGURED_MULTIPLE_CALLS = 0x100C;
    public static final int PNAS_OPERATE_NOT_ALLOWED = 0x1000;

    /**
     * From here on the values are not in numeric order, and literals such as 0xF1 and 0x1F differ
     * only in digit order, so check the literal before adding a case, since each distinct value
     * may appear in the switch only once.
     */
    public static final int PNAS_GROUP_CONTACT_INVALID = 0x20;
    /**
     * PNAS_LOG_OUT and PNAS_SHUT_DOWN have no message case and map to unknow_error, yet
     * isLocalDeregister returns true for both.
     */
    public static final int PNAS_LOG_OUT = 0x19;
    public static final int PNAS_SHUT_DOWN = 0x18;
    public static final int PNAS_NORMAL_RELEASE = 0x24;
    public static final int PNAS_REQUEST_TIME_OUT = 0x23;
    public static final int PNAS_CALLTO_SHUT_DOWN = 0x22;
    public static final int PNAS_CALLTO_PERMISSION_DENIED = 0x21;
    /**
     * Shares its message with PNAS_NOT_FOUND (0x1E); both return make_call_error_1E.
     */
    public static final int PNAS_CALLTO_NOT_EXIST = 0xF1;
    public static final int PNAS_CALLTO_FORBIDDENED_BY_ADMINS = 0x1F;
    public static final int PNAS_CALLTO_NOT_IN_BUSSINESS_AREA = 0x3B;
    public static final int PNAS_GROUP_CONFLICT = 0xFC;
    public static final int PNAS_GROUP_MEMBERS_CONTAIN_THE_DISPATCHER = 0xFE;
    public static final int PNAS_GROUP_MEMBERS_EXCEEDS_MAX_NUM = 0xFD;
    public static final int PNAS_USER_NOT_REGISTERED = 0xF6;
    public static final int PNAS_CALLED_REJECT = 0xF5;
    /**
     * Equal to PNAS_INVLAID, so any check against -1 matches both names.
     */
    public static final int PNAS_NO_REGISTER_PERMISSION = -1;
    public static final int PNAS_CALLED_NOT_SUPPORT = 0x70;
    public static final int PNAS_VIDEO_CALL_NOT_SUPPORT = 0xF4;
    public static final int PNAS_NO_PERMISSION = 0xF0;

    /**
     * Codes 0x2000 to 0x2004 all have cases in transferErrorCode; for example 0x2002 returns
     * sn_login_fail and 0x2004 returns has_stuned.
     */
    public static final int PNAS_REGIST_TIMEOUT = 0x2000;
    public static final int PNAS_SN_LOGIN_FAIL = 0x2002;
    public static final int PNAS_CHANGE_SIM_SLOT = 0x2001;
    public static final int PNAS_LOGIN_USER_NOT_REGISTERED = 0x2003;
    /** User has been stunned. */
    public static final int PNAS_HAS_STUNED = 0x2004;

    /**
     * 0x7FFF has no case in transferErrorCode and maps to unknow_error, while 0x66 below returns
     * server_reconnect.
     */
    public static final int PNAS_NETWORK_FIRST_CONNECT_FAIL = 0x7FFF;
    public static final int PNAS_REGISTER_SERVER_RECONNECT = 0x66;

    /** Deregistration errors. */
    public static final int PNAS_DEREGISTER_BY_NUMBER_DELETED = 0x1B;
    /**
     * 0xF2 and 0xF3 have no case and show unknow_error; 0x3E returns system_error_3E and 0x3F
     * returns network_unavailable.
     */
    public static final int PNAS_INTERNAL_ERROR = 0xF2;
    public static final int PNAS_UNKNOWN_ERROR = 0xF3;
    public static final int PNAS_LICENSE_OVERTIME = 0x3E;
    public static final int PNAS_NETWORK_DISCONNECT = 0x3F;
    /**
     * Together with 0x1B and 0x56, one of the only three values isNetWorkDeregister accepts; each
     * of the three also has its own message resource, so a caller can both classify and display
     * it.
     */
    public static final int PNAS_NETWORK_DEREGISTER = 0x50;
    public static final int PNAS_USER_KILLED = 0x56;
    public static final int PNAS_NEED_RELOGIN = 0x1A;

    /** Server errors. */
    public static final int PNAS_NOT_REGIST = -2;
    /**
     * Each of 0x70, 0x71 and 0x72 maps to its own called_not_support variant, while
     * PNAS_NOT_REGIST (-2) above falls to unknow_error.
     */
    public static final int PNAS_CALLED_NOT_SUPPORT_IM = 0x71;
    public static final int PNAS_CALLED_NOT_SUPPORT_LOCATION = 0x72;
    /**
     * Among this group, 0x2C, 0x2F, 0x33, 0x34, 0x30 and 0x1D have no case and map to
     * unknow_error; only 0x1E and 0x3D have their own resource.
     */
    public static final int PNAS_QUEUQ_IS_FULL = 0x2C;
    public static final int PNAS_UE_RELEASE_FLOOR = 0x2F;
    public static final int PNAS_NOT_FOUND = 0x1E;
    public static final int PNAS_E2EE_FAILURE = 0x3D;
    public static final int PNAS_DELETE_UE_NOT_EXIST = 0x33;
    public static final int PNAS_UPDATE_UE_NOT_EXIST = 0x34;
    public static final int PNAS_FLOOR_IS_SEIZED = 0x30;
    public static final int PNAS_ADMINS_FORBIDDEN_GROUP = 0x1D;

    /**
     * Of the codes 0x12 to 0x17, only PNAS_INVALID_IE (0x13) has a case, returning
     * not_accecptable; the rest fall to unknow_error.
     */
    public static final int PNAS_IE_NOT_EXIST = 0x14;
    public static final int PNAS_IE_ERROR = 0x15;
    public static final int PNAS_INVALID_IE = 0x13;
    public static final int PNAS_MESSAGE_SEMANTIC_ERROR = 0x12;
    public static final int PNAS_MESSAGE_STATUS_IN_CONFLICT = 0x16;
    public static final int PNAS_NOT_ALLOWED_ROAM = 0x17;

    /** Dynamic group errors. */
    public static final int PNAS_DYNAMIC_GROUP_RESOURCE_NOT_ENOUGH = 0x5E;

    /** Group call errors. */
    public static final int PNAS_SPEAK_NO_AUTHORIZATION = 0x2B;

    /** Single call errors. */
    public static final int PNAS_CALL_BUSY_HERE = 0x27;
    /**
     * 0x26, 0x25, 0x28 and 0x2A have no case, while PNAS_CALL_BUSY_HERE (0x27) returns
     * single_call_error_486.
     */
    public static final int PNAS_UNNORMAL_RELEASE = 0x26;
    public static final int PNAS_DC_FORCE_RELEASE = 0x25;
    public static final int PNAS_NOT_ACCEPT = 0x28;
    /**
     * Shares 0x29 with PNAS_DECLINE; the switch lists PNAS_DECLINE, so transferErrorCode returns
     * decline for either name.
     */
    public static final int PNAS_CALL_REJECT_BY_USED = 0x29;
    public static final int PNAS_DECLINE = 0x29;
    public static final int PNAS_CALL_RELEASED_BY_HIGH_PRIORITY_USER = 0x2A;

    /** Upgrade errors. */
    public static final int PNAS_NEED_UPGRADE_APK = 0xEE;

    /** The SMS send part of success. */
    public static final int PNAS_PARTLY_SUCCESS = 0xF9;
    /** The SMS's length is over limit. */
    public static final int PNAS_CONTENT_OVER_LENGTH = 0xFA;
    /** The group heartbeat refresh failed. */
    public static final int PNAS_SESSION_HEARTBEAT_FAILURE = 0xF8;
    /** The session is not exist. */
    public static final int PNAS_SESSION_NOT_EXIST = 0xF7;
    /**
     * 0xFB has no case and shows unknow_error, unlike PNAS_USER_KILLED (0x56), which returns
     * account_killed and counts as a network deregistration.
     */
    public static final int PNAS_TERMINAL_KILLED = 0xFB;

    /**
     * Only PNAS_CALL_NOT_EXIST (0x37) here has a case, returning call_not_exist; 0x38, 0x39, 0x3A
     * and 0x35 fall to unknow_error.
     */
    public static final int PNAS_USER_NOT_IN_BUSSINESS_AREA = 0x38;
    public static final int PNAS_SERVER_FORCE_RELEASE = 0x39;
    public static final int PNAS_CALL_NOT_EXIST = 0x37;
    public static final int PNAS_TIMEOUT_RELEASE = 0x3A;
    public static final int PNAS_OVER_MAX_UE_GROUPNUMBERS = 0x35;

    /**
     * 0x5D has no case, while 0x5C returns make_call_error_5C.
     */
    public static final int PNAS_NOT_OF_CREATOR_NOT_ALLOWED_TO_OPERATE = 0x5D;
    public static final int PNAS_USER_NOT_OPEN_THE_BUSINESS_P2P = 0x5C;

    /** Kill or revive stun errors. */
    public static final int PNAS_SERVER_USER_LOCKED = 0x61;
    /**
     * Both kill and stun codes here have resources: 0x61 returns server_user_locked and 0x60
     * returns pnas_heartbeat_timeout.
     */
    public static final int PNAS_HEARTBEAT_TIMEOUT = 0x60;

    /** User plane media negotiation. */
    public static final int PNAS_MEDIA_NEGOTIATION_FAILUIRE = 0x58;
    /**
     * Returns user_has_been_stun, separate from PNAS_HAS_STUNED (0x2004), which returns
     * has_stuned.
     */
    public static final int PNAS_USER_STUN = 0x59;
    public static final int PNAS_SERVER_NOT_SUPPORT_NAT = 0x52;

    /** The target terminal type is not compatible. */
    public static final int PNAS_TERMINAL_TYPE_NOT_COMPATIBLE = 0x51;
    /** The target terminal rejects call. */
    public static final int PNAS_REMOTE_NOT_ACCEPT = 0x53;
    /** Refuse to accept the single narrowband full-duplex call. */
    public static final int PNAS_NOT_ALLOW_NARROW_FULL_CALL = 0x54;
    /** The target terminal is in an emergency call. */
    public static final int PNAS_EMERGENCY_REJECT_CALL = 0x55;
    /** Account has expired. */
    public static final int PNAS_ACCOUNT_EXPIRED = 0x40;
    /** Broadband and narrowband switch is closed. */
    public static final int PNAS_BROAD_NARROW_BAND_CLOSED = 0x4D;
    /** Refuse to accept the narrowband video call. */
    public static final int PNAS_NOT_ALLOW_NARROW_VEDIO_CALL = 0x57;

    /** Encryption Type Mismatch Merge Into Fail. */
    public static final int PNAS_ENCRYPTION_MISMATCH_MERGE_INTO_FAIL = 0x84;

    /** Call arrears. */
    public static final int PNAS_ARREARAGE = 0x36;
    /** Group does not exist. */
    public static final int PNAS_GROUP_NOT_EXIST = 0x1C;

    /**
     * None of 0x2E, 0x2D, 0x31, 0x32 or 0x3C has a case, so each maps to unknow_error.
     */
    public static final int PNAS_KICKED_OUT_OF_QUEUE = 0x2E;
    public static final int PNAS_QUEUE_TIME_OUT = 0x2D;
    public static final int PNAS_SPEAK_TIMER_WILL_TIME_OUT = 0x31;
    public static final int PNAS_UE_EXIST = 0x32;
    public static final int PNAS_CANCEL_FLOOR_IN_QUEUE = 0x3C;

    /**
     * Maps an error code to the string resource of its message;
     * codes without a message map to unknow_error.
     * */
    public static int transferErrorCode(final int errorCode) {
        // Matches on the numeric value only; any value without a case, including zero, negatives
        // and any constant declared above but not listed here, reaches default. For example,
        // transferErrorCode(0x18) returns unknow_error.
        switch (errorCode) {
            // PNAS_INVALID_PTI has this same value, so it also lands here.
            case PNAS_INVALID_PARAM:
                return R.string.invalid_param;
            case PNAS_NETWORK_FAILURE:
                return R.string.single_call_error_408;
            case PNAS_CONGESTION:
                return R.string.pnas_congestion;
            case PNAS_RESOURCE_NOT_ENOUGH:
                return R.string.call_cancel;
            case PNAS_CHANGE_SIM_SLOT:
                return R.string.change_sim_slot;
            case PNAS_NETWORK_DISCONNECT:
                return R.string.network_unavailable;
            case PNAS_SN_LOGIN_FAIL:
                return R.string.sn_login_fail;
            case PNAS_REGIST_TIMEOUT:
                return R.string.regist_error_408;
            case PNAS_LOGIN_USER_NOT_REGISTERED:
                /** User is not registered. */
                return R.string.not_regist;
            case PNAS_CALL_NOT_EXIST:
                /** Call is not exist. */
                return R.string.call_not_exist;
            case PNAS_INVALID_IE:
                return R.string.not_accecptable;
            case PNAS_UE_SERVER_IN_CONFLICT:
                return R.string.ue_server_conflict;
            case PNAS_HAS_STUNED:
                /** User has been stun. */
                return R.string.has_stuned;
            case PNAS_DEREGISTER_BY_NUMBER_DELETED:
                return R.string.kick_off_deleted_need_quit;
            case PNAS_NETWORK_DEREGISTER:
                return R.string.kick_off_and_need_quit;
            case PNAS_MAKE_CALL_ERROR:
                /** Make Call Error. */
                return R.string.make_call_error;
            case PNAS_NOT_TOO_FREQUENTLY:
                /** Not too frequently. */
                return R.string.not_too_frequently;
            case PNAS_STANDBY_GROUP_NULL:
                return R.string.standby_group_null;
            case PNAS_NO_PERMISSION:
                return R.string.no_permision;
            case PNAS_CALLED_REJECT:
                return R.string.called_reject;
            case PNAS_OPERATE_NOT_ALLOWED:
                /** Operate not allowed. */
                return R.string.operate_not_allowed;
            // With no return between these two labels, 0xF1 falls through and both values share
            // one resource.
            case PNAS_CALLTO_NOT_EXIST:
            case PNAS_NOT_FOUND:
                return R.string.make_call_error_1E;
            case PNAS_CALLER_PERMISSION_DENIED:
                return R.string.make_call_error_0F;
            case PNAS_CALLTO_PERMISSION_DENIED:
                return R.string.make_call_error_21;
            case PNAS_REQUEST_TIME_OUT:
                return R.string.make_call_error_23;
            case PNAS_USER_NOT_REGISTERED:
                return R.string.make_call_error_6F;
            case PNAS_CALL_BUSY:
                /** Call is busy. */
                return R.string.call_busy;
            case PNAS_DMR_RULE_NOT_COMPAT:
                return R.string.dmr_rule_not_compat;
            case PNAS_PDT_RULE_NOT_COMPAT:
                return R.string.pdt_rule_not_compat;
            case PNAS_PDT_ZJ_RULE_NOT_COMPAT:
                return R.string.pdt_zj_rule_not_compat;
            case PNAS_DMR_NORMAL_RULE_NOT_COMPAT:
                return R.string.dmr_normal_rule_not_compat;
            case PNAS_TETRA_RULE_NOT_COMPAT:
                return R.string.tetra_rule_not_compat;
            case PNAS_TETRA_HMF_RULE_NOT_COMPAT:
                return R.string.tetra_hmf_rule_not_compat;
            case PNAS_DEVICE_BUSY:
                return R.string.device_busy;
            case PNAS_LICENSE_OVERTIME:
                return R.string.system_error_3E;
            case PNAS_SERVER_USER_LOCKED:
                return R.string.server_user_locked;
            case PNAS_HEARTBEAT_TIMEOUT:
                return R.string.pnas_heartbeat_timeout;
            case PNAS_USER_KILLED:
                return R.string.account_killed;
            case PNAS_TERMINAL_TYPE_NOT_COMPATIBLE:
                /** The target terminal type is not compatible. */
                return R.string.terminal_type_not_compatible;
            case PNAS_SERVER_NOT_SUPPORT_NAT:
                return R.string.server_not_support_nat;
            case PNAS_CALL_INVALID:
                return R.string.call_invalid;
            case PNAS_CAN_NOT_MAKE_THE_LISTEN_CALL:
                return R.string.can_not_make_the_listen_call;
            case PNAS_CAN_NOT_MAKE_THE_DIFFERENT_SOURCE_VOICE_VIDEO_GROUP_CALL:
                return R.string.can_not_make_the_different_source_voice_video_group_call;
            case PNAS_OPEN_AUDIO_DEVICE_FAILED:
                return R.string.open_audio_device_failed;
            case PNAS_NOT_CONFIGURED_MULTIPLE_CALLS:
                return R.string.not_configured_multiple_calls;
            case PNAS_CALL_TYPE_UNKOWN:
                return R.string.call_type_unkown;
            case PNAS_NETWORK_NOT_SUPPORT:
                return R.string.service_not_support;
            case PNAS_NETWORK_NOT_SUPPORT_NOW:
                return R.string.server_internal_error;
            case PNAS_ILLEGAL_USER:
                return R.string.make_call_error_0B;
            case PNAS_USER_NOT_OPEN_THE_BUSINESS:
                return R.string.make_call_error_0E;
            case PNAS_NEED_UPGRADE_APK:
                return R.string.need_upgrade_apk;
            case PNAS_UNAUTHORIZED:
                return R.string.regist_error_403;
            case PNAS_TIMER_TIME_OUT:
                return R.string.server_time_out;
            case PNAS_GROUP_CONTACT_INVALID:
                return R.string.messaeg_group_invalid;
            case PNAS_CALLTO_SHUT_DOWN:
                return R.string.ue_offline;
            case PNAS_CALL_BUSY_HERE:
                return R.string.single_call_error_486;
            // PNAS_CALL_REJECT_BY_USED also equals 0x29 and lands here.
            case PNAS_DECLINE:
                return R.string.decline;
            case PNAS_BROAD_NARROW_BAND_CLOSED:
                return R.string.broad_narrow_band_closed;
            case PNAS_REMOTE_NOT_ACCEPT:
                return R.string.single_call_remote_no_response;
            case PNAS_NOT_ALLOW_NARROW_FULL_CALL:
                return R.string.can_not_make_narrow_full_call;
            case PNAS_EMERGENCY_REJECT_CALL:
                return R.string.remote_on_emergency_call;
            case PNAS_NOT_ALLOW_NARROW_VEDIO_CALL:
                return R.string.can_not_make_narrow_full_vedio_call;
            case PNAS_MEDIA_NEGOTIATION_FAILUIRE:
                return R.string.media_negotiation_failure;
            case PNAS_USER_STUN:
                return R.string.user_has_been_stun;
            case PNAS_USER_NOT_OPEN_THE_BUSINESS_P2P:
                return R.string.make_call_error_5C;
            case PNAS_REGISTER_SERVER_RECONNECT:
                return R.string.server_reconnect;
            case PNAS_ENCRYPTION_MISMATCH_MERGE_INTO_FAIL:
                return R.string.encryption_type_mismatch_merge_into_fail;
            case PNAS_E2EE_FAILURE:
                return R.string.e2ee_failure;
            case PNAS_ACCOUNT_EXPIRED:
                return R.string.account_expired;
            case PNAS_CALLED_NOT_SUPPORT:
                return R.string.called_not_support;
            case PNAS_CALLED_NOT_SUPPORT_IM:
                return R.string.called_not_support_im;
            case PNAS_CALLED_NOT_SUPPORT_LOCATION:
                return R.string.called_not_support_location;
            // Catches every unlisted value, so a new constant needs its own case here before it
            // shows anything other than the generic message.
            default:
                return R.string.unknow_error;
        }
    }

    /** Deregister Error. */
    public static boolean isNetWorkDeregister(final int errorCode) {
        // Returns true only for 0x50, 0x1B and 0x56; for example, PNAS_SHUT_DOWN (0x18) returns
        // false here but true in isLocalDeregister.
        switch (errorCode) {
            case PNAS_NETWORK_DEREGISTER:
                return true;
            case PNAS_DEREGISTER_BY_NUMBER_DELETED:
                return true;
            case PNAS_USER_KILLED:
                return true;
            default:
                return false;
        }
    }

    /** Local exit, should be the current user or group. */
    public static boolean isLocalDeregister(final int errorCode) {
        // True only for 0x18 and 0x19; neither value appears in isNetWorkDeregister or in
        // transferErrorCode, so both display unknow_error.
        switch (errorCode) {
            case PNAS_SHUT_DOWN:
                return true;
            case PNAS_LOG_OUT:
                return true;
            default:
                return false;
        }
    }
}
