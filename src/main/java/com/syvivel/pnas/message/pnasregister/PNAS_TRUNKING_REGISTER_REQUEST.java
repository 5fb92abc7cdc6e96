/*
 * Parses and builds the trunking register request: a header followed by up to nineteen optional
 * fields, each introduced by a one-byte tag. decode reads tags in any order up to the end index
 * taken from the header. For each tag it hands the bytes after it to the matching field object,
 * moves to that object's decodeLen and marks the field present through bitUse. encode walks the
 * flagged fields in a fixed order, writing each tag byte and then the field body, and chains
 * positions through each field's encodeLen. It finally writes the end position into the header's
 * last three bytes and into header.MessageLength. Every step reports failure as 0, and full
 * success as 1.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.ESN_Authorization;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioCodecCapability;
import com.syvivel.pnas.message.msg.PNAS_IE_CLIENT_VERSION;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_Gprs_Timer;
import com.syvivel.pnas.message.msg.PNAS_IE_IpAddress;
import com.syvivel.pnas.message.msg.PNAS_IE_TERMINAL_TYPE;
import com.syvivel.pnas.message.msg.PNAS_IE_UE_PROPERTY;
import com.syvivel.pnas.message.msg.PNAS_IE_UE_TRUNKING_CAPABILITY;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoCodecCapability;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

public class PNAS_TRUNKING_REGISTER_REQUEST extends	PNAS_BASE_REGISTER implements MsgEncodeAndDecode {

	private static final String THIS_FILE             = "REGISTER_REQUEST";
	public PNAS_IE_COMMON_TV    enRegisterType        = new PNAS_IE_COMMON_TV();      // 持久性固定0x2A IEI值为42
	public PNAS_IE_COMMON_TLV   Authenticate          = new PNAS_IE_COMMON_TLV();     // 持久性固定0xC9 IEI值为201
	public ESN_Authorization    ESN_authorization     = new ESN_Authorization();      // 持久性固定0xF1 IEI值为241
	public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER(); // 持久性固定0x26 IEI值为38
	public PNAS_IE_COMMON_TLV   DeviceID              = new PNAS_IE_COMMON_TLV();     // 持久性固定0xCA IEI值为202
	public PNAS_IE_COMMON_TLV   UEType                = new PNAS_IE_COMMON_TLV();     // 持久性固定0xD8 IEI值为216
	public PNAS_IE_COMMON_TV    enStunStatus          = new PNAS_IE_COMMON_TV();      // 持久性固定0x24 IEI值为36
	public PNAS_IE_COMMON_TLV   RegisterServiceType   = new PNAS_IE_COMMON_TLV();     // 持久性固定0xEF IEI值为239
	public PNAS_IE_Gprs_Timer   TrunkingUpdatePeriod  = new PNAS_IE_Gprs_Timer();     // 持久性固定0x0E 设备心跳周期IEI值为14
	public PNAS_IE_AudioCodecCapability AudioCodecCapability = new PNAS_IE_AudioCodecCapability(); // 持久性固定0x02 音频IEI值为2
	public PNAS_IE_VideoCodecCapability VideoCodecCapability = new PNAS_IE_VideoCodecCapability(); // 持久性固定0x2E 视频IEI值为46
	public PNAS_IE_IpAddress    serverIP              = new PNAS_IE_IpAddress();           // 持久性固定0x1D IEI值为29
	public PNAS_IE_COMMON_TLV   cameraType            = new PNAS_IE_COMMON_TLV(1);  // 持久性固定0xDD
	public PNAS_IE_COMMON_TLV   idCard                = new PNAS_IE_COMMON_TLV(50);      // 持久性固定0x3C IEI值为60
	
	/**
	 * Carried under tag 0x37 in both decode and encode.
	 */
	public PNAS_IE_COMMON_TV 	terminalVersion       = new PNAS_IE_COMMON_TV();
	public PNAS_IE_CLIENT_VERSION clientVersion    = new PNAS_IE_CLIENT_VERSION(); // 持久性固定0x40 IEI值为64
	public PNAS_IE_TERMINAL_TYPE terminalType            = new PNAS_IE_TERMINAL_TYPE();         // 持久性固定0x3F IEI值为63
	
	public PNAS_IE_UE_PROPERTY     ueProperty       = new PNAS_IE_UE_PROPERTY(); // IEI值为0x46
	public PNAS_IE_UE_TRUNKING_CAPABILITY ueTrunkingCapability            = new PNAS_IE_UE_TRUNKING_CAPABILITY(); // 持久性固定0x2B IEI值为43
	/**
	 * Sets the header's message type code to 1. Every field starts with bitUse at its default, so
	 * encode writes only the fields a caller has flagged.
	 */
	public PNAS_TRUNKING_REGISTER_REQUEST() {
		header.MessageType = 1;
	}

	@Override
	public int decode(byte[] originBuf, int originPos) {
		int p = originPos;
		int ret = header.decode(originBuf, p);
		p = header.decodeLen;
		int ntail = header.MessageLength;
		// A failed header decode or an end index beyond the buffer stops before any field is read.
		// Because p starts at originPos, ntail is an absolute index into originBuf.
		if (ret == 0 || ntail > originBuf.length) {
			return 0;
		}
		// Tags may arrive in any order. A tag seen twice is decoded again into the same field
		// object. decode only ever sets bitUse to true, so a reused object keeps flags from
		// earlier messages.
		while (p < ntail) {
			
			byte IEI = originBuf[p++];
			switch (IEI) {
			case 0x1D:
				if (serverIP.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "ip address decode wrong");
					return 0;
				}
				serverIP.bitUse = true;
				p = serverIP.decodeLen;
				break;
			case 0x02:
				if (AudioCodecCapability.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "AudioCodecCapability decode wrong");
					return 0;
				}
				AudioCodecCapability.bitUse = true;
				p = AudioCodecCapability.decodeLen;
				break;

			case 0x2E:
				if (VideoCodecCapability.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "VideoCodecCapability decode wrong");
					return 0;
				}
				VideoCodecCapability.bitUse = true;
				p = VideoCodecCapability.decodeLen;
				break;

			case 0x2A:
				if (enRegisterType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "enCause decode wrong");
					return 0;
				}
				enRegisterType.bitUse = true;
				p = enRegisterType.decodeLen;
				break;
				
			// Java bytes are signed, so tags of 0x80 and above need the cast to match. For
			// example, 0xC9 read from the buffer is -55 and only equals (byte)0xC9, never the int
			// 201.
			case (byte)0xC9:
				if (Authenticate.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "Authenticate decode wrong");
					return 0;
				}
				Authenticate.bitUse = true;
				p = Authenticate.decodeLen;
				break;
				
			case (byte)0xF1:
				if (ESN_authorization.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "ESN_authorization decode wrong");
					return 0;
				}
				ESN_authorization.bitUse = true;
				p = ESN_authorization.decodeLen;
				break;

			case (byte)0xDD:
				if (cameraType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "cameraType decode wrong");
					return 0;
				}
				cameraType.bitUse = true;
				p = cameraType.decodeLen;
				break;

			case 0x24:
				if (enStunStatus.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "enStunStatus decode wrong");
					return 0;
				}
				enStunStatus.bitUse = true;
				p = enStunStatus.decodeLen;
				break;
			case 0x26:
				if (SubsbriberNumber.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
					return 0;
				}
				SubsbriberNumber.bitUse = true;
				p = SubsbriberNumber.decodeLen;
				break;

			case (byte)0xD8:
				if (UEType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "UEType decode wrong");
					return 0;
				}
				UEType.bitUse = true;
				p = UEType.decodeLen;
				break;
				
				
			case (byte)0xCA:
				if (DeviceID.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "DeviceID decode wrong");
					return 0;
				}
				DeviceID.bitUse = true;
				p = DeviceID.decodeLen;
				break;
				
			case (byte) 0xEF: 
				if (RegisterServiceType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "RegisterServiceType decode wrong");
					return 0;
				}
				RegisterServiceType.bitUse = true;
				p = RegisterServiceType.decodeLen;
				break;

			case 0x0E: 
				if (TrunkingUpdatePeriod.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "TrunkingUpdatePeriod decode wrong");
					return 0;
				}
				TrunkingUpdatePeriod.bitUse = true;
				p = TrunkingUpdatePeriod.decodeLen;
				break;
				
			// idCard was built with the argument 50 and cameraType with 1, and both decode through
			// the same TLV class. Whatever those arguments mean is handled inside that class.
			case (byte)0x3C:
				if ( this.idCard.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "idCard decode wrong");
					return 0;
				}
				idCard.bitUse = true;
				p = idCard.decodeLen;
				
				break;
			case (byte)0x37:
				if ( this.terminalVersion.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "terminalVersion decode wrong");
					return 0;
				}
				terminalVersion.bitUse = true;
				p = terminalVersion.decodeLen;
				break;
				
			case (byte)0x40:
				if ( this.clientVersion.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "clientVersion decode wrong");
					return 0;
				}
				clientVersion.bitUse = true;
				p = clientVersion.decodeLen;
				break;
				
			case (byte)0x3F:
				if ( this.terminalType.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "terminalType decode wrong");
					return 0;
				}
				terminalType.bitUse = true;
				p = terminalType.decodeLen;
				break;
				
			case (byte)0x46:
				if ( this.ueProperty.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "ue property decode wrong");
					return 0;
				}
				ueProperty.bitUse = true;
				p = ueProperty.decodeLen;
				break;
				
				
			case (byte)0x2B:
				if ( this.ueTrunkingCapability.decode(originBuf, p) == 0) {
					Logger.e(THIS_FILE, "ue TrunkingCapability decode wrong");
					return 0;
				}
				ueTrunkingCapability.bitUse = true;
				p = ueTrunkingCapability.decodeLen;
				break;
			  // The log prints the tag as a signed byte, so an unknown 0x9A shows as -102. The
			  // decode stops because the length of an unknown body is not available here.
			  default:
				Logger.e(THIS_FILE, "unknown decode IEI: " + IEI);
				return 0;
			}
		}
		PnasLog.printLog(this);
		return 1;
	}

	@Override
	public int encode(byte[] destBuf, int destPos) {
		int p = destPos;
		if (header.encode(destBuf, p) == 0) {
			return 0;
		}
		// Each field's encode is handed the position just past its tag byte, and its encodeLen
		// becomes the next absolute write position.
		p = header.encodeLen;
		
		// Encode order is fixed and differs from nothing the decoder needs, since decode accepts
		// any order. On a 0 return, destBuf already holds the header and any tags and fields
		// written so far.
		if (enRegisterType.bitUse) {
			destBuf[p++] = 0x2A;
			if (enRegisterType.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "enRegisterType encode err");
				return 0;
			}
			p = enRegisterType.encodeLen;
		}
		
		if (Authenticate.bitUse) {
			destBuf[p++] = (byte)0xC9;
			if (Authenticate.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "Authenticate encode err");
				return 0;
			}
			p = Authenticate.encodeLen;
		}
		
		if (SubsbriberNumber.bitUse) {
			destBuf[p++] = 0x26;
			if (SubsbriberNumber.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "SubsbriberNumber encode err");
				return 0;
			}
			p = SubsbriberNumber.encodeLen;
		}
				
		if (DeviceID.bitUse) {
			destBuf[p++] = (byte)0xCA;
			if (DeviceID.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "DeviceID encode err");
				return 0;
			}
			p = DeviceID.encodeLen;
		}
		
		
		if (UEType.bitUse) {
			destBuf[p++] = (byte)0xD8;
			if (UEType.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "UEType encode err");
				return 0;
			}
			p = UEType.encodeLen;
		}

		if (TrunkingUpdatePeriod.bitUse) {
			destBuf[p++] = 0x0E; 
			if (TrunkingUpdatePeriod.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "TrunkingUpdatePeriod encode err");
				return 0;
			}
			p = TrunkingUpdatePeriod.encodeLen;
		}

		if (enStunStatus.bitUse) {
			destBuf[p++] = 0x24;
			if (enStunStatus.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "enStunStatus encode err");
				return 0;
			}
			p = enStunStatus.encodeLen;
		}

		// RegisterServiceType sits after enStunStatus and before the codec fields in the output.
		// Reordering these blocks changes the byte layout that peers receive.
		if (this.RegisterServiceType.bitUse) {
			destBuf[p++] = (byte) 0xEF; 
			if (RegisterServiceType.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "RegisterServiceType encode err");
				return 0;
			}
			p = RegisterServiceType.encodeLen;
		}
		
		if (AudioCodecCapability.bitUse) {
			destBuf[p++] = 0x02;
			if (AudioCodecCapability.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "AudioCodecCapability encode err");
				return 0;
			}
			p = AudioCodecCapability.encodeLen;
		}
		
		if (VideoCodecCapability.bitUse) {
			destBuf[p++] = 0x2E;
			if (VideoCodecCapability.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "VideoCodecCapability encode err");
				return 0;
			}
			p = VideoCodecCapability.encodeLen;
		}
		
		if (serverIP.bitUse) {
			destBuf[p++] = 0x1D;
			if (serverIP.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "serverIP encode err");
				return 0;
			}
			p = serverIP.encodeLen;
		}
		
		if (ESN_authorization.bitUse) {
			destBuf[p++] = (byte)0xF1;
			if (ESN_authorization.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "ESN_authorization encode err");
				return 0;
			}
			p = ESN_authorization.encodeLen;
		}
		

		if (this.cameraType.bitUse) {
			destBuf[p++] = (byte)0xDD;
			if (cameraType.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "cameraType encode err");
				return 0;
			}
			p = cameraType.encodeLen;
		}
		
		if (this.idCard.bitUse) {
			destBuf[p++] = (byte) 0x3C;
			if ( this.idCard.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "idCard encode err");
				return 0;
			}
			p = idCard.encodeLen;
			
		}
		
		if ( this.terminalVersion.bitUse) {
			destBuf[p++] = (byte)0x37;
			if ( this.terminalVersion.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "terminalVersion encode err");
				return 0;
			}
			p = terminalVersion.encodeLen;
		}

		if ( this.clientVersion.bitUse) {
			destBuf[p++] = (byte)0x40;
			if ( this.clientVersion.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "clientVersion encode err");
				return 0;
			}
			p = clientVersion.encodeLen;
		}
		
		if ( this.terminalType.bitUse) {
			destBuf[p++] = (byte)0x3F;
			if ( this.terminalType.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "terminalType encode err");
				return 0;
			}
			p = terminalType.encodeLen;
		}
		
		if (this.ueProperty.bitUse) {
			destBuf[p++] = (byte) 0x46;
			if (ueProperty.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "ue property encode err");
				return 0;
			}
			p = ueProperty.encodeLen;
			
		}

		if (this.ueTrunkingCapability.bitUse) {
			destBuf[p++] = (byte) 0x2B;
			if (ueTrunkingCapability.encode(destBuf, p) == 0) {
				Logger.e(THIS_FILE, "ue TrunkingCapability encode err");
				return 0;
			}
			p = ueTrunkingCapability.encodeLen;
			
		}
		// encodeLen is the absolute end position, so it equals the message size only when destPos
		// is 0.
		encodeLen = p;

		// This step must follow all field writes, because the length is only known once p stops
		// moving. The 24-bit big-endian form turns p = 0x012345 into 0x01, 0x23, 0x45, and
		// positions above 0xFFFFFF lose their high bits.
		destBuf[header.encodeLen - 3] = (byte)((p >> 16) & 0xFF);
		destBuf[header.encodeLen - 2] = (byte)((p >> 8) & 0xFF);
		destBuf[header.encodeLen - 1] = (byte)(p & 0xFF);
		// Keeps the in-memory header in step with the bytes just written.
		header.MessageLength = p;
		PnasLog.printLog(this);
		return 1;
	}
}
