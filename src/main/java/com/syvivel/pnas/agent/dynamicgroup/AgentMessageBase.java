/*
 * Gives each server transaction handler shared state and a common way to reply. A subclass keeps
 * the context, service and transaction id, and overrides handleMessage to act on a decoded
 * message. It then sends an encoded response over the transport and calls invokeCallback so the
 * owner learns the transaction's context is gone. handleTick and getTimeoutMillis are empty
 * defaults, the timeout being zero.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.pnas.agent.AgentCallback;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

/**
 * Base for per-transaction handlers; subclasses override handleMessage and answer the transaction
 * identified by transactionId.
 */
public class AgentMessageBase {
    private static final String LOG_TAG = "PnasSmsBase";

    protected boolean ackRequired;
    protected PnasService service;
    protected Context context;
    /**
     * Starts at 0 and is never assigned in this class, so responses carry whatever value was set
     * on the handler before it replies.
     */
    protected int transactionId = 0;
    protected AgentCallback agent;

    /**
     * invokeCallback does nothing while this is null.
     */
    protected SmsAgent.SendCallback callback;

    public AgentMessageBase(Context context, PnasService service, boolean ackRequired) {
        this.context = context;
        this.service = service;
        this.ackRequired = ackRequired;
    }

    public void handleTick(long tick) {
    }

    public long getTimeoutMillis() {
        return 0;
    }

    /**
     * Reads the field into a local before the null check, so a reassignment to null between check
     * and call cannot cause a null dereference; reports the transaction id and ack flag.
     */
    public void invokeCallback() {
        SmsAgent.SendCallback callback = this.callback;
        if (callback != null) {
            callback.onContextRemoved(transactionId, ackRequired);
        }
    }

    /**
     * Encodes into a 100-byte buffer and sends the whole buffer; the callback fires even when
     * encoding fails, but an exception is printed and swallowed before it, skipping the callback.
     */
    public final void sendResponse(byte msgCode, int resultCode) {
        try {
            PNAS_MESSAGE_RESPONSE response = new PNAS_MESSAGE_RESPONSE();
            response.header.setTransactionID(transactionId);
            response.messageSQNumber.bitUse = true;
            response.messageSQNumber.msgValue = msgCode;
            response.resultCause.bitUse = true;
            // Only the low 8 bits are kept: resultCode 300 (0x12C) becomes 0x2C, that is 44.
            response.resultCause.msgValue = (byte) (0xFF & resultCode);

            byte[] buf = new byte[100];
            // Only a return value of 1 counts as a successful encode.
            int encodeResult = response.encode(buf, 0);
            if (encodeResult == 1) {
                TransportInstance.getInstance().send(buf);
            } else {
                Logger.e(LOG_TAG, "短消息编码失败，发送短消息response失败");
            }
            invokeCallback();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleMessage(int messageId, BusinessMessageBase message) {
    }


}
