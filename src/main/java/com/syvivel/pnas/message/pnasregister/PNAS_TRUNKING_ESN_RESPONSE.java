/*
 * Encodes a response message of type 81 whose body is a sequence of optional information elements.
 * encode writes the header, then each element whose bitUse flag is set, in a fixed order and
 * behind its own one-byte tag. Each part's encodeLen becomes the next write position, so the parts
 * chain end to end. The method then patches the final length into the header and logs the message.
 * Decoding is left to the inherited routine.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.pnaslog.PnasLog;

public class PNAS_TRUNKING_ESN_RESPONSE extends PNASMsg implements MsgEncodeAndDecode {

	public PNAS_IE_COMMON_TV enCause = new PNAS_IE_COMMON_TV();
	
	public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER();
	
	public PNAS_IE_COMMON_TLV  DeviceModel = new PNAS_IE_COMMON_TLV();
	
	public PNAS_IE_COMMON_TLV  VenderCode = new PNAS_IE_COMMON_TLV();
	
	public PNAS_IE_COMMON_TLV SerialNumber = new PNAS_IE_COMMON_TLV();
	
	public PNAS_TRUNKING_ESN_RESPONSE()
	{
		// Set once at construction, so every encode writes this message type into the header.
		header.MessageType = 81;
	}


	public int decode(byte[] in, int offset)
	{
		return super.decode(in, offset);
	}

	public int encode(byte[] out, int offset)
	{
		// Any part that returns 0 aborts the whole encode with 0. Success returns 1, not a byte
		// count.
		int decodeLen = -1;

		decodeLen = header.encode(out, offset);
		if (decodeLen == 0) {
			return 0;
		}
		// encodeLen is used as an end position rather than a size, so it becomes the next offset
		// directly.
		offset = header.encodeLen;

		if (enCause.bitUse)
		{
			out[offset] = (byte) 0x09;
			decodeLen = enCause.encode(out, offset + 1);
			if (decodeLen == 0) {
				return 0;
			}
			offset = enCause.encodeLen;
		}
		if (SubsbriberNumber.bitUse)
		{
			out[offset] = (byte) 0x26;
			decodeLen = SubsbriberNumber.encode(out, offset + 1);
			if (decodeLen == 0) {
				return 0;
			}
			offset = SubsbriberNumber.encodeLen;
		}

		if (DeviceModel.bitUse)
		{
			out[offset] = (byte) 0xfc;
			decodeLen = DeviceModel.encode(out, offset + 1);
			if (decodeLen == 0) {
				return 0;
			}
			offset = DeviceModel.encodeLen;
		}
		
		if (VenderCode.bitUse)
		{
			out[offset] = (byte) 0xfd;
			decodeLen = VenderCode.encode(out, offset + 1);
			if (decodeLen == 0) {
				return 0;
			}
			offset = VenderCode.encodeLen;
		}		

		if (SerialNumber.bitUse)
		{
			out[offset] = (byte) 0xfe;
			decodeLen = SerialNumber.encode(out, offset + 1);
			if (decodeLen == 0) {
				return 0;
			}
			offset = SerialNumber.encodeLen;
		}
		

		// The end position of the last part written is taken as the message length.
		encodeLen = offset;

		// the last three bytes of the header hold the 24-bit message length
		offset = header.encodeLen - 3;

		// Big-endian split: a length of 300 gives the bytes 0x00, 0x01 and 0x2C.
		out[offset] = (byte) ((encodeLen >> 16) & 0xff);
		out[offset+1] = (byte) ((encodeLen >> 8) & 0xff);
		out[offset+2] = (byte) (encodeLen & 0xff);

		// Mirrored into the header object so it matches the bytes just written.
		header.MessageLength = encodeLen;
		PnasLog.printLog(this);

		return 1;
	}

}
