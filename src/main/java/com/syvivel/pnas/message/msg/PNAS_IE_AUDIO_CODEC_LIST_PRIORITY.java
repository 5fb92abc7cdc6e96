/*
 * Audio variant of the codec list priority IE: encode and decode pass buffer and offset straight
 * to the superclass.
 */
package com.syvivel.pnas.message.msg;

public class PNAS_IE_AUDIO_CODEC_LIST_PRIORITY extends PNAS_IE_CODEC_LIST_PRIORITY{

	private static final String THIS_FILE = "PNAS_IE_AUDIO_CODEC_LIST_PRIORITY";

	@Override
	public int encode(byte[] buf, int offset) {
		 return super.encode(buf, offset);
	}

	@Override
	public int decode(byte[] buf, int offset) {
		return super.decode(buf, offset);
	}

}
