/*
 * Converts a user name element: one length byte (0 to 255) followed by that many raw bytes,
 * returning 1 on success and 0 on a short buffer.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_USER_NAME extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_USER_NAME";
	public int	msgLength = 0;
	public byte msgValue[] = new byte[10];

	public int decode(byte[] buf, int decodePos) {
		if(buf.length < decodePos + 1) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}

		msgLength = buf[decodePos++] & 0x00FF;
		if (buf.length < decodePos + msgLength)
			return 0;
		// The 10-byte default array is replaced only to fit a longer name and never shrinks, so
		// msgLength, not the array size, marks the valid bytes.
		if(msgLength > 10)
			msgValue = new byte[msgLength];

		if(msgLength > 0)
			System.arraycopy(buf, decodePos,msgValue,0, msgLength);

		decodeLen = decodePos + msgLength;

		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if (buf.length - encodePos < 1 + msgLength) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}

		buf[encodePos++] = (byte)(msgLength & 0x00FF);
		System.arraycopy(msgValue, 0, buf, encodePos, msgLength);
		encodePos += msgLength;

		encodeLen = encodePos;
		return 1;
	}

}
