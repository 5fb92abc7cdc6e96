/*
 * One subscription target, a UDN or GDN name with a period in seconds, a distance in metres and a
 * success flag, plus converters to and from its text forms. Request strings use name:time:dis. ACK
 * strings use name:status:time:dis, where status "0" means success and anything else means
 * failure. Lists join entries with semicolons and no trailing separator.
 */
package com.syvivel.xmpplib;

import java.util.ArrayList;
import java.util.List;

public class SubscribeData {

	public String UDN_or_GDN;
	public boolean isGdn;
	public int time_Sec;
	public int Dis_Meter;
	public boolean isSuccess;

	private SubscribeData() {
	}

	public SubscribeData(String UDN_or_GDN, boolean isGdn, int time_Sec, int Dis_Meter, boolean isSuccess) {
		this.UDN_or_GDN = UDN_or_GDN;
		this.isGdn = isGdn;
		this.time_Sec = time_Sec;
		this.Dis_Meter = Dis_Meter;
		this.isSuccess = isSuccess;
	}

	/**
	 * "g1:0:30:100" gives a success with 30 s and 100 m. "g1:1" gives a failure with 0 and 0
	 * because parts 2 and 3 are missing. "g1" alone or a null string returns null.
	 */
	private static SubscribeData fromACKStr(String ackstr, boolean isgdn) {
		String[] split;
		try {
			split = ackstr.split(":");
		}catch (Exception e){
			return null;
		}
		int time = 0, dist = 0;
		try {
			time = Integer.parseInt(split[2]);
		}catch (Exception e){
		}
		try {
			dist = Integer.parseInt(split[3]);
		}catch (Exception e){
		}
		try {
			return "0".equals(split[1])
					? new SubscribeData(split[0], isgdn, time, dist, true)
					: new SubscribeData(split[0], isgdn, time, dist, false);
		}catch (Exception e){
		}
		return null;
	}

	/** 有效性 自行判断 */
	public static SubscribeData fromACKStr_Gdn(String gdn_acktr) {
		return fromACKStr(gdn_acktr, true);
	}

	/** 有效性 自行判断 */
	public static List<SubscribeData> fromACKStr_GdnList(String gdn_ackstr) {
		try {
			String[] split = gdn_ackstr.split(";");
			List<SubscribeData> list = new ArrayList<>(split.length);
			for (String str : split)
				list.add(fromACKStr_Gdn(str));
			return list;
		} catch (Exception e) {
		}
		return null;
	}

	/** 有效性 自行判断 */
	public static SubscribeData fromACKStr_Udn(String udn_ackstr) {
		return fromACKStr(udn_ackstr, false);
	}

	/** 有效性 自行判断 */
	public static List<SubscribeData> fromACKStr_UdnList(String udn_ackstr) {
		try {
			String[] split = udn_ackstr.split(";");
			List<SubscribeData> list = new ArrayList<>(split.length);
			for (String str : split)
				list.add(fromACKStr_Udn(str));
			return list;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * New request entries start with isSuccess false.
	 */
	public static SubscribeData newGdnData(String GDN, int time_Sec, int Dis_Meter) {
		return new SubscribeData(GDN, true, time_Sec, Dis_Meter, false);
	}

	public static SubscribeData newUdnData(String UDN, int time_Sec, int Dis_Meter) {
		return new SubscribeData(UDN, false, time_Sec, Dis_Meter, false);
	}

	/**
	 * Entries u1 (30 s, 100 m) and g1 (60 s, 0 m) give "u1:30:100;g1:60:0" in request form. A null
	 * or empty list gives "".
	 */
	private static String toStr(List<SubscribeData> datalist, boolean isAck) {
		if (datalist == null || datalist.isEmpty())
			return "";
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < datalist.size(); i++) {
			SubscribeData data = datalist.get(i);
			builder.append(isAck ? data.toSubACKStr() : data.toSubStr());
			if (i < datalist.size() - 1)
				builder.append(";");
		}
		return builder.toString();
	}

	public static String toSubACKStr(List<SubscribeData> datalist) {
		return toStr(datalist, true);
	}

	public static String toSubStr(List<SubscribeData> datalist) {
		return toStr(datalist, false);
	}

	public String toSubACKStr() {
		try {
			// Writes status "0" for success and "1" otherwise, matching fromACKStr, which treats
			// only "0" as success.
			return isSuccess
					? UDN_or_GDN + ":" + "0" + ":" + String.valueOf(time_Sec) + ":" + String.valueOf(Dis_Meter)
					: UDN_or_GDN + ":" + "1" + ":" + String.valueOf(time_Sec) + ":" + String.valueOf(Dis_Meter);
		}catch (Exception e){
		}
		return "";
	}
	/** <p>udn or gdn:time: dis</p>*/
	public String toSubStr() {
		try {
			return UDN_or_GDN + ":" +  String.valueOf(time_Sec) + ":" + String.valueOf(Dis_Meter);
		}catch (Exception e){
		}
		return "";
	}
}
