/*
 * Builds and parses a message of type 82 whose body is up to three optional TLV elements, under
 * tags -56, -16 and -43, the signed byte forms of 0xC8, 0xF0 and 0xD5. encode emits the header and
 * then each element whose bitUse flag is set, in that fixed order, each preceded by its tag. It
 * then patches the total length into the header and also stores it in header.MessageLength. decode
 * accepts the elements in any order, stops at MessageLength, and fails on the first tag it does
 * not know.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_UNAUTHENTICATED extends PNAS_BASE_REGISTER implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "UNAUTHENTICATED";
    //0xc8
    public PNAS_IE_COMMON_TLV www_Authenticate = new PNAS_IE_COMMON_TLV();
    //0xf0
    public PNAS_IE_COMMON_TLV ESN_Authenticate = new PNAS_IE_COMMON_TLV();
    //0xd5
    public PNAS_IE_COMMON_TLV imsiNumber = new PNAS_IE_COMMON_TLV();

    public PNAS_TRUNKING_UNAUTHENTICATED() {

        header.MessageType = 82;

    }

    @Override
    public int encode(byte[] buffer, int pos) {
        if (0 == header.encode(buffer, pos)) {
            Logger.e(THIS_FILE,"header encode err");
            return 0;
        }
        // posadd starts where the header ended and is moved to each element's encodeLen after that
        // element is written, so the next tag lands directly behind it.
        int posadd = header.encodeLen;

        if (www_Authenticate.bitUse) {
            buffer[posadd++] = -56;
            if (0 == www_Authenticate.encode(buffer, posadd)) {
                return 0;
            }
            posadd = www_Authenticate.encodeLen;
        }

        if (ESN_Authenticate.bitUse) {
            buffer[posadd++] = -16;
            if (0 == ESN_Authenticate.encode(buffer, posadd)) {
                return 0;
            }
            posadd = ESN_Authenticate.encodeLen;
        }

        if (imsiNumber.bitUse) {
            buffer[posadd++] = -43;
            if (0 == imsiNumber.encode(buffer, posadd)) {
                return 0;
            }
            posadd = imsiNumber.encodeLen;
        }

        // The end position becomes both the encoded length and header.MessageLength. The three
        // bytes before header.encodeLen receive it big-endian, so 0x012345 is written as 0x01,
        // 0x23, 0x45.
        encodeLen = posadd;
        //更新消息长度
        buffer[header.encodeLen-3] = (byte) ((encodeLen >> 16) & 0xFF);
        buffer[header.encodeLen-2] = (byte) ((encodeLen >> 8) & 0xFF);
        buffer[header.encodeLen-1] = (byte) ((encodeLen >> 0) & 0xFF);
        header.MessageLength = encodeLen;
        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int decode(byte[] buffer, int pos) {

        int tmpPos = header.decode(buffer, pos);
        int curLen = header.decodeLen;
        int maxLen = header.MessageLength;
        if (tmpPos == 0) {
            return 0;
        }
        while (curLen < maxLen) {
            // This check stops a MessageLength larger than the received buffer from reading past
            // its end; the whole decode then fails with 0.
            if (curLen >= buffer.length) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }
            int Iei = buffer[curLen++];
            switch (Iei) {
                // bitUse is set after the decode call whatever its result, so an element that
                // failed to parse still counts as present. A tag seen twice overwrites the earlier
                // value.
                case -56:
                    if (0 == www_Authenticate.decode(buffer, curLen) ) {
                        Logger.e(THIS_FILE,"www_Authenticate decode wrong");
                    }
                    www_Authenticate.bitUse = true;
                    curLen = www_Authenticate.decodeLen;
                    break;
                case -16:
                    if (0 == ESN_Authenticate.decode(buffer, curLen) ) {
                        Logger.e(THIS_FILE,"ESN_Authenticate decode wrong");
                    } else {
                        Logger.i(THIS_FILE,"ESN_Authenticate decode success");
                    }
                    ESN_Authenticate.bitUse = true;
                    curLen = ESN_Authenticate.decodeLen;
                    break;
                case -43:
                    if (0 == imsiNumber.decode(buffer, curLen) ) {
                        Logger.e(THIS_FILE,"imsi number decode wrong");
                    }
                    imsiNumber.bitUse = true;
                    curLen = imsiNumber.decodeLen;
                    break;
                default:
                    Logger.e(THIS_FILE,"unknown decode IEI: " + Iei);
                    return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }
}
