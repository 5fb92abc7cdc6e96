package com.dream.calljar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel of the call service (see IDrmCallSrvApi.aidl).
 */
public class OutgoingCallParam implements Parcelable {

    public OutgoingCallParam() {
    }

    protected OutgoingCallParam(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OutgoingCallParam> CREATOR = new Creator<OutgoingCallParam>() {
        @Override
        public OutgoingCallParam createFromParcel(Parcel in) {
            return new OutgoingCallParam(in);
        }

        @Override
        public OutgoingCallParam[] newArray(int size) {
            return new OutgoingCallParam[size];
        }
    };
}
