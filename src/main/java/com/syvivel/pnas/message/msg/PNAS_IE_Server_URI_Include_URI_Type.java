/*
 * Converts a server URI element that carries either an IP address or a host name. The wire form is
 * a 2-byte big-endian length counting only the bytes after it, then a URI type byte and a 2-byte
 * big-endian port. Type 0 follows these with an IP type byte and 4, 8 or 12 address bytes. Type 1
 * follows them with raw host name bytes that fill the rest of the declared length. decode and
 * encode return 1 on success and 0 on failure, and record the next buffer index in decodeLen or
 * encodeLen.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_IE_Server_URI_Include_URI_Type extends BaseMsg implements MsgEncodeAndDecode{
	private static final String THIS_FILE = "PNAS_IE_Server_URI_Include_URI_Type";
	private int		msgLength;		///长度,不含长度字段本身
	public byte 	usURIType;		///URI类型: 0=IP地址, 1=主机名
	public byte 	usIPType;		///IP类型: 1=IPv4, 2=IPv6, 3=IPv6+IPv4
	public String IPV4;
	public String IPV6;
	private byte[] 	usIpV4;
	private byte[] 	usIpV6;
	public int 	usPort;
	/**
	 * Host name bytes; only the first usHostNameLen are meaningful, and decode replaces the array
	 * only when a longer name arrives.
	 */
	public byte[] 	usHostName;
	public int 	usHostNameLen = 0;

	
	public PNAS_IE_Server_URI_Include_URI_Type(){
		msgLength 		= -1;
		usURIType 		 = 0;
		usIPType 		= 0;

		IPV4 			= "";
		IPV6 			= "";
		usIpV4 			= new byte[4];
		usIpV6 			= new byte[8];
		usPort          = 0;
		usHostName      = new byte[128];
		usHostNameLen   = 0;
	}

	/**
	 * Deep-copies the host name array so the copy and the source never share it; the address
	 * arrays are not copied.
	 */
	public PNAS_IE_Server_URI_Include_URI_Type(PNAS_IE_Server_URI_Include_URI_Type ori){
		this.msgLength 			= ori.msgLength;
		this.usURIType 			= ori.usURIType;
		this.usIPType 			= ori.usIPType;
		this.IPV4 = ori.IPV4;
		this.IPV6 = ori.IPV6;
		this.usPort 		= ori.usPort;
		this.usHostName = new byte[ori.usHostName.length];
		System.arraycopy(ori.usHostName, 0, usHostName, 0, ori.usHostName.length);
		this.usHostNameLen = ori.usHostNameLen;
	}

	public int decode(byte[] buf, int decodePos) {
		if((buf.length - decodePos) < 6) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}
		
		msgLength = (buf[decodePos++] & 0xFF) << 8;
		msgLength += (buf[decodePos++] & 0xFF);
		msgLength = msgLength & 0xFFFF;
		////注意长度够
		int curLen = buf.length - decodePos;
		// Rejects the element at once when fewer bytes remain than the declared length claims.
		if(curLen < msgLength)
			return 0;

		usURIType = buf[decodePos++];
		
		curLen = buf.length - decodePos;
		if(curLen < 2)
			return 0;

		// The port is held in an int, so the full range of 0 to 65535 reads back unsigned.
		usPort = ((buf[decodePos++] & 0xFF)&0xFF) << 8;
		usPort += (buf[decodePos++] & 0x00FF)&0xFF;

		if(0 == usURIType)
		{
			usIPType = buf[decodePos++];
			int maxLengthLimit = buf.length - decodePos;
	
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
		}else if(1 == usURIType)
		{
			// The host name length is what the declared length leaves after the URI type byte and
			// the 2 port bytes: a declared length of 14 gives an 11-byte name.
			int tmpHNameLen = msgLength - 1 -2;
			if(tmpHNameLen < 0 || (buf.length - decodePos) < tmpHNameLen)
				return 0;
			usHostNameLen = tmpHNameLen;
			// The array is kept when the name fits, so a short name decoded after a long one
			// leaves older bytes past usHostNameLen.
			if(tmpHNameLen > 128 || tmpHNameLen > usHostName.length)
				usHostName = new byte[tmpHNameLen];
			
			System.arraycopy(buf, decodePos, usHostName, 0, usHostNameLen);
			decodePos += usHostNameLen;
		}
		else
		{
			decodeLen = decodePos + msgLength - 1;
			return 0;
		}
		
		decodeLen = decodePos;
		return 1;
	}
	public int encode(byte[] buf, int encodePos) {
		if( (buf.length - encodePos) < 5) {
			Logger.e(THIS_FILE, "buf is too short");
			return 0;
		}

		int lenStartPos = encodePos;
		buf[encodePos++] = 0;
		buf[encodePos++] = 0;
		int maxLengthLimit;
		
		// The URI type and port are written before the branch because both variants share this
		// prefix.
		buf[encodePos++] = (byte)(usURIType & 0xFF);
		buf[encodePos++] = (byte)((usPort >> 8) & 0xFF);
		buf[encodePos++] = (byte)(usPort & 0xFF);

		if(0 == usURIType)
		{
			maxLengthLimit = buf.length - encodePos;
			if(usIPType == 0x01) {
				if(IPV4 == null || !IPAddressStyleChange.checkIPV4(IPV4))
					return 0;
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
			
		}else if(1 == usURIType)
		{
			// Keeps 2 bytes in reserve beyond the host name and refuses names longer than 128
			// bytes.
			maxLengthLimit = buf.length - encodePos - 2;
			if( maxLengthLimit < usHostNameLen || 128 < usHostNameLen)
				return 0;
			
			System.arraycopy(usHostName, 0, buf, encodePos, usHostNameLen);
			encodePos += usHostNameLen;
		}
		else
			return 0;
		
		// The stored length leaves out its own 2 bytes, so an IPv4 element gives 1 + 2 + 1 + 4 =
		// 8.
		msgLength = encodePos - lenStartPos - 2;
		buf[lenStartPos++] = (byte)((msgLength >> 8) & 0xFF);
		buf[lenStartPos++] = (byte)(msgLength & 0xFF);
		encodeLen = encodePos;

		return 1;
	}
}
