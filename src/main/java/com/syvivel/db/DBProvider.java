package com.syvivel.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.Map;
import java.util.TreeMap;

/**
 * The trunking stack's content provider (content://com.hytera.ocean.db/TABLE[/ID]): call logs,
 * messages, conversations, status messages, call recordings, silenced senders and settings live in
 * PnasDatabase; the accounts' registration states (accounts_status) are kept in memory.
 */
public class DBProvider extends ContentProvider {
    public static final String AUTHORITY = "com.hytera.ocean.db";

    public static final String[] CALL_LOG_PROJECTION = {"_id", "name", "numberlabel", "numbertype", "date", "duration",
            "new", "number", "type", "account_id", "status_code", "status_text", "opt_call_type_desc",
            "opt_priority_attribute", "opt_e2ee_enable", "opt_call_priority", "opt_foaoroacsu_indicate",
            "current_record_path", "username"};
    public static final String[] MESSAGE_PROJECTION = {"_id", "conversation_key", "account", "sender", "receiver",
            "contact", "body", "mime_type", "type", "date", "status", "read", "full_sender", "body_type", "mode",
            "encode_type", "message_send_udn"};
    public static final String[] MESSAGE_FULL_PROJECTION = {"_id", "conversation_key", "account", "sender",
            "receiver", "contact", "body", "mime_type", "type", "date", "status", "read", "full_sender", "body_type",
            "mode", "encode_type", "message_e2ee_needed", "e2ee_key", "message_send_udn", "im_server",
            "im_file_local_path", "im_file_temp_local_path", "im_file_name_before_download", "im_trumbnail_file_path",
            "im_auth_grant_mt", "im_remote_file_path", "im_remote_trumbnail_file_path", "im_status_code",
            "message_size", "file_decrypt_file_path", "im_encrypt_code", "message_repeat_check_postfix"};
    public static final String[] CONVERSATION_PROJECTION = {"_id", "account_user_name", "conversation_from",
            "full_from", "date", "message_un_read_count", "message_body", "message_read", "type", "top", "mode",
            "message_send_udn", "message_sum"};
    public static final String[] STATUS_MESSAGE_PROJECTION = {"_id", "user_name", "status_message_code",
            "status_message_description"};
    public static final String[] CALL_SOUND_RECORD_PROJECTION = {"_id", "number", "type", "username", "date",
            "callid", "callstart", "path", "duration", "callnumber"};
    public static final String[] MESSAGE_DISTURBING_FULL_PROJECTION = {"_id", "account_user_name", "message_from",
            "message_no_disturbing"};

    private static final String[] ACCOUNT_STATUS_COLUMNS = {TrunkingProfileState.FIELD_ID,
            TrunkingProfileState.FIELD_STATUS, TrunkingProfileState.FIELD_UNREG_CAUSE};

    private final Map<Long, ContentValues> accountStatus = new TreeMap<>();
    private PnasDatabase.DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new PnasDatabase.DatabaseHelper(getContext());
        return true;
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase("");
    }

    private static boolean isAccountStatus(Uri uri) {
        return TrunkingProfile.ACCOUNTS_STATUS_TABLE_NAME.equals(uri.getPathSegments().get(0));
    }

    /** The row selection of a URI: its id, if it names one, joined to the caller's selection. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = "_id=" + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isAccountStatus(uri)) {
            MatrixCursor cursor = new MatrixCursor(ACCOUNT_STATUS_COLUMNS);
            synchronized (accountStatus) {
                for (Map.Entry<Long, ContentValues> row : accountStatus.entrySet()) {
                    if (uri.getPathSegments().size() < 2 || row.getKey() == ContentUris.parseId(uri)) {
                        ContentValues v = row.getValue();
                        cursor.addRow(new Object[]{row.getKey(), v.getAsInteger(TrunkingProfileState.FIELD_STATUS),
                                v.getAsInteger(TrunkingProfileState.FIELD_UNREG_CAUSE)});
                    }
                }
            }
            return cursor;
        }
        // A caller may end its sort order with " GROUP BY column" (the call log conversation list does).
        int group = sortOrder == null ? -1 : sortOrder.indexOf(" GROUP BY ");
        Cursor cursor = db().query(uri.getPathSegments().get(0), projection, where(uri, selection), selectionArgs,
                group < 0 ? null : sortOrder.substring(group + 10), null, group < 0 ? sortOrder : sortOrder.substring(0, group));
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isAccountStatus(uri)) {
            synchronized (accountStatus) {
                accountStatus.put(ContentUris.parseId(uri), new ContentValues(values));
            }
            notifyChange(uri);
            return uri;
        }
        long id = db().insert(uri.getPathSegments().get(0), null, values);
        if (id < 0) {
            return null;
        }
        Uri row = Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + "/" + uri.getPathSegments().get(0)),
                String.valueOf(id));
        notifyChange(uri);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isAccountStatus(uri)) {
            synchronized (accountStatus) {
                // A state is written by update as well as by insert: PnasRegManager updates when
                // DatabaseBusiness.getProfileState() answers, and that never answers null.
                accountStatus.computeIfAbsent(ContentUris.parseId(uri), id -> new ContentValues()).putAll(values);
            }
            notifyChange(uri);
            return 1;
        }
        int count = db().update(uri.getPathSegments().get(0), values, where(uri, selection), selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isAccountStatus(uri)) {
            int count;
            synchronized (accountStatus) {
                if (uri.getPathSegments().size() < 2) {
                    count = accountStatus.size();
                    accountStatus.clear();
                } else {
                    count = accountStatus.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
                }
            }
            notifyChange(uri);
            return count;
        }
        int count = db().delete(uri.getPathSegments().get(0), where(uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String table = uri.getPathSegments().get(0);
        return (uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/vnd.hytera." : "vnd.android.cursor.item/vnd.hytera.") + table;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
