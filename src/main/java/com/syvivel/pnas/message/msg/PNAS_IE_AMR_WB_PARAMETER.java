/*
 * Packs and unpacks the three-byte AMR-WB parameter value as one-bit flags. Nine bit-rate flags
 * fill all of byte 0 and bit 0 of byte 1. Byte 2 uses the same ptime, format and over-PDCP layout
 * in bits 0–6 as the AMR parameter. Flags are meant to be 0 or 1, and both encode and decode need
 * three bytes from offset.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_AMR_WB_PARAMETER extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_AMR_WB_PARAMETER";
	public byte bitRate6_6 = 0;
	public byte bitRate8_85 = 0;
	public byte bitRate12_65 = 0;
	public byte bitRate14_25 = 0;
	public byte bitRate15_85 = 0;
	public byte bitRate18_25 = 0;
	public byte bitRate19_85 = 0;
	public byte bitRate23_05 = 0;
	public byte bitRate23_85 = 0;
	public byte bitPtime20ms = 0;
	public byte bitPtime40ms = 0;
	public byte bitPtime60ms = 0;
	public byte bitPtime80ms = 0;
	public byte bitFormatByteAlignment = 0;
	public byte bitFormatSaveMode = 0;
	public byte bitAmrOverPdcpInd = 0;

	@Override
	public int encode(byte[] buf, int offset) {
		if(buf.length - offset < 3){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// The ninth rate flag, bitRate23_85, does not fit here and goes alone into the next byte.
		// Example: bitRate6_6=1 and bitRate23_05=1 give 0x01|0x80 = 0x81.
		buf[offset++] = (byte)(0xff & (bitRate6_6 | (bitRate8_85 << 1) | (bitRate12_65 << 2) | (bitRate14_25 << 3) | (bitRate15_85 << 4) | (bitRate18_25 << 5) | (bitRate19_85 << 6) | (bitRate23_05 << 7)));
		// Bits 1–7 of this byte are always written as zero.
		buf[offset++] = (byte)(0x01 & bitRate23_85);
		buf[offset++] = (byte)(0x7f & (bitPtime20ms | (bitPtime40ms << 1) | (bitPtime60ms << 2) | (bitPtime80ms << 3) | (bitFormatByteAlignment << 4) | (bitFormatSaveMode << 5) | (bitAmrOverPdcpInd << 6)));
		// encodeLen ends up as offset+3, the absolute position after the value, not its length.
		this.encodeLen = offset;
		return 1;
	}

	@Override
	public int decode(byte[] buf, int offset) {
		if(buf.length - offset < 3){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		buf[offset] = (byte)(buf[offset] & 0xff);
		this.bitRate6_6 = (1 == ((buf[offset] >> 0) & 1)) ? (byte) 1 : 0;
		this.bitRate8_85 = (1 == ((buf[offset] >> 1) & 1)) ? (byte) 1 : 0;
		this.bitRate12_65 = (1 == ((buf[offset] >> 2) & 1)) ? (byte) 1 : 0;
		this.bitRate14_25 = (1 == ((buf[offset] >> 3) & 1)) ? (byte) 1 : 0;
		this.bitRate15_85 = (1 == ((buf[offset] >> 4) & 1)) ? (byte) 1 : 0;
		this.bitRate18_25 = (1 == ((buf[offset] >> 5) & 1)) ? (byte) 1 : 0;
		this.bitRate19_85 = (1 == ((buf[offset] >> 6) & 1)) ? (byte) 1 : 0;
		this.bitRate23_05 = (1 == ((buf[offset] >> 7) & 1)) ? (byte) 1 : 0;
		// Pre-increment moves to byte 1, which supplies only bitRate23_85; its other bits are not
		// read.
		buf[++offset] = (byte)(buf[offset] & 0xff);
		this.bitRate23_85 = (1 == ((buf[offset] >> 0) & 1)) ? (byte) 1 : 0;
		buf[++offset] = (byte)(buf[offset] & 0xff);
		this.bitPtime20ms = (1 == ((buf[offset] >> 0) & 1)) ? (byte) 1 : 0;
		this.bitPtime40ms = (1 == ((buf[offset] >> 1) & 1)) ? (byte) 1 : 0;
		this.bitPtime60ms = (1 == ((buf[offset] >> 2) & 1)) ? (byte) 1 : 0;
		this.bitPtime80ms = (1 == ((buf[offset] >> 3) & 1)) ? (byte) 1 : 0;
		this.bitFormatByteAlignment = (1 == ((buf[offset] >> 4) & 1)) ? (byte) 1 : 0;
		this.bitFormatSaveMode = (1 == ((buf[offset] >> 5) & 1)) ? (byte) 1 : 0;
		this.bitAmrOverPdcpInd = (1 == ((buf[offset] >> 6) & 1)) ? (byte) 1 : 0;
		// decodeLen is offset+3, the absolute position where the caller resumes parsing.
		this.decodeLen = ++offset;
		return 1;
	}

}
