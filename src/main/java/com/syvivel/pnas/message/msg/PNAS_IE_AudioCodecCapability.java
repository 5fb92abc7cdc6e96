/*
 * Encodes and decodes a length-prefixed container whose body is a run of sub-elements, each an IEI
 * byte followed by the value its field object writes or reads. Encode writes the supported audio
 * codec list, then the AMR, AMR-WB and EVS parameters when each is enabled and announced by the
 * list. Decode walks the body in any order and marks each sub-element it meets as used. Positions
 * are chained through the children's encodeLen and decodeLen, which hold absolute buffer indexes.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_AudioCodecCapability extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_AudioCodecCapability";

	// Setable variable for encode, valid
	public PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST SupportedAudioCodecList = new PNAS_IE_SUPPORTED_AUDIO_CODEC_LIST();
	public PNAS_IE_AMR_PARAMETER AmrParam = new PNAS_IE_AMR_PARAMETER();
	public PNAS_IE_AMR_WB_PARAMETER amrWbParam = new PNAS_IE_AMR_WB_PARAMETER();
	public PNAS_IE_EVS_PARAMETER EvsParam = new PNAS_IE_EVS_PARAMETER();

	/* Encode */
	@Override
	public int encode(byte[] buf, int offset) {
		int start = offset;
		int tmpres;
		if(buf.length - offset < 2){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// Placeholder length byte, overwritten once the body size is known.
		buf[offset++] = 0; // Length
		if(SupportedAudioCodecList.bitUse){
			buf[offset++] = (byte) 0x28; // IEI
			tmpres = SupportedAudioCodecList.encode(buf, offset); // Value
			if(0 == tmpres){
				Logger.e(THIS_FILE, "SupportedAudioCodecList encode wrong");
				return 0;
			}
			offset = SupportedAudioCodecList.encodeLen;

			// Parameter blocks are emitted only inside the codec-list branch. Each needs its own
			// bitUse plus the matching codec flag equal to 1, so a set parameter whose codec is
			// not listed is left out.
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
			if(EvsParam.bitUse && SupportedAudioCodecList.bitEvs == 1){
				buf[offset++] = (byte) 0xdf; // IEI
				tmpres = EvsParam.encode(buf, offset); // Value
				if(0 == tmpres){
					Logger.e(THIS_FILE, "EvsParam encode wrong");
					return 0;
				}
				offset = EvsParam.encodeLen;
			}
		}
		// fill Length
		buf[start] = (byte) (offset - start - 1);
		this.encodeLen = offset;
		return 1;
	}

	/* Decode */
	@Override
	public int decode(byte[] buf, int offset) {
		if(buf.length - offset < 2){
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		int Length = 0;
	    int tmpres = 0;

	    // Length becomes the absolute end of the body, the index after the length byte plus the
	    // stated length; the loop stops there.
	    Length = (int) buf[offset++];
	    Length += offset;
	    if(buf.length < Length){
	        return 0;
	    }
	    while (offset < Length)
	    {
	        int IEI =  buf[offset++] & 0xff;
	        switch (IEI)
	        {
	        case 0x01:
	        	tmpres = AmrParam.decode(buf, offset); // Value
	            if(0 == tmpres){
	            	Logger.e(THIS_FILE, "AmrParam decode wrong");
	            	return 0;
	            }
	            AmrParam.bitUse = true;
	            offset = AmrParam.decodeLen;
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
	        	tmpres = EvsParam.decode(buf, offset); // Value
	            if(0 == tmpres){
	            	Logger.e(THIS_FILE, "EvsParam decode wrong");
	            	return 0;
	            }
	            EvsParam.bitUse = true;
	            offset = EvsParam.decodeLen;
	            break;
	        // An unknown IEI's value length cannot be known, so parsing jumps to the body end and
	        // the rest of the body is skipped.
	        default:
	        	Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
	            offset = Length;
	            break;
	        }
	    }
	    this.decodeLen = offset;
	    return 1;
	}
}
