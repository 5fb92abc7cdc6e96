/*
 * Encodes a list of group codes as a 2-byte big-endian length, a one-byte group count, then for
 * each group a tag byte 16 followed by a BCD-number encoding of the code. One BCD object is reused
 * across all groups. decode reads nothing and always reports success.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Objects;

public class PNAS_GROUP_AFFILIATION_LIST extends BaseMsg implements MsgEncodeAndDecode {
	private static final String THIS_FILE = "PNAS_GROUP_AFFILIATION_LIST";

	public ArrayList<String> affiGroupList= new ArrayList<String>();

	@Override
	public int decode(byte[] buf, int offset) {
		return 1;
	}

	@Override
	public int encode(byte[] dataBuf, int dataSize) {
		String error="";
		int groupCount = affiGroupList.size();

		// Room is required for the 3 prefix bytes, and an empty list fails.
		if((dataBuf.length - dataSize) < 3 || groupCount <= 0) {
			error="buf is too short";
			Logger.e(THIS_FILE, error);
			return 0;
		}
		int pos = dataSize;
		dataBuf[pos++] = 0;
		dataBuf[pos++] = 0;
		// The count is cast to a byte, so more than 255 groups wraps.
		dataBuf[pos++] = (byte)groupCount;
		PNAS_IE_COMMON_BCD_NUMBER groupNumber = new PNAS_IE_COMMON_BCD_NUMBER();
		for (String groupCode : affiGroupList) {
			if((dataBuf.length - pos) <= 0 || Objects.equals("", groupCode)){
				return 0;
			}

			dataBuf[pos++] = 16;
			int imsiStrLen = groupCode.getBytes().length;
			// The shared digit array only grows; a shorter code reuses the larger array with
			// msgLength limiting what is encoded.
			if(imsiStrLen > groupNumber.msgNumbers.length){
				groupNumber.msgNumbers = new byte[imsiStrLen];
			}else if(imsiStrLen <= 0){
				return 0;
			}
			System.arraycopy(groupCode.getBytes(), 0, groupNumber.msgNumbers, 0, imsiStrLen);
			groupNumber.msgLength = imsiStrLen;
			if (0 == groupNumber.encode(dataBuf, pos)) {
				error = "group number:"+groupCode+" decode wrong";
				Logger.e(THIS_FILE, error);
				return 0;
			}
			pos = groupNumber.encodeLen;
		}
		// Excludes the 2 length bytes: a count byte plus one 6-byte entry gives 7.
		int msgLength = pos - dataSize - 2;

		dataBuf[0 + dataSize] = (byte) ((msgLength >> 8) & 0xFF);
		dataBuf[1 + dataSize] = (byte) (msgLength & 0xFF);

		this.encodeLen = pos;
		return 1;
	}
}
