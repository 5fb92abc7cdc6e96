/*
 * Describes the callsoundrecord content-provider table, with its URIs, MIME types and column
 * names, and wraps one of its rows as an object. The Cursor constructor copies the current row
 * into a ContentValues, and createFromContentValue reads each FIELD_ key into its field, skipping
 * missing or null values so those fields keep their Java defaults. There are no setters, so after
 * construction a record changes only through another call to createFromContentValue.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

public class TrunkingCallSoundRecord {

    /**
     * The MIME type of {@link #CALL_SOUND_RECORD_URI} providing a directory of
     * CallSoundRecord.
     */
    public static final String CALL_SOUND_RECORD_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.callsoundrecord";

    /**
     * The MIME type of a {@link #CALL_SOUND_RECORD_URI} sub-directory of a
     * single callSoundRecord.
     */
    public static final String CALL_SOUND_RECORD_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.callsoundrecord";

    /**
     * The content:// style URL for this table.
     */
    public final static Uri CALL_SOUND_RECORD_URI = Uri
            .parse("content://com.hytera.ocean.db/callsoundrecord");

    /**
     * The content:// style URL base for an item in this table.
     */
    public final static Uri CALL_SOUND_RECORD_ID_URI_BASE = Uri
            .parse("content://com.hytera.ocean.db/callsoundrecord/");

    /**
     * The table name of the CALL_SOUND_RECORD table.
     */
    public static final String TABLE_NAME = "callsoundrecord";

    /**
     * The field names (columns) of the CallSoundRecord table.
     */
    public static final String FIELD_ID = "_id";
    /**
     * Column keys read by createFromContentValue, also available to callers building queries or
     * projections against CALL_SOUND_RECORD_URI.
     */
    public static final String FIELD_NUMBER = "number";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_USERNAME = "username";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_CALLID = "callid";

    public static final String FIELD_CALLSTART = "callstart";
    public static final String FIELD_PATH = "path";
    public static final String FIELD_CALL_NUMBER = "callnumber";
    public static final String FIELD_DURATION = "duration";

    /**
     * Fields mirror the columns one-to-one; duration is an int here, while the call log keeps its
     * duration as a long.
     */
    private int id;
    private String number;
    private int type;
    private String username;
    private long date;
    private int callid;
    private long callstart;
    private String path;
    private String callnumber;
    private int duration;

    /**
     * Reads the cursor's current row, so it must already be on a valid row; the cursor is neither
     * moved nor closed here.
     */
    public TrunkingCallSoundRecord(Cursor c){
        ContentValues value = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(c, value);
        createFromContentValue(value);
    }
    /**
     * Public, so a later call with a partial ContentValues overwrites just the keys it holds;
     * final, so no subclass can change what the constructor runs.
     */
    public final void createFromContentValue(ContentValues value) {
        Integer intValue = value.getAsInteger(FIELD_ID);
        if (intValue != null) {
            id = intValue.intValue();
        }

        String strValue = value.getAsString(FIELD_NUMBER);
        if (strValue != null) {
            number = strValue;
        }

        intValue = value.getAsInteger(FIELD_TYPE);
        if (intValue != null) {
            type = intValue.intValue();
        }

        strValue = value.getAsString(FIELD_USERNAME);
        if (strValue != null) {
            username = strValue;
        }

        Long valuesValue = value.getAsLong(FIELD_DATE);
        if (valuesValue != null) {
            date = valuesValue.longValue();
        }

        intValue = value.getAsInteger(FIELD_CALLID);
        if (intValue != null) {
            callid = intValue.intValue();
        }

        valuesValue = value.getAsLong(FIELD_DATE);
        if (valuesValue != null) {
            date = valuesValue.longValue();
        }

        // callstart is read with getAsLong, like date, so values beyond the int range still parse.
        valuesValue = value.getAsLong(FIELD_CALLSTART);
        if (valuesValue != null) {
            callstart = valuesValue.longValue();
        }

        strValue = value.getAsString(FIELD_PATH);
        if (strValue != null) {
            path = strValue;
        }

        // Read with getAsInteger, so text outside the int range, such as 3000000000, fails to
        // parse, comes back null and leaves duration unchanged.
        intValue = value.getAsInteger(FIELD_DURATION);
        if (intValue != null) {
            duration = intValue.intValue();
        }

        strValue = value.getAsString(FIELD_CALL_NUMBER);
        if (strValue != null) {
            callnumber = strValue;
        }

    }

    public int getCallid() {
        return callid;
    }

    public String getCallnumber() {
        return callnumber;
    }

    public long getCallstart() {
        return callstart;
    }

    public long getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "TrunkingCallSoundRecord{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", type=" + type +
                ", username='" + username + '\'' +
                ", date=" + date +
                ", callid=" + callid +
                ", callstart=" + callstart +
                ", path='" + path + '\'' +
                ", callnumber='" + callnumber + '\'' +
                ", duration=" + duration +
                '}';
    }
}
