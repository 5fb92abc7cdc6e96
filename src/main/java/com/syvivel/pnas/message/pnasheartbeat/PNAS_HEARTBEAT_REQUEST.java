/*
 * Builds and parses the heartbeat request (type 70): a header followed by optional tagged IEs for
 * call id (tag 5), caller number (tag 8) and heartbeat type (signed byte -27, wire byte 0xE5).
 * decode reads the header, then walks tag bytes up to the header's MessageLength. It hands each
 * body to the matching IE object, resumes at the offset that object reports in decodeLen, and sets
 * bitUse on each IE it finds. encode writes the header, then only the IEs whose bitUse is true,
 * then patches the header's three length bytes once the end offset is known. Both methods return 1
 * on success and 0 on failure.
 */
package com.syvivel.pnas.message.pnasheartbeat;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_HEARTBEAT_REQUEST extends PNAS_BASE_HEARTBEAT implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_HEARTBEAT_REQUEST";
    /**
     * Each IE object carries a bitUse flag: decode sets it when the tag appears, and encode writes
     * the IE only when it is set, so a caller must set bitUse on every field it fills before
     * encoding.
     */
    public PNAS_IE_CallId ulCallid;
    public PNAS_IE_COMMON_BCD_NUMBER CallerNumber;
    public PNAS_IE_COMMON_TLV HeartbeatType;
    public PNAS_HEARTBEAT_REQUEST() {
        ulCallid = new PNAS_IE_CallId();
        CallerNumber = new PNAS_IE_COMMON_BCD_NUMBER();
        HeartbeatType = new PNAS_IE_COMMON_TLV();
        // Fixed message type code for this class; the response uses 71 and the message request 66.
        header.MessageType = 70;
    }

    /**
     * Returns 1 when the whole body parses and 0 when the header fails, MessageLength exceeds the
     * array, a tag is unknown or an IE does not move the offset forward; IEs decoded before a
     * failure keep their values and bitUse.
     */
    @Override
    public int decode(byte[] data, int i) {
        int dataOffset;
        int rst = this.header.decode(data, i);
        // header.decodeLen is the absolute offset just past the header, where the first tag byte
        // sits.
        dataOffset = this.header.decodeLen;

        if (rst == 0)
            return 0;

        // MessageLength is used as an absolute end offset in data, not as a count from i.
        int e = this.header.MessageLength;
        int m = dataOffset;

        // Keeps data[m] in range for every m below e; for example, data.length 40 with
        // MessageLength 50 returns 0 before any IE is read.
        if (e > data.length)
        {
            Logger.e(THIS_FILE, "MessageLength exceeds data length: " + e);
            return 0;
        }

        // If e is not beyond the header end, the loop is skipped and decode returns 1 with no IE
        // flagged. A repeated tag is decoded again into the same field object.
        while (m < e) {
            // The IE body starts one byte past its tag, and the IE's decodeLen is the absolute
            // offset of the next tag.
            int IEiOffset = m + 1;
            // The tag is left as a signed byte, which is why the heartbeat type case is written as
            // -27 rather than 229.
            byte IEI = data[m];
            switch (IEI) {

                case 5:
                {
                    rst = this.ulCallid.decode(data, IEiOffset);
                    // A failed IE decode is only logged here; bitUse is still set and the loop
                    // goes on from decodeLen.
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "ulCallid decode wrong");
                    }

                    ulCallid.bitUse = true;
                    m = ulCallid.decodeLen;

                    break;
                }
            case 8:
                {
                    rst = CallerNumber.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "CallerNumber decode wrong");
                    }

                    CallerNumber.bitUse = true;
                    m = CallerNumber.decodeLen;

                    break;
                }
            case -27:
                {
                    rst = HeartbeatType.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "HeartbeatType decode wrong");
                    }

                    HeartbeatType.bitUse = true;
                    m = HeartbeatType.decodeLen;
                    break;
                }
                // An unknown tag ends the parse, since only the IE classes know their own body
                // lengths and the next tag cannot be located.
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
                    return 0;
                }
            }

            // Stops an IE that reports no progress from looping forever: with a tag at m = 10,
            // IEiOffset is 11, and a decodeLen of 10 would make the loop read the same tag again.
            if (m < IEiOffset)
            {
                Logger.e(THIS_FILE, "IE decode did not advance, IEI: " + IEI);
                return 0;
            }

        }
        PnasLog.printLog(this);
        //decode end
        return 1;
    }

    /**
     * Writes the header at i, then each present IE as a tag byte followed by its body, then the
     * final length. It returns 0 if the header or any IE fails. No capacity check is made here, so
     * a buffer too small throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int encode(byte[] data, int i) {
        int only_encode_len;
        int rst = this.header.encode(data, i);
        if (rst == 0)
            return 0;
        // header.encodeLen is the absolute offset after the header, so every later position is
        // absolute in data.
        only_encode_len = this.header.encodeLen;



        // IEs are written in a fixed order (5, 8, then 0xE5), whatever order they arrived in when
        // decoded.
        if (true == this.ulCallid.bitUse)
        {
            data[only_encode_len] = (byte)5;

            rst = this.ulCallid.encode(data, only_encode_len + 1);
            if (rst == 0)
                return 0;

            only_encode_len = this.ulCallid.encodeLen;
        }


        if (true == this.CallerNumber.bitUse)
        {
            data[only_encode_len] = (byte)8;

            rst = this.CallerNumber.encode(data, only_encode_len + 1);
            if (rst == 0)
                return 0;

            only_encode_len = this.CallerNumber.encodeLen;
        }

        if (true == this.HeartbeatType.bitUse)
        {
            // (byte)-27 writes the bit pattern 0xE5, the same value the decode switch matches.
            data[only_encode_len] = (byte)-27;

            rst = this.HeartbeatType.encode(data, only_encode_len + 1);
            if (rst == 0)
                return 0;

            only_encode_len = this.HeartbeatType.encodeLen;
        }


        // The end offset becomes MessageLength, matching how decode treats it as an absolute end;
        // it equals the byte count only when i is 0. For example, i = 0, a 10-byte header and 20
        // bytes of IEs give 30.
        this.header.MessageLength = only_encode_len;
        this.encodeLen = only_encode_len;

        //length
        int n = this.header.encodeLen - 3;
        // The header was encoded before the length was known, so its last three bytes are
        // rewritten as a 24-bit big-endian value. For example, 300 gives 0x00, 0x01, 0x2C; values
        // of 2^24 or more keep only their low 24 bits.
        data[n++] = (byte)((this.encodeLen >> 16) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 8) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 0) & 0xFF);
        // Logging happens only after a successful encode; early returns skip it.
        PnasLog.printLog(this);
        return 1; // encode success
    }
}
