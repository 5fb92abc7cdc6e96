/*
 * Replaces the stored status message rows for the current account when the server pushes a
 * configuration update (message 101), then confirms it. It deletes every row for the account name,
 * inserts one row per received item, and then builds a reply with result zero and calls
 * invokeCallback. Other message ids are only logged.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.api.TrunkingStatusMessage;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.message.pnasothers.PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.notify.GroupItem;
import com.syvivel.pnas.model.notify.TrunkingConfigUpdate;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

import java.util.ArrayList;

/**
 * Stores the status message list sent by the server and answers it.
 */
public final class StatusListMessageHandler extends AgentMessageBase {

    private static final String LOG_TAG = "PnasStatusListMessage";
    /**
     * Read once when the handler is constructed, so a later change of account is not seen by this
     * instance.
     */
    private final String accountName = UserSettings.getUdn();

    public StatusListMessageHandler(Context context,
                                    PnasService  service) {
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
            case 101: {
                TrunkingConfigUpdate configUpdate = (TrunkingConfigUpdate) message;
                ArrayList<GroupItem> list = configUpdate.statusMessages;
                // A null list leaves stored rows untouched; an empty list deletes them all and
                // inserts nothing.
                if (list != null) {
                    Logger.c(LOG_TAG,"deleteStatusMessageList currentAccountName: " + accountName);
                    context.getContentResolver().delete(TrunkingStatusMessage.STATUS_MESSAGE_URI,
                            "user_name=?", new String[]{"" + accountName});
                    for (GroupItem statusMessage : list) {
                        TrunkingStatusMessage trunkingStatusMessage = new TrunkingStatusMessage();
                        trunkingStatusMessage.setUserName(accountName);
                        // The code is stored as text through string concatenation, so a value of 7
                        // becomes "7".
                        trunkingStatusMessage.setStatusMessageCode(statusMessage.statusCode + "");
                        trunkingStatusMessage.setStatusMessageDescription(statusMessage.description);
                        context.getContentResolver().insert(TrunkingStatusMessage.STATUS_MESSAGE_URI, trunkingStatusMessage.getContentValues());
                    }
                }
                // The reply is built even when the list was null, so the server gets result zero
                // either way.
                PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE response = new PNAS_TRUNKING_CONFIG_UPDATE_RESPONSE();
                response.header.setTransactionID(transactionId);
                response.resultCause.bitUse = true;
                response.resultCause.msgValue = SmsAgent.ResultCode.CODE_ZERO;
                byte[] buf = new byte[100];
                // Any result other than 1 is logged and nothing is sent, yet invokeCallback still
                // runs.
                int encodeResult = response.encode(buf, 0);
                if (encodeResult == 1) {
                    TransportInstance.getInstance().send(buf);
                } else {
                    Logger.e(LOG_TAG, "组信息更新编码失败，发送组信息更新response失败");
                }
                invokeCallback();
            }
            break;
            default:
                Logger.e(LOG_TAG, "msgBodyToAgent -> Not Found: " + messageId);
                break;
        }
    }

}
