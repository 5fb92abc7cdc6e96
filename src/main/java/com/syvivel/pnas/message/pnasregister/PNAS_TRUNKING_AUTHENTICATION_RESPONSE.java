/*
 * Carries the trunking authentication response with two optional IEs: enCause under tag 9 and
 * ESN_authorization under tag -15. encode writes the header, then enCause before ESN_authorization
 * when their bitUse flags are set, and writes the end position into the 3-byte length field
 * closing the header. decode reads the header and accepts the two tags in either order up to
 * header.MessageLength, setting bitUse on each one it meets. An unknown tag returns 0, while a
 * failed IE decode is only logged.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.ESN_Authorization;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_AUTHENTICATION_RESPONSE extends PNASMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "TRUNKING_SYNC_RESPONSE";

    public ESN_Authorization ESN_authorization;
    public PNAS_IE_COMMON_TV enCause;

    public PNAS_TRUNKING_AUTHENTICATION_RESPONSE() {
        final int authentication_responce = 0x41;
        ESN_authorization = new ESN_Authorization();
        enCause = new PNAS_IE_COMMON_TV();
        header.MessageType = authentication_responce;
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

        if (enCause.bitUse) {
            // The tag comes first and the IE starts at the following byte; enCause.encodeLen is
            // the absolute position after it, which the next IE builds on.
            sendbuffer[currentposition++] = 9;
            encodeLen = enCause.encode(sendbuffer, currentposition);
            if (0 == encodeLen) {
                return 0;
            }
            currentposition = enCause.encodeLen;
        }

        /*add value flag for encode*/
        if (ESN_authorization.bitUse) {
            sendbuffer[currentposition++] = -15;

            encodeLen = ESN_authorization.encode(sendbuffer, currentposition);
            if (encodeLen == 0) {
                return 0;
            }
            currentposition = ESN_authorization.encodeLen;
        }

        // With neither IE in use this is just header.encodeLen, so the length field holds the
        // header's own end.
        encodeLen = currentposition;

        this.encodeLen = encodeLen;

        // the 3-byte length field ends the header
        int lengthposition = header.encodeLen;
        lengthposition -= 3;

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
            // The byte is read as signed, which is why the authorization tag is matched as -15.
            iIeType = decodebuffer[currentposition++];
            switch (iIeType) {
                case -15:

                    // The flag is set before decoding, so it survives a logged failure, and the
                    // cursor still moves to ESN_authorization.decodeLen.
                    ESN_authorization.bitUse = true;

                    if (ESN_authorization.decode(decodebuffer, currentposition) == 0) {
                        Logger.e(THIS_FILE, "ESN_authorization decode wrong");
                    }
                    currentposition = ESN_authorization.decodeLen;
                    break;

                case 9:
                    // The cause IE sets bitUse, so an encode after this decode writes it again.
                    enCause.bitUse = true;

                    if (enCause.decode(decodebuffer, currentposition) == 0) {
                        /* Error */
                        Logger.e(THIS_FILE, "enCause decode wrong");
                    }

                    currentposition = enCause.decodeLen;
                    break;

                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iIeType);
                    return 0;
            }
        }

        PnasLog.printLog(this);

        return 1;
    }
}
