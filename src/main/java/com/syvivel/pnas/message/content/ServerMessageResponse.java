package com.syvivel.pnas.message.content;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;

/**
 * SMS feedback message.
 */
final public class ServerMessageResponse extends BusinessMessageBase {
    /** SMS NO. */
    private byte sequenceNumber;
    /** Result Code. */
    public byte resultCause;

    /** Server IP address. */
    public String serverIp;
    /** Server IP port. */
    public int serverPort;
    /** Authorization Info. */
    public String authGrantInfo;
    /** File Upload Info. */
    private byte fileUploadInfo;

    /** Default constructor. */
    public ServerMessageResponse() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg
     *            Input message.
     */
    public ServerMessageResponse(final PNAS_MESSAGE_RESPONSE msg) {
        // Copies IDs from the wire message, then its fields. The sequence number and file-upload
        // info are private with no accessor in this class.
        super();
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());

        sequenceNumber = msg.messageSQNumber.msgValue;
        resultCause = msg.resultCause.msgValue;
        serverIp = msg.serverURI.IPV4;
        serverPort = msg.serverURI.usPort;
        // Only the first msgLength bytes become the string, decoded with the platform default
        // charset.
        authGrantInfo = new String(msg.authGrantInform.msgValue, 0, msg.authGrantInform.msgLength);
        fileUploadInfo = msg.fileUploadInfo.msgValue;
    }
}
