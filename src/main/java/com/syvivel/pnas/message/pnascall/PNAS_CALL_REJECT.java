/*
 * Encodes and decodes a call-reject message (header type 12) that carries a call id under tag 5
 * and a cause under tag 9, both optional. decode dispatches on each tag byte until
 * header.MessageLength and returns 0 on any other tag. Each element it meets is marked present
 * even if that element's own decode fails. encode writes the present elements, call id first, and
 * then back-fills the total length into the header.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_REJECT extends PNASMsg implements MsgEncodeAndDecode {
  public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
  public PNAS_IE_COMMON_TV enCause = new PNAS_IE_COMMON_TV();

  public PNAS_CALL_REJECT() {
    this.header.MessageType = 12;
  }

  /**
   * Log lines from this class carry this tag, not the class name.
   */
  private static final String THIS_FILE = "PNAS_SINGLE_CALL_REJECT";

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
          off = ulCallid.decodeLen;
          break;
        case 9:
          if (enCause.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "enCause decode wrong");
          }
          enCause.bitUse = true;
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
    // With both flags false the message is only the header, and encodeLen equals header.encodeLen.
    if (enCause.bitUse) {
      as_Data[off++] = 9;
      if (enCause.encode(as_Data, off) == 0) {
        return 0;
      }
      off = enCause.encodeLen;
    }

    this.encodeLen = off;
    header.MessageLength = encodeLen;

    // 回填消息头末尾 3 字节的消息长度
    off = this.header.encodeLen - 3;
    // Uses the same 24-bit big-endian back-fill as the other call messages: a total of 18 gives
    // the bytes 0x00, 0x00, 0x12.
    as_Data[off++] = (byte) (this.encodeLen >> 16 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen >> 8 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen & 0xff);
    PnasLog.printLog(this);
    return 1;
  }
}
