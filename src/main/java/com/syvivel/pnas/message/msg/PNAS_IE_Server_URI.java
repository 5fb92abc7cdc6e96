/*
 * Converts a server address element between object fields and wire bytes: a 2-byte big-endian
 * length, one IP type byte, 4, 8 or 12 address bytes, then a 2-byte big-endian port. decode fills
 * the fields from a buffer, and encode writes them back. Each returns 1 on success and 0 on a
 * short buffer or unknown type. On success, decodeLen or encodeLen holds the absolute buffer index
 * just past the element, so a caller can carry on from there.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_Server_URI extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_Server_URI";
	private int		msgLength;		///总长,包括长度本身
	public byte 	usIPType;		///IP类型: 1=IPv4, 2=IPv6, 3=IPv6+IPv4
	public String IPV4;
	public String IPV6;
	/**
	 * Raw address bytes that decode fills in place and encode replaces with the converted form of
	 * IPV4 or IPV6.
	 */
	private byte[] 	usIpV4;
	private byte[] 	usIpV6;
	public short 	usPort;

	public PNAS_IE_Server_URI(){
		msgLength 		= -1;
		usIPType 		= 0;
		IPV4 			= "";
		IPV6 			= "";
		usIpV4 			= new byte[4];
		usIpV6 			= new byte[8];
	}

	/**
	 * Copies the scalar and string fields; the raw address arrays are not copied.
	 */
	public PNAS_IE_Server_URI(PNAS_IE_Server_URI ori){
		this.msgLength 			= ori.msgLength;
		this.usIPType 			= ori.usIPType;
		this.IPV4 = ori.IPV4;
		this.IPV6 = ori.IPV6;
		this.usPort 		= ori.usPort;
	}

	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 6) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		
		msgLength = buf[decodePos++] << 8;
		msgLength += (buf[decodePos++] & 0xFF);
		
		usIPType = buf[decodePos++];
		int maxLengthLimit = buf.length - decodePos;

		// Type 3 puts the 8 IPv6 bytes before the 4 IPv4 bytes, and encode writes them in the same
		// order.
		if(usIPType == 0x01) {///IPv4
			if(maxLengthLimit < 4)
				return 0;
			System.arraycopy(buf, decodePos, usIpV4, 0, 4);
			decodePos += 4;
			IPV4 = IPAddressStyleChange.binaryArray2Ipv4Address(usIpV4);
		}
		else if(usIPType == 0x02) {///IPv6
			if(maxLengthLimit < 8)
				return 0;
			System.arraycopy(buf, decodePos, usIpV6, 0, 8);
			decodePos += 8;
			IPV6 = IPAddressStyleChange.binaryArray2Ipv6Address(usIpV6);
		}else if(usIPType == 0x03) {///IPv6 + IPv4

			if(maxLengthLimit < 12)
				return 0;
			System.arraycopy(buf, decodePos, usIpV6, 0, 8);
			decodePos += 8;
			IPV6 = IPAddressStyleChange.binaryArray2Ipv6Address(usIpV6);
			System.arraycopy(buf, decodePos, usIpV4, 0, 4);
			decodePos += 4;
			IPV4 = IPAddressStyleChange.binaryArray2Ipv4Address(usIpV4);
		}
		else
			return 0;


		if (buf.length - decodePos < 2)
			return 0;

		// The port is big-endian; masking each byte before shifting stops a byte such as 0x90 from
		// sign-extending. Ports above 32767 read back negative in the short field.
		usPort = (short) ((buf[decodePos++] & 0xFF) << 8);
		usPort += (short)(buf[decodePos++] & 0x00FF);
		decodeLen = decodePos;
		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if( (buf.length - encodePos) < 6) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}

		// The length bytes are written as zero placeholders and filled in at the end, once the
		// full element size is known.
		int lenStartPos = encodePos;
		buf[encodePos++] = 0;
		buf[encodePos++] = 0;
		int maxLengthLimit = buf.length - encodePos;
		if(usIPType == 0x01) {
			if(IPV4 == null || !IPAddressStyleChange.checkIPV4(IPV4))
				return 0;
			// The limit counts the type byte too: 1 type byte plus 4 address bytes.
			if(maxLengthLimit < 5)
				return 0;
			usIPType = 0x01;
			buf[encodePos++] = usIPType;
			this.usIpV4 = IPAddressStyleChange.ipv4Address2BinaryArray(IPV4);
			System.arraycopy(usIpV4, 0, buf, encodePos, 4);
			encodePos += 4;
		}
		else if(usIPType == 0x02) {
			if(IPV6 == null)
				return 0;
			if(maxLengthLimit < 9)
				return 0;
			usIPType = 0x02;
			buf[encodePos++] = usIPType;
			this.usIpV6 = IPAddressStyleChange.ipv6Address2BinaryArray(IPV6);
			System.arraycopy(usIpV6, 0, buf, encodePos, 8);
			encodePos += 8;
		}else if(usIPType == 0x03) {
			if(IPV6 == null || IPV4 == null)
				return 0;
			if(maxLengthLimit < 13)
				return 0;
			usIPType = 0x03;
			buf[encodePos++] = usIPType;
			this.usIpV6 = IPAddressStyleChange.ipv6Address2BinaryArray(IPV6);
			System.arraycopy(usIpV6, 0, buf, encodePos, 8);
			encodePos += 8;
			this.usIpV4 = IPAddressStyleChange.ipv4Address2BinaryArray(IPV4);
			System.arraycopy(usIpV4, 0, buf, encodePos, 4);
			encodePos += 4;
		}
		else
		{
			return 0;
		}


		if( (buf.length - encodePos) < 2)
			return 0;

		buf[encodePos++] = (byte)((usPort >> 8) & 0xFF);
		buf[encodePos++] = (byte)(usPort & 0xFF);
		
		// The stored length includes its own 2 bytes, so an IPv4 element is 2 + 1 + 4 + 2 = 9.
		msgLength = encodePos - lenStartPos;
		buf[lenStartPos++] = (byte)((msgLength >> 8) & 0xFF);
		buf[lenStartPos++] = (byte)(msgLength & 0xFF);
		encodeLen = encodePos;
		return 1;
	}
}
