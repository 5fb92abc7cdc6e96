/*
 * Carries the trunking deregister request with five optional IEs: a cause, Authenticate,
 * RegisterServiceType, SubsbriberNumber and DeviceID, each under its own tag byte. encode writes
 * the header and then every IE whose bitUse is set, in that fixed order. Each IE goes out as a tag
 * byte followed by its own encoding, and its encodeLen gives the next cursor. The end position is
 * stored in header.MessageLength and patched into the 3-byte length field at the header's tail.
 * decode accepts the five tags in any order up to header.MessageLength, sets bitUse on each, and
 * returns 0 on an unknown tag.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_DEREGISTER_REQUEST extends PNAS_BASE_REGISTER implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "DEREGISTER_REQUEST";
    public PNAS_IE_COMMON_TLV RegisterServiceType;
    public PNAS_IE_COMMON_TLV Authenticate;
    public PNAS_IE_COMMON_TV enCause;
    public PNAS_IE_COMMON_TLV DeviceID;
    public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber;

    public PNAS_TRUNKING_DEREGISTER_REQUEST() {
        RegisterServiceType = new PNAS_IE_COMMON_TLV();
        Authenticate = new PNAS_IE_COMMON_TLV();
        enCause = new PNAS_IE_COMMON_TV();
        DeviceID = new PNAS_IE_COMMON_TLV();
        SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        final int deregister_request = 0x05;

        header.MessageType = deregister_request;
    }

    @Override
    public int encode(byte[] sendbuffer, int startposition) {
        int encodeLen = 0;
        int currentposition = startposition;

        encodeLen = header.encode(sendbuffer, currentposition);
        if (0 == encodeLen) {
            return 0;
        }

        currentposition = header.encodeLen;

        // Encode order is fixed here whatever order the IEs arrived in on decode, so decoding and
        // then encoding can reorder the tags.
        if (enCause.bitUse) {
            sendbuffer[currentposition++] = 9;
            encodeLen = enCause.encode(sendbuffer, currentposition);
            if (0 == encodeLen) {
                Logger.e(THIS_FILE, "encode Cause fail");
                return 0;
            }
            // Success is also logged at error level.
            Logger.e(THIS_FILE, "encode Cause success");
            currentposition = enCause.encodeLen;
        }

        if(Authenticate.bitUse) {

            // A signed literal stands for a tag byte above 127: -55 is 0xC9 on the wire, and the
            // decode switch below matches the same signed value.
            sendbuffer[currentposition++] = -55;
            encodeLen = Authenticate.encode(sendbuffer, currentposition);
            if(0 == encodeLen) {

                return 0;
            }

            currentposition = Authenticate.encodeLen;
        }

        if (RegisterServiceType.bitUse) {
            sendbuffer[currentposition++] = -17;
            encodeLen = RegisterServiceType.encode(sendbuffer, currentposition);
            if (0 == encodeLen) {
                return 0;
            }
            currentposition = RegisterServiceType.encodeLen;
        }

        if (SubsbriberNumber.bitUse) {
            sendbuffer[currentposition++] = 38;
            encodeLen = SubsbriberNumber.encode(sendbuffer, currentposition);
            if (0 == encodeLen) {
                return 0;
            }
            currentposition = SubsbriberNumber.encodeLen;
        }

        if(DeviceID.bitUse) {

            sendbuffer[currentposition++] = -54;
            encodeLen = DeviceID.encode(sendbuffer, currentposition);
            if(0 == encodeLen) {

                return 0;
            }

            currentposition = DeviceID.encodeLen;
        }

        // With no IE in use this equals header.encodeLen; each present IE adds its tag byte plus
        // its encoded size.
        encodeLen = currentposition;

        this.encodeLen = encodeLen;
        header.MessageLength = encodeLen;

        // the 3-byte length field ends the header
        int lengthposition = header.encodeLen;
        lengthposition -= 3;

        // A length of 70000 is written as 0x01, 0x11, 0x70.
        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 16) & 0xFF);
        sendbuffer[lengthposition++] = (byte) ((encodeLen >> 8) & 0xFF);
        sendbuffer[lengthposition] = (byte) (encodeLen & 0xFF);

        PnasLog.printLog(this);

        return 1;
    }

    @Override
    public int decode(byte[] decodebuffer, int startposition) {
        int iIeType = 0x00;
        int decodeLen = 0;
        int currentposition = startposition;

        decodeLen = header.decode(decodebuffer, currentposition);
        if (decodeLen == 0) {
            return 0;
        }

        currentposition = header.decodeLen;
        decodeLen = header.MessageLength;
        if (decodeLen > decodebuffer.length) {
            Logger.e(THIS_FILE, "message length exceeds buffer: " + decodeLen);
            return 0;
        }

        while (currentposition < decodeLen) {
            // The byte is not masked, so tag bytes above 127 are read as negatives and the cases
            // use -17, -55 and -54.
            iIeType = decodebuffer[currentposition++];
            switch (iIeType) {

                case -17:
                    // A failed IE decode is only logged: bitUse is still set and the cursor moves
                    // to the IE's decodeLen, and the other four cases behave the same way.
                    if (RegisterServiceType.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "RegisterServiceType decode wrong");
                    }
                    RegisterServiceType.bitUse = true;
                    currentposition = RegisterServiceType.decodeLen;
                    break;

                case 38:
                    if (SubsbriberNumber.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    }
                    SubsbriberNumber.bitUse = true;
                    currentposition = SubsbriberNumber.decodeLen;
                    break;

                case -55:
                    if (Authenticate.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "Authenticate decode wrong");
                    }
                    Authenticate.bitUse = true;
                    currentposition = Authenticate.decodeLen;
                    break;

                case -54:
                    if(DeviceID.decode(decodebuffer, currentposition) == 0) {

                        Logger.e(THIS_FILE, "DeviceID decode wrong");
                    }
                    DeviceID.bitUse = true;

                    currentposition = DeviceID.decodeLen;

                    break;

                case 9:

                    if (enCause.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "enCause decode wrong");
                    }
                    enCause.bitUse = true;
                    currentposition = enCause.decodeLen;
                    break;

                default:
                    // Only an unknown tag ends the parse early with 0; reaching MessageLength
                    // prints the message and returns 1.
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iIeType);
                    return 0;
            }
        }

        PnasLog.printLog(this);

        return 1;
    }
}
