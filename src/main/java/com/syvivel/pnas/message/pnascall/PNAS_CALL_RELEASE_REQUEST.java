/*
 * Encodes and decodes a call release request (header type 18) with an optional call id (tag 5) and
 * an optional cause (tag 9). It uses the same layout as the other call messages, a tag byte
 * followed by the element. Its decode also stops with 0 when an element reports an end position
 * that does not advance, so the loop cannot stall or run backwards. encode writes the present
 * elements and back-fills the total length into the last three bytes of the header.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_RELEASE_REQUEST extends PNASMsg implements MsgEncodeAndDecode {
  public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
  public PNAS_IE_COMMON_TV enCause = new PNAS_IE_COMMON_TV();

  public PNAS_CALL_RELEASE_REQUEST() {
    header.MessageType = 18;
  }

  private static final String THIS_FILE = "CALL_RELEASE_REQUEST";

  /**
   * Returns 0 on a header failure or an unknown tag. An element that fails its own decode is only
   * logged, still marked as present, and decoding resumes at its decodeLen, or returns 0 if that
   * does not move past the element's start.
   */
  @Override
  public int decode(byte[] as_Data, int offset) {
    int off = offset;
    if (header.decode(as_Data, off) == 0) {
      return 0;
    }
    off = header.decodeLen;
    while (off < header.MessageLength) {
      byte act_IE = as_Data[off++];
      switch (act_IE) {
        case 5:
          if (ulCallid.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "ulCallid decode wrong");
          }
          ulCallid.bitUse = true;
          // off already points past the tag. A decodeLen equal to off would re-read the same byte
          // as the next tag, and a smaller one would step back over bytes already parsed.
          if (ulCallid.decodeLen <= off) {
            return 0;
          }
          off = ulCallid.decodeLen;
          break;
        case 9:
          if (enCause.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "enCause decode wrong");
          }
          enCause.bitUse = true;
          if (enCause.decodeLen <= off) {
            return 0;
          }
          off = enCause.decodeLen;
          break;
        default:
          Logger.e(THIS_FILE, "unknown decode IEI: " + act_IE);
          return 0;
      }
    }
    PnasLog.printLog(this);
    return 1;
  }

  @Override
  public int encode(byte[] as_Data, int offset) {
    int off = offset;
    if (header.encode(as_Data, off) == 0) {
      return 0;
    }
    off = header.encodeLen;

    if (ulCallid.bitUse) {
      as_Data[off++] = 5;
      if (ulCallid.encode(as_Data, off) == 0) {
        return 0;
      }
      off = ulCallid.encodeLen;
    }
    if (enCause.bitUse) {
      as_Data[off++] = 9;
      if (enCause.encode(as_Data, off) == 0) {
        return 0;
      }
      off = enCause.encodeLen;
    }

    // MessageLength is given the same absolute end position that the decode loop compares against.
    this.encodeLen = off;
    header.MessageLength = encodeLen;

    // 回填消息头末尾 3 字节的消息长度
    off = this.header.encodeLen - 3;
    as_Data[off++] = (byte) (this.encodeLen >> 16 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen >> 8 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen & 0xff);

    PnasLog.printLog(this);
    return 1;
  }
}
