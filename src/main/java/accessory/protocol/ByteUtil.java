/*
 * Converts ints to and from trimmed big-endian byte arrays and turns byte arrays into a hex
 * string.
 */
package accessory.protocol;

import java.util.Arrays;

public final class ByteUtil {

	/**
	 * Appends each byte's unsigned hex digits in order, so {0x1F,0x20} gives "1f20". Null or empty
	 * input returns an empty string.
	 */
	public static String bytesToHex(byte bytes[]) {
		String s = "";
		if (bytes != null && bytes.length != 0) {
			for (int i = 0; i < bytes.length; i++) {
				s = (new StringBuilder(s)).append(Integer.toHexString(0xff & bytes[i])).toString();
			}

		}
		return s;
	}

	// Big-endian bytes of the value with leading zero bytes stripped (at least one byte is kept).
	public static byte[] intToBytes(int i) {
		int j = 0;
		byte bytes[] = new byte[4];
		byte buffer[] = bytes;
		bytes[j] = (byte)(0xff & i >> 24);
		buffer[++j] = (byte)(0xff & i >> 16);
		buffer[++j] = (byte)(0xff & i >> 8);
		buffer[++j] = (byte)(i & 0xff);
		byte trimmed[];
		// Scans for the first non-zero byte. For 300 the buffer is {0,0,0x01,0x2C}, j stops at 2
		// and the result is {0x01,0x2C}. For 0, j runs to 4 and the result is {0}. Negative values
		// keep all four bytes.
		for (j = 0; j < 4; j++) {
			if (buffer[j] != 0) {
				break;
			}
		}

		if (j != 4) {
			trimmed = Arrays.copyOfRange(buffer, j, 4);
		} else {
			trimmed = (new byte[] {
				0
			});
		}
		return trimmed;
	}

	/**
	 * Reverses intToBytes for arrays of up to four bytes, so {0x01,0x2C} gives 300. With longer
	 * arrays the earliest bytes are shifted out of the int.
	 */
	public static int bytesToInt(byte bytes[]) {
		int tag = 0;
		for (int i = 0; i < bytes.length; i++) {
			tag = tag << 8 | bytes[i] & 0xff;
		}

		return tag;
	}
}
