/*
 * Builds and parses the message request (type 66), whose body is up to sixteen optional IEs, each
 * a one-byte tag followed by a body laid out by that IE's class. decode reads the header, then
 * reads tags as unsigned values up to the header's MessageLength. It dispatches each tag to its
 * field object, which reports the next offset in decodeLen and gets bitUse set. encode writes the
 * header, then every field with bitUse true in a fixed order, then rewrites the header's last
 * three bytes with the final end offset. A caller fills fields and sets bitUse before encoding;
 * after decoding, bitUse shows which IEs were present.
 */
package com.syvivel.pnas.message.pnasmessage;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_HASH;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CONTENT_TYPE;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONTAINER;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_MESSAGE_REQUEST extends PNAS_BASE_MESSAGE implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_MESSAGE_REQUEST";

    /**
     * Wire tags: container type 31, SQ number 54, calling 8, called 7, group 16, container 30,
     * E2EEkey 10, thumbnail URL 208, original URL 209, server URI 210, auth grant 211, content
     * type 212, status parameter 205, file name 188, media hash 189, thumbnail hash 190.
     */
    public PNAS_IE_COMMON_TV messageContainerType;
    public PNAS_IE_COMMON_TV messageSQNumber;
    public PNAS_IE_COMMON_BCD_NUMBER callingNumber;
    public PNAS_IE_COMMON_BCD_NUMBER calledNumber;
    public PNAS_IE_COMMON_BCD_NUMBER groupNumber;
    public PNAS_IE_MESSAGE_CONTAINER messageContainer;
    public PNAS_IE_COMMON_TLV E2EEkey;
    public PNAS_IE_COMMON_TLV thumbnailURL;
    public PNAS_IE_COMMON_TLV originalURL;
    public PNAS_IE_Server_URI_Include_URI_Type serverURI;
    public PNAS_IE_COMMON_TLV authGrantInform;
    public PNAS_IE_CONTENT_TYPE contentType;
    public PNAS_IE_COMMON_TLV statusParameter;
    public PNAS_IE_COMMON_HASH mediaFileHash;
    public PNAS_IE_COMMON_HASH thumbnailFileHash;
    public PNAS_IE_COMMON_TLV fileName;
    public PNAS_MESSAGE_REQUEST() {

        messageContainerType = new PNAS_IE_COMMON_TV();
        messageSQNumber = new PNAS_IE_COMMON_TV();
        callingNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        calledNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        groupNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        messageContainer = new PNAS_IE_MESSAGE_CONTAINER();
        E2EEkey = new PNAS_IE_COMMON_TLV();
        thumbnailURL = new PNAS_IE_COMMON_TLV();
        originalURL = new PNAS_IE_COMMON_TLV();
        serverURI = new PNAS_IE_Server_URI_Include_URI_Type();
        authGrantInform = new PNAS_IE_COMMON_TLV();
        contentType = new PNAS_IE_CONTENT_TYPE();
        statusParameter = new PNAS_IE_COMMON_TLV();
        mediaFileHash = new PNAS_IE_COMMON_HASH();
        thumbnailFileHash = new PNAS_IE_COMMON_HASH();
        fileName = new PNAS_IE_COMMON_TLV();
        header.MessageType = 66;
    }
    /**
     * Returns 1 when every tag up to MessageLength is known and each IE moves the offset forward,
     * and 0 otherwise; tags may arrive in any order, and a repeated tag is decoded again into the
     * same field.
     */
    @Override
    public int decode(byte[] data, int i) {
        int rst;
        int dataOffset;
        rst = this.header.decode(data, i);
        // decodeLen is the absolute offset right after the header, where the first tag byte is
        // read.
        dataOffset = this.header.decodeLen;

        if (rst == 0)
            return 0;


        int e = this.header.MessageLength;
        int m = dataOffset;

        // Every m the loop reads is below e, so this check keeps data[m] inside the array.
        if (e > data.length)
        {
            Logger.e(THIS_FILE, "MessageLength exceeds data length: " + e);
            return 0;
        }

        // If MessageLength is not past the header end, the loop is skipped and 1 is returned with
        // no IE flagged.
        while (m < e) {
            int IEiOffset = m + 1;
            byte IEIU = data[m];
            // The mask reads the tag as unsigned so the cases from 188 to 212 can match: wire byte
            // 0xD0 is the Java byte -48, and -48 & 0xff gives 208, the thumbnail URL case.
            int IEI = IEIU & 0xff;


            switch (IEI)
            {
                case   7:
                {

                    rst = this.calledNumber.decode(data, IEiOffset);
                    // A failed IE decode is only logged; bitUse is still set and m still moves to
                    // the reported decodeLen.
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "calledNumber decode wrong");
                    }

                    calledNumber.bitUse= true;
                    m = calledNumber.decodeLen;

                    break;
                }
                case   8:
                {

                    rst = this.callingNumber.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "callingNumber decode wrong");
                    }

                    callingNumber.bitUse= true;
                    m = callingNumber.decodeLen;

                    break;
                }
                case   16:
                {

                    rst = this.groupNumber.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "GroupNumber decode wrong");
                    }

                    groupNumber.bitUse= true;
                    m = groupNumber.decodeLen;

                    break;
                }
                case   30:
                {

                    // The container IE has its own class, so the offset after it comes from that
                    // class's decodeLen like any other IE.
                    rst = this.messageContainer.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "MessageContainer decode wrong");
                    }

                    messageContainer.bitUse= true;
                    m = messageContainer.decodeLen;

                    break;
                }
                case   31:
                {

                    rst = messageContainerType.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "messageContainerType decode wrong");
                    }

                    messageContainerType.bitUse= true;
                    m = messageContainerType.decodeLen;

                    break;
                }
                case   209:
                {

                    rst =  originalURL.decode(data, IEiOffset);
                    if(rst == 0)
                    {
                        Logger.e(THIS_FILE, "thumbnailURL decode wrong");
                    }

                    originalURL.bitUse = true;
                    m = originalURL.decodeLen;
                    break;

                }
                case   208:
                {

                    rst = thumbnailURL.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "thumbnailURL decode wrong");
                    }

                    thumbnailURL.bitUse = true;
                    m = thumbnailURL.decodeLen;

                    break;
                }
                case   10:
                {

                    rst =  E2EEkey.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "E2EEkey decode wrong");
                    }

                    E2EEkey.bitUse = true;
                    m = E2EEkey.decodeLen;

                    break;
                }

                case   210:
                {
                    //PNAS_IE_Server_URI_Include_URI_Type
                    rst =  serverURI.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "serverURI decode wrong");
                    }

                    serverURI.bitUse = true;
                    m = serverURI.decodeLen;

                    break;
                }

                case   211:
                {
                    rst =  authGrantInform.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "authGrantInform decode wrong");
                    }

                    authGrantInform.bitUse = true;
                    m = authGrantInform.decodeLen;

                    break;
                }

                case   54:
                {
                    //PNAS_IE_COMMON_TV
                    rst =  messageSQNumber.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "messageSQNumber decode wrong");
                    }

                    messageSQNumber.bitUse = true;
                    m = messageSQNumber.decodeLen;

                    break;
                }
                case   205:
                {
                    rst =  statusParameter.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "statusParameter decode wrong");
                    }

                    statusParameter.bitUse = true;
                    m = statusParameter.decodeLen;

                    break;
                }

                case   212:
                {
                    rst =  contentType.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "contentType decode wrong");
                    }

                    contentType.bitUse = true;
                    m = contentType.decodeLen;

                    break;
                }

                case   188:
                {
                    rst =  fileName.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "fileName decode wrong");
                    }

                    fileName.bitUse = true;
                    m = fileName.decodeLen;

                    break;
                }


                case   189:
                {
                    rst =  mediaFileHash.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "mediaFileHash decode wrong");
                    }

                    mediaFileHash.bitUse = true;
                    m = mediaFileHash.decodeLen;

                    break;
                }

                case   190:
                {
                    //PNAS_IE_COMMON_HASH
                    rst =  thumbnailFileHash.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "thumbnailFileHash decode wrong");
                    }

                    thumbnailFileHash.bitUse = true;
                    m = thumbnailFileHash.decodeLen;

                    break;
                }

                // An unknown tag aborts the whole parse, since only the IE classes know body
                // lengths and the following tag cannot be found.
                default:
                {
                    //error handle

                    Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
                    return 0;
                }
            }

            // An IE whose decodeLen does not pass its tag byte would leave m stuck and loop
            // forever; for a tag at m = 40, any decodeLen below 41 returns 0.
            if (m < IEiOffset)
            {
                Logger.e(THIS_FILE, "IE decode did not advance, IEI: " + IEI);
                return 0;
            }
        }
        // Reached only when the loop ends exactly at or past e without error.
        PnasLog.printLog(this);
        //decode end
        return 1;
    }

    /**
     * Writes the header at i, then each flagged IE as a tag byte plus body, then the final length.
     * The first IE that fails to encode is logged by name and makes the method return 0. The
     * buffer must be large enough, since writes past its end throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public int encode(byte[] data, int i) {
        int rst;
        int e = 0;

        rst = this.header.encode(data, i);
        if (rst == 0)
            return 0;
        else
            e = this.header.encodeLen;

        // The order is fixed: 31, 54, 8, 7, 16, 30, 10, 208, 209, 210, 211, 212, 205, 188, 189,
        // 190. A message that is decoded and then encoded again may list its IEs in a different
        // order than it arrived.
        if (true == this.messageContainerType.bitUse)
        {
            data[e] = (byte)31;


            rst = this.messageContainerType.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "messageContainerType encode err");
                return 0;
            }

            e = this.messageContainerType.encodeLen;
        }

        if (true == this.messageSQNumber.bitUse)
        {
            data[e] = (byte)54;


            rst = this.messageSQNumber.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "messageSQNumber encode err");
                return 0;
            }

            e = this.messageSQNumber.encodeLen;
        }

        if (true == this.callingNumber.bitUse)
        {
            data[e] = (byte)8;


            rst = this.callingNumber.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "callingNumber encode err");
                return 0;
            }

            e = this.callingNumber.encodeLen;
        }


        if (true == this.calledNumber.bitUse)
        {
            data[e] = (byte)7;


            rst = this.calledNumber.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "calledNumber encode err");
                return 0;
            }

            e = this.calledNumber.encodeLen;
        }

        if (true == this.groupNumber.bitUse)
        {
            data[e] = (byte)16;


            rst = this.groupNumber.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "groupNumber encode err");
                return 0;
            }

            e = this.groupNumber.encodeLen;
        }

        if (true == this.messageContainer.bitUse){
            data[e] = (byte)30;


            rst = this.messageContainer.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "messageContainer encode err");
                return 0;
            }

            e = this.messageContainer.encodeLen;

        }

        if (true == this.E2EEkey.bitUse){
            data[e] = (byte)10;


            rst = this.E2EEkey.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "E2EEkey encode err");
                return 0;
            }

            e = this.E2EEkey.encodeLen;
        }

        if (true == this.thumbnailURL.bitUse){
            // (byte)208 stores -48, whose bit pattern 0xD0 the decode mask turns back into 208;
            // the same holds for every tag above 127.
            data[e] = (byte)208;


            rst = this.thumbnailURL.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "thumbnailURL encode err");
                return 0;
            }

            e = this.thumbnailURL.encodeLen;
        }

        if (true == this.originalURL.bitUse){
            data[e] = (byte)209;


            rst = this.originalURL.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "originalURL encode err");
                return 0;
            }

            e = this.originalURL.encodeLen;
        }

        if (true == this.serverURI.bitUse){
            data[e] = (byte)210;


            rst = this.serverURI.encode(data, e + 1);
            if (rst == 0)
            {

                Logger.e(THIS_FILE, "serverURI encode err");
                return 0;
            }

            e = this.serverURI.encodeLen;
        }

        if (true == this.authGrantInform.bitUse){
            data[e] = (byte)211;


            rst = this.authGrantInform.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "authGrantInform encode err");
                return 0;
            }

            e = this.authGrantInform.encodeLen;
        }

        if (true == this.contentType.bitUse){
            data[e] = (byte)212;


            rst = this.contentType.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "contentType encode err");
                return 0;
            }

            e = this.contentType.encodeLen;
        }

        if (true == this.statusParameter.bitUse){
            data[e] = (byte)205;


            rst = this.statusParameter.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "statusParameter encode err");
                return 0;
            }

            e = this.statusParameter.encodeLen;
        }

        if (true == this.fileName.bitUse){
            data[e] = (byte)188;


            rst = this.fileName.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "fileName encode err");
                return 0;
            }

            e = this.fileName.encodeLen;
        }

        if (true == this.mediaFileHash.bitUse){
            data[e] = (byte)189;


            rst = this.mediaFileHash.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "mediaFileHash encode err");
                return 0;
            }

            e = this.mediaFileHash.encodeLen;
        }

        if (true == this.thumbnailFileHash.bitUse){
            data[e] = (byte)190;


            rst = this.thumbnailFileHash.encode(data, e + 1);
            if (rst == 0)
            {
                Logger.e(THIS_FILE, "thumbnailFileHash encode err");
                return 0;
            }

            e = this.thumbnailFileHash.encodeLen;
        }



        // The end offset becomes MessageLength, an absolute position that equals the byte count
        // only when encoding starts at 0.
        this.header.MessageLength = e;
        this.encodeLen = e;

        //length
        int n = this.header.encodeLen - 3;
        // The header was encoded before the body length was known, so its last three bytes are
        // overwritten big-endian. For example, an end offset of 70000 (0x011170) writes 0x01,
        // 0x11, 0x70; offsets of 2^24 or more keep only their low 24 bits.
        data[n++] = (byte)((this.encodeLen >> 16) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 8) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 0) & 0xFF);
        // Logging happens only after a complete encode; any early return skips it.
        PnasLog.printLog(this);
        return 1; // encode success
    }

}
