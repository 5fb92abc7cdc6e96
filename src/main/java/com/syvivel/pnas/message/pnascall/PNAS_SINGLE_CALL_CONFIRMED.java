/*
 * Builds and parses a call-confirmed message: the shared header followed by optional call id (tag
 * 5), audio description (tag 3) and video description (tag 47) elements. encode always emits the
 * flagged ones in that order, then patches the total length into the header's last three bytes.
 * decode accepts the tags in any order up to the header's declared length, filling and flagging
 * each field it meets. Both return 1 on success and 0 on the first failure.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_SINGLE_CALL_CONFIRMED extends PNASMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "SINGLE_CALL_CONFIRMED";

    public PNAS_IE_AudioDescription AudioDescription = new PNAS_IE_AudioDescription();
    public PNAS_IE_VideoDescription VideoDescription = new PNAS_IE_VideoDescription();
    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();

    /**
     * Sets this message's header type code, used when the header is encoded.
     */
    public PNAS_SINGLE_CALL_CONFIRMED() {
        header.MessageType = 11;
    }

    /**
     * Any element failure returns 0 at once with des partly written. The buffer must be large
     * enough for all flagged elements, since writes are unchecked.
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

        if(AudioDescription.bitUse){
            des[currentIndex] = 3;
            if(0 == AudioDescription.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = AudioDescription.encodeLen;
        }

        if(VideoDescription.bitUse){
            des[currentIndex] = 47;
            if(0 == VideoDescription.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = VideoDescription.encodeLen;
        }

        // currentIndex is the absolute end of the message, so it is stored both as the header
        // length and as encodeLen.
        header.MessageLength = currentIndex;
        encodeLen = currentIndex;

        // This 24-bit big-endian write can only happen once every element is placed. A 40-byte
        // message gives 0x00, 0x00, 0x28.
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
        // A MessageLength larger than the received array is cut down to the array size so the loop
        // cannot read past it.
        int totalLen = Math.min(header.MessageLength, src.length);
        if(0 == err){
            //decode header fail
            return 0;
        }

        // each IE reports the index just past itself
        short T;
        // Each pass reads one tag, and the matching case fills its field and moves the index to
        // that element's end. A field seen twice is decoded again into the same object.
        while( currentIndex < totalLen ){
            T = src[currentIndex++];
            int valueStart = currentIndex;
            switch(T){
                case 5: {
                    // A failed element decode is only logged; the field is still flagged and
                    // parsing continues from its reported end.
                    if(0 == ulCallid.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "ulCallid decode wrong");

                    ulCallid.bitUse = true;
                    currentIndex = ulCallid.decodeLen;

                }
                break;
                case 3: {
                    if(0 == AudioDescription.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "AudioDescription decode wrong");

                    AudioDescription.bitUse = true;
                    currentIndex = AudioDescription.decodeLen;
                }
                break;

                case 47: {
                    if(0 == VideoDescription.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "VideoDescription decode wrong");

                    VideoDescription.bitUse = true;
                    currentIndex = VideoDescription.decodeLen;
                }
                break;
                // An unknown tag aborts the decode because its length cannot be known.
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + T);
                    return 0;
                }
            }
            // This stops when an element fails to move the index forward, preventing an endless
            // loop on bad input.
            if (currentIndex <= valueStart) {
                Logger.e(THIS_FILE, "invalid IE length, IEI: " + T);
                return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }
}
