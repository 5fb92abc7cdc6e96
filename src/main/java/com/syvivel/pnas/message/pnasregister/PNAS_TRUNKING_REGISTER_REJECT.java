/*
 * Parses and builds a register-reject message made of a header followed by optional
 * one-byte-tagged fields: a cause (tag 0x09) and a register type (tag 0x2A). decode fills each
 * field it meets and sets that field's bitUse flag. encode writes only the flagged fields and then
 * writes the final position back into the header's last three bytes. Both methods return 1 on
 * success and 0 on failure.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_REGISTER_REJECT  extends	PNAS_BASE_REGISTER implements MsgEncodeAndDecode {

	
	private static final String THIS_FILE              = "REGISTER_REJECT";
	public PNAS_IE_COMMON_TV    enCause;
	public PNAS_IE_COMMON_TV    enRegisterType;
	
	/**
	 * Fixes the header's message type code at 3 for this message.
	 */
	public PNAS_TRUNKING_REGISTER_REJECT() {
		header.MessageType = 3;
		enCause = new PNAS_IE_COMMON_TV();
		enRegisterType=new PNAS_IE_COMMON_TV();
	}
	
	@Override
	public int decode(byte[] originBuf, int originPos) {
		int p = originPos;
		int ret = header.decode(originBuf, p);
		p = header.decodeLen;
		int ntail = header.MessageLength;
		// ntail is compared against absolute positions in the loop, so it is an end index in
		// originBuf rather than a count of bytes after originPos.
		if (ret == 0 || ntail > originBuf.length) {
			return 0;
		}
		// There is no way to skip an unrecognised body, so any tag other than 0x09 or 0x2A aborts
		// the whole decode.
		while (p < ntail) {			
			byte IEI = originBuf[p++];
			switch (IEI) {
			case 0x09:
				if (enCause.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "enCause decode wrong");
					return 0;
				}
				enCause.bitUse = true;
				p = enCause.decodeLen;
				break;
			case 0x2A:
				if (enRegisterType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "enCause decode wrong");
					return 0;
				}
				enRegisterType.bitUse = true;
				p = enRegisterType.decodeLen;
				break;
			default:
				Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
				return 0;
			}
		}
		PnasLog.printLog(this);
		return 1;
	}

	@Override
	public int encode(byte[] destBuf, int destPos) {
		int p = destPos;
		if (header.encode(destBuf, p) == 0) {
			return 0;
		}
		p = header.encodeLen;
		
		if (enCause.bitUse) {
			destBuf[p++] = 0x09;
			if (enCause.encode(destBuf, p) == 0) {			
				return 0;
			}
			p = enCause.encodeLen;
		}
		if (enRegisterType.bitUse) {
			destBuf[p++] = 0x2A;
			if (enRegisterType.encode(destBuf, p) == 0) {			
				return 0;
			}
			p = enRegisterType.encodeLen;
		}
		
		header.MessageLength = p;
		// This runs after every field is written, because only then is p final. The value is
		// stored as 24-bit big-endian, so p = 300 gives 0x00, 0x01, 0x2C.
		destBuf[header.encodeLen - 3] = (byte)((p >> 16) & 0xFF);
		destBuf[header.encodeLen - 2] = (byte)((p >> 8) & 0xFF);
		destBuf[header.encodeLen - 1] = (byte)(p & 0xFF);
		
		encodeLen = p;
		PnasLog.printLog(this);
		return 1;
	}
}
