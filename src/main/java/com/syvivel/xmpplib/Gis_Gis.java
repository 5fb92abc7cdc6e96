/*
 * Position message carried as Jive properties. The outgoing constructors fill the fields, and
 * toXML writes them into the MsgText and ExtendInfo properties. The package-private constructor
 * parses those two properties back from a received extension. MsgText holds six
 * semicolon-separated parts: GPS state ordinal, longitude, latitude, height, message-type ordinal,
 * and time formatted by CollectionUtils.formatSeconds. ExtendInfo holds direction;speed. Parsing
 * is lenient: each part is read in its own try, so a bad or missing part keeps its current value
 * while the rest still load.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.support.CollectionUtils;

import org.jivesoftware.smackx.jiveproperties.packet.JivePropertiesExtension;

public class Gis_Gis extends Gis_base {
	private static final String THIS_FILE = "Gis_Gis";
	/** 扩展字段 */
	static final String Field_ExtendInfo = "ExtendInfo";
	private double UeLongitude,UeLatitude,UeHeight;

	//通过扩展信息设置
	private int direction = -1;
	/**
	 * Together with direction, this keeps its default (-1 and 0) when received ExtendInfo is
	 * absent or a part of it does not parse.
	 */
	private double speed = 0;

	/**
	 * getMsgText writes real coordinates only when this is Normal; any other value makes it write
	 * the literal null for all three.
	 */
	private Gps_Search_Type GpsState;

	public enum Gps_Search_Type {
		Normal, Fail
	};

	public enum GISMsgType {
		/** 周期上报 */
		Regular,
		/** 紧急呼叫发起 */
		Emergency_Begin,
		/** 紧急呼叫结束 */
		Emergency_End
	}

	private GISMsgType gisMsgType;

	/** 时间 单位 ms*/
	private long time;

	/**
	 * Direction and speed keep their defaults of -1 and 0 with this constructor.
	 */
	public Gis_Gis(Gps_Search_Type GpsState, double UeLongitude, double UeLatitude, double UeHeight, long time, GISMsgType gisMsgType) {
		setMsgType(MsgType_GISMsg_Send);
		this.GpsState = GpsState;
		this.UeLongitude = UeLongitude;
		this.UeLatitude = UeLatitude;
		this.UeHeight = UeHeight;
		this.time = time;
		this.gisMsgType = gisMsgType;
	}

	public Gis_Gis(Gps_Search_Type GpsState, double UeLongitude, double UeLatitude, double UeHeight, long time, GISMsgType gisMsgType, int direction, double speed) {
		setMsgType(MsgType_GISMsg_Send);
		this.GpsState = GpsState;
		this.UeLongitude = UeLongitude;
		this.UeLatitude = UeLatitude;
		this.UeHeight = UeHeight;
		this.time = time;
		this.gisMsgType = gisMsgType;
		this.direction = direction;
		this.speed = speed;
		// An out-of-range direction is only logged and still stored, so 400 stays 400.
		if (direction <0 || direction >360)
		{
			CollectionUtils.logInfo(THIS_FILE,"direction[0,360] = "+direction);
		}
	}

	/**
	 * Used by Gis_base.new_Gis. ExtendInfo and MsgText set disjoint fields, so the order in which
	 * they are parsed does not change the result.
	 */
	Gis_Gis(JivePropertiesExtension properties)
	{
		super();
		setExtendInfo((String)properties.getProperty(Field_ExtendInfo));
		setMsgText((String)properties.getProperty(Field_MsgText));
	}

	/**
	 * Direction 90 and speed 12.5 give "90;12.5". With the defaults the result is "-1;0.0", so it
	 * is never empty.
	 */
	private String getExtendInfo() {
		return ""+getDirection()+";"+getSpeed()+"";
	}

	/**
	 * With Normal, longitude 116.3, latitude 39.9, height 50.0 and Regular, the result starts
	 * "0;116.3;39.9;50.0;0;" followed by the formatted time. If building throws, for example on a
	 * null gisMsgType, the result is an empty string.
	 */
	private String getMsgText() {
		String GisMsgText ="";
		try {
			if (GpsState == Gps_Search_Type.Normal )
			{
				GisMsgText = ""+getGpsState().ordinal()+";"+getUeLongitude()+";"+getUeLatitude()+";"+getUeHeight()+";"+getGisMsgType().ordinal()+";"+ CollectionUtils.formatSeconds(getTime());
			}else
				GisMsgText = ""+getGpsState().ordinal()+";null;null;null;"+getGisMsgType().ordinal()+";"+CollectionUtils.formatSeconds(getTime());;
		}catch (Exception e){
			e.printStackTrace();
			Logger.e("Gis_Gis",e.toString());
		}
		return GisMsgText;
	}

	/**
	 * "90;12.5" sets both values, "abc;12.5" keeps direction and sets speed, and "90" alone leaves
	 * speed because split[1] is out of range.
	 */
	private void setExtendInfo(String ExtendInfo) {
		if (CollectionUtils.isEmpty(ExtendInfo))
			return;
		String[] split;
		try {
			split = ExtendInfo.split(";");
		}catch (Exception e){
			e.printStackTrace();
			Logger.e("Gis_Gis",e.toString());
			return;
		}
		try {
			direction = Integer.parseInt(split[0]);
		}
		catch (Exception e){
		}
		try {
			speed = Double.parseDouble(split[1]);
		}
		catch (Exception e){
		}
	}

	private void setMsgText(String msgText) {
		if (CollectionUtils.isEmpty(msgText))
			return;
		String[] split;
		try {
			split = msgText.split(";");
		}catch (Exception e){
			e.printStackTrace();
			Logger.e("Gis_Gis",e.toString());
			return;
		}

		try {
			// An index outside the enum, such as "5", throws and leaves GpsState unchanged.
			GpsState = Gps_Search_Type.values()[Integer.parseInt(split[0])];
		}catch (Exception e){
		}

		try {
			// The literal null written for a failed fix does not parse, so the received
			// coordinates stay 0.
			UeLongitude = Double.valueOf(split[1]);
		} catch (Exception e) {
		}

		try {
			UeLatitude = Double.parseDouble(split[2]);
		} catch (Exception e) {
		}

		try {
			 UeHeight = Double.parseDouble(split[3]);
		} catch (Exception e) {
		}

		try {
			gisMsgType = GISMsgType.values()[Integer.parseInt(split[4])];
		}catch (Exception e){
		}
		try {
			// If the sixth part is absent or parseSeconds throws, the local clock in milliseconds
			// is used as the time instead.
			time = CollectionUtils.parseSeconds(split[5]);
		} catch (Exception e) {
			try {
				time = System.currentTimeMillis();
			}
			catch (Exception e1){
				e1.printStackTrace();
				Logger.e("Gis_Gis",e1.toString());
			}
		}
	}

	public  int getDirection() {
		return direction;
	}

	public GISMsgType getGisMsgType() {
		return gisMsgType;
	}

	public Gps_Search_Type getGpsState() {
		return GpsState;
	}

	public double getSpeed() {
		return speed;
	}

	public long getTime() {
		return time;
	}

	public double getUeHeight() {
		return UeHeight;
	}
	public double getUeLatitude() {
		return UeLatitude;
	}
	public double getUeLongitude() {
		return UeLongitude;
	}

	public void setDirection(int direction) {
		// Like the constructor, this only logs a direction outside 0..360 and stores it anyway.
		if (direction <0 || direction >360)
		{
			CollectionUtils.logInfo(THIS_FILE,"direction[0,360] = "+direction);
		}
		this.direction = direction;
	}

	public void setGisMsgType(GISMsgType gisMsgType) {
		this.gisMsgType = gisMsgType;
	}

	public void setGpsState(Gps_Search_Type gpsState) {
		GpsState = gpsState;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUeHeight(double ueHeight) {
		UeHeight = ueHeight;
	}

	public void setUeLatitude(double ueLatitude) {
		UeLatitude = ueLatitude;
	}

	public void setUeLongitude(double ueLongitude) {
		UeLongitude = ueLongitude;
	}

	@Override
	public String toString() {
		// Appends the text parts after the base fields. extendInfo is never empty, so it always
		// appears.
		String s= super.toString();
		String msgText = getMsgText();
		if ( !CollectionUtils.isEmpty(msgText))
			s+= "msgText="+msgText+";";
		String extendInfo = getExtendInfo();
		if ( !CollectionUtils.isEmpty(extendInfo))
			s+= "extendInfo="+extendInfo+";";
		return s;
	}

	/**
	 * The properties are rebuilt from the fields immediately before serializing, so changes made
	 * through the setters after construction are sent. Gis_base.toXML then sets MsgType again with
	 * the same value.
	 */
	public synchronized CharSequence toXML(String enclosingNamespace) {
		super.setProperty(Gis_base.Field_MsgType, getMsgType());
		super.setProperty(Gis_base.Field_MsgText, getMsgText());
		if ( !CollectionUtils.isEmpty(getExtendInfo()))
			super.setProperty(Gis_Gis.Field_ExtendInfo, getExtendInfo());
		return super.toXML(enclosingNamespace);
	}
}
