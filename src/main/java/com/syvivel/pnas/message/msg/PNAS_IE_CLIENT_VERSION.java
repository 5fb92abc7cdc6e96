/*
 * Encodes and decodes a three-byte client version: a platform byte followed by four version parts
 * packed two per byte as high and low nibbles.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.Logger;

public class PNAS_IE_CLIENT_VERSION extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_CLIENT_VERSION";

	// get from APP
	public int clientVersionPF = AppSettings.getInstance().getIs3000()?1:2;
	public int clientVersion1 = 0;
	public int clientVersion2 = 0;
	public int clientVersion3 = 0;
	public int clientVersion4 = 0;

	@Override
	public int encode(byte[] buf, int offset) {
		if(buf.length - offset < 3){
			Logger.e(THIS_FILE, "encode err, buf is too short");
			return 0;
		}
		buf[offset++] = (byte) (0xff & clientVersionPF);
		buf[offset++] = (byte) (0xff & ((clientVersion1 << 4) | clientVersion2));
		buf[offset++] = (byte) (0xff & ((clientVersion3 << 4) | clientVersion4));
		this.encodeLen = offset;
		return 1;
	}

	@Override
	public int decode(byte[] buf, int offset) {
		if(buf.length - offset < 3){
			Logger.e(THIS_FILE, "decode err, buf is too short");
			return 0;
		}
		clientVersionPF = buf[offset++] & 0xff;
		clientVersion2 = (int) (buf[offset] & 0x0f);
		clientVersion1 = (int) (buf[offset++] & 0xf0) >> 4;
		clientVersion4 = (int) (buf[offset] & 0x0f);
		clientVersion3 = (int) (buf[offset++] & 0xf0) >> 4;
		this.decodeLen = offset;
		return 1;
	}
}
