/*
 * Builds and parses a call-alerting message: the shared header plus one optional call id element
 * under tag 5. encode writes the header, adds the call id if its bitUse flag is set, then patches
 * the total length into the header. decode reads the header and accepts only tag 5 up to the
 * declared length. Any other tag makes decode fail. Both return 1 on success and 0 on failure.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

/**
 * 呼叫振铃
 */
public class PNAS_SINGLE_CALL_ALERTING extends PNASMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "SINGLE_CALL_ALERTING";

    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();

    /**
     * Sets this message's header type code so encode emits it.
     */
    public PNAS_SINGLE_CALL_ALERTING() {
        header.MessageType = 15;
    }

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

        // With no call id flagged, the length is just the header size, and the message is still
        // encoded and returns 1.
        header.MessageLength = currentIndex;
        encodeLen = currentIndex;

        // The length bytes are filled after the element is written. They hold the 24-bit
        // big-endian total, header included, at the header's last three positions.
        des[header.encodeLen - 3 + 0] = (byte)((currentIndex>>16) & 0xFF);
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
        // The header's MessageLength, clamped to the array size, bounds the loop, so trailing
        // bytes past it are ignored.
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
                    // Decode failure is only logged; the flag and index still follow the element's
                    // report.
                    if (0 == ulCallid.decode(src, currentIndex)) {
                        Logger.e(THIS_FILE, "ulCallid decode wrong");
                    }
                    ulCallid.bitUse = true;
                    currentIndex = ulCallid.decodeLen;
                }
                break;
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + T);
                    return 0;
                }
            }
            // This stops on an element that did not advance the index, which would otherwise loop
            // forever.
            if (currentIndex <= valueStart) {
                Logger.e(THIS_FILE, "invalid IE length, IEI: " + T);
                return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }
}
