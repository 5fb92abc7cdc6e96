/*
 * Encodes and decodes a length-prefixed container describing an audio stream. Encode always writes
 * an IP address (IEI 0x1d) and a two-byte port (0x21). Optional elements follow: the supported
 * codec list (0x28) with its AMR, AMR-WB and EVS parameters, an SSRC (0xed) and a codec list
 * priority (0xc2). Each element is one IEI byte then its value, with offsets chained through the
 * children's encodeLen and decodeLen. Decode accepts elements in any order, sets bitUse on the
 * optional ones it reads, and stops at the first unknown IEI.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_AudioDescription extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_AudioDescription";

	// Setable variable for encode, valid
	public PNAS_IE_IpAddress IpAddress = new PNAS_IE_IpAddress();
	public short usPort = 0;
	public PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST SupportedAudioCodecList = new PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST();
	public PNAS_IE_AMR_PARAMETER AmrParam = new PNAS_IE_AMR_PARAMETER();
	public PNAS_IE_AMR_WB_PARAMETER amrWbParam = new PNAS_IE_AMR_WB_PARAMETER();
	public PNAS_IE_EVS_PARAMETER evsParam = new PNAS_IE_EVS_PARAMETER();
	public PNAS_IE_SSRC audioSsrc = new PNAS_IE_SSRC();
	public PNAS_IE_AUDIO_CODEC_LIST_PRIORITY audioCodecPrio = new PNAS_IE_AUDIO_CODEC_LIST_PRIORITY();

	@Override
	public int encode(byte[] buf, int offset) {
		int start = offset;
		int tmpres;
		if(buf.length - offset <= 0){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// Placeholder length, patched at the end once the body size is known.
		buf[offset++] = 0; // Length
		buf[offset++] = (byte) 0x1d; // IEI
		tmpres = IpAddress.encode(buf, offset); // Value
		if(0 == tmpres){
			Logger.e(THIS_FILE, "IpAddress encode wrong");
			return 0;
		}
		offset = IpAddress.encodeLen;

		// The port check runs after the IEI byte is written, so it only guards the two value
		// bytes.
		buf[offset++] = (byte) 0x21; // IEI
		if(buf.length - offset < 2){
			Logger.e(THIS_FILE, "usPort encode wrong");
			return 0;
		}
		// The port is written big-endian. The shift sign-extends the short, but masking keeps one
		// byte, so port 50000 (held as -15536) still yields 0xC3 then 0x50.
		buf[offset++] = (byte)(0xff & (this.usPort >> 8));
		buf[offset++] = (byte)(0xff & (this.usPort >> 0));
		if(SupportedAudioCodecList.bitUse){
			buf[offset++] = (byte) 0x28; // IEI
			tmpres = SupportedAudioCodecList.encode(buf, offset); // Value
			if(0 == tmpres){
				Logger.e(THIS_FILE, "SupportedAudioCodecList encode wrong");
				return 0;
			}
			offset = SupportedAudioCodecList.encodeLen;
			// As in the codec capability IE, a parameter block needs both its bitUse and the
			// matching codec flag in the list.
			if(AmrParam.bitUse && SupportedAudioCodecList.bitUmtsAmr == 1){
				buf[offset++] = (byte) 0x01; // IEI
				tmpres = AmrParam.encode(buf, offset); // Value
				if(0 == tmpres){
					Logger.e(THIS_FILE, "AmrParam encode wrong");
					return 0;
				}
				offset = AmrParam.encodeLen;
			}
			if(amrWbParam.bitUse && SupportedAudioCodecList.bitAmrWb == 1){
				buf[offset++] = (byte) 0xec; // IEI
				tmpres = amrWbParam.encode(buf, offset); // Value
				if(0 == tmpres){
					Logger.e(THIS_FILE, "amrWbParam encode wrong");
					return 0;
				}
				offset = amrWbParam.encodeLen;
			}
			if(evsParam.bitUse && SupportedAudioCodecList.bitEvs == 1){
				buf[offset++] = (byte) 0xdf; // IEI
				tmpres = evsParam.encode(buf, offset); // Value
				if(0 == tmpres){
					Logger.e(THIS_FILE, "evsParam encode wrong");
					return 0;
				}
				offset = evsParam.encodeLen;
			}
		}
		// SSRC is written only if enabled and nonzero, and the priority only if enabled and above
		// zero, so a true bitUse alone is not enough.
		if(audioSsrc.bitUse && 0 !=audioSsrc.ssrc){
			buf[offset++] = (byte) 0xed;
			tmpres = audioSsrc.encode(buf, offset); // Value
			if(0 == tmpres){
				Logger.e(THIS_FILE, "audioSsrc encode wrong");
				return 0;
			}
			offset = audioSsrc.encodeLen;
		}
		if(audioCodecPrio.bitUse && 0 < audioCodecPrio.codecListPriority){
			buf[offset++] = (byte) 0xc2; // IEI
			tmpres = audioCodecPrio.encode(buf, offset); // Value
			if(0 == tmpres){
				Logger.e(THIS_FILE, "audioCodecPrio encode wrong");
				return 0;
			}
			offset = audioCodecPrio.encodeLen;
		}
		// Length counts the bytes after itself: start=0 and a final offset of 12 give 11.
		buf[start] = (byte) (offset - start - 1); // fill Length
		this.encodeLen = offset;
		return 1;
	}

	@Override
	public int decode(byte[] buf, int offset) {
		if(buf.length - offset <= 0){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		int Length = 0;
	    int tmpres = 0;

	    // Length becomes the absolute end of the body; a claimed end past the buffer fails the
	    // whole decode.
	    Length = (int) buf[offset++];
	    Length += offset;
	    if(buf.length < Length){
	        Logger.e(THIS_FILE, "buf is too short");
	        return 0;
	    }
	    while (offset < Length)
	    {
	        int IEI =  buf[offset++] & 0xff;
	        switch(IEI){
	        case 0x1d:
	        	tmpres = IpAddress.decode(buf, offset);
	        	if(0 == tmpres){
	        		Logger.e(THIS_FILE, "IpAddress decode wrong");
	        		return 0;
	        	}
	        	offset = IpAddress.decodeLen;
	        	break;
	        case 0x21:
	        	// Needs both port bytes present; this checks the buffer size, not the declared
	        	// body end.
	        	if(buf.length - offset < 2){
	        		Logger.e(THIS_FILE, "usPort decode wrong");
	        		return 0;
	        	}
	            buf[offset] = (byte)(buf[offset] & 0xff);
	            buf[offset + 1] = (byte)(buf[offset + 1] & 0xff);
	            // Reads the high byte then the low byte: 0x1F 0x90 gives 8080. Values above 32767,
	            // such as 0xC3 0x50, come out negative in the short.
	            this.usPort = (short) (((buf[offset++] & 255) << 8) | (buf[offset++] & 255));
	            break;
	        case 0x28:
	        	tmpres = SupportedAudioCodecList.decode(buf, offset); // Value
	            if(0 == tmpres){
	            	Logger.e(THIS_FILE, "SupportedAudioCodecList decode wrong");
	            	return 0;
	            }
	            SupportedAudioCodecList.bitUse = true;
	            offset = SupportedAudioCodecList.decodeLen;
	            break;
	        case 0x01:
	        	tmpres = AmrParam.decode(buf, offset); // Value
	        	if(0 == tmpres){
	        		Logger.e(THIS_FILE, "AmrParam decode wrong");
	        		return 0;
	        	}
	        	AmrParam.bitUse = true;
	        	offset = AmrParam.decodeLen;
	            break;
	        case 0xec:
	        	tmpres = amrWbParam.decode(buf, offset); // Value
	            if(0 == tmpres){
	            	Logger.e(THIS_FILE, "amrWbParam decode wrong");
	            	return 0;
	            }
	            amrWbParam.bitUse = true;
	            offset = amrWbParam.decodeLen;
	            break;
	        case 0xdf:
	        	tmpres = evsParam.decode(buf ,offset);
	        	if(0 == tmpres){
	        		Logger.e(THIS_FILE, "evsParam decode wrong");
	        		return 0;
	        	}
	            evsParam.bitUse = true;
	            offset = evsParam.decodeLen;
	            break;
	        case 0xed:
	        	tmpres = audioSsrc.decode(buf, offset);
	        	if(0 == tmpres){
	        		Logger.e(THIS_FILE, "audioSsrc decode wrong");
	        		return 0;
	        	}
	            audioSsrc.bitUse = true;
	            offset = audioSsrc.decodeLen;
	            break;
	        case 0xc2:
	        	tmpres = audioCodecPrio.decode(buf, offset);
	        	if(0 == tmpres){
	        		Logger.e(THIS_FILE, "audioCodecPrio decode wrong");
	        		return 0;
	        	}
	        	audioCodecPrio.bitUse = true;
	        	offset = audioCodecPrio.decodeLen;
	            break;
	        // Unknown IEIs cannot be skipped by length, so parsing jumps to the body end and any
	        // later elements are dropped.
	        default:
	        	Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
	        	offset = Length;
	        	break;
		    }
	    }
	    // decodeLen is the absolute index after the element, for the caller to continue from.
	    this.decodeLen = offset;
	    return 1;
	}
}
