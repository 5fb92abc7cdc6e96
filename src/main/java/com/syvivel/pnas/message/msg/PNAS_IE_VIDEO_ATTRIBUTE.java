/*
 * Converts a 2-byte video attribute element where bit 0 of the first byte is the portrait flag;
 * decode keeps the second byte privately and encode always writes it as zero.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_VIDEO_ATTRIBUTE extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_VIDEO_ATTRIBUTE";
	public byte 		isPortrait = 0x00;
	private byte 		secondByte = 0x00;
	
	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		
		isPortrait = (byte)(buf[decodePos++] & 0xFF & 0x01);
		secondByte = buf[decodePos++];
		decodeLen = decodePos;
		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if((buf.length - encodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		buf[encodePos++] = (byte)(isPortrait & 0x01);
		buf[encodePos++] = 0x00;
		encodeLen = encodePos;
		return 1;
	}
}
