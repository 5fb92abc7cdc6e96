/*
 * Holds one row of a conversations table as a plain mutable object. The Cursor constructor copies
 * the cursor's current row into ContentValues and passes it to createFromContentValue, which sets
 * only the fields whose column is present and convertible, so every other field keeps its default.
 * The column-name constants, content URIs and MIME type strings describe the table and its
 * provider paths. The nested classes hold the int codes stored in the type and mode fields.
 * Getters and setters read and write the fields directly, with no checks.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

public class TrunkingConversation {
    /**
     * Starts at INVALID_ID (-1), so an object built from a row without an _id column reports -1
     * rather than a real-looking 0.
     */
    private int id = INVALID_ID;
    /**
     * Defaults to an empty string, so getUserName does not return null unless setUserName is
     * passed null; recipientFrom, messageBody and sendUdn have no default and stay null when their
     * column is absent.
     */
    private String userName = "";
    private String recipientFrom ;
    private long date;
    private int messageUnReadCount;
    private String messageBody;
    private boolean read;
    private int type;
    private int top;
    private int mode;
    private String sendUdn;
    private int messageSum;

    public final static String CONVERSATION_TABLE_NAME = "conversations";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_FROM = "conversation_from";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_USER_NAME = "account_user_name";
    public static final String FIELD_MESSAGE_UN_READ_COUNT = "message_un_read_count";
    public static final String FIELD_MESSAGE_BODY = "message_body";
    public static final String FILED_MESSAGE_READ = "message_read";
    public static final String FIELD_CONVERSATION_TYPE = "type";
    public static final String FIELD_TOP = "top";
    public static final String FIELD_MODE = "mode";
    public static final String FIELD_MESSAGE_SEND_UDN = "message_send_udn";
    public static final String FIELD_MESSAGE_SUM = "message_sum";
    public static final String FIELD_FULL_FROM = "full_from";

    /**
     * The URI for the whole table, used for queries that return every conversation row.
     */
    public final static Uri CONVERSATION_URI = Uri.parse("content://com.hytera.ocean.db/conversations");
    /**
     * Ends with a slash, so appending a row id to this string gives the URI of a single
     * conversation.
     */
    public final static Uri CONVERSATION_ID_URI_BASE = Uri.parse("content://com.hytera.ocean.db/conversations/");

    /**
     * The directory type names a set of conversation rows; the item type below names a single row,
     * following the usual Android vnd.android.cursor convention.
     */
    public final static String CONVERSATION_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.conversation";
    public final static String CONVERSATION_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.conversation";
    /**
     * Equal to the int default of the top field, so a row without a top column and a new row
     * agree.
     */
    public static final int TOP_INITIAL_VALUE = 0;

    public static final int INVALID_ID = -1;
    public static final int MESSAGE_MAXIMUM_NUM = 80;

    public static class ConversationType {
        public static final int CONVERSATION_TYPE_UNKOW = 0;
        public static final int CONVERSATION_TYPE_SIGNALE = 1;
        public static final int CONVERSATION_TYPE_GROUP = 2;
    }

    public static class Mode {
        public static final int GROUP = 0;
        public static final int PERSON = 1;
    }

    /**
     * The cursor must already be positioned on a row; only that current row is read, and the
     * cursor is neither moved nor closed here.
     */
    public TrunkingConversation(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Non-blob columns are copied as strings, so the typed getAs calls below parse them; for
        // example, a top column holding "3" becomes the int 3.
        DatabaseUtils.cursorRowToContentValues(cursor,values);
        createFromContentValue(values);
    }

    /**
     * Final because the constructor calls it. It can also be called again to merge partial values:
     * a ContentValues holding only _id=5 and top=1 changes id and top and leaves every other field
     * unchanged.
     */
    public final void createFromContentValue(ContentValues contentValues) {
        Integer integer = contentValues.getAsInteger(FIELD_ID);
        // getAsInteger returns null when the key is missing or the value cannot be converted, and
        // the field then keeps its previous value.
        if (null != integer) {
            id = integer;
        }

        String name = contentValues.getAsString(FIELD_USER_NAME);
        if( name != null)
        {
        	userName = name;
        }
        String from = contentValues.getAsString(FIELD_FROM);
        if (null != from) {
            recipientFrom = from;
        }

        Long data = contentValues.getAsLong(FIELD_DATE);
        if (null != data) {
            date = data;
        }

        Integer messageCount = contentValues.getAsInteger(FIELD_MESSAGE_UN_READ_COUNT);
        if (null != messageCount) {
            messageUnReadCount = messageCount;
        }

        String body = contentValues.getAsString(FIELD_MESSAGE_BODY);
        if (null != body) {
            messageBody = body;
        }

        // read changes only when ContentValues can turn the stored value into a Boolean; otherwise
        // it stays false or keeps its earlier value.
        Boolean messageRead = contentValues.getAsBoolean(FILED_MESSAGE_READ);
        if (null != messageRead) {
            read = messageRead;
        }

        Integer type = contentValues.getAsInteger(FIELD_CONVERSATION_TYPE);
        if (null != type) {
            this.type = type;
        }

        Integer top = contentValues.getAsInteger(FIELD_TOP);
        if (null != top) {
            this.top = top;
        }

        Integer mode = contentValues.getAsInteger(FIELD_MODE);
        if (null != mode) {
            this.mode = mode;
        }

        String udn = contentValues.getAsString(FIELD_MESSAGE_SEND_UDN);
        if (null != udn) {
            this.sendUdn = udn;
        }
        Integer sum = contentValues.getAsInteger(FIELD_MESSAGE_SUM);
        if (null != sum) {
            this.messageSum = sum;
        }
    }
    //GET
    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public int getMessageSum() {
        return messageSum;
    }

    public int getMessageUnReadCount() {
        return messageUnReadCount;
    }

    public int getMode() {
        return mode;
    }

    public String getRecipientFrom() {
        return recipientFrom;
    }

    public String getSendUdn() {
        return sendUdn;
    }

    /**
     * Returns the int top field widened to long, while setTop takes an int.
     */
    public long getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRead() {
        return read;
    }
    //SET

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageSum(int messageSum) {
        this.messageSum = messageSum;
    }

    public void setMessageUnReadCount(int messageUnReadCount) {
        this.messageUnReadCount = messageUnReadCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRecipientFrom(String recipientFrom) {
        this.recipientFrom = recipientFrom;
    }

    public void setSendUdn(String sendUdn) {
        this.sendUdn = sendUdn;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String
    toString() {
        return "TrunkingConversation{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", recipientFrom='" + recipientFrom + '\'' +
                ", date=" + date +
                ", messageUnReadCount=" + messageUnReadCount +
                ", messageBody='" + messageBody + '\'' +
                ", read=" + read +
                ", type=" + type +
                ", top=" + top +
                ", mode=" + mode +
                ", sendUdn=" + sendUdn +
                ", messageSum=" + messageSum +
                '}';
    }

}
