/*
 * Encodes and decodes a call-accept message (header type 8): a header followed by optional tagged
 * elements. decode reads tag bytes from the end of the header up to header.MessageLength, passes
 * each element's body to the matching field and marks that field present through bitUse. encode
 * writes each present field as a tag byte followed by the field's own encoding, in a fixed order,
 * and then back-fills the total length into the header. Each field records its end position in
 * decodeLen or encodeLen, and both methods use that as the next offset, so elements must be
 * handled one after another. Both methods return 1 on success and 0 on failure.
 */
package com.syvivel.pnas.message.pnascall;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioDescription;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_CallAttribute;
import com.syvivel.pnas.message.msg.PNAS_IE_CallId;
import com.syvivel.pnas.message.msg.PNAS_IE_CallIndication;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoDescription;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_CALL_ACCEPT extends PNASMsg implements MsgEncodeAndDecode {
  /**
   * encode writes an element only when its bitUse flag is true. decode sets the flag for every
   * element it meets and never clears one, so a second decode on the same object keeps the flags
   * set by the first.
   */
  public PNAS_IE_CallId ulCallid = new PNAS_IE_CallId();
  public PNAS_IE_COMMON_TV enCallType = new PNAS_IE_COMMON_TV();
  public PNAS_IE_CallAttribute CallAttribute = new PNAS_IE_CallAttribute();
  public PNAS_IE_COMMON_TV ucPriority = new PNAS_IE_COMMON_TV();
  public PNAS_IE_COMMON_TV enFloorStatus = new PNAS_IE_COMMON_TV();
  public PNAS_IE_AudioDescription AudioDescription = new PNAS_IE_AudioDescription();
  public PNAS_IE_VideoDescription VideoDescription = new PNAS_IE_VideoDescription();
  public PNAS_IE_COMMON_TLV E2EEkey = new PNAS_IE_COMMON_TLV();//端到端加密密钥
  public PNAS_IE_COMMON_TLV SessionType = new PNAS_IE_COMMON_TLV();
  public PNAS_IE_COMMON_BCD_NUMBER ServiceNumber = new PNAS_IE_COMMON_BCD_NUMBER();//业务号码
  public PNAS_IE_COMMON_TV CallRole = new PNAS_IE_COMMON_TV();//呼叫角色
  public PNAS_IE_CallIndication callIndication = new PNAS_IE_CallIndication();
  public PNAS_IE_COMMON_BCD_NUMBER callerNumber = new PNAS_IE_COMMON_BCD_NUMBER();
  public PNAS_IE_COMMON_BCD_NUMBER groupNumber = new PNAS_IE_COMMON_BCD_NUMBER();

  /**
   * Sets message type 8 in the header; the other call messages here use 9, 12 and 18.
   */
  public PNAS_CALL_ACCEPT() {
    this.header.MessageType = 8;
  }

  private static final String THIS_FILE = "PNAS_CALL_ACCEPT";

  /**
   * Returns 1 once the position reaches header.MessageLength. Returns 0 if the header fails or a
   * tag has no case here, and any fields decoded before that keep their values. A failed element
   * decode is only logged: the element is still marked present and parsing resumes at whatever
   * decodeLen it reports.
   */
  @Override
  public int decode(byte[] as_Data, int offset) {
    int off = offset;
    if (header.decode(as_Data, off) == 0) {
      return 0;
    }
    off = header.decodeLen;

    // 各 IE 的 decodeLen 为解码结束后的绝对位置
    while (off < header.MessageLength) {
      // The tag is read as a signed byte, so tags of 0x80 and above appear as negative cases: -30
      // is 0xE2, -46 is 0xD2, -49 is 0xCF and -28 is 0xE4.
      byte act_IE = as_Data[off++];
      switch (act_IE) {
        case 5:
          if (ulCallid.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "ulCallid decode wrong");
          }
          ulCallid.bitUse = true;
          off = ulCallid.decodeLen;
          break;
        case 6:
          if (enCallType.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "enCallType decode wrong");
          }
          enCallType.bitUse = true;
          off = enCallType.decodeLen;
          break;
        case 4:
          if (CallAttribute.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "CallAttribute decode wrong");
          }
          CallAttribute.bitUse = true;
          off = CallAttribute.decodeLen;
          break;
        case 34:
          if (ucPriority.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "ucPriority decode wrong");
          }
          ucPriority.bitUse = true;
          off = ucPriority.decodeLen;
          break;
        case 13:
          if (enFloorStatus.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "enFloorStatus decode wrong");
          }
          enFloorStatus.bitUse = true;
          off = enFloorStatus.decodeLen;
          break;
        case 3:
          if (AudioDescription.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "AudioDescription decode wrong");
          }
          AudioDescription.bitUse = true;
          off = AudioDescription.decodeLen;
          break;
        case 47:
          if (VideoDescription.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "VideoDescription decode wrong");
          }
          VideoDescription.bitUse = true;
          off = VideoDescription.decodeLen;
          break;
        case 10:
          if (E2EEkey.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "E2EEkey decode wrong");
          }
          E2EEkey.bitUse = true;
          off = E2EEkey.decodeLen;
          break;
        case -30:
          if (SessionType.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "SessionType decode wrong");
          }
          SessionType.bitUse = true;
          off = SessionType.decodeLen;
          break;
        case -46:
          if (ServiceNumber.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "ServiceNumber decode wrong");
          }
          ServiceNumber.bitUse = true;
          off = ServiceNumber.decodeLen;
          break;
        // This case and the callIndication case also log success, and both outcomes go through
        // Logger.e.
        case -49:
          if (CallRole.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "CallRole decode wrong");
          } else {
            Logger.e(THIS_FILE, "CallRole decode success");
          }
          CallRole.bitUse = true;
          off = CallRole.decodeLen;
          break;
        case -28:
          if (callIndication.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "callIndication decode wrong");
          } else {
            Logger.e(THIS_FILE, "callIndication decode success");
          }
          callIndication.bitUse = true;
          off = callIndication.decodeLen;
          break;
        case 8:
          if (callerNumber.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "CallerNumber decode wrong");
          }
          callerNumber.bitUse = true;
          off = callerNumber.decodeLen;
          break;
        case 16:
          if (groupNumber.decode(as_Data, off) == 0) {
            Logger.e(THIS_FILE, "GroupNumber decode wrong");
          }
          groupNumber.bitUse = true;
          off = groupNumber.decodeLen;
          break;
        // Nothing here can skip the body of an element it does not know, so an unknown tag ends
        // decoding with 0.
        default:
          Logger.e(THIS_FILE, "unknown decode IEI: " + act_IE);
          return 0;
      }
    }
    // The decoded message is logged only when every tag up to the bound was recognised.
    PnasLog.printLog(this);
    return 1;
  }

  /**
   * Returns 0 as soon as the header or any present element fails to encode; as_Data is then left
   * partly written and no length is back-filled. Otherwise returns 1. as_Data must have room for
   * the header and every present element, because an index past its end throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public int encode(byte[] as_Data, int offset) {
    int off = offset;
    if (header.encode(as_Data, off) == 0) {
      return 0;
    }
    off = header.encodeLen;

    // Elements are written in this fixed order, which need not match the order in which they
    // arrived when decoded.
    if (ulCallid.bitUse) {
      as_Data[off++] = 5;
      if (ulCallid.encode(as_Data, off) == 0) {
        return 0;
      }
      off = ulCallid.encodeLen;
    }
    if (enCallType.bitUse) {
      as_Data[off++] = 6;
      if (enCallType.encode(as_Data, off) == 0) {
        return 0;
      }
      off = enCallType.encodeLen;
    }
    if (CallAttribute.bitUse) {
      as_Data[off++] = 4;
      if (CallAttribute.encode(as_Data, off) == 0) {
        return 0;
      }
      off = CallAttribute.encodeLen;
    }
    if (ucPriority.bitUse) {
      as_Data[off++] = 34;
      if (ucPriority.encode(as_Data, off) == 0) {
        return 0;
      }
      off = ucPriority.encodeLen;
    }
    if (enFloorStatus.bitUse) {
      as_Data[off++] = 13;
      if (enFloorStatus.encode(as_Data, off) == 0) {
        return 0;
      }
      off = enFloorStatus.encodeLen;
    }
    if (AudioDescription.bitUse) {
      as_Data[off++] = 3;
      if (AudioDescription.encode(as_Data, off) == 0) {
        return 0;
      }
      off = AudioDescription.encodeLen;
    }
    if (VideoDescription.bitUse) {
      as_Data[off++] = 47;
      if (VideoDescription.encode(as_Data, off) == 0) {
        return 0;
      }
      off = VideoDescription.encodeLen;
    }

    if (E2EEkey.bitUse) {
      as_Data[off++] = 10;
      if (E2EEkey.encode(as_Data, off) == 0) {
        return 0;
      }
      off = E2EEkey.encodeLen;
    }

    if (SessionType.bitUse) {
      as_Data[off++] = -30;
      if (SessionType.encode(as_Data, off) == 0) {
        return 0;
      }
      off = SessionType.encodeLen;
    }

    if (ServiceNumber.bitUse) {
      as_Data[off++] = -46;
      if (ServiceNumber.encode(as_Data, off) == 0) {
        return 0;
      }
      off = ServiceNumber.encodeLen;
    }

    if (CallRole.bitUse) {
      as_Data[off++] = -49;
      if (CallRole.encode(as_Data, off) == 0) {
        return 0;
      }
      off = CallRole.encodeLen;
    }

    if (callIndication.bitUse) {
      as_Data[off++] = -28;
      if (callIndication.encode(as_Data, off) == 0) {
        return 0;
      }
      off = callIndication.encodeLen;
    }

    if (callerNumber.bitUse) {
      as_Data[off++] = 8;
      if (callerNumber.encode(as_Data, off) == 0) {
        return 0;
      }
      off = callerNumber.encodeLen;
    }

    if (groupNumber.bitUse) {
      as_Data[off++] = 16;
      if (groupNumber.encode(as_Data, off) == 0) {
        return 0;
      }
      off = groupNumber.encodeLen;
    }

    // encodeLen is the absolute end position, so when offset is not 0 it also counts the offset
    // bytes that come before the header.
    this.encodeLen = off;
    header.MessageLength = encodeLen;

    // 回填消息头末尾 3 字节的消息长度
    off = this.header.encodeLen - 3;
    // Writes a big-endian 24-bit length: 300 (0x00012C) gives the bytes 0x00, 0x01, 0x2C. Bits
    // above 24 are dropped, so totals of 16,777,216 or more wrap around.
    as_Data[off++] = (byte) (this.encodeLen >> 16 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen >> 8 & 0xff);
    as_Data[off++] = (byte) (this.encodeLen & 0xff);

    PnasLog.printLog(this);
    return 1;
  }
}
