/*
 * Holds the message and transaction identifiers that every business message carries, with -1
 * meaning not yet set.
 */
package com.syvivel.pnas.base;

public class BusinessMessageBase extends BaseMessage {

    private static final String TAG = "BusinessMessageBase";

    private int msgID = -1;

    private int transactionID = -1;

    public int getMsgID() {
        return msgID;
    }

    public int getTransactionID() {
        return transactionID;
    }

    public void setMsgID(int msgID) {
        this.msgID = msgID;
    }

    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    @Override
    public String toString() {
        // The values are joined with no separator, so msgID 5 and transactionID 7 print as
        // "BusinessMessageBase:[msgID-5transactionID-7]".
        return "BusinessMessageBase:[" +
                "msgID-" + msgID +
                "transactionID-" + transactionID +
                ']';
    }
}
