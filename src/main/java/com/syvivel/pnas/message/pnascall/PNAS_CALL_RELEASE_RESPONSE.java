/*
 * Builds and parses a release-response message: the shared header followed by optional tagged
 * elements, a call id under tag 5 and a cause under tag 9. encode writes the header, appends each
 * element whose bitUse flag is set, then patches the total length back into the header. decode
 * reads the header, walks tag bytes up to the declared length, and fills and flags whichever
 * elements it meets. Both return 1 on success and 0 on failure.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_RELEASE_RESPONSE extends PNASMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "CALL_RELEASE_RESPONSE";

    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
    public PNAS_IE_COMMON_TV enCause = new PNAS_IE_COMMON_TV();

    public PNAS_CALL_RELEASE_RESPONSE() {
        header.MessageType = 19;
    }

    /**
     * des is written without bounds checks, so it must hold the header plus every flagged element.
     */
    @Override
    public int encode(byte[] des, int srcLen)
    {
        int currentIndex = 0;
        int err = header.encode(des, srcLen);
        if(err == 0){
            return 0;
        }
        currentIndex = header.encodeLen;

        // each IE reports the index just past itself
        if(ulCallid.bitUse){
            des[currentIndex] = 5;
            if(0 == ulCallid.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = ulCallid.encodeLen;
        }

        if(enCause.bitUse){
            des[currentIndex] = 9;
            if(0 == enCause.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = enCause.encodeLen;
        }

        header.MessageLength = currentIndex;
        encodeLen = currentIndex;

        // The length is known only after the last element, so it is patched afterwards into the
        // header's last three bytes as a 24-bit big-endian count that includes the header; 300
        // gives 0x00, 0x01, 0x2C.
        des[header.encodeLen - 3] = (byte)((currentIndex>>16) & 0xFF);
        des[header.encodeLen - 3 + 1] = (byte)((currentIndex>>8) & 0xFF);
        des[header.encodeLen - 3 + 2] = (byte)((currentIndex) & 0xFF);

        PnasLog.printLog(this);
        return 1;

    }

    @Override
    public int decode(byte[] src, int destLen)
    {
        int currentIndex = 0;
        int err = header.decode(src, destLen);
        currentIndex = header.decodeLen;
        // Clamping to src.length stops a header that claims more bytes than were received from
        // driving the loop past the buffer.
        int totalLen = Math.min(header.MessageLength, src.length);
        if(0 == err){
            //decode header fail
            return 0;
        }

        // each IE reports the index just past itself
        short T;
        while( currentIndex < totalLen ){
            T = src[currentIndex++];
            int valueStart = currentIndex;
            switch(T){
                case 5: {
                    // A failed element decode is only logged; the field is still flagged and the
                    // index still moves to its decodeLen.
                    if (0 == ulCallid.decode(src, currentIndex)) {
                        Logger.e(THIS_FILE, "ulCallid decode wrong");
                    }
                    ulCallid.bitUse = true;
                    currentIndex = ulCallid.decodeLen;
                }
                break;
                case 9:{
                    if(0 == enCause.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "enCause decode wrong");

                    enCause.bitUse = true;
                    currentIndex = enCause.decodeLen;
                }
                break;
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + T);
                    return 0;
                }
            }
            // An element that leaves the index at or before its value start would loop forever, so
            // parsing stops there.
            if (currentIndex <= valueStart) {
                Logger.e(THIS_FILE, "invalid IE length, IEI: " + T);
                return 0;
            }
        }
        PnasLog.printLog(this);

        return 1;
    }
}
