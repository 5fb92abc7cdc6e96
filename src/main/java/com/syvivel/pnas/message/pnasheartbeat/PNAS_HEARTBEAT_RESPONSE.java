/*
 * Builds and parses the heartbeat response (type 71), which carries an optional call id IE (tag 5)
 * and an optional cause IE (tag 9) after the header. decode walks tag-prefixed IEs up to the
 * header's MessageLength, taken as an absolute end offset, and sets bitUse on each one found.
 * encode writes only the IEs with bitUse set and then patches the header's 24-bit length. Both
 * methods return 1 on success and 0 on failure.
 */
package com.syvivel.pnas.message.pnasheartbeat;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_HEARTBEAT_RESPONSE extends PNAS_BASE_HEARTBEAT implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_HEARTBEAT_RESPONSE";
    /**
     * decode sets bitUse on these IE objects when their tags are present, and encode writes only
     * those with bitUse true.
     */
    public PNAS_IE_CallId ulCallid;
    public PNAS_IE_COMMON_TV enCause;

    public PNAS_HEARTBEAT_RESPONSE() {
        ulCallid = new PNAS_IE_CallId();
        enCause = new PNAS_IE_COMMON_TV();
        header.MessageType = 71;
    }

    /**
     * Parsing stops with 0 on header failure, an oversize MessageLength, an unknown tag or an IE
     * that does not advance; a body ending right after the header returns 1 with neither IE
     * flagged.
     */
    @Override
    public int decode(byte[] data, int i) {
        int dataOffset;
        int rst = this.header.decode(data, i);
        dataOffset = this.header.decodeLen;

        if (rst == 0)
            return 0;


        int e = this.header.MessageLength;
        int m = dataOffset;

        // Keeps every tag read at data[m] inside the array, since the loop runs up to e.
        if (e > data.length)
        {
            Logger.e(THIS_FILE, "MessageLength exceeds data length: " + e);
            return 0;
        }

        while (m < e) {
            int IEiOffset = m + 1;
            // Tags are compared as signed bytes; both tags here are below 128, so no masking is
            // needed.
            byte IEI = data[m];
            switch (IEI) {

                case 5:
                {
                    rst = this.ulCallid.decode(data, IEiOffset);
                    // A failed IE decode is only logged; bitUse is still set and the walk goes on
                    // from decodeLen.
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "ulCallid decode wrong");
                    }

                    ulCallid.bitUse = true;
                    m = ulCallid.decodeLen;

                    break;
                }
                case 9:
                {
                    rst = this.enCause.decode(data, IEiOffset);
                    if (rst == 0)
                    {
                        Logger.e(THIS_FILE, "enCause decode wrong");
                    }

                    enCause.bitUse= true;
                    m = enCause.decodeLen;

                    break;
                }
                // An unknown tag ends the parse, because its body length cannot be known here.
                default:
                {
                    Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
                    return 0;
                }
            }

            // Without this guard, an IE whose decodeLen does not pass its tag would make the loop
            // read the same bytes forever.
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
     * Writes the header at i, then call id and cause in that order when flagged, and returns 0 if
     * any part fails to encode.
     */
    @Override
    public int encode(byte[] data, int i) {
        int only_encode_len;
        int rst = this.header.encode(data, i);
        if (rst == 0)
            return 0;
        only_encode_len = this.header.encodeLen;



        if (true == this.ulCallid.bitUse)
        {
            data[only_encode_len] = (byte)5;

            rst = this.ulCallid.encode(data, only_encode_len + 1);
            if (rst == 0)
                return 0;

            only_encode_len = this.ulCallid.encodeLen;
        }
        if (true == this.enCause.bitUse)
        {
            data[only_encode_len] = (byte)9;

            rst = this.enCause.encode(data, only_encode_len + 1);
            if (rst == 0)
                return 0;

            only_encode_len = this.enCause.encodeLen;
        }


        // The absolute end offset becomes MessageLength, the same meaning decode gives it.
        this.header.MessageLength = only_encode_len;
        this.encodeLen = only_encode_len;

        //length
        int n = this.header.encodeLen - 3;
        // Rewrites the header's last three bytes big-endian with the end offset, since the header
        // was written before it was known; for example, 18 gives 0x00, 0x00, 0x12.
        data[n++] = (byte)((this.encodeLen >> 16) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 8) & 0xFF);
        data[n++] = (byte)((this.encodeLen >> 0) & 0xFF);
        PnasLog.printLog(this);
        return 1; // encode success
    }
}
