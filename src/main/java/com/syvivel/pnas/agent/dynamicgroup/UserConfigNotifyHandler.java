/*
 * Applies a user configuration pushed by the server (message 103) and confirms it. When the DMS
 * setting is off, it copies every field the server actually set onto the stored trunking profile.
 * It also mirrors priority and regroup flag into settings, saves the profile and notifies the
 * service. When the setting is on, it asks DmsHelper to refresh the configuration instead. Either
 * way it then requests the group list, replies with result zero and calls invokeCallback.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.api.TrunkingProfile;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.pnas.dms.DmsHelper;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_CONFIG_NOTIFY_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.notify.UserConfig;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

/**
 * Applies the user configuration pushed by the server and answers it.
 */
public final class UserConfigNotifyHandler extends AgentMessageBase {

    private static final String LOG_TAG = "PnasUserConfigNotifyMessage";

    public UserConfigNotifyHandler(Context context,
                                   PnasService service) {
        // Passes false as the ack flag that invokeCallback later reports.
        super(context, service, false);
    }

    @Override
    public final void invokeCallback() {
        super.invokeCallback();
    }

    @Override
    public final void handleMessage(int messageId, BusinessMessageBase message) {
        switch (messageId) {
            case 103: {
                // With DMS configuration enabled, the pushed fields are not applied at all.
                if (!AppSettings.getInstance().getUseDmsConfig()) {
                    UserConfig userConfig = (UserConfig) message;
                    Logger.c(LOG_TAG, "serverReceivedRequestAction" + userConfig.toString());
                    String userName = userConfig.userName;
                    String emergencyNumber = userConfig.emergencyNumber;
                    String emergencyGroupNumber = userConfig.emergencyGroupNumber;
                    int trunkingCapability = userConfig.trunkingCapability;
                    String emergencyAlarmNumber = userConfig.emergencyAlarmNumber;
                    String dutyReportNumber = userConfig.diosCallNumber;
                    // The profile is read from the database, changed in memory and written back as
                    // a whole by updateProfileToDB.
                    TrunkingProfile trunkingProfile = TrunkingProfile.queryTrunkingProfileFromDB();
                    if (trunkingProfile != null) {
                        // "null-null" and -2 mark values the server left unset
                        if (!userName.equals("null-null")) {
                            trunkingProfile.setDisplay_name(userName);
                        }
                        if (trunkingCapability != -2) {
                            trunkingProfile.setTrunkingCapability(trunkingCapability);
                        }
                        if (!emergencyNumber.equals("null-null")) {
                            trunkingProfile.setEmergencyNumber(emergencyNumber);
                        }
                        if (!emergencyGroupNumber.equals("null-null")) {
                            trunkingProfile.setEmergencyGroupNumber(emergencyGroupNumber);
                        }
                        if (!emergencyAlarmNumber.equals("null-null")) {
                            trunkingProfile.setEmergencyAlarmNumber(emergencyAlarmNumber);
                        }
                        // The server's diosCallNumber value is stored as the duty report server.
                        if (!dutyReportNumber.equals("null-null")) {
                            trunkingProfile.setDutyReportServer(dutyReportNumber);
                        }
                        // Priority goes into both the profile and the user setting Key_MyPriority;
                        // -2 skips both.
                        if (userConfig.priority != -2) {
                            trunkingProfile.setUcPriority(userConfig.priority);
                        }
                        if (userConfig.priority != -2) {
                            UserSettings.setIntSetting("Key_MyPriority", userConfig.priority);
                        }
                        // Likewise the regroup flag updates both the profile and the app setting
                        // UseDynamicGroup, unless it is -2.
                        if (userConfig.regroupFlag != -2) {
                            trunkingProfile.setRegroupFlag(userConfig.regroupFlag);
                        }
                        if (userConfig.regroupFlag != -2) {
                            AppSettings.getInstance().setIntSetting("UseDynamicGroup", userConfig.regroupFlag);
                        }
                        // The profile is written back before the service is notified of the
                        // change.
                        TrunkingProfile.updateProfileToDB(trunkingProfile);
                        service.notifyUserConfigChanged();
                    } else {
                        String error = "accountInfo is null";
                        Logger.e(LOG_TAG, error);
                    }
                } else {
                    new DmsHelper(context).updateConfig();
                    String error = "updateConfig by DMS";
                    Logger.e(LOG_TAG, error);
                }
                // Runs on every path of message 103, including the DMS branch and a missing
                // profile.
                ContactSync.getGroupList();
                PNAS_USER_CONFIG_NOTIFY_RESPONSE response = new PNAS_USER_CONFIG_NOTIFY_RESPONSE();
                response.header.setTransactionID(transactionId);
                response.resultCause.bitUse = true;
                // Result zero is sent even when no profile was found and nothing was applied.
                response.resultCause.msgValue = SmsAgent.ResultCode.CODE_ZERO;
                byte[] buf = new byte[100];
                int encodeResult = response.encode(buf, 0);
                if (encodeResult == 1) {
                    TransportInstance.getInstance().send(buf);
                } else {
                    Logger.e(LOG_TAG, "更新用户信息编码失败，发送更新用户信息response失败");
                }
                // Runs even when encoding failed and no reply was sent.
                invokeCallback();

            }
            break;
            default:
                Logger.e(LOG_TAG, "msgBodyToAgent -> Not Found: " + messageId);
                break;
        }
    }

}
