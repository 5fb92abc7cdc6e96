/*
 * Encodes and decodes a call-complete message (header type 9) whose only optional element is the
 * call id under tag 5. decode reads tags from the end of the header until header.MessageLength and
 * returns 0 for any other tag. encode writes the call id when its bitUse flag is set, then
 * back-fills the total length into the last three bytes of the header.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_COMPLETE extends PNASMsg implements MsgEncodeAndDecode {
  public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();

  public PNAS_CALL_COMPLETE() {
    this.header.MessageType = 9;
  }

  private static final String THIS_FILE = "PNAS_CALL_COMPLETE";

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
