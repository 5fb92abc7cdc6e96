/*
 * Holds one stored message and converts it between four forms: a database row read through a
 * Cursor or a ContentValues map, a ContentValues map written back, a Parcel passed between
 * components, and a constructor that takes explicit values plus a Bundle for a new message.
 * createFromContentValue and getContentValues key every column by the FIELD_ constants, so the two
 * stay symmetric. writeToParcel and initFromParcel must handle the same fields in the same order.
 * The nested classes hold the integer codes that bodyType, mode, encodeType and status are
 * compared against. The query methods derive direction, call-record kind, IM send state and the
 * local file path from those fields, and deleteMessageFile removes the files those paths name.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syvivel.utils.Logger;

import java.io.File;
import java.util.Locale;

/**
 * 一条消息记录的实体类。
 */
public class TrunkingMessage implements Parcelable {

    /**
     * Stays INVALID_ID until a row or parcel supplies one, and while it holds that value
     * getContentValues leaves the _id key out.
     */
    private int id = INVALID_ID;
    private String from;
    private String fullFrom;
    private String to;
    private String contact;
    private String body;
    private String mimeType;
    private long date;
    private int type;
    /**
     * STATUS_NONE until set. isImStatusSending treats this value as still sending, and
     * isImStatusFail treats it as failed once 30 seconds have passed since date.
     */
    private int status = STATUS_NONE;
    /**
     * Defaults to true, so a row read without a read column is taken as read.
     */
    private boolean read = true;
    private int conversationKey = -1;
    /**
     * 1 is MessageBodyType.MESSAGE_BODY_TYPE_TEXT, and createFromContentValue keeps it when the
     * row has no body_type value.
     */
    private int bodyType = 1;
    /**
     * 0 is MessageMode.GROUP, so isGroupMessage returns true until mode is set to something else.
     */
    private int mode = 0;
    private int encodeType = EncodeType.MESSAGE_ENCODE_TYPE_UTF8;
    private boolean e2eeNeeded = false;
    /**
     * The string fields from here on start empty rather than null. The Bundle constructor can
     * still replace messageSendUdn and the three local path fields with null when the bundle lacks
     * the key.
     */
    private String e2eeKey = "";
    private String messageSendUdn = "";
    private String imServer = "";
    private String imFilePath = "";
    private String imTempFilePath = "";
    private String imNameBeforeDownload = "";
    private String imThumbnailFilePath = "";
    private String imAuthGrantMt = "";
    private String imRemoteFilePath = "";
    private String imRemoteThumbnailFilePath = "";
    /**
     * -1 means no IM status yet. It is stored and parcelled, but the isImStatus checks read
     * status, not this field.
     */
    private int imStatusCode = -1;
    private long messageSize;
    private String imDecryptFilePath = "";
    private int imEncrtptCode = -1;
    private int repeatCheckPostfix = 0;
    /**
     * Has no initializer, so it stays null unless a row or parcel supplies it.
     */
    private String account;


	/**
	 * These charset names are reassignable statics rather than constants, so any caller can change
	 * them at run time.
	 */
	public static String MESSAGE_BODY_CHARSET_UTF8 = "utf-8";
    public static String MESSAGE_BODY_CHARSET_UTF16_BE = "utf-16BE";
    public static String MESSAGE_BODY_CHARSET_UTF16_LE = "utf-16LE";

    /**
     * Values for the type column. Nothing in this class branches on them: type is only stored,
     * parcelled and returned.
     */
    public static final int MESSAGE_TYPE_INBOX = 1;
    public static final int MESSAGE_TYPE_SENT = 2;
    public static final int MESSAGE_TYPE_TRUMBNAIL_INBOX = 3;
    public static final int MESSAGE_TYPE_FAILED = 5;
    public static final int MESSAGE_TYPE_QUEUED = 6;
    /**
     * INVALID_ID and STATUS_NONE share -1 but guard different fields, id and status.
     */
    public static final int INVALID_ID = -1;
    public static final int STATUS_NONE = -1;
    /**
     * Marker stored in from for messages sent from this device. isOutgoing and getRemoteNumber
     * compare it ignoring case, while the Bundle constructor compares it exactly.
     */
    public static final String SELF = "SELF";
    public static final String MESSAGE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.message";
    public static final String MESSAGE_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.message";
    /**
     * MESSAGE_URI names the whole table. MESSAGE_ID_URI_BASE ends with a slash so that a row id
     * appended to it addresses a single row, matching the item and dir content types above.
     */
    public static final Uri MESSAGE_URI = Uri.parse("content://com.hytera.ocean.db/messages");
    public static final Uri MESSAGE_ID_URI_BASE = Uri.parse("content://com.hytera.ocean.db/messages/");
    public static final int PUC_NUMBER_LENGTH = 6;

    public static final String MESSAGES_TABLE_NAME = "messages";

    /**
     * Column keys shared by createFromContentValue and getContentValues. Several differ from the
     * Java field names (from is stored as sender, to as receiver), so changing a key changes both
     * the read and the write side and must still match the table.
     */
    public static final String FIELD_ID = "_id";

    public static final String FIELD_FROM = "sender";

    public static final String FIELD_FROM_FULL = "full_sender";

    public static final String FIELD_TO = "receiver";

    public static final String FIELD_READ = "read";

    public static final String FIELD_CONTACT = "contact";

    public static final String FIELD_BODY = "body";

    public static final String FIELD_MIME_TYPE = "mime_type";

    public static final String FIELD_DATE = "date";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_STATUS = "status";

    public static final String FIELD_CONVERSATION_KEY = "conversation_key";

    public static final String FIELD_BODY_TYPE = "body_type";

    public static final String FIELD_MODE = "mode";

    public static final String FIELD_ENCODE_TYPE = "encode_type";

    public static final String FIELD_E2EE_KEY = "e2ee_key";

    public static final String FIELD_E2EE_NEEDED = "message_e2ee_needed";

    public static final String FIELD_MESSAGE_SEND_UDN = "message_send_udn";

    public static final String FIELD_IM_SERVER = "im_server";

    public static final String FIELD_IM_FILE_LOCAL_PATH = "im_file_local_path";

    public static final String FIELD_IM_AUTH_GRANT_MT = "im_auth_grant_mt";

    public static final String FIELD_IM_TRUMBNAIL_FILE_PATH = "im_trumbnail_file_path";

    public static final String FIELD_IM_REMOTE_FILE_PATH = "im_remote_file_path";

    public static final String FIELD_IM_REMOTE_TRUMBNAIL_FILE_PATH = "im_remote_trumbnail_file_path";

    public static final String FIELD_IM_FILE_TEMP_LOCAL_PATH = "im_file_temp_local_path";

    public static final String FIELD_IM_FILE_NAME_BEFORE_DOWNLOAD = "im_file_name_before_download";

    public static final String FIELD_IM_STATUS_CODE = "im_status_code";

    public static final String FIELD_DECRTPT_IM_FILE_PATH = "file_decrypt_file_path";

    public static final String FIELD_IM_ENCRYPT_CODE = "im_encrypt_code";

    public static final String FIELD_IM_MESSAGE_SIZE = "message_size";

    public static final String FIELD_MESSAGE_REPEAT_CHECK_POSTFIX = "message_repeat_check_postfix";

    public static final String FIELD_ACCOUNT = "account";

    /**
     * Base number for the call codes in MessageBodyType. It is neither final nor a compile-time
     * constant, so the MESSAGE_CALLTYPE_ values are computed from whatever it holds when
     * MessageBodyType is first initialized, and they cannot be used as case labels in a switch.
     */
    public static int MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC = 19; // 通话类型消息的起始编号

    public static String PTT_EXTENSION_IM_FILE_UPLOAD = "pttupload;uploadtype=upload";
    public static String PTT_EXTENSION_IM_FILE_DOWNLOAD = "pttdownload;downloadtype=download";
    public static String PTT_EXTENSION_IM_THUMBNAIL_DOWNLOAD = "pttdownload;downloadtype=downloadthumbnail";

    /**
     * Only getBodyContentTimeStatus reads these two. It replaces a body containing one with the
     * other to match the device language.
     */
    public static String notAnswerCh = "未接听";
    public static String notAnswerEn = "not answered";

    public static class ImSrauthType {
        public static final int IM_SRAUTH_TYPE_0 = 0;
        public static final int IM_SRAUTH_TYPE_1 = 1;

        private ImSrauthType() {
        }
    }

    /**
     * Builds a new message from explicit values plus optional ones in bundle. Both bundle and from
     * must be non-null because both are dereferenced. Bundle getters return 0, null or false for
     * missing keys, so a bundle without mode gives GROUP, one without body_type gives 0, and
     * missing path keys set those fields to null instead of the empty default. id stays INVALID_ID
     * and status stays STATUS_NONE.
     */
    public TrunkingMessage(int conversationkey, String from, String to, String contact, String body, String mimetype,
                           long date, int type, String fullFrom, Bundle bundle) {
        this.conversationKey = conversationkey;
        this.from = from;
        this.to = to;
        this.contact = contact;
        this.body = body;
        this.mimeType = mimetype;
        this.date = date;
        this.type = type;
        this.fullFrom = fullFrom;
        this.mode = bundle.getInt(FIELD_MODE);
        // Exact, case-sensitive match. A lower-case "self" sender takes the bundle branch here,
        // yet isOutgoing still counts it as outgoing.
        if (from.equals(SELF)) {
            this.messageSendUdn = from;
        } else {
            this.messageSendUdn = bundle.getString(FIELD_MESSAGE_SEND_UDN);
        }
        this.bodyType = bundle.getInt(FIELD_BODY_TYPE);
        this.imFilePath = bundle.getString(FIELD_IM_FILE_LOCAL_PATH);
        this.imTempFilePath = bundle.getString(FIELD_IM_FILE_TEMP_LOCAL_PATH);
        this.imNameBeforeDownload = bundle.getString(FIELD_IM_FILE_NAME_BEFORE_DOWNLOAD);
        this.e2eeNeeded = bundle.getBoolean(FIELD_E2EE_NEEDED);
    }

    /**
     * Copies the cursor's current row into a ContentValues and reuses createFromContentValue, so
     * columns absent from the projection keep the field initializers' defaults. The cursor must
     * already be positioned on a row.
     */
    public TrunkingMessage(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        createFromContentValue(values);
    }

    /**
     * Called only through CREATOR when a parcel is unpacked.
     */
    private TrunkingMessage(Parcel in) {
        initFromParcel(in);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both methods, otherwise every later field is read from the wrong slot. Booleans
     * travel as ints, and only 1 reads back as true.
     */
    private void initFromParcel(Parcel in) {
        conversationKey = in.readInt();
        from = in.readString();
        fullFrom = in.readString();
        to = in.readString();
        contact = in.readString();
        body = in.readString();
        mimeType = in.readString();
        date = in.readLong();
        type = in.readInt();
        status = in.readInt();
        read = in.readInt() == 1;
        id = in.readInt();
        bodyType = in.readInt();
        mode = in.readInt();
        encodeType = in.readInt();
        e2eeNeeded = in.readInt() == 1;
        e2eeKey = in.readString();
        messageSendUdn = in.readString();
        imServer = in.readString();
        imFilePath = in.readString();
        imTempFilePath = in.readString();
        imNameBeforeDownload = in.readString();
        imThumbnailFilePath = in.readString();
        imAuthGrantMt = in.readString();
        imRemoteFilePath = in.readString();
        imRemoteThumbnailFilePath = in.readString();
        imStatusCode = in.readInt();
        messageSize = in.readLong();
        imDecryptFilePath = in.readString();
        imEncrtptCode = in.readInt();
        repeatCheckPostfix = in.readInt();
        account = in.readString();
    }

    /**
     * 判断消息体类型是否为语音通话类型
     */
    public static boolean isVoiceCallMessage(int bodyType) {
        // Accepts only the voice call codes 19, 20, 22, 24 and 29 (with the base at 19). Video,
        // pull, push, watch and unknown call codes return false. It is static, so it tests the
        // argument, not this message's bodyType.
        return bodyType == MessageBodyType.MESSAGE_CALLTYPE_FULL_DUPLEX_VOICE
                || bodyType == MessageBodyType.MESSAGE_CALLTYPE_HALF_DUPLEX_VOICE
                || bodyType == MessageBodyType.MESSAGE_CALLTYPE_VOICE_GROUP
                || bodyType == MessageBodyType.MESSAGE_CALLTYPE_ENVIRONMENT_LISTEN
                || bodyType == MessageBodyType.MESSAGE_CALLTYPE_VOICE_BROADCAST;
    }

    /**
     * 判断是否为通话记录类型的消息
     *
     * @return
     */
    public boolean isCallRecordMessage() {
        // The range is inclusive from 19, the base offset, to 119 (100 + 19). Every call type from
        // full duplex voice (19) to unknown (119) counts, including video types. Any body type in
        // the gap from 33 to 118 also passes, except the zip-log type (100).
        return (bodyType >= MessageBodyType.MESSAGE_CALLTYPE_FULL_DUPLEX_VOICE)
                && (bodyType <= MessageBodyType.MESSAGE_CALLTYPE_UNKNOW)
                && (bodyType != MessageBodyType.MESSAGE_BODY_TYPE_ZipLog);
    }

    /**
     * Codes for the bodyType field. 1 to 7 are content kinds, 100 is the zip-log kind, 19 to 32
     * are call kinds built from the base offset, and 119 marks an unknown call.
     */
    public static class MessageBodyType {

        public static final int MESSAGE_BODY_TYPE_TEXT = 1;

        public static final int MESSAGE_BODY_TYPE_STATUS = 2;

        public static final int MESSAGE_BODY_TYPE_PICTURE = 3;

        public static final int MESSAGE_BODY_TYPE_VOICE = 4;

        public static final int MESSAGE_BODY_TYPE_VIDEO = 5;
        public static final int MESSAGE_BODY_TYPE_DOCUMENT = 6;

        public static final int MESSAGE_BODY_TYPE_LOCATION = 7;

        public static final int MESSAGE_BODY_TYPE_ZipLog = 100;

        /**
         * Each call code is the base offset plus a fixed step, giving 19 through 32 with the base
         * at 19. The trailing numbers on some lines are those steps.
         */
        public static final int MESSAGE_CALLTYPE_FULL_DUPLEX_VOICE = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 0;
        public static final int MESSAGE_CALLTYPE_HALF_DUPLEX_VOICE = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 1;
        public static final int MESSAGE_CALLTYPE_VIDEO = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 2;
        public static final int MESSAGE_CALLTYPE_VOICE_GROUP = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 3;
        public static final int MESSAGE_CALLTYPE_VIDEO_GROUP = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 4;
        public static final int MESSAGE_CALLTYPE_ENVIRONMENT_LISTEN = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 5;
        public static final int MESSAGE_CALLTYPE_VIDEO_PULL = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 6;
        public static final int MESSAGE_CALLTYPE_ENVIRONMENT_WATCH = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 7;
        public static final int MESSAGE_CALLTYPE_VIDEO_PUSH = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 8;
        public static final int MESSAGE_CALLTYPE_VIDEO_CALL_WITHOUT_VOICE = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 9;
        public static final int MESSAGE_CALLTYPE_VOICE_BROADCAST = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 10; // 10
        public static final int MESSAGE_CALLTYPE_VIDEO_BROADCAST = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 11; // 11
        public static final int MESSAGE_CALLTYPE_VIDEO_BROADCAST_WITHOUT_VOICE = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 12; // 12
        public static final int MESSAGE_CALLTYPE_VIDEO_PULL_RVM = MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + 13; // 13
        /**
         * Unknown sits 100 above the base, at 119 with the base at 19, and serves as the upper
         * bound of the range in isCallRecordMessage.
         */
        public static final int MESSAGE_CALLTYPE_UNKNOW = 100 + MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC;

        private MessageBodyType() {
        }
    }

    /**
     * These codes are strings, not ints, so they must be compared with equals rather than ==.
     */
    public static class DutyReportStatusCode {
        public static final String Duty_REPORT_STATUS_CODE = "32";
        public static final String CANCEL_Duty_REPORT_STATUS_CODE = "34";
    }

    /**
     * im信息,状态类型,使用IM_STATUS_计头的
     *
     */
    public static class ImStatusCode {
        /**
         * Values compared against the status field by the isImStatus checks. 200 and 202 count as
         * success, -1 and 201 as sending, and 401, 404, 405 and 505 as failure. 203 and 204 match
         * none of the three.
         */
        public static final int IM_STATUS_SEND_OK = 200;

        public static final int IM_STATUS_SEND_AUTHORIZED_SUCCESS = 201;

        public static final int IM_STATUS_RECEIVE_OK = 202;

        public static final int IM_STATUS_RECEIVE_MESSAGE_OK = 203;

        public static final int IM_STATUS_FILE_HTTP_DOWNLOADING = 204;

        /**
         * Shares 204 with IM_STATUS_FILE_HTTP_DOWNLOADING, so a stored 204 cannot tell the two
         * apart.
         */
        @Deprecated
        public static final int IM_STATUS_RECEIVE_DOWNLOAD_TRUMBNAIL_SUCCESS = 204;

        public static final int IM_STATUS_SEND_UNAUTHORIZED = 401;

        public static final int IM_STATUS_SEND_NOT_FOUND = 404;

        public static final int IM_STATUS_SEND_SERVER_UNAVAILABLE = 405;

        public static final int IM_STATUS_FILE_HTTP_DOWNLOAD_FAILURE = 505;

        /**
         * @see ImStatusCode#IM_STATUS_FILE_HTTP_DOWNLOAD_FAILURE
         */
        @Deprecated
        public static final int IM_STATUS_RECEIVE_DOWNLOAD_TRUMBNAIL_FAIL = 504;

        /**
         * 未获取到
         */
        public static final int STATUS_NONE = -1;
    }

    /**
     * Nothing in this class reads these codes. They run from 1 to 10 and are separate from the
     * ImStatusCode values held in status.
     */
    @Deprecated
    public static class ImProcessStatus {

        /**
         * 检验失败
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_SIP_AUTHENRITY_FAILURE = 2;

        /**
         * 鉴权成功
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_SIP_AUTHENRITY_SUCCESS = 1;

        /**
         * 文件发送成功
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_UPLOAD_SUCCESS = 3;

        /**
         * 文件发送失败
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_UPLOAD_FAILURE = 4;

        /**
         * 缩略图接收成功
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_TRUMBNAIL_DOWNLOAD_SUCCESS = 5;

        /**
         * 缩略图接收失败
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_TRUMBNAIL_DOWNLOAD_FAILURE = 6;

        /**
         * 大图接收成功
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_DOWNLOAD_SUCCESS = 7;

        /**
         * 大图接收失败
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_DOWNLOAD_FAILURE = 8;

        /**
         * 下载中
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_DOWNLOADING = 9;

        /**
         * 上传中
         */
        @Deprecated
        public static final int IM_PROCESS_STATUS_FILE_HTTP_UPLOADING = 10;
    }

    /**
     * 综合码，标准类型的短信
     *
     *
     */
    public static class PnasMessagestatusCode {

        /**
         * 消息发送至指定UDN
         */
        public static final int ACCEPT = 0;
        /**
         * 网络故障
         */
        public static final int NETWORKFAILURE = 0x01;

        /**
         * The codes run from 0 through 0x0d (13) without gaps, and nothing in this class compares
         * against them.
         */
        public static final int CONGESTION = 0x02;

        public static final int INVALID_TRANSCTION_IDENTIFIER_VALUE = 0x03;

        public static final int SEMANTICALLY_INCORRECT_MESSAGE = 0x04;

        public static final int INVALID_MANDATORY_INFORMATION = 0x05;

        public static final int MESSAGE_TYPE_EROR = 0x06;

        public static final int NOT_COMPATIBLE_PROTOCOL = 0x07;

        public static final int INFORMATION_ELEMENT_ERROR = 0x08;

        public static final int PROTOCOL_ERROR = 0x09;

        public static final int AUTHENTICATION_FAILURE = 0x0a;

        public static final int ILLEGAL_ORIGINATOR = 0x0b;

        public static final int ILLEGAL_TERMINATOR = 0x0c;

        public static final int NORMAL_RELEASE = 0x0d;
    }

    /**
     * Codes for the encodeType field, which defaults to MESSAGE_ENCODE_TYPE_UTF8 (1); 0 means
     * unknown. The class stores them but never converts the body with them.
     */
    public static class EncodeType {
        public static final int MESSAGE_ENCODE_TYPE_UNKOW = 0;

        public static final int MESSAGE_ENCODE_TYPE_UTF8 = 1;

        public static final int MESSAGE_ENCODE_TYPE_UTF16_LE = 2;

        public static final int MESSAGE_ENCODE_TYPE_UTF16_BE = 3;

        public static final int MESSAGE_ENCODE_TYPE_ISO7 = 4;

        public static final int MESSAGE_ENCODE_TYPE_ISO8 = 5;

        public static final int MESSAGE_ENCODE_TYPE_UNICODE16 = 6;

        public static final int MESSAGE_ENCODE_TYPE_GB2312 = 7;

        public static final int MESSAGE_ENCODE_TYPE_ASCII = 8;

        private EncodeType() {
        }
    }

    /**
     * Values for mode. 0 is GROUP, which is also what a missing mode key in the constructor's
     * bundle produces.
     */
    public static class MessageMode {
        public static final int GROUP = 0;
        public static final int PERSON = 1;
    }

    public static class ImHandlefileType {
        public static final int IM_HANDLE_FILE_TYPE_0 = 0;
        public static final int IM_HANDLE_FILE_TYPE_1 = 1;

        private ImHandlefileType() {
        }
    }

    /**
     * Values for imEncrtptCode, whose default of -1 matches none of them.
     */
    public static class ImEncryStatusCode {
        /**
         * 本地文件加密成功
         */
        public static final int IM_FILE_ENCRYPT_SUCCESS = 1;
        /**
         * 本地文件加密失败
         */
        public static final int IM_FILE_ENCRYPT_FAILURE = 2;

        /**
         * 解密文件成功
         */
        public static final int IM_FILE_DECRYPT_SUCCESS = 3;
        /**
         * 解密文件失败
         */
        public static final int IM_FILE_DECRYPT_FAILURE = 4;

    }

    /**
     * 去掉短信正文中 " // " 之后的部分
     */
    public String getBodyContent() {
        // Cuts at the first " // ", spaces included. "hello // 12:00" gives "hello", while "a//b"
        // has no surrounding spaces and comes back whole. body must be non-null here.
        int time = body.indexOf(" // ");
        if (time != -1) {
            return body.substring(0, time);
        } else {
            return body;
        }
    }


    /**
     * True when the configured locale's language code ends with "zh". getBodyContentTimeStatus
     * uses it to choose between the two not-answered texts.
     */
    private static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Overwrites a field only when its key is present with a non-null value. A partial map
     * therefore updates just those fields and leaves the rest as they were, and the Cursor
     * constructor relies on this to keep defaults for missing columns. Calling it on an existing
     * message merges the map into it rather than resetting it.
     */
    public final void createFromContentValue(ContentValues values) {
        Integer id = values.getAsInteger(FIELD_ID);
        if (id != null) {
            this.id = id;
        }
        Integer conversationkey = values.getAsInteger(FIELD_CONVERSATION_KEY);
        if (conversationkey != null) {
            this.conversationKey = conversationkey;
        }
        String from = values.getAsString(FIELD_FROM);
        if (from != null) {
            this.from = from;
        }
        String to = values.getAsString(FIELD_TO);
        if (to != null) {
            this.to = to;
        }
        String contact = values.getAsString(FIELD_CONTACT);
        if (contact != null) {
            this.contact = contact;
        }
        String body = values.getAsString(FIELD_BODY);
        if (body != null) {
            this.body = body;
        }
        String mimetype = values.getAsString(FIELD_MIME_TYPE);
        if (mimetype != null) {
            this.mimeType = mimetype;
        }
        Long date = values.getAsLong(FIELD_DATE);
        if (date != null) {
            this.date = date;
        }
        Integer type = values.getAsInteger(FIELD_TYPE);
        if (type != null) {
            this.type = type;
        }
        Integer status = values.getAsInteger(FIELD_STATUS);
        if (status != null) {
            this.status = status;
        }
        Boolean read = values.getAsBoolean(FIELD_READ);
        if (read != null) {
            this.read = read;
        }
        String fullfrom = values.getAsString(FIELD_FROM_FULL);
        if (fullfrom != null) {
            this.fullFrom = fullfrom;
        }
        Integer bodyType = values.getAsInteger(FIELD_BODY_TYPE);
        if (bodyType != null) {
            this.bodyType = bodyType;
        }
        Integer mode = values.getAsInteger(FIELD_MODE);
        if (mode != null) {
            this.mode = mode;
        }
        Integer encodeType = values.getAsInteger(FIELD_ENCODE_TYPE);
        if (encodeType != null) {
            this.encodeType = encodeType;
        }
        Boolean e2eeNeeded = values.getAsBoolean(FIELD_E2EE_NEEDED);
        if (e2eeNeeded != null) {
            this.e2eeNeeded = e2eeNeeded;
        }
        String e2eeKey = values.getAsString(FIELD_E2EE_KEY);
        if (e2eeKey != null) {
            this.e2eeKey = e2eeKey;
        }
        String messageSendUdn = values.getAsString(FIELD_MESSAGE_SEND_UDN);
        if (messageSendUdn != null) {
            this.messageSendUdn = messageSendUdn;
        }
        String imserver = values.getAsString(FIELD_IM_SERVER);
        if (imserver != null) {
            this.imServer = imserver;
        }
        String imFileLocalParh = values.getAsString(FIELD_IM_FILE_LOCAL_PATH);
        if (imFileLocalParh != null) {
            this.imFilePath = imFileLocalParh;
        }
        String imfileTempLocalPath = values.getAsString(FIELD_IM_FILE_TEMP_LOCAL_PATH);
        if (imfileTempLocalPath != null) {
            this.imTempFilePath = imfileTempLocalPath;
        }
        String imFileNameBeforeDownLoad = values.getAsString(FIELD_IM_FILE_NAME_BEFORE_DOWNLOAD);
        if (imFileNameBeforeDownLoad != null) {
            this.imNameBeforeDownload = imFileNameBeforeDownLoad;
        }
        String imTrumbnailFilePath = values.getAsString(FIELD_IM_TRUMBNAIL_FILE_PATH);
        if (imTrumbnailFilePath != null) {
            this.imThumbnailFilePath = imTrumbnailFilePath;
        }
        String imAuthGrantMt = values.getAsString(FIELD_IM_AUTH_GRANT_MT);
        if (imAuthGrantMt != null) {
            this.imAuthGrantMt = imAuthGrantMt;
        }
        String imRemoteFilePath = values.getAsString(FIELD_IM_REMOTE_FILE_PATH);
        if (imRemoteFilePath != null) {
            this.imRemoteFilePath = imRemoteFilePath;
        }
        String imRemoteTrumbnailFilePath = values.getAsString(FIELD_IM_REMOTE_TRUMBNAIL_FILE_PATH);
        if (imRemoteTrumbnailFilePath != null) {
            this.imRemoteThumbnailFilePath = imRemoteTrumbnailFilePath;
        }
        Integer imFileStatus = values.getAsInteger(FIELD_IM_STATUS_CODE);
        if (imFileStatus != null) {
            this.imStatusCode = imFileStatus;
        }
        Long imMessageSize = values.getAsLong(FIELD_IM_MESSAGE_SIZE);
        if (imMessageSize != null) {
            this.messageSize = imMessageSize;
        }
        String imDecryptFilePath = values.getAsString(FIELD_DECRTPT_IM_FILE_PATH);
        if (imDecryptFilePath != null) {
            this.imDecryptFilePath = imDecryptFilePath;
        }
        Integer imEncryptcode = values.getAsInteger(FIELD_IM_ENCRYPT_CODE);
        if (imEncryptcode != null) {
            this.imEncrtptCode = imEncryptcode;
        }
        Integer messageRepeatCheckPostfix = values.getAsInteger(FIELD_MESSAGE_REPEAT_CHECK_POSTFIX);
        if (messageRepeatCheckPostfix != null) {
            this.repeatCheckPostfix = messageRepeatCheckPostfix;
        }
        String messageAccount = values.getAsString(FIELD_ACCOUNT);
        if (messageAccount != null) {
            this.account = messageAccount;
        }
    }

    /**
     * Writes every column, null strings included, so inserting or updating with this map sets each
     * column it names. Only _id is conditional.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // With INVALID_ID the _id key is omitted entirely rather than written as -1.
        if (id != INVALID_ID) {
            values.put(FIELD_ID, id);
        }
        values.put(FIELD_CONVERSATION_KEY, conversationKey);
        values.put(FIELD_FROM, from);
        values.put(FIELD_TO, to);
        values.put(FIELD_CONTACT, contact);
        values.put(FIELD_BODY, body);
        values.put(FIELD_MIME_TYPE, mimeType);
        values.put(FIELD_TYPE, type);
        values.put(FIELD_DATE, date);
        values.put(FIELD_STATUS, status);
        values.put(FIELD_READ, read);
        values.put(FIELD_FROM_FULL, fullFrom);
        values.put(FIELD_BODY_TYPE, bodyType);
        values.put(FIELD_MODE, mode);
        values.put(FIELD_ENCODE_TYPE, encodeType);
        values.put(FIELD_E2EE_NEEDED, e2eeNeeded);
        values.put(FIELD_E2EE_KEY, e2eeKey);
        values.put(FIELD_MESSAGE_SEND_UDN, messageSendUdn);
        values.put(FIELD_IM_SERVER, imServer);
        values.put(FIELD_IM_FILE_LOCAL_PATH, imFilePath);
        values.put(FIELD_IM_FILE_TEMP_LOCAL_PATH, imTempFilePath);
        values.put(FIELD_IM_FILE_NAME_BEFORE_DOWNLOAD, imNameBeforeDownload);
        values.put(FIELD_IM_TRUMBNAIL_FILE_PATH, imThumbnailFilePath);
        values.put(FIELD_IM_AUTH_GRANT_MT, imAuthGrantMt);
        values.put(FIELD_IM_REMOTE_FILE_PATH, imRemoteFilePath);
        values.put(FIELD_IM_REMOTE_TRUMBNAIL_FILE_PATH, imRemoteThumbnailFilePath);
        values.put(FIELD_IM_STATUS_CODE, imStatusCode);
        values.put(FIELD_IM_MESSAGE_SIZE, messageSize);
        values.put(FIELD_DECRTPT_IM_FILE_PATH, imDecryptFilePath);
        values.put(FIELD_IM_ENCRYPT_CODE, imEncrtptCode);
        values.put(FIELD_MESSAGE_REPEAT_CHECK_POSTFIX, repeatCheckPostfix);
        values.put(FIELD_ACCOUNT, account);
        return values;
    }

    /**
     * 获取远端号码。
     * <p>
     * 如果消息发送者是自己的话，该函数会返回消息的接收者；如果消息的发送者不是自己的话，该函数会返回消息的发送者。
     *
     * @return 远端的号码。
     */
    public String getRemoteNumber() {
        // From "SELF" (any case) with to "1001" gives "1001", and from "2002" gives "2002". A null
        // from does not match SELF, so the method returns that null.
        return SELF.equalsIgnoreCase(from) ? to : from;
    }

    public void setRepeatCheckPostfix(int repeatCheckPostfix) {
        this.repeatCheckPostfix = repeatCheckPostfix;
    }

    public String getE2eeKey() {
        return e2eeKey;
    }

    public void setE2eeKey(String e2eeKey) {
        this.e2eeKey = e2eeKey;
    }

    public void setE2eeNeeded(boolean e2eeNeeded) {
        this.e2eeNeeded = e2eeNeeded;
    }

    public int getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public int getRepeatCheckPostfix() {
        return repeatCheckPostfix;
    }

    public int getBodyType() {
        return bodyType;
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * 获取消息发送编号。
     *
     * @return 消息发送编号。
     */
    public String getMessageSendUdn() {
        return messageSendUdn;
    }

    public void setMessageSendUdn(String messageSendUdn) {
        this.messageSendUdn = messageSendUdn;
    }

    public String getImServer() {
        return imServer;
    }

    public void setImServer(String imServer) {
        this.imServer = imServer;
    }

    public String getImNameBeforeDownload() {
        return imNameBeforeDownload;
    }

    public void setImNameBeforeDownload(String imNameBeforeDownload) {
        this.imNameBeforeDownload = imNameBeforeDownload;
    }

    public String getImThumbnailFilePath() {
        return imThumbnailFilePath;
    }

    public void setImThumbnailFilePath(String imThumbnailFilePath) {
        this.imThumbnailFilePath = imThumbnailFilePath;
    }

    public String getImAuthGrantMt() {
        return imAuthGrantMt;
    }

    public void setImAuthGrantMt(String imAuthGrantMt) {
        this.imAuthGrantMt = imAuthGrantMt;
    }

    public String getImRemoteFilePath() {
        return imRemoteFilePath;
    }

    public void setImRemoteFilePath(String imRemoteFilePath) {
        this.imRemoteFilePath = imRemoteFilePath;
    }

    public String getImRemoteThumbnailFilePath() {
        return imRemoteThumbnailFilePath;
    }

    public void setImRemoteThumbnailFilePath(String imRemoteThumbnailFilePath) {
        this.imRemoteThumbnailFilePath = imRemoteThumbnailFilePath;
    }

    /**
     * @return the conversationKey
     */
    public int getConversationKey() {
        return conversationKey;
    }

    /**
     * @param conversationKey the conversationKey to set
     */
    public void setConversationKey(int conversationKey) {
        this.conversationKey = conversationKey;
    }

    /**
     * @return the from
     */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * @return the to
     */
    public String getTo() {
        return to;
    }

    /**
     * @param to the to to set
     */
    public void setTo(String to) {
        this.to = to;
    }

    /**
     * @return the body
     */
    public String getBody() {
        return body;
    }

    /**
     * @param body the body to set
     */
    public void setBody(String body) {
        this.body = body;
    }

  /**
   * Takes getBodyContent's result, drops everything up to and including the first "**", then
   * localizes the not-answered phrase. For example, on a Chinese locale the body "Voice**not
   * answered // x" becomes "Voice**not answered", then "not answered", and because it contains
   * notAnswerEn the result becomes notAnswerCh. The swap replaces the whole string, not only the
   * phrase.
   */
  public String getBodyContentTimeStatus(Context context) {
    String temp = getBodyContent();
    if (temp == null)
      return null;
    // Text after the first "**" is kept. If there is no marker, the whole text is kept.
    int mark = temp.indexOf("**");
    String result = mark == -1 ? temp : temp.substring(mark + 2);
    boolean namedictionary = isZh(context);

    // Only text in the other language is swapped. Text already in the device language, or
    // containing neither phrase, is returned unchanged.
    if (namedictionary && result.contains(notAnswerEn)) {
      result = notAnswerCh;
    } else if (!namedictionary && result.contains(notAnswerCh)) {
      result = notAnswerEn;
    }
    return result;
  }

    /**
     * @return the date
     */
    public long getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(long date) {
        this.date = date;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getMessagesize() {
        return messageSize;
    }

    public void setMessagesize(long messagesize) {
        this.messageSize = messagesize;
    }

    public boolean isE2eeNeeded() {
        return e2eeNeeded;
    }

    /**
     * Reads status, not imStatusCode. Only 200 and 202 succeed, and the STATUS_NONE branch returns
     * false just as the final else would.
     */
    public boolean isImStatusSuccess() {
        if (this.status == STATUS_NONE)
            return false;
        else if (this.status == ImStatusCode.IM_STATUS_RECEIVE_OK || this.status == ImStatusCode.IM_STATUS_SEND_OK) {
            return true;
        } else
            return false;
    }

    /**
     * A message with no status yet, or one that is only authorized (201), counts as sending. A
     * STATUS_NONE message older than 30 seconds is therefore reported as both sending and failed,
     * so the order in which callers test the two decides the outcome.
     */
    public boolean isImStatusSending() {
        if (this.status == STATUS_NONE || this.status == ImStatusCode.IM_STATUS_SEND_AUTHORIZED_SUCCESS) {
            return true;
        }
        return false;
    }

    // 未获取到状态且超过30秒，或状态码为失败码时，视为失败
    public boolean isImStatusFail() {
        boolean isFail = false;
        // Example: with status -1 and date 40,000 ms before now, the difference is at least
        // 30,000, so the message fails; 10,000 ms after sending it does not. A date ahead of the
        // clock gives a negative difference and does not time out until the clock passes it by 30
        // seconds.
        if (this.status == STATUS_NONE && (System.currentTimeMillis() - date >= 30 * 1000)) {
            isFail = true;
        } else if (this.status == ImStatusCode.IM_STATUS_SEND_UNAUTHORIZED || this.status == ImStatusCode.IM_STATUS_SEND_NOT_FOUND
            || this.status == ImStatusCode.IM_STATUS_SEND_SERVER_UNAVAILABLE || this.status == ImStatusCode.IM_STATUS_FILE_HTTP_DOWNLOAD_FAILURE) {
            isFail = true;
        } else {
            isFail = false;
        }
        return isFail;
    }

    /**
     * Chooses the local file by direction: outgoing messages use the decrypted path and incoming
     * ones the temporary path. Every call logs both paths under a debug tag.
     * isFilePathDecryptExists and deleteMessageFile call this method, so they follow the same
     * choice.
     */
    public String getFilePathDecrypt() {
        Logger.debug("**test**", "imDecryptFilePath: " + imDecryptFilePath + " ,imTempFilePath: " + imTempFilePath);
        if (isOutgoing()) {
            return imDecryptFilePath;
        } else {
            return imTempFilePath;
        }
    }

    /**
     * Requires a regular file of at least one byte, so a zero-length file counts as missing. A
     * null or empty path returns false without touching the file system, and any exception from
     * the checks is printed and also gives false.
     */
    public boolean isFilePathDecryptExists() {
        String filePath = getFilePathDecrypt();
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            try {
                File file = new File(filePath);
                return file.isFile() && file.exists() && file.length() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Deletes the file chosen by getFilePathDecrypt and then the thumbnail, each only if its path
     * is non-empty and the file exists. Delete results are ignored, and imFilePath and the
     * database row are left as they are.
     */
    public void deleteMessageFile() {
        if (!TextUtils.isEmpty(this.getFilePathDecrypt())) {
            File file = new File(this.getFilePathDecrypt());
            if (file.exists())
                file.delete();
        }
        if (!TextUtils.isEmpty(this.getImThumbnailFilePath())) {
            File file = new File(this.getImThumbnailFilePath());
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Compares mode only with GROUP (0), so any other value counts as non-group, not just PERSON.
     */
    public boolean isGroupMessage() {
        return mode == MessageMode.GROUP;
    }

    /**
     * Case-insensitive, so "SELF", "self" and "Self" all mark an outgoing message, and a null from
     * counts as incoming.
     */
    public boolean isOutgoing() {
        return SELF.equalsIgnoreCase(from);
    }

    /**
     * The range 3 to 6 is inclusive, so picture, voice, video and document count as IM file
     * messages. Text (1), status (2), location (7), zip-log (100) and all call codes do not.
     */
    public boolean isImMessage() {
        if (bodyType >= MessageBodyType.MESSAGE_BODY_TYPE_PICTURE && bodyType <= MessageBodyType.MESSAGE_BODY_TYPE_DOCUMENT) {
            return true;
        } else {
            return false;
        }
    }

    public void setImFilePath(String imFilePath) {
        this.imFilePath = imFilePath;
    }

    /**
     * Rebuilds instances through the private Parcel constructor. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<TrunkingMessage> CREATOR = new Creator<TrunkingMessage>() {
        public TrunkingMessage createFromParcel(Parcel in) {
            return new TrunkingMessage(in);
        }

        public TrunkingMessage[] newArray(int size) {
            return new TrunkingMessage[size];
        }
    };

    /**
     * 0 means no special contents such as file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format that initFromParcel reads back, and flags are not used.
     * Null strings are allowed because writeString accepts null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationKey);
        dest.writeString(from);
        dest.writeString(fullFrom);
        dest.writeString(to);
        dest.writeString(contact);
        dest.writeString(body);
        dest.writeString(mimeType);
        dest.writeLong(date);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(read ? 1 : 0);
        dest.writeInt(id);
        dest.writeInt(bodyType);
        dest.writeInt(mode);
        dest.writeInt(encodeType);
        dest.writeInt(e2eeNeeded ? 1 : 0);
        dest.writeString(e2eeKey);
        dest.writeString(messageSendUdn);
        dest.writeString(imServer);
        dest.writeString(imFilePath);
        dest.writeString(imTempFilePath);
        dest.writeString(imNameBeforeDownload);
        dest.writeString(imThumbnailFilePath);
        dest.writeString(imAuthGrantMt);
        dest.writeString(imRemoteFilePath);
        dest.writeString(imRemoteThumbnailFilePath);
        dest.writeInt(imStatusCode);
        dest.writeLong(messageSize);
        dest.writeString(imDecryptFilePath);
        dest.writeInt(imEncrtptCode);
        dest.writeInt(repeatCheckPostfix);
        dest.writeString(account);
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }


    /**
     * Prints every field except account, with string values in single quotes and null fields
     * printed as null.
     */
    @Override
    public String toString() {
        return "TrunkingMessage{" +
            "from='" + from + '\'' +
            ", fullFrom='" + fullFrom + '\'' +
            ", to='" + to + '\'' +
            ", contact='" + contact + '\'' +
            ", body='" + body + '\'' +
            ", mimeType='" + mimeType + '\'' +
            ", date=" + date +
            ", type=" + type +
            ", status=" + status +
            ", read=" + read +
            ", id=" + id +
            ", conversationKey=" + conversationKey +
            ", bodyType=" + bodyType +
            ", mode=" + mode +
            ", encodeType=" + encodeType +
            ", e2eeNeeded=" + e2eeNeeded +
            ", e2eeKey='" + e2eeKey + '\'' +
            ", messageSendUdn='" + messageSendUdn + '\'' +
            ", imServer='" + imServer + '\'' +
            ", imFilePath='" + imFilePath + '\'' +
            ", imTempFilePath='" + imTempFilePath + '\'' +
            ", imNameBeforeDownload='" + imNameBeforeDownload + '\'' +
            ", imThumbnailFilePath='" + imThumbnailFilePath + '\'' +
            ", imAuthGrantMt='" + imAuthGrantMt + '\'' +
            ", imRemoteFilePath='" + imRemoteFilePath + '\'' +
            ", imRemoteThumbnailFilePath='" + imRemoteThumbnailFilePath + '\'' +
            ", imStatusCode=" + imStatusCode +
            ", messageSize=" + messageSize +
            ", imDecryptFilePath='" + imDecryptFilePath + '\'' +
            ", imEncrtptCode=" + imEncrtptCode +
            ", repeatCheckPostfix=" + repeatCheckPostfix +
            '}';
    }
}
