/*
 * Mutable holder for one position record, implementing FunctionItem with an optional
 * database-style id added on top. Values arrive through a constructor, through init or through the
 * individual setters. The getters return the boxed fields as stored, so any of them can be null.
 */
package com.syvivel.xmpplib;

public class GisOffLineData implements FunctionItem {
	private static final String THIS_FILE = "GisOffLineData";

	private Float lat, lon, height;

	/**
	 * id stays null unless the id-taking constructor or setId assigns it.
	 */
	private Long time ,id=null;

	private Integer msgType, gpsState;
	private Float speed;
	private Integer direction;

	public GisOffLineData() {
	}

	public GisOffLineData(Float lat, Float lon, Float height, Long time, Float speed, Integer direction) {
		// Message type defaults to the ordinal of GISMsgType.Regular and GPS state to the ordinal
		// of Gps_Search_Type.Normal, both 0 because each is the first constant of its enum.
		init( lat,  lon,  height,  time,Gis_Gis.GISMsgType.Regular .ordinal(), Gis_Gis.Gps_Search_Type.Normal.ordinal(), speed,  direction);
	}

	public GisOffLineData(Float lat, Float lon, Float height, Long time, Integer msgType, Integer gpsState,
			Float speed, Integer direction) {
		init( lat,  lon,  height,  time, msgType,  gpsState,
			 speed,  direction);
	}

	/**
	 * This is the only constructor that sets id. It assigns the fields directly rather than
	 * calling init.
	 */
	public GisOffLineData( Long id,Float lat, Float lon, Float height, Long time, Integer msgType, Integer gpsState,
			Float speed, Integer direction) {
		this.id=id;
		this.lat = lat;
		this.lon = lon;
		this.height = height;
		this.time = time;
		this.msgType = msgType;
		this.gpsState = gpsState;
		this.speed = speed;
		this.direction = direction;
	}

	@Override
	public Integer getDirection() {
		return direction;
	}

	@Override
	public Integer getGpsState() {
		return gpsState;
	}

	@Override
	public Float getHeight() {
		return height;
	}

	public Long getId() {
		return id;
	}

	@Override
	public Float getLat() {
		return lat;
	}

	@Override
	public Float getLon() {
		return lon;
	}

	@Override
	public Integer getMsgType() {
		return msgType;
	}

	@Override
	public Float getSpeed() {
		return speed;
	}

	@Override
	public Long getTime() {
		return time;
	}

	/**
	 * Overwrites every field except id, so a record can be refilled without losing its id.
	 */
	public void init(Float lat, Float lon, Float height, Long time, Integer msgType, Integer gpsState, Float speed,
			Integer direction) {
		this.lat = lat;
		this.lon = lon;
		this.height = height;
		this.time = time;
		this.msgType = msgType;
		this.gpsState = gpsState;
		this.speed = speed;
		this.direction = direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public void setGpsState(Integer gpsState) {
		this.gpsState = gpsState;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLat(Float lat) {
		this.lat = lat;
	}

	public void setLon(Float lon) {
		this.lon = lon;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public void setSpeed(Float speed) {
		this.speed = speed;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	/**
	 * Leaves out time, id, msgType and gpsState.
	 */
	@Override
	public String toString() {
		return "GisOffLineData{" + "lat=" + lat + ", lon=" + lon + ", height=" + height + ", speed=" + speed
				+ ", direction=" + direction + '}';
	}
}
