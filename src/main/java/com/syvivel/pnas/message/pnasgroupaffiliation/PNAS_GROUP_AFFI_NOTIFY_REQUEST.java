/*
 * Builds the outgoing group affiliation notify request, with message type 0x4C. encode writes the
 * header, then an optional subscriber number IE tagged 0x26, then a group affiliation list IE
 * tagged 0xD7. It then back-patches the 24-bit message length into the last three header bytes.
 * The two public fields are the inputs the caller fills before calling encode. decode is a stub
 * that reports success without reading anything.
 */
package com.syvivel.pnas.message.pnasgroupaffiliation;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_AFFILIATION_LIST;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Objects;

public class PNAS_GROUP_AFFI_NOTIFY_REQUEST extends PNAS_BASE_GROUP_AFFILIATION implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_GROUP_AFFI_NOTIFY_REQUEST";
    public ArrayList<String> affiGroupList;
    public String subscriberNumber;

    public PNAS_GROUP_AFFI_NOTIFY_REQUEST() {
        affiGroupList = new ArrayList<>();
        subscriberNumber = "";
        this.header.MessageType = 0x4C;

    }


    @Override
    public int decode(byte[] encodedMsg, int offset) {
        return 1;
    }

    /*
    请求消息GroupAffiNotifyRequest
    编码请求消息中的IE： 用户号码（非空时）和附着用户群组信息列表
     */
    @Override
    public int encode(byte[] encodedMsg_Self, int bufferIdx) {
        int length = encodedMsg_Self.length;
        int bufptr = header.encode(encodedMsg_Self, bufferIdx);
        if (bufptr == 0) {
            return 0;
        }
        // Each IE encoder is handed the position after its tag and leaves its end position in
        // encodeLen, which becomes the next write index.
        int idx = header.encodeLen;

        // An empty string, the constructor default, means the 0x26 IE is left out entirely.
        if (!Objects.equals("", subscriberNumber)) {
            PNAS_IE_COMMON_BCD_NUMBER_STR subscriberNumber_ie = new PNAS_IE_COMMON_BCD_NUMBER_STR();

            subscriberNumber_ie.strMsgValue = subscriberNumber;
            encodedMsg_Self[idx++] = (byte) 0x26;
            if (1 != subscriberNumber_ie.encode(encodedMsg_Self, idx)) {
                Logger.e(THIS_FILE, "subscriberNumber decode wrong");
                return 0;
            }
            idx = subscriberNumber_ie.encodeLen;
        }

        if (affiGroupList.size() != 0) {
            PNAS_IE_GROUP_AFFILIATION_LIST AttachGroupAffiList_ie = new PNAS_IE_GROUP_AFFILIATION_LIST();

            if ((length - idx) <= 0) {
                return 0;
            }
            encodedMsg_Self[idx++] = (byte) 0xD7;
            AttachGroupAffiList_ie.affiGroupList = this.affiGroupList;
            if (0 == AttachGroupAffiList_ie.encode(encodedMsg_Self, idx))
                return 0;
            idx = AttachGroupAffiList_ie.encodeLen;
        } else {
            encodedMsg_Self[idx++] = (byte) 0xD7;
            encodedMsg_Self[idx++] = (byte) 0x00;
            encodedMsg_Self[idx++] = (byte) 0x01;
            encodedMsg_Self[idx++] = (byte) 0x00;
        }

        this.encodeLen = idx;
        int retVal = 1;

        header.MessageLength = this.encodeLen;
        // The header's last three bytes hold the length big-endian; for an end offset of 0x000123
        // they become 00 01 23.
        idx = header.encodeLen - 3;
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x10) & 0xff);
        encodedMsg_Self[idx++] = (byte) ((this.encodeLen >> 0x08) & 0xff);
        encodedMsg_Self[idx++] = (byte) (this.encodeLen & 0xff);
        /* print the protocol data */
        PnasLog.printLog(this);
        return retVal;
    }

}
