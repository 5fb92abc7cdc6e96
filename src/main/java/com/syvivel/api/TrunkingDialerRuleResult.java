/*
 * Carries the result of one dial rule, which is a number string, a group flag and an int call
 * kind, across processes as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same order: string, then byte, then int.
 */
package com.syvivel.api;

import android.os.Parcel;
import android.os.Parcelable;

public class TrunkingDialerRuleResult implements Parcelable {
    String callDn;
    boolean group;
    int privateOrGroupCall;

    public TrunkingDialerRuleResult(){    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * mix up the values.
     */
    protected TrunkingDialerRuleResult(Parcel in) {
        callDn = in.readString();
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        group = in.readByte() != 0;
        privateOrGroupCall = in.readInt();
    }

    /**
     * The Parcelable framework uses this static CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<TrunkingDialerRuleResult> CREATOR = new Creator<TrunkingDialerRuleResult>() {
        @Override
        public TrunkingDialerRuleResult createFromParcel(Parcel in) {
            return new TrunkingDialerRuleResult(in);
        }

        @Override
        public TrunkingDialerRuleResult[] newArray(int size) {
            return new TrunkingDialerRuleResult[size];
        }
    };

    public String getCallDn() {
        return callDn;
    }

    public int getPrivateOrGroupCall() {
        return privateOrGroupCall;
    }

    public boolean isGroup() {
        return group;
    }

    public void setCallDn(String callDn) {
        this.callDn = callDn;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setPrivateOrGroupCall(int privateOrGroupCall) {
        this.privateOrGroupCall = privateOrGroupCall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callDn);
        dest.writeByte((byte) (group ? 1 : 0));
        dest.writeInt(privateOrGroupCall);
    }
}
