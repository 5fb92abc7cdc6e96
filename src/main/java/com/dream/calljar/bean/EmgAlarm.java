package com.dream.calljar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel of the call service (see IDrmCallSrvApi.aidl).
 */
public class EmgAlarm implements Parcelable {

    public EmgAlarm() {
    }

    protected EmgAlarm(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmgAlarm> CREATOR = new Creator<EmgAlarm>() {
        @Override
        public EmgAlarm createFromParcel(Parcel in) {
            return new EmgAlarm(in);
        }

        @Override
        public EmgAlarm[] newArray(int size) {
            return new EmgAlarm[size];
        }
    };
}
