package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.Objects;

/**
 * Length-prefixed container of optional sub-IEs, each introduced by a one-byte tag: 0x10 group
 * number, 0x12 group ID, 0x16 group name and 0x19 short number.
 */
public class PNAS_IE_GROUP_ADD_INFORMATION extends BaseMsg implements MsgEncodeAndDecode
{
    private final String THIS_FILE = "PNAS_IE_GROUP_ADD_INFORMATION";

    public PNAS_IE_GROUP_ID_BCD_NUMBER     groupID;
    public PNAS_IE_GROUP_BCD_NUMBER        groupNumber;
    public PNAS_IE_COMMON_BCD_NUMBER_STR   groupShortNumber;
    public PNAS_IE_GROUP_NAME              groupName;

    public PNAS_IE_GROUP_ADD_INFORMATION()
    {
        groupID          = new PNAS_IE_GROUP_ID_BCD_NUMBER();
        groupNumber      = new PNAS_IE_GROUP_BCD_NUMBER();
        groupShortNumber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
        groupName        = new PNAS_IE_GROUP_NAME();
    }

    @Override
    public int decode(byte[] msgbuf, int offset)
    {
        String errorInf = null;
        if(msgbuf.length - offset <= 0)
        {
            errorInf = "buf is too short";
            Logger.error(THIS_FILE, errorInf);
            return 0;
        }

        // One-byte length, so the contents can span at most 255 bytes.
        int messageLen = msgbuf[offset++] & 0xFF; //length;

        if (msgbuf.length - offset < messageLen)
        {
            errorInf = "buf is too short";
            Logger.error(THIS_FILE, errorInf);
            return 0;
        }

        int tmp = 0;
        int endOffset = offset + messageLen;
        // The loop compares the absolute offset with endOffset, the end of the messageLen content
        // bytes after the length byte, so it bounds the contents wherever this IE starts in msgbuf.
        // Each sub-decoder's decodeLen is taken as the next absolute offset.
        while (offset < endOffset)
        {
            if(msgbuf.length - offset <= 0)
            {
                return 0;
            }
            tmp = msgbuf[offset++];
            switch(tmp)
            {
                case 0x10:
                    if(groupNumber.decode(msgbuf, offset) != 0)
                    {
                        offset = groupNumber.decodeLen;
                    }
                    else
                    {
                        errorInf = "groupNumber decode wrong";
                        Logger.error(THIS_FILE, errorInf);
                        return 0;
                    }
                    break;
                case 0x12:
                    if(groupID.decode(msgbuf, offset) != 0)
                    {
                        offset = groupID.decodeLen;
                    }
                    else
                    {
                        errorInf = "groupID decode wrong";
                        Logger.error(THIS_FILE, errorInf);
                        return 0;
                    }
                    break;
                case 0x16:
                    if(groupName.decode(msgbuf, offset) != 0)
                    {
                        offset = groupName.decodeLen;
                    }
                    else
                    {
                        errorInf = "groupName decode wrong";
                        Logger.error(THIS_FILE, errorInf);
                        return 0;
                    }
                    break;
                case 0x19:
                    if(groupShortNumber.decode(msgbuf, offset) != 0)
                    {
                        offset = groupShortNumber.decodeLen;
                    }
                    else
                    {
                        errorInf = "groupShortNumber decode wrong";
                        Logger.error(THIS_FILE, errorInf);
                        return 0;
                    }
                    break;
                // Any tag outside the four known ones fails the whole decode, since there is no
                // way to know how far to skip.
                default:
                    errorInf = "unknown decode IEI: " + tmp + "err";
                    Logger.error(THIS_FILE, errorInf);
                    return 0;
            }
        }
        decodeLen = offset;
        return 1;
    }

    @Override
    public int encode(byte[] msgbuf, int offset)
    {
        if (msgbuf.length - offset <= 0)
        {
            Logger.error(THIS_FILE, "buf is too short");
            return 0;
        }
        String errorInf = null;
        int oldoffset = offset;
        // Reserves the length byte; it is filled in at the end once the total size is known.
        msgbuf[oldoffset] = 0;
        offset += 1;

        // A sub-IE is written only when its string is not empty, and the order on output is ID,
        // number, short number, then name.
        if(!Objects.equals("", groupID.strMsgValue))
        {
            if (msgbuf.length - offset <= 0)
            {
                return 0;
            }

            msgbuf[offset++] = 0x12;
            if (groupID.encode(msgbuf, offset) != 0)
            {
                offset = groupID.encodeLen;
            }
            else
            {
                errorInf = "groupID encode wrong";
                Logger.error(THIS_FILE, errorInf);
                return 0;
            }
        }

        if(!Objects.equals("", groupNumber.strMsgValue))
        {
            if (msgbuf.length - offset <= 0)
            {
                return 0;
            }
            msgbuf[offset++] = 0x10;
            if (groupNumber.encode(msgbuf,  offset) != 0)
            {
                offset = groupNumber.encodeLen;
            }
            else
            {
                errorInf = "groupNumber encode wrong";
                Logger.error(THIS_FILE, errorInf);
                return 0;
            }
        }

        if(!Objects.equals("", groupShortNumber.strMsgValue))
        {
            if (msgbuf.length - offset <= 0)
            {
                return 0;
            }
            msgbuf[offset++] = 0x19;
            if (groupShortNumber.encode(msgbuf, offset) != 0)
            {
                offset = groupShortNumber.encodeLen;
            }
            else
            {
                errorInf = "groupShortNumber encode wrong";
                Logger.error(THIS_FILE, errorInf);
                return 0;
            }
        }

        if (!Objects.equals("", groupName.strMsgValue)) 
        {
            if (msgbuf.length - offset <= 0)
            {
                return 0;
            }
            msgbuf[offset++] = 0x16;
            if (groupName.encode(msgbuf, offset) != 0)
            {
                offset = groupName.encodeLen;
            }
            else
            {
                errorInf = "groupName encode wrong";
                Logger.error(THIS_FILE, errorInf);
                return 0;
            }
        }       

        // The stored value counts the content bytes after the length byte, not the length byte
        // itself: starting at 10 and ending at 20 stores 9. Totals over 255 wrap because only the
        // low byte is kept.
        msgbuf[oldoffset] = (byte)((offset - oldoffset - 1) & 0xFF); //length;

        encodeLen = offset;
        return 1;
    }
}
