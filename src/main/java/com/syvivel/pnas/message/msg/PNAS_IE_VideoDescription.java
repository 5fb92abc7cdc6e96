/*
 * Decodes and encodes a video description element. It is one length byte followed by tagged parts:
 * address (29), port (33), supported codec list (41), H264 and H265 parameters (28, 59), attribute
 * (196), SSRC (237), codec list priority (195) and ratio priority (238). Decoding accepts the tags
 * in any order and sets bitUse on each optional part it decodes. Encoding always writes the
 * address and port first, then only the optional parts whose flags and values allow it. Both
 * methods return 1 on success and 0 on failure, and record the absolute end index in decodeLen or
 * encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_VideoDescription extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_VideoDescription";
    public PNAS_IE_IpAddress IpAddress = new PNAS_IE_IpAddress();
    /**
     * Held in a signed short, so ports above 32767 read back as negative values.
     */
    public short usPort = 0;

    public PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST SupportedVideoCodecList = new PNAS_IE_SUPPORTED_VIDEO_CODEC_LIST();
    public PNAS_IE_H264Param H264Parameter = new PNAS_IE_H264Param();
    public PNAS_IE_H264Param H265Parameter = new PNAS_IE_H264Param();

    public PNAS_IE_VIDEO_ATTRIBUTE videoAttribute = new PNAS_IE_VIDEO_ATTRIBUTE();
    public PNAS_IE_SSRC videoSsrc = new PNAS_IE_SSRC();
    public PNAS_IE_VIDEO_CODEC_LIST_PRIORITY videoCodecPrio = new PNAS_IE_VIDEO_CODEC_LIST_PRIORITY();
    public PNAS_IE_VIDEO_RATIO_PRIORITY videoRatioPrio = new PNAS_IE_VIDEO_RATIO_PRIORITY();

    @Override
    public int decode(byte[] buf, int offset) {
        String msg;
        int iei;
        int len;
        // Only the length byte must exist here; the declared length is checked against the buffer
        // next.
        if (buf.length - offset <= 0) {
            msg = "buf is too short";
            Logger.e(THIS_FILE, msg);
            return 0;
        }

        // first byte holds the length of the whole IE
        len = buf[offset] & 0xff;
        // Absolute index just past this element; e.g. offset 4 with a length byte of 20 gives 25.
        int totalLen = len + offset + 1;

        if (buf.length < totalLen) {
            msg = "buf is too short";
            Logger.e(THIS_FILE, msg);
            return 0;
        }

        int pos = offset + 1;
        while (pos < totalLen) {
            iei = (int) buf[pos++] & 0xff;
            switch (iei) {
                case 41:
                    len = SupportedVideoCodecList.decode(buf, pos);
                    if (len == 0) {
                        msg = "SupportedVideoCodecList decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        SupportedVideoCodecList.bitUse = true;
                    // Child decoders leave the absolute end index in decodeLen, which becomes the
                    // new pos; len only signals success.
                    pos = SupportedVideoCodecList.decodeLen;
                    break;
                case 28:
                    len = H264Parameter.decode(buf, pos);
                    if (len == 0) {
                        msg = "H264Parameter decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        H264Parameter.bitUse = true;
                    pos = H264Parameter.decodeLen;
                    break;
                case 59:
                    len = H265Parameter.decode(buf, pos);
                    if (len == 0) {
                        msg = "H265Parameter decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        H265Parameter.bitUse = true;
                    pos = H265Parameter.decodeLen;
                    break;
                case 196:
                    len = videoAttribute.decode(buf, pos);
                    if (len == 0) {
                        msg = "videoAttribute decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        videoAttribute.bitUse = true;
                    pos = videoAttribute.decodeLen;
                    break;
                case 237:
                    len = videoSsrc.decode(buf, pos);
                    if (len == 0) {
                        msg = "audioSsrc decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        videoSsrc.bitUse = true;
                    pos = videoSsrc.decodeLen;
                    break;
                case 195:
                    len = videoCodecPrio.decode(buf, pos);
                    if (len == 0) {
                        msg = "videoCodecPrio decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        videoCodecPrio.bitUse = true;
                    pos = videoCodecPrio.decodeLen;
                    break;
                case 238:
                    len = videoRatioPrio.decode(buf, pos);
                    if (len == 0) {
                        msg = "videoRatioPrio decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    else
                        videoRatioPrio.bitUse = true;
                    pos = videoRatioPrio.decodeLen;
                    break;
                case 29:
                    // A decoded address leaves IpAddress.bitUse untouched; encode writes the
                    // address whatever that flag holds.
                    len = IpAddress.decode(buf, pos);
                    if (len == 0) {
                        msg = "IpAddress decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return len;
                    }
                    pos = IpAddress.decodeLen;
                    break;
                case 33:
                    // The port is a fixed two-byte value with no child object, so pos is advanced
                    // here directly.
                    if (buf.length - pos < 2) {
                        msg = "usPort decode wrong";
                        Logger.e(THIS_FILE, msg);
                        return 0;
                    }
                    else {
                        // Big-endian, high byte first: bytes 0x1F 0x90 give 8080, while bytes 0xC3
                        // 0x50 give -15536 in the short.
                        usPort = (short) (((short) (buf[pos++] & 0xff) << 8) | ((short) (buf[pos++] & 0xff)));
                        usPort &= 0xffff;
                    }
                    break;
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    // An unrecognised tag ends parsing because its length is unknown; the
                    // remaining bytes are skipped and the call still succeeds.
                    pos = totalLen;
                    break;
            }
        }

        decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offset) {
        String msg;

        // pos starts after the length byte, which is zeroed here and back-patched once the content
        // size is known.
        int pos = offset + 1;
        int len;
        buf[offset] = 0;

        // The address and port are always written, ahead of any optional part, whatever their
        // bitUse flags hold.
        buf[pos] = (byte) 29;
        pos++;
        len = IpAddress.encode(buf, pos);
        if (len == 0) {
            msg = "IpAddress encode wrong";
            Logger.e(THIS_FILE, msg);
            return len;
        }
        pos = IpAddress.encodeLen;

        buf[pos] = (byte) 33;
        pos++;
        if (buf.length - pos < 2) {
            msg = "usPort encode wrong";
            Logger.e(THIS_FILE, msg);
            return 0;
        }
        else {
            // High byte first, the same order decode reads.
            buf[pos++] = (byte) ((usPort >> 8) & 0xff);
            buf[pos++] = (byte) (usPort & 0xff);
        }

        if (SupportedVideoCodecList.bitUse) {
            buf[pos] = (byte) 41;
            pos++;
            len = SupportedVideoCodecList.encode(buf, pos);
            if (len == 0) {
                msg = "SupportedVideoCodecList encode wrong";
                Logger.e(THIS_FILE, msg);
                return len;
            }
            pos = SupportedVideoCodecList.encodeLen;

            // H264 and H265 parameters are written only inside the codec list branch, and only
            // when the list's matching bit is 1, so decoded parameters without a matching bit are
            // not written back out.
            if (H264Parameter.bitUse && 1 == SupportedVideoCodecList.bitH264) {
                buf[pos] = (byte) 28;
                pos++;
                len = H264Parameter.encode(buf, pos);
                if (len == 0) {
                    msg = "H264Parameter encode wrong";
                    Logger.e(THIS_FILE, msg);
                    return len;
                }
                pos = H264Parameter.encodeLen;
            }

            if (H265Parameter.bitUse && 1 == SupportedVideoCodecList.bitH265) {
                buf[pos] = (byte) 59;
                pos++;
                len = H265Parameter.encode(buf, pos);
                if (len == 0) {
                    msg = "H265Parameter encode wrong";
                    Logger.e(THIS_FILE, msg);
                    return len;
                }
                pos = H265Parameter.encodeLen;
            }
        }

        if (videoAttribute.bitUse) {
            buf[pos] = (byte) 196;
            pos++;
            len = videoAttribute.encode(buf, pos);
            if (len == 0) {
                msg = "videoAttribute encode wrong";
                Logger.e(THIS_FILE, msg);
                return len;
            }
            pos = videoAttribute.encodeLen;
        }

        // An SSRC of 0 counts as unset and is left out even when bitUse is true.
        if (videoSsrc.bitUse && videoSsrc.ssrc != 0) {
            buf[pos] = (byte) 237;
            pos++;
            len = videoSsrc.encode(buf, pos);
            if (len == 0) {
                msg = "audioSsrc encode wrong";
                Logger.e(THIS_FILE, msg);
                return len;
            }
            pos = videoSsrc.encodeLen;
        }

        // Both priority parts need a positive codecListPriority as well as bitUse; a value of 0 or
        // below leaves them out.
        if (videoCodecPrio.bitUse && videoCodecPrio.codecListPriority > 0) {
            buf[pos] = (byte) 195;
            pos++;
            len = videoCodecPrio.encode(buf, pos);
            if (len == 0) {
                msg = "videoCodecPrio encode wrong";
                Logger.e(THIS_FILE, msg);
                return len;
            }
            pos = videoCodecPrio.encodeLen;
        }

        if (videoRatioPrio.bitUse && videoRatioPrio.codecListPriority > 0) {
            buf[pos] = (byte) 238;
            pos++;
            len = videoRatioPrio.encode(buf, pos);
            if (len == 0) {
                msg = "videoRatioPrio encode wrong";
                Logger.e(THIS_FILE, msg);
                return len;
            }
            pos = videoRatioPrio.encodeLen;
        }


        // Back-patch the content length: e.g. offset 2 and a final pos of 15 store 12, matching
        // totalLen = 12 + 2 + 1 = 15 in decode.
        buf[offset] = (byte)(pos - offset - 1);

        // Absolute index after the element, the same convention this class reads from its
        // children.
        encodeLen = pos;

        return 1;
    }
}
