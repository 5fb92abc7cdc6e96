package com.syvivel.pnas.message.content;

import com.syvivel.pnas.agent.dynamicgroup.SmsAgent;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * SMS receipt request message.
 */
final public class ServerMessageRequest extends BusinessMessageBase {
    /** SMS text. */
    public String messageText           = "";
    /** SMS type. */
    public byte contentType             = 0x00;
    /** SMS charset type. */
    public byte charset                 = 1;
    /** Message container type. */
    public byte containerType;
    /** SMS NO. */
    public byte sequenceNumber;
    /** Sender ID number. */
    public String callingNumber;
    /** Receiver ID number. */
    public String calledNumber;
    /** Group ID number. */
    public String groupNumber;
    /** E2EE key. */
    private String e2eeKey;
    /** Thumbnail picture address. */
    public String thumbnailUrl;
    /** Original picture address. */
    public String originalUrl;
    /** Server IP Address. */
    public String serverIp;
    /** Server IP port. */
    public int serverPort;
    /** Authorization Info. */
    public String authGrantInfo;
    /** Message container byte. */
    public byte[] messageContainer;
    /** File name. */
    public String fileName ;

    /** Default constructor. */
    public ServerMessageRequest() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg
     *            Input message.
     */
    public ServerMessageRequest(final PNAS_MESSAGE_REQUEST msg) {
        // Copies IDs from the wire message first, then turns each number field into a String using
        // only its first msgLength bytes, so trailing buffer bytes are left out.
        super();
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());

        containerType = msg.messageContainerType.msgValue;
        sequenceNumber = msg.messageSQNumber.msgValue;
        // These Strings use the platform default charset, not the charset chosen for the message
        // text below.
        callingNumber = new String(msg.callingNumber.msgNumbers, 0,
                msg.callingNumber.msgLength);
        calledNumber = new String(msg.calledNumber.msgNumbers, 0,
                msg.calledNumber.msgLength);
        groupNumber = new String(msg.groupNumber.msgNumbers, 0,
                msg.groupNumber.msgLength);
        // The text charset comes from the charset selector, and the branch order here matters.
        // Selectors UTF_16BE and UTF_16 both decode as UTF-16BE. IOS7, IOS8 and any unknown value log an
        // error and set a fixed placeholder text instead of decoding.
        try {
            if (msg.contentType.msgCharset == SmsAgent.CharsetCode.UTF_8) {
                messageText = new String(msg.messageContainer.msgValue,
                        StandardCharsets.UTF_8);
            } else if (msg.contentType.msgCharset == SmsAgent.CharsetCode.UTF_16BE) {
                messageText = new String(msg.messageContainer.msgValue,
                        StandardCharsets.UTF_16BE);
            } else if (msg.contentType.msgCharset == SmsAgent.CharsetCode.IOS7) {
                Logger.e("ServerMessageRequest", "unsupport charset type: ios7");
                messageText = "unsupport charset type: ios7";
            } else if (msg.contentType.msgCharset == SmsAgent.CharsetCode.IOS8) {
                Logger.e("ServerMessageRequest", "unsupport charset type: ios8");
                messageText = "unsupport charset type: ios8";
            } else if (msg.contentType.msgCharset == SmsAgent.CharsetCode.UTF_16) {
                messageText = new String(msg.messageContainer.msgValue,
                    StandardCharsets.UTF_16BE);
            } else if (msg.contentType.msgCharset == SmsAgent.CharsetCode.GB2312) {
                // This is the only branch that names a charset by string, so it is the only one
                // that can throw UnsupportedEncodingException. The catch rethrows that as an
                // unchecked exception.
                messageText = new String(msg.messageContainer.msgValue, "GB2312");
            } else {
                Logger.e("ServerMessageRequest", "unknow charset type!");
                messageText = "unsupport charset type: ios8";
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Use StringFactory instead.", e);
        }
        // Unlike the number fields, the message text above decodes the whole container array and
        // not a msgLength prefix.
        e2eeKey = new String(msg.E2EEkey.msgValue, 0, msg.E2EEkey.msgLength);
        thumbnailUrl = new String(msg.thumbnailURL.msgValue, 0,
                msg.thumbnailURL.msgLength);
        originalUrl = new String(msg.originalURL.msgValue, 0,
                msg.originalURL.msgLength);
        serverIp = msg.serverURI.IPV4;
        serverPort = msg.serverURI.usPort;
        authGrantInfo = new String(msg.authGrantInform.msgValue, 0,
                msg.authGrantInform.msgLength);

        contentType = msg.contentType.msgType;
        charset = msg.contentType.msgCharset;
        // This keeps a reference to the raw container array, not a copy, so later changes to the
        // source message's array show here.
        messageContainer = msg.messageContainer.msgValue;
        fileName = new String(msg.fileName.msgValue, 0,
                msg.fileName.msgLength);
    }
}
