/*
 * Encode/decode contract; implementations treat the int as a start offset.
 */
package com.syvivel.pnas.message.msg;

public interface MsgEncodeAndDecode {
    int decode(byte[] buf, int buf_len);

    int encode(byte[] dataBuf, int dataSize);
}
