/*
 * Holds one status-message row (user name, status code, description and a row id) and converts it
 * between a database Cursor, ContentValues and a Parcel. Rows are read through the Cursor
 * constructor, which copies the current row into ContentValues and hands them to
 * createFromContentValue, while getContentValues builds values for writing back. Only the three
 * text fields are parceled, so the id is lost in a Parcel round trip and reads back as 0.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class TrunkingStatusMessage implements Parcelable {

    public static final String STATUS_MESSAGE_TABLE_NAME = "status_message";
    public static final Uri STATUS_MESSAGE_URI = Uri.parse("content://com.hytera.ocean.db/" + STATUS_MESSAGE_TABLE_NAME);
    /**
     * Differs from STATUS_MESSAGE_URI only by its trailing slash.
     */
    public static final Uri STATUS_MESSAGE_ID_URI_BASE = Uri.parse("content://com.hytera.ocean.db/" + STATUS_MESSAGE_TABLE_NAME + "/");
    public static final String STATUS_MESSAGE_CONTENT_TYPE = "vnd.android.cursor.dir/vnd." + "hytera" + "." + STATUS_MESSAGE_TABLE_NAME;
    public static final String STATUS_MESSAGE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd." + "hytera" + "." + STATUS_MESSAGE_TABLE_NAME + " ";

    /**
     * Column keys shared by createFromContentValue and getContentValues; renaming one changes the
     * key used for both reading and writing.
     */
    public static final String FIELD_ID = "_id";
    public static final String FIELD_USER_NAME = "user_name";
    public static final String FIELD_STATUS_MESSAGE_CODE = "status_message_code";
    public static final String FIELD_STATUS_MESSAGE_DESCRIPTION = "status_message_description";

    /**
     * Parcel uses CREATOR to rebuild instances, and createFromParcel delegates to the private
     * Parcel constructor.
     */
    public static final Creator<TrunkingStatusMessage> CREATOR = new Creator<TrunkingStatusMessage>() {
        @Override
        public TrunkingStatusMessage[] newArray(int size) {
            return new TrunkingStatusMessage[size];
        }

        @Override
        public TrunkingStatusMessage createFromParcel(Parcel in) {
            return new TrunkingStatusMessage(in);
        }
    };

    private long id;
    private String userName;
    private String statusMessageCode;
    private String statusMessageDescription;

    public TrunkingStatusMessage() {
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor first. Any column
     * that is absent or null leaves its field at the default: 0 for id, null for the strings.
     */
    public TrunkingStatusMessage(Cursor cursor) {
        ContentValues cv = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, cv);
        createFromContentValue(cv);
    }

    private TrunkingStatusMessage(Parcel in) {
        initFromParcel(in);
    }


    /**
     * id stays 0 until setId or a row load supplies one.
     */
    public TrunkingStatusMessage(String userName, String statusCode, String statusDesc) {
        this.userName = userName;
        this.statusMessageCode = statusCode;
        this.statusMessageDescription = statusDesc;
    }


    public static class EmergencyAlermMessageCode {
        public static final int VISIBLE_EMERGENCY_ALERM_SEND = 1;
        public static final int INVISIBLE_EMERGENCY_ALERM_SEND_FOR_MONITOR = 29;
        public static final int EMERGENCY_ALERM_CANCEL = 30;
        public static final int INVISIBLE_EMERGENCY_ALERM_SEND_FOR_OVERSEE = 31;
    }

    /**
     * 获得指定状态信息码的值
     */
    public static String getSpecialCodeBody(int statusID) {
        // Returns the decimal text of the code, for example 30 becomes "30", which matches the
        // String type of statusMessageCode.
        return String.valueOf(statusID);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatusMessageCode(String statusMessageCode) {
        this.statusMessageCode = statusMessageCode;
    }

    public void setStatusMessageDescription(String statusMessageDescription) {
        this.statusMessageDescription = statusMessageDescription;
    }


    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatusMessageCode() {
        return statusMessageCode;
    }

    public String getStatusMessageDescription() {
        return statusMessageDescription;
    }

    /**
     * Must read in the same order writeToParcel writes (user name, code, description). id is not
     * read and stays 0.
     */
    private void initFromParcel(Parcel in) {
        userName = in.readString();
        statusMessageCode = in.readString();
        statusMessageDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(statusMessageCode);
        dest.writeString(statusMessageDescription);
    }

    /**
     * Declared final because the Cursor constructor calls it, and an override would run before a
     * subclass finished constructing. A key that is absent or null leaves its field unchanged, so
     * this merges partial values into the current state.
     */
    public final void createFromContentValue(ContentValues cv) {
        Long id = cv.getAsLong(FIELD_ID);
        if (id != null)
            this.id = id;
        String tmpStr = cv.getAsString(FIELD_USER_NAME);
        if (tmpStr != null)
            userName = tmpStr;
        tmpStr = cv.getAsString(FIELD_STATUS_MESSAGE_CODE);
        if (tmpStr != null)
            statusMessageCode = tmpStr;
        tmpStr = cv.getAsString(FIELD_STATUS_MESSAGE_DESCRIPTION);
        if (tmpStr != null)
            statusMessageDescription = tmpStr;
    }

    /**
     * Omits _id, so the result holds only the three text columns; null fields are put as null
     * values.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(FIELD_USER_NAME, userName);
        cv.put(FIELD_STATUS_MESSAGE_CODE, statusMessageCode);
        cv.put(FIELD_STATUS_MESSAGE_DESCRIPTION, statusMessageDescription);
        return cv;
    }
}
