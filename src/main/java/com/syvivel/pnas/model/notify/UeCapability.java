/*
 * Builds a UE capability notification from a request, copying only the optional fields whose
 * bitUse flag is set.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_REQUEST;

public final class UeCapability extends BusinessMessageBase {
    public int callId;
    private String subscriberNumber;
    public byte cameraType;

    public UeCapability() {
        this.subscriberNumber = "";
        this.cameraType = 0x00;
    }

    public UeCapability(PNAS_UE_CAPABILITY_NOTIFY_REQUEST msg) {
        // Defaults are set first, so absent fields read as an empty number and camera type 0;
        // callId stays at Java's default of 0 when absent.
        this.subscriberNumber = "";
        this.cameraType = 0x00;
        setMsgID(msg.getMsgID());
        setTransactionID(msg.getTransactionID());
        if (msg.subscriberNumber.bitUse) {
            this.subscriberNumber = msg.subscriberNumber.strMsgValue;
        }
        if (msg.cameraType.bitUse) {
            // Only the first byte of the camera type value is kept.
            this.cameraType = msg.cameraType.msgValue[0];
        }
        if (msg.ulCallid.bitUse) {
            this.callId = msg.ulCallid.outerCallIdValue;
        }
    }
}
