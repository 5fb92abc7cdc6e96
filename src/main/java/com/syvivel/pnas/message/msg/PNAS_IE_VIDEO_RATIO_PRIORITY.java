/*
 * Video ratio element whose decode and encode defer entirely to PNAS_IE_CODEC_LIST_PRIORITY, so it
 * shares that wire format.
 */
package com.syvivel.pnas.message.msg;

public class PNAS_IE_VIDEO_RATIO_PRIORITY  extends PNAS_IE_CODEC_LIST_PRIORITY{
	private static final String THIS_FILE = "PNAS_IE_VIDEO_RATIO_PRIORITY";
	public int decode(byte[] buf, int decodePos) {
		return super.decode(buf, decodePos);
	}
	public int encode(byte[] buf, int encodePos) {
		return super.encode(buf, encodePos);
	}
}
