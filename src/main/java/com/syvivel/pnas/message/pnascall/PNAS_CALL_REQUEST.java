/*
 * Builds and parses a call-request message: the shared header followed by up to fifteen optional
 * elements, each stored under its own one-byte tag. encode writes the header, then every element
 * whose bitUse flag is set, always in the field order used below, then patches the finished length
 * into the header. decode reads the header and then accepts the tagged elements in any order until
 * the declared length is used up, filling each matching field and setting its bitUse. Both methods
 * return 1 on success and 0 on the first failure. fromUDP travels with the message but neither
 * method reads or writes it.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV4;
import com.syvivel.pnas.message.msg.PNAS_IE_CallAttribute;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_CallIndication;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_REQUEST extends PNASMsg implements MsgEncodeAndDecode
{
    private static final String THIS_FILE = "PNAS_UE_CALL_REQUEST";
    /**
     * Held only through the public field and its accessors; encode and decode leave it as it is.
     */
    public boolean fromUDP = false;

    /**
     * Each element object is filled by decode and read by encode, and its bitUse flag decides
     * whether encode emits it.
     */
    public PNAS_IE_COMMON_TV enCallType = new PNAS_IE_COMMON_TV();
    public PNAS_IE_CallAttribute CallAttribute = new PNAS_IE_CallAttribute();
    public PNAS_IE_COMMON_BCD_NUMBER CalledNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    public PNAS_IE_AudioDescription AudioDescription = new PNAS_IE_AudioDescription();
    public PNAS_IE_VideoDescription VideoDescription = new PNAS_IE_VideoDescription();
    public PNAS_IE_COMMON_TLV E2EEkey = new PNAS_IE_COMMON_TLV();
    public PNAS_IE_COMMON_BCD_NUMBER CallerNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    public PNAS_IE_COMMON_BCD_NUMBER GroupNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    public PNAS_IE_COMMON_TLV SessionType = new PNAS_IE_COMMON_TLV();
    public PNAS_IE_COMMON_BCD_NUMBER ServiceNumber = new PNAS_IE_COMMON_BCD_NUMBER();
    public PNAS_IE_COMMON_TV ucPriority = new PNAS_IE_COMMON_TV();

    public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();

    /**
     * The hex notes beside these fields give the tag as an unsigned byte; the code writes it
     * signed, so 0xDD appears as -35, 0xE4 as -28 and 0xB8 as -72, while 0x4A stays 74.
     */
    public PNAS_IE_COMMON_TLV cameraType = new PNAS_IE_COMMON_TLV(1);//DD

    public PNAS_IE_CallIndication callIndication = new PNAS_IE_CallIndication();//E4

    public PNAS_IE_COMMON_TV4 callSeqNum = new PNAS_IE_COMMON_TV4();//0x4A

    public PNAS_IE_COMMON_TLV videoId = new PNAS_IE_COMMON_TLV();//B8

    /**
     * Fixes the header type code for this message, so an instance is ready to encode once its
     * elements are filled and flagged.
     */
    public PNAS_CALL_REQUEST() {
        header.MessageType = 7;
    }

    /**
     * srcLen goes only to header.encode. Later writes into des have no bounds check, so a buffer
     * too small for all flagged elements throws ArrayIndexOutOfBoundsException.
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
        if(enCallType.bitUse){
            des[currentIndex] = 6;
            if(0 == enCallType.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = enCallType.encodeLen;
        }

        if(CallAttribute.bitUse){
            des[currentIndex] = 4;
            if(0 == CallAttribute.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = CallAttribute.encodeLen;
        }

        if(CalledNumber.bitUse){
            des[currentIndex] = 7;
            if(0 == CalledNumber.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = CalledNumber.encodeLen;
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

        if(E2EEkey.bitUse){
            des[currentIndex] = 10;
            if(0 == E2EEkey.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = E2EEkey.encodeLen;
        }

        if(CallerNumber.bitUse){
            des[currentIndex] = 8;
            if(0 == CallerNumber.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = CallerNumber.encodeLen;
        }

        if(GroupNumber.bitUse){
            des[currentIndex] = 16;
            if(0 == GroupNumber.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = GroupNumber.encodeLen;
        }

        if(SessionType.bitUse){
            // Tags of 0x80 and above must be written as negative byte literals; -30 is (byte)0xE2.
            des[currentIndex] = -30;
            if(0 == SessionType.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = SessionType.encodeLen ;
        }

        if(ServiceNumber.bitUse){
            des[currentIndex] = -46;
            if(0 == ServiceNumber.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = ServiceNumber.encodeLen ;
        }

        if(ucPriority.bitUse){
            des[currentIndex] = 34;
            if(0 == ucPriority.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = ucPriority.encodeLen ;
        }

        if(ulCallid.bitUse){
            des[currentIndex] = 5;
            if(0 == ulCallid.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = ulCallid.encodeLen ;
        }

        if(cameraType.bitUse){
            des[currentIndex] = -35;
            if(0 == cameraType.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = cameraType.encodeLen ;
        }

        if(callIndication.bitUse){
            des[currentIndex] = -28;
            if(0 == callIndication.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = callIndication.encodeLen ;
        }
        // callSeqNum is a four-byte TV element. Its end index still comes from encodeLen, so this
        // block needs no size arithmetic of its own.
        if(true == callSeqNum.bitUse){
            des[currentIndex] = 74;
            if(0 == callSeqNum.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = callSeqNum.encodeLen ;
        }
        if(videoId.bitUse){
            des[currentIndex] = -72;
            if(0 == videoId.encode(des , currentIndex + 1)){
                return 0;
            }
            currentIndex = videoId.encodeLen ;
        }
        // currentIndex is now the absolute end of the message, header included, so it serves as
        // both the stored length and encodeLen.
        header.MessageLength = currentIndex;
        encodeLen = currentIndex;

        // The three length bytes sit at the end of the already encoded header and can be filled
        // only now. The value is 24-bit big-endian: 70000 becomes 0x01, 0x11, 0x70, and any bits
        // above 24 are dropped.
        des[header.encodeLen - 3] = (byte)((currentIndex>>16) & 0xFF);
        des[header.encodeLen - 3 + 1] = (byte)((currentIndex>>8) & 0xFF);
        des[header.encodeLen - 3 + 2] = (byte)((currentIndex) & 0xFF);

        PnasLog.printLog(this);
        return 1;

    }

    /**
     * destLen goes only to header.decode. The element loop is bounded by the header's
     * MessageLength, clamped to the array size.
     */
    @Override
    public int decode(byte[] src, int destLen) {
        int currentIndex = 0;
        int err = header.decode(src, destLen);
        currentIndex = header.decodeLen;
        // This is computed before the header result is checked, but it is used only after that
        // check succeeds. A MessageLength of 500 on a 120-byte array limits the loop to index 120.
        int totalLen = Math.min(header.MessageLength, src.length);
        if(0 == err){
            //decode header fail
            return 0;
        }

        // each IE reports the index just past itself
        short T;
        // Elements may arrive in any order. A repeated tag decodes into the same field object
        // again. Flags set here are never cleared, so a reused instance keeps flags from earlier
        // decodes.
        while( currentIndex < totalLen ){
            // The byte is sign-extended into T, which is why the high tags are matched as negative
            // cases such as -30 and -72.
            T = src[currentIndex++];
            int valueStart = currentIndex;
            switch(T){

                case 6: {
                    // A failing element decode is only logged. The field is still flagged as
                    // present and parsing continues from whatever decodeLen it reports.
                    if(0 == enCallType.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "enCallType decode wrong");

                    enCallType.bitUse = true;
                    currentIndex = enCallType.decodeLen;

                }
                break;

                case 4: {
                    if(0 == CallAttribute.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "CallAttribute decode wrong");

                    CallAttribute.bitUse = true;
                    currentIndex = CallAttribute.decodeLen;
                }
                break;

                case 7: {
                    if(0 == CalledNumber.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "CalledNumber decode wrong");

                    CalledNumber.bitUse = true;
                    currentIndex = CalledNumber.decodeLen;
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


                case 10: {
                    if(0 == E2EEkey.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "E2EEkey decode wrong");

                    E2EEkey.bitUse = true;
                    currentIndex = E2EEkey.decodeLen;
                }
                break;

                case 8: {
                    if(0 == CallerNumber.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "CallerNumber decode wrong");

                    CallerNumber.bitUse = true;
                    currentIndex = CallerNumber.decodeLen;
                }
                break;

                case 16: {
                    if(0 == GroupNumber.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "GroupNumber decode wrong");

                    GroupNumber.bitUse = true;
                    currentIndex = GroupNumber.decodeLen;
                }
                break;

                case -30: {
                    if(0 == SessionType.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "SessionType decode wrong");

                    SessionType.bitUse = true;
                    currentIndex = SessionType.decodeLen;
                }
                break;

                case -46: {
                    if (0 == ServiceNumber.decode(src, currentIndex))
                        Logger.e(THIS_FILE, "ServiceNumber decode wrong");

                    ServiceNumber.bitUse = true;
                    currentIndex = ServiceNumber.decodeLen;
                }
                break;
                case 34:{
                    if(0 == ucPriority.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "ucPriority decode wrong");

                    ucPriority.bitUse = true;
                    currentIndex = ucPriority.decodeLen;
                }
                break;
                case 5: {
                    if(0 == ulCallid.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "ulCallid decode wrong");

                    ulCallid.bitUse = true;
                    currentIndex = ulCallid.decodeLen;

                }
                break;
                // This case must stay in step with the 74 written by encode; a tag mismatch sends
                // the element to the default branch and fails the whole decode.
                case 74: {
                    if(0 == callSeqNum.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "Call seq number decode wrong");

                    callSeqNum.bitUse = true;
                    currentIndex = callSeqNum.decodeLen;

                }
                break;
                case -35: {
                    if(0 == cameraType.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "camera type decode wrong");

                    cameraType.bitUse = true;
                    currentIndex = cameraType.decodeLen;

                }
                break;

                case -28: {
                    if(0 == callIndication.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "callIndication decode wrong");

                    callIndication.bitUse = true;
                    currentIndex = callIndication.decodeLen;
                }
                break;
                case -72: {
                    if(0 == videoId.decode(src, currentIndex ))
                        Logger.e(THIS_FILE, "videoId decode wrong");

                    videoId.bitUse = true;
                    currentIndex = videoId.decodeLen;
                }
                break;
                // An unrecognised tag gives no length to skip by, so the whole decode fails with 0
                // rather than guessing where the next element starts.
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + T);
                    return 0;
                }
            }
            // This progress check stops a zero-length or corrupt element from leaving the index
            // still or moving it backwards. Without it the while loop could spin on the same
            // bytes.
            if (currentIndex <= valueStart) {
                Logger.e(THIS_FILE, "invalid IE length, IEI: " + T);
                return 0;
            }
        }
        PnasLog.printLog(this);
        return 1;
    }

    /**
     * Returns the caller-set flag; nothing in this class sets it.
     */
    public boolean isFromUDP() {
        return fromUDP;
    }
    public void setFromUDP(boolean fromUDP){
        this.fromUDP = fromUDP;
    }
}
