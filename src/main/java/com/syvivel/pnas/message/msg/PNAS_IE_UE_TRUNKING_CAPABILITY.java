/*
 * Packs seven capability flags into bits 0 to 6 of the first byte of a 2-byte element. decode
 * splits that byte into separate 0/1 fields and stores the raw second byte in bitRsv2. encode
 * rebuilds the first byte and writes the second as zero. Both return 1 on success and 0 when fewer
 * than 2 bytes remain.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_UE_TRUNKING_CAPABILITY extends BaseMsg implements MsgEncodeAndDecode{

	private static final String THIS_FILE = "PNAS_IE_UE_TRUNKING_CAPABILITY";
	public byte  bitE2EE 				= 0x00;	
	public byte  bitPdcpHC 				= 0x00;
	public byte  bitAmrOverPdcp 			= 0x00;
	public byte  bitHaflDuplexPCall 		= 0x00;
	public byte  bitNasVideo 			= 0x00;
	public byte  bitChangePwd 			= 0x00;
	public byte  bitSupportHttps			= 0x00;
	public byte  bitRsv2					= 0x00;
	
	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}

		int tmpVal = buf[decodePos++];
		
		bitE2EE 				= (byte)( (tmpVal) 		& 0x01);
		bitPdcpHC 				= (byte)( (tmpVal>>1) 	& 0x01);
		bitAmrOverPdcp 			= (byte)( (tmpVal>>2) 	& 0x01);
		bitHaflDuplexPCall 		= (byte)( (tmpVal>>3) 	& 0x01);
		bitNasVideo 			= (byte)( (tmpVal>>4) 	& 0x01);
		bitChangePwd 			= (byte)( (tmpVal>>5) 	& 0x01);
		bitSupportHttps 		= (byte)( (tmpVal>>6) 	& 0x01);
		
		bitRsv2 = buf[decodePos++];
		decodeLen = decodePos;

		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if((buf.length - encodePos) < 2) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		// Each flag must be 0 or 1, since a larger value spills into the next flag's bit before
		// the 0x7F mask; for example, bitE2EE = 2 sets the bitPdcpHC bit. With bitE2EE and
		// bitNasVideo set, the byte is 0x01 | 0x10 = 0x11.
		int tmpEncVal = 0;
		tmpEncVal = bitE2EE;
		tmpEncVal |= (bitPdcpHC << 1);
		tmpEncVal |= (bitAmrOverPdcp << 2);
		tmpEncVal |= (bitHaflDuplexPCall << 3);
		tmpEncVal |= (bitNasVideo << 4);
		tmpEncVal |= (bitChangePwd << 5);
		tmpEncVal |= (bitSupportHttps << 6);
		
		buf[encodePos++] = (byte)(tmpEncVal & 0x7F);
		buf[encodePos++] = 0;
		encodeLen = encodePos;

		return 1;
	}

	public PNAS_IE_UE_TRUNKING_CAPABILITY(){
		bitE2EE 				= 0;
		bitPdcpHC 				= 0;
		bitAmrOverPdcp 			= 0;
		bitHaflDuplexPCall 		= 0;
		bitNasVideo 			= 0;
		bitChangePwd 			= 0;
		bitSupportHttps 		= 0;
		bitRsv2 = 0;
	}
	

}
