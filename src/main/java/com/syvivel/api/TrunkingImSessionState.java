/*
 * Holds the state of one IM file-transfer session (caller and callee numbers, session id, grant
 * and auth header values, server, remote and local paths, size limit, error code) and converts it
 * between three forms. Across processes it travels as a Parcel: writeToParcel writes the fields
 * and CREATOR rebuilds them through readFromParcel, so both must keep the same field order. For
 * storage it becomes a ContentValues keyed by the column-name constants: getAsContentValue builds
 * one, and createFromContentValue or createFromDb loads one back. The nested classes only group
 * int codes used by callers, and Serializable allows plain Java serialization as well.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A mutable record with public setters and getters and no synchronization, so an instance shared
 * between threads needs outside locking.
 */
public class TrunkingImSessionState implements Parcelable, Serializable{

    /**
     * Fixed so that Java serialization matches streams by this number; changing it makes already
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3630993161572724435L;

    /**
     * MT请求在is_out_going=0，MO请求is_out_going=1
     * */
    public static final String IM_GOING = "is_out_going";

    /**
     * Session phase codes; the private constructor keeps this a constant holder. Phases run 0
     * through 5, and failure sits apart at 10 (0x000a).
     */
    public static class ImSessionState {
        private ImSessionState() {

        }

        public static final int SESSION_STATE_SIP_AUTH              = 0x0000;
        public static final int SESSION_STATE_HTTP_UPLOAD_AUTH      = 0x0001;
        public static final int SESSION_STATE_HTTP_UPLOAD           = 0x0002;
        public static final int SESSION_STATE_HTTP_DOWNLOAD_AUTH    = 0x0003;
        public static final int SESSION_STATE_HTTP_DOWNLOAD         = 0x0004;
        public static final int SESSION_STATE_MESSAGE_SEND          = 0x0005;
        public static final int SESSION_STATE_FAILURE               = 0x000a;
    }
    /**
     * Each string pairs a transfer direction (download or upload) with a step type (auth or the
     * transfer itself), giving four combinations.
     */
    public static String PTT_EXTENSION_DOWNLOAD_AUTH = "pttdownload;downloadtype=auth";
    public static String PTT_EXTENSION_DOWNLOAD = "pttdownload;downloadtype=download";
    public static String PTT_EXTENSION_UPLOAD_AUTH = "pttupload;uploadtype=auth";
    public static String PTT_EXTENSION_UPLOAD = "pttupload;uploadtype=upload";

    /**
     * The numbers are the standard SIP/HTTP status values (200 OK, 302 Found, 4xx client errors,
     * 5xx server errors), so they can be compared directly with response codes.
     */
    public static class ImStatusCode {
        private ImStatusCode() {

        }

        public static final int IM_STATUS_OK              = 200;
        public static final int IM_STATUS_FOUND           = 302;
        public static final int IM_STATUS_BAD_REQUEST     = 400;
        public static final int IM_STATUS_FORBIDDEN       = 403;
        public static final int IM_STATUS_NOT_FOUND       = 404;
        public static final int IM_STATUS_INTERNAL_SERVER_ERROR       = 500;
        public static final int IM_STATUS_SERVER_UNAVAILABLE       = 503;
    }

    /**
     * Only two values exist; the handleFile field defaults to 1, the same as
     * IM_HANDLE_FILE_TYPE_1.
     */
    public static class ImHandlefileType {
        private ImHandlefileType() {

        }

        public static final int IM_HANDLE_FILE_TYPE_0             = 0x0;
        public static final int IM_HANDLE_FILE_TYPE_1             = 0x1;

    }

    /**
     * The srauth field defaults to 1, matching IM_SRAUTH_TYPE_1.
     */
    public static class ImSrauthType {
        private ImSrauthType() {

        }

        public static final int IM_SRAUTH_TYPE_0             = 0x0;
        public static final int IM_SRAUTH_TYPE_1             = 0x1;
    }

    /**
     * Codes run from 0 to 4; the errorCode field starts at -1, which is none of these, so -1 means
     * no code has been set.
     */
    public static class ImErrorCode {
        private ImErrorCode() {

        }

        public static final int IM_ERROR_UPLOAD_AUTH_FAILUE        = 0x0;
        public static final int IM_ERROR_UPLOAD_FAILUE             = 0x1;
        public static final int IM_ERROR_DOWNLOAD_AUTH_FAILUE      = 0x2;
        public static final int IM_ERROR_DOWNLOAD_FAILUE           = 0x3;
        public static final int IM_ERROR_FAILURE_UNKNOWN           = 0x4;

    }

	/**
	 * Column names and ContentValues keys used by both getAsContentValue and
	 * createFromContentValue; changing one string changes the column that is written and read, so
	 * rows stored under the old name would no longer load into that field.
	 */
	public static final String IM_PJSUA_ID     = "im_pjsua_id";
	public static final String IM_FROM         = "im_from";
    public static final String IM_TO           = "im_to";
    public static final String IM_SESSION_ID   = "im_session_id";
    public static final String IM_SRAUTH       = "im_srauth";
    public static final String IM_HANDLE_FILE  = "im_handle_file";
    public static final String IM_AUTH_GRANT_MO = "auth_grant_mo";
    public static final String IM_AUTH_GRANT_MT = "auth_grant_to";
    public static final String IM_SERVER        = "im_server";
    public static final String IM_REMOTE_FILE_PATH = "remote_file_path";
    public static final String IM_LOCAL_FILE_PATH = "im_local_file_path";
    public static final String IM_FILE_SIZE_LIMIT = "file_size_limit";
    public static final String IM_UPLOAD_AUTH = "im_upload_auth";
    public static final String IM_DOWNLOAD_AUTH = "im_download_auth";

    public static final String IM_ERROR_CODE   = "im_error_code";

    public static final String IM_SESSIONS_TABLE_NAME = "im_sessions";

	/**
	 * Android content-provider MIME types: the dir type describes a set of sessions, the item type
	 * a single session row.
	 */
	public static final String IM_SESSION_CONTENT_TYPE = "vnd.android.cursor.dir/vnd.hytera.im_session";
	public static final String IM_SESSION_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.hytera.im_session";
	public static final Uri IM_SESSIONS_URI = Uri.parse("content://com.hytera.ocean.db/im_sessions");
	/**
	 * Differs from IM_SESSIONS_URI only by the trailing slash, so a row id can be appended as
	 * plain text.
	 */
	public static final Uri IM_SESSIONS_URI_BASE = Uri.parse("content://com.hytera.ocean.db/im_sessions/");

    /**
     * IM发起方在pjsua定义的ID
     */
	public long pjsuaId = -1;

    /**
     * Stored under the IM_GOING column and carried in the parcel as int 1 or 0.
     */
    private boolean isOutgoing = false;

	/**
	 * IM发起方号码（主叫号码）
	 */
	private String imFrom = "";

	/**
	 * IM接收方号码（被叫号码）
	 */
	private String imTo = "";

	/**
	 * IM会话号码
	 */
	private String sessionId = null;

	/**
	 * SRAUTH 授权类型
	 */
	private int srauth = 1;

	/**
	 * 协商文件处理 XHandleFile
	 */
	private int handleFile = 1;

    /**
     * 作为MO时X-Auth-Grant的值
     */
    private String authGrantMo = null;

    /**
     * MT-side counterpart of authGrantMo; its column key is IM_AUTH_GRANT_MT.
     */
    private String authGrantMt = null;

    /**
     * MSRP服务器地址
     */
    private String server = null;

    /** *RemoteFilePath 远端文件路径*/
    private String remoteFilePath = null;

    /** *LocalFilePath 本地绝对路径名称*/
    private String localFilePath = null;

    /** *SIP message X-Size-Limit*/
    private long XSizeLimit = -1;

    /** *SIP message X-Upload-Auth*/
    private String XUploadAuth = null;

    /** *SIP message X-Download-Auth*/
    private String XDownloadAuth = null;

    /**
     * -1 until setErrorCode or a loaded row supplies a value.
     */
    private int errorCode = -1;

	/**
	 * Constructor to use when re-constituting object from a parcel
	 *
	 * @param parcel
	 *            A parcel containing IM data.
	 */
	public TrunkingImSessionState(Parcel parcel) {
		// The parcel must have been written by writeToParcel, since fields are read back purely by
		// position.
		readFromParcel(parcel);
	}

	public TrunkingImSessionState() {
        // Leaves every field at its declared default: empty caller and callee strings, null
        // session id and paths, srauth and handleFile 1, and -1 for pjsuaId, the size limit and
        // the error code.
        super();
    }

	public TrunkingImSessionState(Cursor cursor) {
        // The cursor must already be positioned on a row; only that current row is read.
        createFromDb(cursor);
    }

    /**
	 * Retrieve object data from parcel.
	 *
	 * @param parcel
	 *            A parcel containing Session data.
	 */
	private final void readFromParcel(Parcel parcel) {
		// Reads in exactly the order writeToParcel writes, because a Parcel has no field names;
		// one missed or swapped read shifts every later value.
		pjsuaId = parcel.readLong();
        // Any int other than 1 reads back as false.
        isOutgoing = parcel.readInt() == 1;
        imFrom = parcel.readString();
		imTo = parcel.readString();
		sessionId = parcel.readString();
		srauth = parcel.readInt();
		handleFile = parcel.readInt();
		authGrantMo = parcel.readString();
		authGrantMt = parcel.readString();
		server = parcel.readString();
		remoteFilePath = parcel.readString();
		localFilePath = parcel.readString();
		XSizeLimit = parcel.readLong();
		XUploadAuth = parcel.readString();
		XDownloadAuth = parcel.readString();

        errorCode = parcel.readInt();

	}

	/**
	 * Overwrites a field only when its key is present and converts to a non-null value, so absent
	 * keys keep the current values. Example: values holding only im_to = "200" set imTo to "200",
	 * and sessionId stays null on a new object.
	 */
	public final void createFromContentValue(ContentValues contentValue) {

		// Read as Integer and widened into the long field.
		Integer pjsuaId = contentValue.getAsInteger(IM_PJSUA_ID);
		if (pjsuaId != null) {
			this.pjsuaId = pjsuaId;
		}
        // getAsBoolean returns null when the key is absent or cannot be read as a Boolean, and the
        // null check then keeps the current value.
        Boolean isOutgoing = contentValue.getAsBoolean(IM_GOING);
        if (isOutgoing != null) {
            this.isOutgoing = isOutgoing;
        }
        String imFrom = contentValue.getAsString(IM_FROM);
        if (imFrom != null) {
            this.imFrom = imFrom;
        }
        String imTo = contentValue.getAsString(IM_TO);
        if (imTo != null) {
            this.imTo = imTo;
        }
        String sessionId = contentValue.getAsString(IM_SESSION_ID);
        if (sessionId != null) {
            this.sessionId = sessionId;
        }
        Integer srauth = contentValue.getAsInteger(IM_SRAUTH);
        if (srauth != null) {
            this.srauth = srauth;
        }
        Integer handleFileType = contentValue.getAsInteger(IM_HANDLE_FILE);
        if (handleFileType != null) {
            this.handleFile = handleFileType;
        }
        String authGrantMo = contentValue.getAsString(IM_AUTH_GRANT_MO);
        if (authGrantMo != null) {
            this.authGrantMo = authGrantMo;
        }
        String authGrantMt  = contentValue.getAsString(IM_AUTH_GRANT_MT);
        if (authGrantMt != null) {
            this.authGrantMt = authGrantMt;
        }
        String server  = contentValue.getAsString(IM_SERVER);
        if (server != null) {
            this.server = server;
        }
        String remoteFilePath  = contentValue.getAsString(IM_REMOTE_FILE_PATH);
        if (remoteFilePath != null) {
            this.remoteFilePath = remoteFilePath;
        }
        String localFilePath  = contentValue.getAsString(IM_LOCAL_FILE_PATH);
        if (localFilePath != null) {
            this.localFilePath = localFilePath;
        }
        // Read as Long to match the long field, unlike pjsuaId, which goes through Integer.
        Long XSizeLimit  = contentValue.getAsLong(IM_FILE_SIZE_LIMIT);
        if (XSizeLimit != null) {
            this.XSizeLimit = XSizeLimit;
        }

        String XUploadAuth  = contentValue.getAsString(IM_UPLOAD_AUTH);
        if (XUploadAuth != null) {
            this.XUploadAuth = XUploadAuth;
        }

        String XDownloadAuth  = contentValue.getAsString(IM_DOWNLOAD_AUTH);
        if (XDownloadAuth != null) {
            this.XDownloadAuth = XDownloadAuth;
        }
        Integer errorCode = contentValue.getAsInteger(IM_ERROR_CODE);
        if (errorCode != null) {
            this.errorCode = errorCode;
        }
	}

	/**
	 * Converts the current row into a map keyed by column name and then reuses
	 * createFromContentValue, so cursor and ContentValues loading share one code path.
	 */
	public final void createFromDb (Cursor cursor) {
		ContentValues value = new ContentValues();
		// Keys come from the cursor's column names, so the query must select columns named by the
		// constants above; any other columns are ignored by createFromContentValue.
		DatabaseUtils.cursorRowToContentValues(cursor, value);
        createFromContentValue(value);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written into the parcel, so no content flags are needed.
		return 0;
	}

	/**
	 * Puts every field, including nulls, so a null field becomes a present key with a null value.
	 * Loading this map through createFromContentValue skips those nulls, so the target's own
	 * non-null value survives in that field.
	 */
	public ContentValues getAsContentValue() {
		ContentValues result = new ContentValues();
		result.put(IM_PJSUA_ID, pjsuaId);
        result.put(IM_GOING, isOutgoing);
        result.put(IM_FROM, imFrom);
        result.put(IM_TO, imTo);
        result.put(IM_SESSION_ID, sessionId);
        result.put(IM_SRAUTH, srauth);
        result.put(IM_HANDLE_FILE, handleFile);
        result.put(IM_AUTH_GRANT_MO, authGrantMo);
        result.put(IM_AUTH_GRANT_MT, authGrantMt);
        result.put(IM_SERVER, server);
        result.put(IM_REMOTE_FILE_PATH, remoteFilePath);
        result.put(IM_LOCAL_FILE_PATH, localFilePath);
        result.put(IM_FILE_SIZE_LIMIT, XSizeLimit);
        result.put(IM_UPLOAD_AUTH, XUploadAuth);
        result.put(IM_DOWNLOAD_AUTH, XDownloadAuth);
        result.put(IM_ERROR_CODE, errorCode);
		return result;
	}

    /**
     * Builds the same keys and values as getAsContentValue; each call returns a new map, so
     * changes made by the caller do not reach this object.
     */
    public ContentValues getContentValues() {
        ContentValues result = new ContentValues();
        result.put(IM_PJSUA_ID, pjsuaId);
        result.put(IM_GOING, isOutgoing);
        result.put(IM_FROM, imFrom);
        result.put(IM_TO, imTo);
        result.put(IM_SESSION_ID, sessionId);
        result.put(IM_SRAUTH, srauth);
        result.put(IM_HANDLE_FILE, handleFile);
        result.put(IM_AUTH_GRANT_MO, authGrantMo);
        result.put(IM_AUTH_GRANT_MT, authGrantMt);
        result.put(IM_SERVER, server);
        result.put(IM_REMOTE_FILE_PATH, remoteFilePath);
        result.put(IM_LOCAL_FILE_PATH, localFilePath);
        result.put(IM_FILE_SIZE_LIMIT, XSizeLimit);
        result.put(IM_UPLOAD_AUTH, XUploadAuth);
        result.put(IM_DOWNLOAD_AUTH, XDownloadAuth);
        result.put(IM_ERROR_CODE, errorCode);
        return result;
    }

    public long getPjsuaId() {
		return pjsuaId;
	}

    public boolean isOutgoing() {
        return isOutgoing;
    }

    /**
     * @return the imFrom
     */
    public String getImFrom() {
        return imFrom;
    }

    /**
     * get imTo
     * @return imTo
     */
    public String getImTo() {
        return imTo;
    }

    /**
     * get sessionId
     * @return sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * get srauth
     * @return srauth
     */
    public int getSrauth() {
        return srauth;
    }

    /**
     * get handleFile
     * @return handleFile
     */
    public int getHandleFile() {
        return handleFile;
    }

    /**
     * get authGrantMo
     * @return authGrantMo
     */
    public String getAuthGrantMo() {
        return authGrantMo;
    }

    /**
     * get authGrantMt
     * @return authGrantMt
     */
    public String getAuthGrantMt() {
        return authGrantMt;
    }

    /**
     * get server
     * @return server
     */
    public String getServer() {
        return server;
    }

    /**
     * get remoteFilePath
     * @return remoteFilePath
     */
    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    /**
     * get localFilePath
     * @return localFilePath
     */
    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * -1 until a size limit is set or loaded.
     */
    public long getXSizeLimit() {
        return XSizeLimit;
    }

    public String getXUploadAuth() {
        return XUploadAuth;
    }

    public String getXDownloadAuth() {
        return XDownloadAuth;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setAuthGrantMo(String authGrantMo) {
        this.authGrantMo = authGrantMo;
    }

    public void setAuthGrantMt(String authGrantMt) {
        this.authGrantMt = authGrantMt;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHandleFile(int handleFile) {
        this.handleFile = handleFile;
    }

    public void setImFrom(String imFrom) {
        this.imFrom = imFrom;
    }

    public void setImTo(String imTo) {
        this.imTo = imTo;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setOutgoing(boolean isOutgoing) {
        this.isOutgoing = isOutgoing;
    }

    public void setPjsuaId(long pjsuaId) {
        this.pjsuaId = pjsuaId;
    }

    public void setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSrauth(int srauth) {
        this.srauth = srauth;
    }

    public void setXDownloadAuth(String xDownloadAuth) {
        XDownloadAuth = xDownloadAuth;
    }

    public void setXSizeLimit(long xSizeLimit) {
        XSizeLimit = xSizeLimit;
    }

    public void setXUploadAuth(String xUploadAuth) {
        XUploadAuth = xUploadAuth;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format that readFromParcel mirrors; a new field must go in at
		// the same position in both methods.
		dest.writeLong(pjsuaId);
        // A boolean goes through an int, which readFromParcel turns back into a boolean by
        // comparing it with 1.
        dest.writeInt(isOutgoing ? 1 : 0);
        dest.writeString(imFrom);
		dest.writeString(imTo);
		dest.writeString(sessionId);
		dest.writeInt(srauth);
		dest.writeInt(handleFile);
		dest.writeString(authGrantMo);
		dest.writeString(authGrantMt);
		dest.writeString(server);
		dest.writeString(remoteFilePath);
		dest.writeString(localFilePath);
		dest.writeLong(XSizeLimit);
		dest.writeString(XUploadAuth);
		dest.writeString(XDownloadAuth);
        dest.writeInt(errorCode);
	}

	/**
	 * The platform looks this field up by the name CREATOR to rebuild instances, and newArray
	 * supplies typed arrays when a parcel holds several.
	 */
	public static final Parcelable.Creator<TrunkingImSessionState> CREATOR = new Parcelable.Creator<TrunkingImSessionState>() {
		public TrunkingImSessionState createFromParcel(Parcel in) {
			return new TrunkingImSessionState(in);
		}

		public TrunkingImSessionState[] newArray(int size) {
			return new TrunkingImSessionState[size];
		}
	};

}
