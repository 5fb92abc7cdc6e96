/*
 * Carries a fixed 20-byte hash block with no tag or length: 16 MD5 bytes, then 4 CRC32 bytes.
 * Decode copies the bytes into the existing arrays. Encode writes both arrays, left-padding each
 * with zero bytes up to its fixed size. Both return 0 when fewer than 20 bytes remain from pos;
 * otherwise they return 1 and set decodeLen or encodeLen to pos + 20.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

/**
 hash 消息头
  0～15  : md5 value
  16～19 : crc32 value
  编码成固定20个字节，解码把这20个字节转成类即可
  */
public class PNAS_IE_COMMON_HASH  extends BaseMsg implements MsgEncodeAndDecode {
    private static final String THIS_FILE = "PNAS_IE_COMMON_HASH";

    private final int MD5_LEN = 16;
    private final int CRC32_LEN = 4;


    /**
     * Public and replaceable, so encode has to handle arrays of other sizes.
     */
    public  byte[] md5Value;
    public  byte[] crc32Value;

    public PNAS_IE_COMMON_HASH(){
        md5Value = new byte[MD5_LEN];
        crc32Value = new byte[CRC32_LEN];
    }

    @Override
    public int decode(byte[] buf, int pos){
        int bufLen = buf.length;
        int ptr = pos;

        // Decode needs all 20 bytes and writes into the current arrays, which must be at least 16
        // and 4 bytes long.
        if ((ptr+MD5_LEN+CRC32_LEN) > bufLen) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        for (int i=0; i<MD5_LEN; i++)
        {
            md5Value[i] = buf[ptr++];
        }

        for (int i=0; i<CRC32_LEN; i++)
        {
            crc32Value[i] = buf[ptr++];
        }

        decodeLen = ptr;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int pos){
        int bufLen = buf.length - pos;
        /* must be at least 20 */
        if (bufLen < 20) {
            Logger.e(THIS_FILE, "buf is too short");
            return 0;
        }

        // Longer arrays are refused. Shorter ones are padded, so a 3-byte crc32Value is written as
        // 0x00 followed by its 3 bytes.
        if (  (md5Value.length>MD5_LEN) || (crc32Value.length>CRC32_LEN)) {
            Logger.e(THIS_FILE, "md5Value.length or crc32Value.length is err: md5 " + Integer.toString(md5Value.length) + " ;crc32 " + Integer.toString(crc32Value.length));
            return 0;
        }

        int ptr = pos;
        // The zero padding goes before the data, so a short value ends up right-aligned within its
        // slot.
        for (int i=0; i<(MD5_LEN-md5Value.length); i++)
        {
            buf[ptr++] = 0;
        }

        for (int i=0; i<md5Value.length; i++)
        {
            buf[ptr++] = md5Value[i];
        }

        for (int i=0; i<(CRC32_LEN-crc32Value.length); i++)
        {
            buf[ptr++] = 0;
        }

        for (int i=0; i<crc32Value.length; i++)
        {
            buf[ptr++] = crc32Value[i];
        }

        encodeLen = ptr;
        return 1;
    }
}
