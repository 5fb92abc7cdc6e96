/*
 * Parses and builds a user-centre sync request: a header followed by an optional subscriber number
 * (tag 0x26) and an optional ESN authorization (tag 0xF1). decode accepts the two tags in either
 * order up to the header's end index and stops with 0 on anything else. encode writes the
 * subscriber number first, then the authorization, then writes the end position into the header's
 * last three bytes. Unlike the register messages, this class extends PNASMsg directly.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.ESN_Authorization;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

/**
 * 用户中心信息同步
 * 
 */
public class PNAS_TRUNKING_SYNC_REQUEST extends PNASMsg implements MsgEncodeAndDecode {

	private static final String THIS_FILE = "TRUNKING_SYNC_REQUEST";
	public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER(); // 持久性固定0x26  IEI值为38
	public ESN_Authorization   ESN_authorization = new ESN_Authorization();      // 持久性固定0xF1 IEI值为241

	/**
	 * Sets the header's message type code to 78.
	 */
	public PNAS_TRUNKING_SYNC_REQUEST(){
		header.MessageType  = 78;
	}

	@Override
	public int decode(byte[] originBuf, int originPos) {
		int p = originPos;
		int ret = header.decode(originBuf, p);
		p = header.decodeLen;
		// This is an end index in originBuf, compared with absolute positions below.
		int ntail = header.MessageLength; 
		if (ret == 0 || ntail > originBuf.length) {
			return 0;
		}
		
		while (p < ntail) {
			
			byte IEI = originBuf[p++];
			switch (IEI) {
			case (byte)0xF1:
				// Here bitUse is set before the field is decoded, so the flag is already true when
				// that decode returns 0.
				ESN_authorization.bitUse = true;
				if (ESN_authorization.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "ESN_authenticate decode wrong");
					return 0;
				}
				p = ESN_authorization.decodeLen;
				break ;
			case 0x26:
				SubsbriberNumber.bitUse = true;
				if (SubsbriberNumber.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
					return 0;
				}
				p = SubsbriberNumber.decodeLen;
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
		// Output order is fixed at 0x26 then 0xF1 whatever order decode saw. A field failing to
		// encode returns 0 with its tag byte already written.
		if (SubsbriberNumber.bitUse) {
			destBuf[p++] = 0x26;
			if (SubsbriberNumber.encode(destBuf, p) == 0) {			
				return 0;
			}
			p = SubsbriberNumber.encodeLen;
		}
		if (ESN_authorization.bitUse) {
			destBuf[p++] = (byte)0xF1;
			if (ESN_authorization.encode(destBuf, p) == 0) {			
				return 0;
			}
			p = ESN_authorization.encodeLen;
		}

		encodeLen = p;
		// This is the same 24-bit big-endian length patch as the register messages, so p = 300
		// yields 0x00, 0x01, 0x2C. Only the buffer receives it, and header.MessageLength keeps
		// whatever value it had before.
		destBuf[header.encodeLen - 3] = (byte)((p >> 16) & 0xFF);
		destBuf[header.encodeLen - 2] = (byte)((p >> 8) & 0xFF);
		destBuf[header.encodeLen - 1] = (byte)(p & 0xFF);
		
		PnasLog.printLog(this);
		return 1;
	}
}
