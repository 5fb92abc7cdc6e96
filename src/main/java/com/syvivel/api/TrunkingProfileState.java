package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registration state of an account: its context index (the account id), whether it is registered
 * (1) or not (0), and the cause of the last unregistration (-1 for none). It travels to clients as a
 * Parcelable and is kept in the provider's accounts_status rows.
 */
public class TrunkingProfileState implements Parcelable {
    public static final String FIELD_ID = "id";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_UNREG_CAUSE = "unreg_cause";

    private int contextIndex;
    private int status;
    private int unregCause = -1;

    public TrunkingProfileState() {
    }

    public TrunkingProfileState(int contextIndex, int status) {
        this.contextIndex = contextIndex;
        this.status = status;
    }

    public int getContextIndex() {
        return contextIndex;
    }

    public int getUnregCause() {
        return unregCause;
    }

    public void setUnregCause(int unregCause) {
        this.unregCause = unregCause;
    }

    public boolean isReadyForCall() {
        return status == 1;
    }

    public void createFromDb(Cursor cursor) {
        contextIndex = cursor.getInt(cursor.getColumnIndex(FIELD_ID));
        status = cursor.getInt(cursor.getColumnIndex(FIELD_STATUS));
        unregCause = cursor.getInt(cursor.getColumnIndex(FIELD_UNREG_CAUSE));
    }

    public ContentValues getAsContentValue() {
        ContentValues values = new ContentValues();
        values.put(FIELD_ID, contextIndex);
        values.put(FIELD_STATUS, status);
        values.put(FIELD_UNREG_CAUSE, unregCause);
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contextIndex);
        dest.writeInt(status);
        dest.writeInt(unregCause);
    }

    public static final Creator<TrunkingProfileState> CREATOR = new Creator<TrunkingProfileState>() {
        @Override
        public TrunkingProfileState createFromParcel(Parcel in) {
            TrunkingProfileState state = new TrunkingProfileState(in.readInt(), in.readInt());
            state.unregCause = in.readInt();
            return state;
        }

        @Override
        public TrunkingProfileState[] newArray(int size) {
            return new TrunkingProfileState[size];
        }
    };

    @Override
    public String toString() {
        return "TrunkingProfileState{contextIndex=" + contextIndex + ", status=" + status + ", unregCause=" + unregCause + '}';
    }
}
