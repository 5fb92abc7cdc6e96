/*
 * Holds one row of the message-silencing table: the row id, the user account, the recipient number
 * and an integer silencing flag. The cursor constructor copies the current row into ContentValues
 * and then calls createFromContentValue. That method fills only the fields whose columns are
 * present, so any absent column keeps its default. The constants give the table name, column
 * names, content URIs and MIME types for reaching the table through a content provider.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

/**
 * 短信静默数据结构
 *
 */
public class TrunkingMessageDisturbing {
    
    /**
     * Stays at INVALID_ID (-1) when no _id value is supplied, which marks an object not tied to a
     * stored row.
     */
    private int id = INVALID_ID;
    
    private String userName = ""; // 用户名
    
    private String recipientFrom; // 消息接收者
    
    /**
     * Defaults to 0 when the row has no message_no_disturbing value.
     */
    private int noDisturbing;
    
    /********* 数据库相关 start *********/
    public static final String TABLE_NAME = "message_disturbing";
    
    public static final Uri MESSAGE_DISTURBING_URI = Uri.parse("content://com.hytera.ocean.db/"
            + TABLE_NAME);
    
    /**
     * Ends with a slash, so appending a row id such as 5 gives the path ending in
     * message_disturbing/5.
     */
    public static final Uri MESSAGE_DISTURBING_ID_URI_BASE = Uri
            .parse("content://com.hytera.ocean.db/message_disturbing/");
    
    public static final String FIELD_ID = "_id";
    
    public static final String FIELD_USER_NAME = "account_user_name"; // User号码
    
    public static final String FIELD_FROM = "message_from"; // 接收方号码
    
    public static final String FIELD_NO_DISTURBING = "message_no_disturbing"; // 静默
    
    public static final int INVALID_ID = -1;
    
    public static final String MESSAGE_DISTURBING_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.messagedisturbing";
    
    public static final String MESSAGE_DISTURBING_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.messagedisturbing";
    
    /********* 数据库相关 end *********/
    
    public final void createFromContentValue(ContentValues values) {
        Integer intValue;
        String strValue;
        
        // getAsInteger returns null for a missing key, so each field is overwritten only when its
        // key is present, and earlier values survive a partial ContentValues.
        intValue = values.getAsInteger(FIELD_ID);
        if (intValue != null) {
            id = intValue;
        }
        
        strValue = values.getAsString(FIELD_USER_NAME);
        if (strValue != null) {
            userName = strValue;
        }
        
        strValue = values.getAsString(FIELD_FROM);
        if (strValue != null) {
            recipientFrom = strValue;
        }
        
        intValue = values.getAsInteger(FIELD_NO_DISTURBING);
        if (intValue != null) {
            noDisturbing = intValue;
        }
    }
    
    public TrunkingMessageDisturbing(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies whichever row the cursor currently points at, so the caller must position the
        // cursor on a valid row first.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        createFromContentValue(values);
    }
    
    public int getId() {
        return id;
    }
    
    public int getNoDisturbing() {
        return noDisturbing;
    }
    
    public String getRecipientFrom() {
        return recipientFrom;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setNoDisturbing(int noDisturbing) {
        this.noDisturbing = noDisturbing;
    }
    
    public void setRecipientFrom(String recipientFrom) {
        this.recipientFrom = recipientFrom;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    @Override
    public String toString() {
        return "TrunkingMessageDisturbing{id=" + id + ", userName='" + userName
                + "', recipientFrom='" + recipientFrom + "'" + ", noDisturbing=" + noDisturbing
                + "}";
    }
    
}
