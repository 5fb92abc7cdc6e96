/*
 * Converts a 2-byte UE property element in which only bit 0 of the first byte, the UDP transport
 * flag, carries data. decode keeps the second byte privately, while encode always writes it as
 * zero.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_UE_PROPERTY extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_UE_PROPERTY";
	public byte useUDPTransport = 0x00;
	private byte 		secondByte;
	
	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		
		useUDPTransport = (byte )(buf[decodePos++] & 0x01);
		secondByte = buf[decodePos++];
		decodeLen = decodePos;
		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if((buf.length - encodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}


		buf[encodePos++] = (byte)(useUDPTransport & 0x00000001);
		buf[encodePos++] = 0;
		encodeLen = encodePos;

		return 1;
	}
}
