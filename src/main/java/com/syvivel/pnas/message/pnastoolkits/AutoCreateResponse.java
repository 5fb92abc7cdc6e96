/*
 * Fills a call-reject message in place from the call request it answers.
 */
package com.syvivel.pnas.message.pnastoolkits;

import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;

public class AutoCreateResponse {

    private static final String THIS_FILE = "AutoCreateResponse";

    /**
     * Copies the request's transaction and call ids. The cause is cut to a byte, so 300 becomes
     * 44.
     */
    public static void createCallReject(CallRequestMessage request, PNAS_CALL_REJECT callReject, int cause) {

        callReject.header.setTransactionID(request.getTransactionID());
        callReject.ulCallid.bitUse = true;
        callReject.ulCallid.outerCallIdValue = request.callId;
        callReject.enCause.bitUse = true;
        callReject.enCause.msgValue = (byte) cause;

    }

}
