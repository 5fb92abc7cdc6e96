/*
 * Decodes and encodes a video codec capability element. The element is one length byte followed by
 * tagged parts: the supported codec list (41), H264 parameters (28) and H265 parameters (59).
 * Decoding walks the tags until the declared length is used up and sets bitUse on each part it
 * filled. Encoding writes only the parts whose flags allow it and nests the codec parameters under
 * the codec list. Both return 1 on success and 0 on failure, and store the absolute index just
 * past the element in decodeLen or encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_VideoCodecCapability extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_VideoCodecCapability";

    public PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST SupportedVideoCodecList = new PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST();
    public PNAS_IE_H264Param H264Parameter = new PNAS_IE_H264Param();
    public PNAS_IE_H264Param H265Parameter = new PNAS_IE_H264Param();

    @Override
    public int decode(byte[] buf, int offset) {
        int bufLen = buf.length;
        // Needs at least the length byte and one tag byte after offset; a shorter buffer returns 0
        // and leaves every field unchanged.
        if (bufLen - offset < 2) {
            String msg = "buf is too short";
            Logger.e(THIS_FILE, msg);
            return 0;
        }

        int iei;
        int len;
        // first byte holds the length of the whole IE
        len = buf[offset] & 0xff;
        // totalLen is the absolute index just past the element; e.g. offset 10 with a length byte
        // of 5 gives 16, so the content spans indexes 11 to 15.
        int totalLen = len + offset + 1;

        if (bufLen < totalLen)
            return 0;

        int pos = offset + 1;
        while (pos < totalLen) {
            iei = (int) buf[pos++] & 0xff;
            switch (iei) {
                case 41:
                    len = SupportedVideoCodecList.decode(buf, pos);
                    if (len == 0) {
                        Logger.e(THIS_FILE, "SupportedVideoCodecList decode wrong");
                        return 0;
                    }
                    else
                        SupportedVideoCodecList.bitUse = true;
                    // The child leaves in decodeLen the absolute index after its own bytes, so pos
                    // jumps there; len is only a success flag, not a byte count.
                    pos = SupportedVideoCodecList.decodeLen;
                    break;
                case 28:
                    len = H264Parameter.decode(buf, pos);
                    if (len == 0) {
                        Logger.e(THIS_FILE, "H264Parameter decode wrong");
                        return 0;
                    }
                    else
                        H264Parameter.bitUse = true;
                    pos = H264Parameter.decodeLen;
                    break;
                case 59:
                    len = H265Parameter.decode(buf, pos);
                    if (len == 0) {
                        Logger.e(THIS_FILE, "H265Parameter decode wrong");
                        return 0;
                    }
                    else
                        H265Parameter.bitUse = true;
                    pos = H265Parameter.decodeLen;
                    break;
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    // An unknown tag's length can't be known here, so the rest of the element is
                    // skipped and decoding still reports success.
                    pos = totalLen;
                    break;
            }
        }

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        int bufLen = buf.length;
        if (bufLen - offset < 2) {
            String msg = "buf is too short";
            Logger.e(THIS_FILE, msg);
            return 0;
        }

        int pos = offset + 1;
        // The length byte starts as 0 and is back-patched after all parts are written.
        buf[offset] = 0;

        int len;

        if (SupportedVideoCodecList.bitUse) {
            buf[pos] = (byte) 41;
            pos++;
            len = SupportedVideoCodecList.encode(buf, pos);
            if (len == 0) {
                Logger.e(THIS_FILE, "SupportedVideoCodecList encode wrong");
                return len;
            }
            pos = SupportedVideoCodecList.encodeLen;

            // Codec parameters are written only inside the codec list branch, and only when the
            // list's matching codec bit equals 1, so parameters flagged without the list are
            // dropped.
            if (H264Parameter.bitUse && 1 == SupportedVideoCodecList.bitH264) {
                buf[pos] = (byte) 28;
                pos++;
                len = H264Parameter.encode(buf, pos);
                if (len == 0) {
                    Logger.e(THIS_FILE, "H264Parameter encode wrong");
                    return len;
                }
                pos = H264Parameter.encodeLen;
            }

            if (H265Parameter.bitUse && 1 == SupportedVideoCodecList.bitH265) {
                buf[pos] = (byte) 59;
                pos++;
                len = H265Parameter.encode(buf, pos);
                if (len == 0) {
                    Logger.e(THIS_FILE, "H265Parameter encode wrong");
                    return len;
                }
                pos = H265Parameter.encodeLen;
            }
        }

        // E.g. offset 0 and a final pos of 9 store a length of 8, the value decode reads back to
        // find totalLen 9.
        buf[offset] = (byte)(pos - offset - 1);

        encodeLen = pos;

        return 1;
    }
}
