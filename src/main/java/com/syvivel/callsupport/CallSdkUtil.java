/*
 * Places emergency and alarm calls using the stored trunking profile and the
 * "emergency_call_priority" setting. Each entry point picks a number and a call type, and makeCall
 * passes them to PnasService with an options Bundle. Alarm messages go to the profile's alarm
 * number: "1" when a call starts and "30" to acknowledge or cancel. After a call that returns 0,
 * makeEmergencyCall and makeAlarmCall record it in currentCallType and currentCallNumber.
 * stopAlarm later sends the "30" acknowledgement only for a session that matches this record, then
 * clears it. A return of 1 means no profile or no usable number.
 */
package com.syvivel.callsupport;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.service.PnasService;
import com.syvivel.utils.ToastUtil2;
import com.syvivel.utils.Logger;

public final class CallSdkUtil {
    /**
     * The number and call type of the last emergency or alarm call that started. The empty string
     * and -1 mean nothing is pending; stopAlarm resets both to these values when a session
     * matches.
     */
    private static String currentCallNumber = "";
    private static int currentCallType = -1;

    /**
     * Sends message "30" to the alarm number only when emergency_call_priority is 6, the
     * alarm-only mode of makeEmergencyCall. Returns 1 when there is no profile. Returns -1 for any
     * other priority, or after a toast when the alarm number is empty. Otherwise returns
     * sendMessage's long result narrowed to int.
     */
    public static int cancelEmergency2() {
        Logger.debug("PnasCallSdkUtil", "cancelEmergency() called");
        TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        if (trunkingProfile == null) {
            Logger.error("PnasCallSdkUtil", "cancelEmergency() trunkingProfile == null");
            return 1;
        }

        int emergencyCallPriority = UserSettings.getIntSettingOrZero("emergency_call_priority");
        if (emergencyCallPriority == 6) {
            String emergencyAlarmNumber = trunkingProfile.getEmergencyAlarmNumber();
            Logger.error("PnasCallSdkUtil", "cancelEmergency() emergencyAlermNumber = " + emergencyAlarmNumber);
            if (TextUtils.isEmpty(emergencyAlarmNumber)) {

                Application context = PnasApplicationUtil.getInstance().getApplication();
                ToastUtil2.showToast(context, R.string.emergency_alarm_number_null);
                return -1;
            } else {
                return (int) PnasService.getInstance().sendMessage("30", emergencyAlarmNumber);
            }
        }
        return -1;
    }


    /**
     * A negative callType returns 1 without calling the service. Otherwise the type, the e2ee flag
     * and the indicator go into the Bundle, and the service's result is returned unchanged.
     */
    private static int makeCall(int callType, String callNumber, boolean isGetFloor) {
        if (callType < 0) {
            Logger.debug("PnasCallSdkUtil", "callTypeDesc not init");
            return 1;
        }
        Bundle options = new Bundle();
        int foaoroacsu = UserSettings.getIntSettingOrZero("foaoroasu_mode");
        boolean e2ee_enable = UserSettings.getBooleanSetting("e2ee_needed");
        // Half-duplex call types force the indicator to 1, whatever the setting holds.
        if (TrunkingCallSession.isHalfDuplexCall(callType)) {
            foaoroacsu = 1;
        }
        Logger.info("PnasCallSdkUtil", "makeCallWithOption: foaoroacsu==" + foaoroacsu);

        options.putInt("opt_call_type_desc", callType);
        // The floor request flag is added only for types 3 and 4, the group call types that
        // makeEmergencyCall uses.
        if (3 == callType || 4 == callType) {
            options.putBoolean("opt_call_get_floor", isGetFloor);
        }
        options.putBoolean("opt_e2ee_enable", e2ee_enable);
        //for indicate fo/fo or as/cs;
        options.putInt("opt_foaoroacsu_indicate", foaoroacsu);

        Logger.debug("PnasCallSdkUtil", "begin to make call");
        return PnasService.getInstance().makeCallWithOptions(callNumber, true, options);
    }

    /**
     * Starts a duplex video call to the profile's emergency number, or, with start false, sends the
     * cancel of the emergency.
     */
    public static int makeEmergencyVideoCallBack(boolean start) {
        if (!start) {
            return cancelEmergency2();
        }
        TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        // Returns 1 without a toast, unlike makeEmergencyCall.
        if (trunkingProfile == null || TextUtils.isEmpty(trunkingProfile.getEmergencyNumber())) {
            return 1;
        }
        // This call neither dispatches an alarm nor records itself in the current-call fields, so
        // stopAlarm never acknowledges it.
        return makeCall(TrunkingCallSession.CallTypeDesc.CALLTYPE_VIDEO, trunkingProfile.getEmergencyNumber(), false);
    }

    /**
     * Returns 1 after a toast when all three profile numbers are empty. Otherwise the priority
     * setting chooses the number and call type, and the call goes through makeCall.
     */
    public static int makeEmergencyCall(boolean isGetFloor) {
        TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        if (trunkingProfile == null) {
            return 1;
        }
        String emergencyGroupNumber = trunkingProfile.getEmergencyGroupNumber();
        String emergencyNumber = trunkingProfile.getEmergencyNumber();
        String emergencyAlarmNumber = trunkingProfile.getEmergencyAlarmNumber();
        Application context = PnasApplicationUtil.getInstance().getApplication();

        if (TextUtils.isEmpty(emergencyGroupNumber) && TextUtils.isEmpty(emergencyNumber)
                && TextUtils.isEmpty(emergencyAlarmNumber)) {
            ToastUtil2.showToast(context, R.string.emergency_number_empty);
            return 1;
        }

        // Each priority maps to a number and a call type, provided that number is non-empty: 0
        // gives the emergency number with type 1, 1 gives type 0, 3 gives type 2, 2 gives the
        // group number with type 3, 4 gives type 4, and 5 gives the alarm number with type 14.
        int emergencyCallPriority = UserSettings.getIntSettingOrZero("emergency_call_priority");
        String callNumber = emergencyNumber;
        int callType = 1;
        if (emergencyCallPriority == 0 && !TextUtils.isEmpty(emergencyNumber)) {
            callType = 1;
        } else if (emergencyCallPriority == 1 && !TextUtils.isEmpty(emergencyNumber)) {
            callType = 0;
        } else if (emergencyCallPriority == 2 && !TextUtils.isEmpty(emergencyGroupNumber)) {
            callNumber = emergencyGroupNumber;
            callType = 3;
        } else if (emergencyCallPriority == 3 && !TextUtils.isEmpty(emergencyNumber)) {
            callType = 2;
        } else if (emergencyCallPriority == 4 && !TextUtils.isEmpty(emergencyGroupNumber)) {
            callNumber = emergencyGroupNumber;
            callType = 4;
        } else if (emergencyCallPriority == 5 && !TextUtils.isEmpty(emergencyAlarmNumber)) {
            callNumber = emergencyAlarmNumber;
            callType = 14;
        } else if (emergencyCallPriority == 6) {
            // priority 6 only sends the alarm message, no call is made
            long ret = CallSdkUtil.dispatchAlarm();
            if (ret != -1L) {
                return 0;
            }
            return -1;
        } else {
            // This is the fallback for an unknown priority or a missing chosen number. For
            // example, priority 2 with an empty group number but emergency number "100" keeps
            // "100" with type 1. If the emergency number is empty, the group number with type 3 is
            // tried, then the alarm number with type 14.
            if (TextUtils.isEmpty(emergencyNumber)) {
                if (!TextUtils.isEmpty(emergencyGroupNumber)) {
                    callNumber = emergencyGroupNumber;
                    callType = 3;
                } else if (!TextUtils.isEmpty(emergencyAlarmNumber)) {
                    callNumber = emergencyAlarmNumber;
                    callType = 14;
                } else {
                    callNumber = "";
                    callType = -1;
                }
            }
        }


        int ret = CallSdkUtil.makeCall(callType, callNumber, isGetFloor);
        if (ret == 0) {
            // The alarm message's result is ignored, so an empty alarm number only shows a toast
            // and the call stands. The record lets stopAlarm acknowledge this call later.
            CallSdkUtil.dispatchAlarm();
            currentCallType = callType;
            currentCallNumber = callNumber;
        }
        return ret;
    }


    /**
     * Returns -1 when the session does not match the recorded call, or when the alarm number is
     * empty. Otherwise returns the result of sending "30" to the alarm number.
     */
    public static long stopAlarm(TrunkingCallSession trunkingCallSession) {
        String getRemoteContact = trunkingCallSession.getRemoteContact();
        Logger.debug("PnasCallSdkUtil", "stopAlerm() getRemoteContact = " + getRemoteContact);
        boolean needAck = false;
        // The record is cleared before the message is sent, so a second end event for the same
        // session sends nothing.
        if (currentCallType == trunkingCallSession.getCallTypeDesc() && CallSdkUtil.currentCallNumber.equals(trunkingCallSession.getRemoteContact())) {
            needAck = true;
            currentCallType = -1;
            CallSdkUtil.currentCallNumber = "";
        }

        long ret = -1;
        if (needAck) {
            TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
            String emergencyAlarmNumber = trunkingProfile.getEmergencyAlarmNumber();
            if (TextUtils.isEmpty(emergencyAlarmNumber)) {
                Application context = PnasApplicationUtil.getInstance().getApplication();
                ToastUtil2.showToast(context, R.string.emergency_alarm_number_null);
                ret = -1L;
            } else {
                ret = PnasService.getInstance().sendMessage("30", emergencyAlarmNumber);
            }
        }
        return ret;
    }

    /**
     * A null contact gives false. Otherwise the result is true for attribute 2 or 1, or when the
     * contact's GDN equals the raw Key_StandByGroup setting.
     */
    public static boolean isPrimaryEmergencyGroup(TrunkingGroupContact temGroupContact) {
        boolean flag = false;
        if (temGroupContact != null) {
            flag = temGroupContact.getGroupAttribute() == 2
                    || temGroupContact.getGroupAttribute() == 1
                    || temGroupContact.getGroupGdn().equals(UserSettings.getRawSetting("Key_StandByGroup"));
        }
        return flag;

    }

    /**
     * Calls the alarm number and, on a 0 result, dispatches the alarm and records the call, as
     * makeEmergencyCall does.
     */
    public static int makeAlarmCall(boolean isGetFloor) {
        TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        if (trunkingProfile == null) {
            return 1;
        }
        String emergencyAlarmNumber = trunkingProfile.getEmergencyAlarmNumber();
        Application context = PnasApplicationUtil.getInstance().getApplication();

        if (TextUtils.isEmpty(emergencyAlarmNumber)) {
            ToastUtil2.showToast(context, R.string.emergency_number_empty);
            return 1;
        }

        int emergencyCallPriority;
        // The number is non-empty past the check above, so the call type is always 2. isGetFloor
        // therefore never reaches the options, because makeCall adds it only for types 3 and 4.
        if (!TextUtils.isEmpty(emergencyAlarmNumber)) {
            emergencyCallPriority = 2;
        } else {
            emergencyAlarmNumber = "";
            emergencyCallPriority = -1;
        }
        int ret = CallSdkUtil.makeCall(emergencyCallPriority, emergencyAlarmNumber, isGetFloor);
        if (ret == 0) {
            CallSdkUtil.dispatchAlarm();
            currentCallType = emergencyCallPriority;
            currentCallNumber = emergencyAlarmNumber;
        }
        return ret;
    }

    /**
     * Sends message "1" to the profile's alarm number and returns the service's result. It returns
     * -1 after a toast when the number is empty.
     */
    public static long dispatchAlarm() {
        TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
        String emergencyAlarmNumber = trunkingProfile.getEmergencyAlarmNumber();
        if (TextUtils.isEmpty(emergencyAlarmNumber)) {
            Application context = PnasApplicationUtil.getInstance().getApplication();
            ToastUtil2.showToast(context, R.string.emergency_alarm_number_null);
            return -1L;
        } else {
            return PnasService.getInstance().sendMessage("1", emergencyAlarmNumber);
        }
    }


    /**
     * Same test as isPrimaryEmergencyGroup but with attributes 2 or 3, so attribute 2 and the
     * standby GDN count as both primary and secondary.
     */
    public static boolean isSecondaryEmergencyGroup(TrunkingGroupContact temGroupContact) {
        boolean flag = false;
        if (temGroupContact != null) {
            flag = temGroupContact.getGroupAttribute() == 2
                    || temGroupContact.getGroupAttribute() == 3
                    || temGroupContact.getGroupGdn().equals(UserSettings.getRawSetting("Key_StandByGroup"));
        }

        return flag;
    }
}
