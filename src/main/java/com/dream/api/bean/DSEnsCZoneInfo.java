/*
 * Carries a zone's alias, id and channel count between processes as an Android Parcelable.
 * writeToParcel writes the id, then the channel sum, then the alias. The private Parcel
 * constructor used by CREATOR reads them back in that same order. A value of -1 in zoneId or
 * ChannelSumOfZone means no value was supplied, since the no-argument constructor keeps those
 * defaults.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DSEnsCZoneInfo implements android.os.Parcelable
{
	public String zoneAlias = "";
	public int zoneId = -1;// zone Id
	public int ChannelSumOfZone = -1;

	public DSEnsCZoneInfo(String zoneAlias, int zoneId, int sumOfChannel)
	{
		this.zoneAlias = zoneAlias;
		this.zoneId = zoneId;
		this.ChannelSumOfZone = sumOfChannel;
	}
	
	public DSEnsCZoneInfo()
	{
		
	}
	
	public DSEnsCZoneInfo(int zoneid,String zoneAlias){
		this.zoneId = zoneid;
		// This constructor does not know the channel sum, so it keeps the unknown marker.
		this.ChannelSumOfZone = -1;
		this.zoneAlias = zoneAlias;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag)
	{
		// The order id, channel sum, alias must match the reads in the Parcel constructor;
		// changing one side alone shifts every field on the other.
		dest.writeInt(zoneId);
		dest.writeInt(ChannelSumOfZone);
		dest.writeString(zoneAlias);
	}

	public static final Parcelable.Creator<DSEnsCZoneInfo> CREATOR = new Parcelable.Creator<DSEnsCZoneInfo>()
	{
		@Override
		public DSEnsCZoneInfo createFromParcel(Parcel source)
		{
			return new DSEnsCZoneInfo(source);
		}

		@Override
		public DSEnsCZoneInfo[] newArray(int size)
		{
			return new DSEnsCZoneInfo[size];
		}

	};

	/**
	 * Private, so CREATOR.createFromParcel is the only way to rebuild an instance from a Parcel.
	 */
	private DSEnsCZoneInfo(Parcel in)
	{
		zoneId = in.readInt();
		ChannelSumOfZone = in.readInt();
		zoneAlias = in.readString();
	}

	@Override
	public String toString()
	{
		return "DSEnsCZoneInfo [zoneAlias=" + zoneAlias + ", zoneId="
				+ zoneId + ", ChannelSumOfZone=" + ChannelSumOfZone + "]";
	}

}
