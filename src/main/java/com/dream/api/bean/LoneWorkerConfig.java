/*
 * Holds three integer lone-worker settings and moves them through a Parcel in the fixed order
 * reminder time, response time, effective operate. The EVNET_ constants are distinct single bits,
 * and EVNET_MASK combines them as 0x04 | 0x02 | 0x01 = 0x07. The three int fields start at 0 until
 * they are set or read from a Parcel.
 */
package com.dream.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoneWorkerConfig implements Parcelable {

	public static final String TAG = "LoneWorkerConfig";
	
	public static final int EVNET_POC = 0x04;
    public static final int EVNET_TOUCH = 0x02;
    public static final int EVNET_KEY = 0x01;
    public static final int EVNET_MASK =  EVNET_POC | EVNET_TOUCH | EVNET_KEY;
	
    public int mReminderTime = 0;
    public int mResponseTime = 0;
    public int mEffectiveOperate = 0;
    
    public LoneWorkerConfig() {
    }

    /**
     * Reads the three ints in exactly the order writeToParcel writes them; both sides must change
     * together.
     */
    public LoneWorkerConfig(Parcel in){
    	mReminderTime = in.readInt();
    	mResponseTime = in.readInt();
    	mEffectiveOperate = in.readInt();
    	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mReminderTime);
		dest.writeInt(mResponseTime);
		dest.writeInt(mEffectiveOperate);
	}

	public static final Parcelable.Creator<LoneWorkerConfig> CREATOR = new Parcelable.Creator<LoneWorkerConfig>() {
		@Override
		public LoneWorkerConfig createFromParcel(Parcel source) {
			return new LoneWorkerConfig(source);
		}

		@Override
		public LoneWorkerConfig[] newArray(int size) {
			return new LoneWorkerConfig[size];
		}
	};
	
	/**
	 * The parameter is typed LoneWorkerConfig, so this is an overload: calls through an Object
	 * reference, as in collections, reach Object.equals instead. A null argument gives false;
	 * otherwise all three fields must match.
	 */
	public boolean equals(LoneWorkerConfig config){
		return (config == null ? false :
			(mReminderTime == config.mReminderTime && mResponseTime == config.mResponseTime 
			&&  mEffectiveOperate == config.mEffectiveOperate));
	}
	
	@Override
	public String toString() {
		return "LoneWorkerConfig [mReminderTime=" + mReminderTime
				+ ", mResponseTime=" + mResponseTime + ", mEffectiveOperate="
				+ mEffectiveOperate + "]";
	}
    
}
