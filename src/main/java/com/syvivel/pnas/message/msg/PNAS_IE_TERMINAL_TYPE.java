/*
 * Converts a terminal type element: one type byte, one length byte, then that many bytes of text.
 * The text is decoded and encoded with the platform default charset. decode rejects an empty
 * value, and both methods return 1 on success and 0 on a short buffer.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_TERMINAL_TYPE extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_TERMINAL_TYPE";
	public int terminalType = 0x01;
	private int		terminalValueLen = 0;
	public String terminalValue = "";

	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 2) {
			Logger.e(THIS_FILE, "decode err, buf is too short");
			return 0;
		}
		
		terminalType = buf[decodePos++] & 0xFF;
		terminalValueLen = buf[decodePos++] & 0xFF;

		if(terminalValueLen <= 0 || buf.length < (decodePos + terminalValueLen))
		{
			Logger.e(THIS_FILE, "decode err, buf is too short, terminalValueLen "+terminalValueLen);
			return 0;
		}
		
		terminalValue = new String(buf, decodePos, terminalValueLen);
		decodePos += terminalValueLen;
		decodeLen = decodePos;
		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		
		// The length is measured in encoded bytes, not characters, so a multi-byte character
		// counts for more than one.
		terminalValueLen = terminalValue.getBytes().length;
		
		if((buf.length - encodePos) < (2+terminalValueLen)) {
			Logger.e(THIS_FILE, "encode err, buf is too short, encodePos is "+encodePos +
					" terminalValueLen is："+terminalValueLen);
			return 0;
		}


		buf[encodePos++] = (byte)(terminalType & 0xFF);
		buf[encodePos++] = (byte)(terminalValueLen & 0xFF);
		if(terminalValueLen > 0)
		{
			System.arraycopy(terminalValue.getBytes(), 0, buf, encodePos, terminalValueLen);
			encodePos += terminalValueLen;
		}
		encodeLen = encodePos;
		return 1;
	}
}
