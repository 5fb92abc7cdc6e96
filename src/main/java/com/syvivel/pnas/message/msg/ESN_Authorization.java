/*
 * Parses and builds a message body made of a 2-byte big-endian length followed by tagged
 * information elements, each starting with a one-byte IEI and handled by a TLV or TV element
 * object. decode walks the body, fills the matching public element field, sets its bitUse flag and
 * jumps to that element's decodeLen as the position of the next tag. encode writes every element
 * whose bitUse is set, in a fixed order, behind a zero placeholder and then backfills the length.
 * decode sets bitUse but never clears it, so a reused instance keeps flags from earlier calls.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class ESN_Authorization extends BaseMsg implements MsgEncodeAndDecode {

	/**
	 * Tag used for every Logger message from this class.
	 */
	private static final String THIS_FILE = "ESN_Authorization";

	public PNAS_IE_COMMON_TLV VbaseId = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TV Authype = new PNAS_IE_COMMON_TV();
	public PNAS_IE_COMMON_TLV MutualAuthInfo = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV SyncRand = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV Reverse = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV MSAuthCode = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV ESN = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV MutualToken = new PNAS_IE_COMMON_TLV();
	public PNAS_IE_COMMON_TLV Response = new PNAS_IE_COMMON_TLV();

	/**
	 * Body size from the 2-byte prefix, not counting the prefix itself; written by both decode and
	 * encode.
	 */
	private int msgLength;

	public ESN_Authorization() {

	}

	@Override
	public int decode(byte[] buf, int offset) {
		int offsetTmp = offset;
		// At least the two length bytes must be present; every failure returns 0, and success
		// returns 1.
		if (buf == null || offset < 0 || buf.length - offset < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// Big-endian 16-bit length: bytes 0x01 0x0A give (1 << 8) | 10 = 266.
		msgLength = buf[offsetTmp++] & 0xFF;
		msgLength = (msgLength << 8) & 0xFFFF;
		msgLength |= buf[offsetTmp++] & 0xFF;
		// The declared body must fit in what is left of the buffer after the prefix.
		if (msgLength > buf.length - offsetTmp) {
			Logger.e(THIS_FILE, "msgLength exceeds buf length: " + msgLength);
			return 0;
		}

		// offsetTmp - offset - 2 is the number of body bytes consumed so far; with msgLength 6 the
		// loop stops once 6 bytes past the prefix have been read.
		while (offsetTmp - offset - 2 < msgLength) {
			// Kept so each element can be checked to have advanced past its own tag.
			int ieStart = offsetTmp;
			byte decodeIEI = buf[offsetTmp++];
			PNAS_IE_COMMON_TLV ie;
			// a failed IE decode is only logged; an unknown IEI stops decoding
			switch (decodeIEI) {

				// Authype is a TV element, so it cannot be held in the TLV-typed ie; it does its
				// own position check and skips the shared one below.
				case -42:
					Authype.bitUse = true;
					if (Authype.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "Authype decode wrong");
					}
					// decodeLen is used as the absolute buffer position after the element, not as
					// a size.
					offsetTmp = Authype.decodeLen;
					if (offsetTmp <= ieStart || offsetTmp > buf.length) {
						Logger.e(THIS_FILE, "Authype decode length wrong");
						return 0;
					}
					continue;

				case -5:
					ie = VbaseId;
					VbaseId.bitUse = true;
					if (VbaseId.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "VbaseId decode wrong");
					}
					break;

				case -11:
					ie = MutualAuthInfo;
					MutualAuthInfo.bitUse = true;

					if (MutualAuthInfo.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "MutualAuthInfo decode wrong");
					}
					break;

				// Both tags fill the same SyncRand object.
				case -10:
				case -6:
					ie = SyncRand;
					SyncRand.bitUse = true;

					if (SyncRand.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "SyncRand decode wrong");
					}
					break;

				case -12:
					ie = Reverse;
					Reverse.bitUse = true;
					if (Reverse.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "Reverse decode wrong");
					}
					break;

				case -7:
					ie = MSAuthCode;
					MSAuthCode.bitUse = true;
					if (MSAuthCode.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "MSAuthCode decode wrong");
					}
					break;

				case -14:
					ie = ESN;
					ESN.bitUse = true;
					if (ESN.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "ESN decode wrong");
					}
					break;

				case -8:
					ie = MutualToken;
					MutualToken.bitUse = true;
					if (MutualToken.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "MutualToken decode wrong");
					}
					break;

				case -9:
					ie = Response;
					Response.bitUse = true;
					if (Response.decode(buf, offsetTmp) == 0) {
						Logger.e(THIS_FILE, "Response decode wrong");
					}
					break;
				default:
					Logger.e(THIS_FILE, "unknown decode IEI: "+decodeIEI);
					return 0;
			}
			// Shared check for TLV elements: the next position must move past this tag and stay
			// inside the buffer, or the loop could spin or overrun.
			offsetTmp = ie.decodeLen;
			if (offsetTmp <= ieStart || offsetTmp > buf.length) {
				Logger.e(THIS_FILE, "IE decode length wrong, IEI: " + decodeIEI);
				return 0;
			}
		}

		// Absolute end position of the parsed body, for the caller to continue from.
		decodeLen = offsetTmp;

		return 1;
	}

	@Override
	public int encode(byte[] buf, int offset) {
		int offsetTmp = offset;
		// Two placeholder bytes for the body length, filled in once every element has been
		// written.
		buf[offsetTmp++] = 0;
		buf[offsetTmp++] = 0;
		// Only elements with bitUse set are written, in this order, each as its IEI byte followed
		// by the element's own encoding.
		if (VbaseId.bitUse) {
			buf[offsetTmp++] = -5;
			if (VbaseId.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = VbaseId.encodeLen;
		}
		if (Authype.bitUse) {
			buf[offsetTmp++] = -42;
			if (Authype.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = Authype.encodeLen;
		}
		if (SyncRand.bitUse) {
			// SyncRand is written with IEI -10; decode accepts it as -10 or -6.
			buf[offsetTmp++] = -10;
			if (SyncRand.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = SyncRand.encodeLen;
		}
		if (MutualToken.bitUse) {
			buf[offsetTmp++] = -8;
			if (MutualToken.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = MutualToken.encodeLen;
		}
		if (MSAuthCode.bitUse) {
			buf[offsetTmp++] = -7;
			if (MSAuthCode.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = MSAuthCode.encodeLen;
		}

		if (Response.bitUse) {
			buf[offsetTmp++] = -9;
			if (Response.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = Response.encodeLen;
		}

		if (MutualAuthInfo.bitUse) {
			buf[offsetTmp++] = -11;
			if (MutualAuthInfo.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = MutualAuthInfo.encodeLen;
		}

		if (Reverse.bitUse) {
			buf[offsetTmp++] = -12;
			if (Reverse.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = Reverse.encodeLen;
		}

		if (ESN.bitUse) {
			buf[offsetTmp++] = -14;
			if (ESN.encode(buf, offsetTmp) == 0) {
				return 0;
			}
			offsetTmp = ESN.encodeLen;
		}

		// Length excludes the 2 prefix bytes: if the last element ends at offset + 12, msgLength
		// is 10 and the prefix becomes 0x00 0x0A.
		msgLength = offsetTmp - offset - 2;
		buf[offset] = (byte) ((msgLength >> 8) & 0xFF);
		buf[offset + 1] = (byte) (msgLength & 0xFF);

		// Absolute end position, in the same sense as decodeLen.
		encodeLen = offsetTmp;

		return 1;
	}
}
