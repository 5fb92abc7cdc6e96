/*
 * Packs and unpacks the two-byte AMR parameter value as one-bit flags. Byte 0 holds the two
 * bit-rate flags in bits 0–1, and byte 1 holds the ptime, format and over-PDCP flags in bits 0–6.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_AMR_PARAMETER extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_AMR_PARAMETER";

	// Use for encode and decode
	public byte bitRate4_75 = 0; // Bit rate 4.75
	public byte bitRate12_2 = 0; // Bit rate 12.2
	public byte bitPtime20ms = 0; // Ptime 20ms
	public byte bitPtime40ms = 0; // Ptime 40ms
	public byte bitPtime60ms = 0;; // Ptime 60ms
	public byte bitPtime80ms = 0; // Ptime 80ms
	public byte bitFormatByteAlignment  = 0;
	public byte bitFormatSaveMode = 0;
	public byte bitAmrOverPdcpInd = 0;

	@Override
	public int encode(byte[] buf, int offset) {
		if(buf.length - offset < 2){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// Example: both rate flags at 1 give 1|2 = 0x03. Fields should hold only 0 or 1, because a
		// larger value spills into the next flag's bit.
		buf[offset++] = (byte) (0x03 & (bitRate4_75 | (bitRate12_2 << 1)));
		buf[offset++] = (byte) (0x7f & (bitPtime20ms | (bitPtime40ms << 1) | (bitPtime60ms << 2)
				| (bitPtime80ms << 3) | (bitFormatByteAlignment << 4) | (bitFormatSaveMode << 5) | (bitAmrOverPdcpInd << 6)));
		// encodeLen is offset+2, the absolute position after the value rather than a length. The
		// return value is 1 on success and 0 on failure.
		this.encodeLen = offset;
		return 1;
	}

	@Override
	public int decode(byte[] buf, int offset) {
		if(buf.length - offset < 2){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		buf[offset] = (byte)(buf[offset] & 0xff);
		// Each test yields exactly 0 or 1, ignoring bits 2–7 of this byte and bit 7 of the next
		// one.
		this.bitRate4_75 = (1 == ((buf[offset] >> 0) & 1)) ? (byte) 1 : 0;
		this.bitRate12_2 = (1 == ((buf[offset] >> 1) & 1)) ? (byte) 1 : 0;
		buf[++offset] = (byte)(buf[offset] & 0xff);
		this.bitPtime20ms = (1 == ((buf[offset] >> 0) & 1)) ? (byte) 1 : 0;
		this.bitPtime40ms = (1 == ((buf[offset] >> 1) & 1)) ? (byte) 1 : 0;
		this.bitPtime60ms = (1 == ((buf[offset] >> 2) & 1)) ? (byte) 1 : 0;
		this.bitPtime80ms = (1 == ((buf[offset] >> 3) & 1)) ? (byte) 1 : 0;
		this.bitFormatByteAlignment = (1 == ((buf[offset] >> 4) & 1)) ? (byte) 1 : 0;
		this.bitFormatSaveMode = (1 == ((buf[offset] >> 5) & 1)) ? (byte) 1 : 0;
		this.bitAmrOverPdcpInd = (1 == ((buf[offset] >> 6) & 1)) ? (byte) 1 : 0;
		this.decodeLen = ++offset;
		return 1;
	}
}
