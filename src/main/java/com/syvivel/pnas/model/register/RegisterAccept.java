/*
 * Flattens a trunking register accept into a business message of user numbers, network capability,
 * address and port, server URIs and optional session settings. The no-argument constructor leaves
 * every ServerUri non-null and keepAliveTime at -1. The message constructor repeats that setup,
 * then replaces each of the seven servers with one built from the message. Some fields are decoded
 * with no presence check, while the optional ones are read only when their bitUse flag is set,
 * each with its own fallback.
 */
package com.syvivel.pnas.model.register;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.ServerUri;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_ACCEPT;
import com.syvivel.pnas.store.ByteStringUtil;

public final class RegisterAccept extends BusinessMessageBase
{
	public String subscriberNumber= "";
	public String userName= "";
	public String emergencyNumber= "";
	public String emergencyGroupNumber= "";
	/**
	 * Stays -1 until the message constructor packs the capability bits.
	 */
	public int trunkingCapability= -1;
	public String ipv4= "";
	private String ipv6= "";
	public String port= "";
	public byte stunStatus= 0;
	public ServerUri gisServer;
	public ServerUri spareGisServer;
	public ServerUri logServer;
	public ServerUri presenceServer;
	public ServerUri appVersionServer;
	public String defaultPucNumber= "";
	public String dutyReportNumber= "";
	public String emergencyAlarmNumber= "";
	public String diallingRule= "";
	public int priority;
	public int regroupFlag;
	public int keepAliveTime;
	public int gpsMode;
	public int encryptType;
	public int encryptAlgorithm;
	public int passwordLimitTime= 0;
	public int audioTrafficMode= 0;
	public ServerUri audioRtpServer;
	public ServerUri videoRtpServer;

	public RegisterAccept()
	{
		gisServer= new ServerUri();
		spareGisServer= new ServerUri();
		logServer= new ServerUri();
		presenceServer= new ServerUri();
		appVersionServer= new ServerUri();
		audioRtpServer= new ServerUri();
		videoRtpServer= new ServerUri();
		keepAliveTime= -1;
	}
	public RegisterAccept(PNAS_TRUNKING_REGISTER_ACCEPT msg)
	{
		gisServer= new ServerUri();
		spareGisServer= new ServerUri();
		logServer= new ServerUri();
		presenceServer= new ServerUri();
		appVersionServer= new ServerUri();
		audioRtpServer= new ServerUri();
		videoRtpServer= new ServerUri();
		// keepAliveTime keeps -1 unless the message carries one, which is checked at the end.
		keepAliveTime= -1;


		//base message
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());

		//subscriber number
		subscriberNumber= new String(msg.SubsbriberNumber.msgNumbers,0,msg.SubsbriberNumber.msgLength);
		// Names and numbers are decoded from the first msgLength entries of their buffers, without
		// a bitUse check.
		userName= new String(msg.UserName.msgValue,0,msg.UserName.msgLength);
		// User Emergency Number
		emergencyNumber= new String(msg.EmergencyNumber.msgNumbers,0,msg.EmergencyNumber.msgLength);
		// Emergency Group Number
		emergencyGroupNumber= new String(msg.EmergencyGroupNumber.msgNumbers,0,msg.EmergencyGroupNumber.msgLength);
		// Net Trunking Capability
		trunkingCapability= (msg.NwTrunkingCapability.bitHalfDuplexPCall | (msg.NwTrunkingCapability.bitE2EE << 1));
		//ip
		ipv4= msg.IpAddress.IPV4;
		ipv6= msg.IpAddress.IPV6;
		//port
		port= String.valueOf(msg.Port.msgValue);
		//stun
		stunStatus= msg.enStunStatus.msgValue;
		//gis server
		gisServer= new ServerUri(msg.GisServer);
		spareGisServer= new ServerUri(msg.spareGisServer);
		//log server
		logServer= new ServerUri(msg.LogServer);
		//presence server
		presenceServer= new ServerUri(msg.PresenceServer);
		//app version server
		appVersionServer= new ServerUri(msg.appVersionServer);

		// user-pnasnm default PUC number
		defaultPucNumber= new String(msg.DefaultPucNumber.msgNumbers,0,msg.DefaultPucNumber.msgLength);
		// user-pnasnm default Duty Report number
		dutyReportNumber= new String(msg.DutyReportNumber.msgNumbers,0,msg.DutyReportNumber.msgLength);
		// user-pnasnm default Emergency Alarm number
		emergencyAlarmNumber= new String(msg.EmergencyAlarmNumber.msgNumbers,0,msg.EmergencyAlarmNumber.msgLength);

		if(msg.DiallingRule.bitUse)
		{
			// The dialling rule is decoded through ByteStringUtil rather than new String, and
			// stays empty when absent.
			diallingRule= ByteStringUtil.getInstance().bytesToString(msg.DiallingRule.msgValue, msg.DiallingRule.msgLength);
		}

		//优先级
		if(msg.ucPriority.bitUse)
		{
			// priority and regroupFlag are masked to 0..255 when present and keep Java's default
			// of 0 when absent, unlike the -2 sentinels in UserConfig.
			priority = (msg.ucPriority.msgValue & 0xFF);
		}
		//重组标识
		if(msg.regroupFlag.bitUse)
		{
			regroupFlag = (msg.regroupFlag.msgValue & 0xFF);
		}

		//GPS数据地图标识
		if(msg.gpsMap.bitUse){
            // An absent GPS map falls back to 2; an absent crypto type or algorithm below falls
            // back to 1.
            gpsMode = (msg.gpsMap.msgValue & 0xFF);
        }else{
		    gpsMode = 2;
        }

		//Crypto Type
		if(msg.encryptType.bitUse)
		{
			encryptType= (msg.encryptType.msgValue & 0xFF);
		}else{
			encryptType= 1;
		}

		//Crypto Algorithm
        if(msg.encryptAlgorithm.bitUse)
        {
            encryptAlgorithm= (msg.encryptAlgorithm.msgValue & 0xFF);
        }else{
            encryptAlgorithm= 1;
        }

		//password limit time
		if(msg.userPasswordLimitTime.bitUse){
            // Masking with 0xFFFF keeps sixteen bits, giving 0..65535; for example, a value of -1
            // becomes 65535.
            passwordLimitTime= (msg.userPasswordLimitTime.msgValue & 0xFFFF);
        }else{
            passwordLimitTime = 0;
        }

		//audio traffic mode
		if(msg.audioTrafficMod.bitUse){
			// Masked to 0..255; an absent value gives 0.
			audioTrafficMode = (msg.audioTrafficMod.msgValue & 0xFF);
		}else{
			audioTrafficMode = 0x00;
		}
		// Both RTP servers are rebuilt from the message with no presence check here.
		audioRtpServer= new ServerUri(msg.audioRtpRes);
		videoRtpServer= new ServerUri(msg.videoRtpRes);
		if(msg.keepAliveTime.bitUse)
        {
            // The value is copied without masking, unlike the byte-sized fields above.
            keepAliveTime= msg.keepAliveTime.msgValue;
        }

	}

}
