/*
 * Builds and parses a response message of type 67: a header followed by up to five optional
 * elements, each written as a one-byte tag and then the element body. decode lets the header parse
 * first. It then walks tags from the header's end up to the header's declared length, hands each
 * body to its field and marks that field present through bitUse. encode writes the header, then
 * each present field in a fixed order, and finally patches the total size into the header's last
 * three bytes.
 */
package com.syvivel.pnas.message.pnasmessage;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_MESSAGE_RESPONSE extends PNAS_BASE_MESSAGE implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_MESSAGE_REQUEST";

    /**
     * Optional elements; bitUse on each tells encode whether to write it and tells callers whether
     * decode found it.
     */
    public PNAS_IE_COMMON_TV messageSQNumber;
    public PNAS_IE_COMMON_TV resultCause;
    public PNAS_IE_Server_URI_Include_URI_Type  serverURI;
    public PNAS_IE_COMMON_TLV                   authGrantInform;
    public PNAS_IE_COMMON_TV                    fileUploadInfo;

    public PNAS_MESSAGE_RESPONSE()
    {
        messageSQNumber = new PNAS_IE_COMMON_TV();
        resultCause     = new PNAS_IE_COMMON_TV();
        serverURI       = new PNAS_IE_Server_URI_Include_URI_Type();
        authGrantInform = new PNAS_IE_COMMON_TLV();
        fileUploadInfo  = new PNAS_IE_COMMON_TV();

        header.MessageType =  67;
    }

    @Override
    public int decode(byte[] buffer, int limit) {
        int maxLen = buffer.length;
        int offset = 0;

        if(0 == header.decode(buffer,limit))
        {
            return 0;
        }

        offset = header.decodeLen;
        // MessageLength is compared against absolute offsets, so it counts the header bytes too,
        // matching how encode sets it.
        int end = header.MessageLength;

        while(offset < end)
        {
            // A declared length larger than the array would otherwise let the next tag read fall
            // past the end.
            if ((maxLen - offset) <= 0) {
                Logger.e(THIS_FILE, "message Len is err");
                return 0;
            }

            // Masking turns the signed byte into 0 to 255 so tags above 127, such as 210 and 211,
            // match their cases; the post-increment leaves offset on the element body.
            switch(buffer[offset++]& 0xff)
            {
                // MessageSQNumber
                case 0x36:
                    {
                        if(0 == messageSQNumber.decode(buffer, offset))
                        {
                            Logger.e(THIS_FILE, "messageSQNumber decode wrong");
                        }
                        messageSQNumber.bitUse = true;
                        // decodeLen is the absolute offset just past the element, so it replaces
                        // offset rather than being added to it.
                        offset = messageSQNumber.decodeLen;
                    }
                    break;
                // cause
                case 9:
                    {
                        if(0 == resultCause.decode(buffer, offset))
                        {
                            Logger.e(THIS_FILE, "resultCause decode wrong");
                        }
                        resultCause.bitUse = true;
                        offset = resultCause.decodeLen;
                    }
                    break;
                // server uri
                case 210:
                    {
                        if(0 == serverURI.decode(buffer, offset))
                        {
                            Logger.e(THIS_FILE, "serverURI decode wrong");
                        }
                        serverURI.bitUse = true;
                        offset = serverURI.decodeLen;
                    }
                    break;
                // auth grant inform
                case 211:
                    {
                        if(0 == authGrantInform.decode(buffer, offset))
                        {
                            Logger.e(THIS_FILE, "authGrantInform decode wrong");
                        }
                        authGrantInform.bitUse = true;
                        offset = authGrantInform.decodeLen;
                    }
                    break;
                // fileUploadInfo
                case 0xbf:
                {
                    if(0 == fileUploadInfo.decode(buffer, offset))
                    {
                        Logger.e(THIS_FILE, "fileUploadInfo decode wrong");
                    }
                    fileUploadInfo.bitUse = true;
                    offset = fileUploadInfo.decodeLen;
                }
                break;
                default:
                {
                    // Stepping back re-reads the tag byte for the log; any tag outside the five
                    // known ones ends decoding with 0.
                    Logger.e(THIS_FILE, "unknown decode IEI: " + (buffer[--offset]& 0xff));
                    return 0;
                }
            }
        }


        PnasLog.printLog(this);
        return 1;
    }

    @Override
    public int encode(byte[] buffer, int limit) {
        int offset = 0;

        if(0 == header.encode(buffer, limit))
        {
            return 0;
        }

        offset = header.encodeLen;

        if(messageSQNumber.bitUse)
        {
            buffer[offset++] = 0x36;

            if(0 == messageSQNumber.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "messageSQNumber encode wrong");
                return 0;
            }

            offset = messageSQNumber.encodeLen;
        }

        if(resultCause.bitUse)
        {
            buffer[offset++] = 0x9;

            if(0 == resultCause.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "resultCause encode wrong");
                return 0;
            }

            offset = resultCause.encodeLen;
        }

        if(serverURI.bitUse)
        {
            buffer[offset++] = (byte)0xd2;

            if(0 == serverURI.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "serverURI encode wrong");
                return 0;
            }

            offset = serverURI.encodeLen;
        }

        if(authGrantInform.bitUse)
        {
            buffer[offset++] = (byte)0xd3;

            if(0 == authGrantInform.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "authGrantInform encode wrong");
                return 0;
            }
            offset = authGrantInform.encodeLen;
        }

        if(fileUploadInfo.bitUse)
        {
            buffer[offset++] = (byte)0xbf;

            if(0 == fileUploadInfo.encode(buffer, offset))
            {
                Logger.e(THIS_FILE, "fileUploadInfo encode wrong");
                return 0;
            }

            offset = fileUploadInfo.encodeLen;
        }

        // After the last element, offset equals the total message size, header included.
        header.MessageLength = offset;
        encodeLen =  header.MessageLength;


        // The header is encoded before the body size is known, so its last three bytes are
        // overwritten with the size, high byte first; a 300-byte message (0x00012C) gives 0x00,
        // 0x01, 0x2C.
        int i = (header.encodeLen - 3);
        buffer[i++] = (byte)((encodeLen >> 16 & 0xff));
        buffer[i++] = (byte)((encodeLen >> 8 & 0xff));
        buffer[i++] = (byte)(encodeLen & 0xff);
        PnasLog.printLog(this);
        return 1;
    }
}
