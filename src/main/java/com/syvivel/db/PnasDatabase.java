/*
 * Defines the SQLCipher SQLite schema for call logs, messages, conversations, status messages,
 * call recordings, no-disturb flags and settings, and brings older databases up to schema version
 * 9. The open helper creates every table in onCreate. onUpgrade runs numbered steps in order, each
 * guarded by the old version, and then calls onCreate so that any table dropped or never created
 * is rebuilt. Every CREATE uses IF NOT EXISTS, so that final call leaves existing tables as they
 * are. Some steps pass row-by-row data fixes to background threads, which read and write through
 * the content resolver rather than the database handle passed in.
 */
package com.syvivel.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.syvivel.api.TrunkingCallSoundRecord;
import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.MessageDataMigrator;
import com.syvivel.callsupport.SettingDataStore;
import com.syvivel.callsupport.SettingEntry;
import com.syvivel.greendao.entity.TrunkingGroupContactDao;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.Logger;

import java.io.File;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class PnasDatabase {

    /**
     * Open helper whose table strings and numbered upgrade steps must stay in step with each
     * other: a column added to a CREATE string reaches an existing database only through a
     * matching ALTER in onUpgrade.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        private static final String TAG = "SIP ACC_DB";

        /**
         * Upgrades from version 4 onward never alter calllogs, so a column added here appears only
         * in new databases or in ones rebuilt after the version-4 drop.
         */
        private static final String TABLE_CALL_LOGS_CREATE = "CREATE TABLE IF NOT EXISTS calllogs (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "numberlabel TEXT," +
                "numbertype INTEGER," +
                "date INTEGER," +
                "duration INTEGER," +
                "new INTEGER," +
                "number TEXT," +
                "type INTEGER," +
                "account_id INTEGER," +
                "status_code INTEGER," +
                "status_text TEXT," +
                "opt_call_type_desc INTEGER," +
                "opt_priority_attribute INTEGER," +
                "opt_e2ee_enable BOOLEAN," +
                "opt_call_priority INTEGER," +
                "opt_foaoroacsu_indicate INTEGER," +
                "current_record_path TEXT," +
                "username TEXT" +
                ");";

        /**
         * Includes message_repeat_check_postfix, im_file_temp_local_path and account, which steps
         * 2, 3 and 5 add by ALTER to databases that keep their messages table.
         */
        private static final String TABLE_MESSAGES_CREATE = "CREATE TABLE IF NOT EXISTS messages (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "conversation_key INTEGER," +
                "account TEXT," +
                "sender TEXT," +
                "receiver TEXT," +
                "contact TEXT," +
                "body TEXT," +
                "mime_type TEXT," +
                "type INTEGER," +
                "date INTEGER," +
                "status INTEGER," +
                "read BOOLEAN," +
                "full_sender TEXT," +
                "body_type INTEGER," +
                "mode INTEGER," +
                "encode_type INTEGER," +
                "message_e2ee_needed BOOLEAN," +
                "e2ee_key TEXT," +
                "message_send_udn TEXT," +
                "im_server TEXT," +
                "im_file_local_path TEXT," +
                "im_file_temp_local_path TEXT," +
                "im_file_name_before_download TEXT," +
                "im_trumbnail_file_path TEXT," +
                "im_auth_grant_mt TEXT," +
                "im_remote_file_path TEXT," +
                "im_remote_trumbnail_file_path TEXT," +
                "im_status_code INTEGER," +
                "message_size INTEGER," +
                "file_decrypt_file_path TEXT," +
                "im_encrypt_code INTEGER," +
                "message_repeat_check_postfix INTEGER" +
                ");";

        /**
         * The mode, message_send_udn and message_sum columns are added by steps 6 and 7 for
         * databases that kept this table past version 4.
         */
        private static final String TABLE_CONVERSATIONS_CREATE = "CREATE TABLE IF NOT EXISTS conversations(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account_user_name TEXT," +
                "conversation_from TEXT," +
                "full_from TEXT," +
                "date INTEGER," +
                "message_un_read_count INTEGER," +
                "message_body TEXT," +
                "message_read BOOLEAN," +
                "type INTEGER," +
                "top INTEGER," +
                "mode INTEGER," +
                "message_send_udn TEXT," +
                "message_sum INTEGER" +
                ");";

        private static final String TABLE_MESSAGE_NO_DISTURBING_CREATE = "CREATE TABLE IF NOT EXISTS message_disturbing" +
                "(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account_user_name TEXT," +
                "message_from TEXT," +
                "message_no_disturbing INTEGER" +
                ");";

        private static final String TABLE_STATUS_CREATE = "CREATE TABLE IF NOT EXISTS status_message" +
                "(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_name TEXT," +
                "status_message_code TEXT," +
                "status_message_description TEXT" +
                ");";

        private static final String TABLE_SOUND_CALL_RECORD_CREATE = "CREATE TABLE IF NOT EXISTS callsoundrecord (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "number TEXT," +
                "type INTEGER," +
                "username TEXT," +
                "date INTEGER," +
                "callid INTEGER," +
                "callstart INTEGER," +
                "path TEXT," +
                "duration INTEGER," +
                "callnumber TEXT" +
                ");";

        /**
         * Also executed directly by step 9, because SettingDataStore.migrateToProvider needs the
         * table before the closing onCreate runs.
         */
        private static final String TABLE_SETTING_DATA_CREATE = "CREATE TABLE IF NOT EXISTS setting_data(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "udn TEXT," +
                "key TEXT," +
                "value TEXT" +
                ");";

        /**
         * The file name depends on DeviceModels.isMsm8953Arm64(), so the two device kinds keep
         * separate databases. The null is the cursor factory, and 9 is the schema version: raising
         * it triggers onUpgrade, which needs a new step guarded by the old version.
         */
        DatabaseHelper(Context context) {
            super(context,
                    DeviceModels.isMsm8953Arm64() ? "com.hytera.sea.db" : "com.hytera.ocean.db",
                    null, 9);
            Logger.error(TAG,"DatabaseHelper ");
        }

        @Override
        public final void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Runs on a fresh database and again at the end of every upgrade, so each statement
            // must stay idempotent.
            Logger.error(TAG,"onCreate(SQLiteDatabase db) ");
            sqLiteDatabase.execSQL(TABLE_CALL_LOGS_CREATE);
            sqLiteDatabase.execSQL(TABLE_MESSAGES_CREATE);
            sqLiteDatabase.execSQL(TABLE_CONVERSATIONS_CREATE);
            sqLiteDatabase.execSQL(TABLE_STATUS_CREATE);
            sqLiteDatabase.execSQL(TABLE_SOUND_CALL_RECORD_CREATE);
            sqLiteDatabase.execSQL(TABLE_MESSAGE_NO_DISTURBING_CREATE);
            sqLiteDatabase.execSQL(TABLE_SETTING_DATA_CREATE);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Trace for oldVersion 3: steps 2 and 3 are skipped, step 4 drops the tables, step 6's
            // ALTER fails and is caught, step 7 skips its ALTERs but still migrates settings,
            // steps 8 and 9 run, and onCreate rebuilds the dropped tables.
            Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);
            if (oldVersion < 2) {
                // The try lets an ALTER that fails, for example on a column that already exists,
                // only be logged while the later steps still run.
                try {
                    db.execSQL("ALTER TABLE messages ADD message_repeat_check_postfix " +
                            "INTEGER DEFAULT 0");
                    db.execSQL("UPDATE messages SET message_repeat_check_postfix= 0");
                    Logger.debug(TAG, "Upgrade FIELD_MESSAGE_REPEAT_CHECK_POSTFIX done!");
                } catch (SQLiteException e) {
                    Logger.debug(TAG, "Upgrade fail... maybe a crappy rom...", e);
                }
            }
            if (oldVersion < 3) {
                try {
                    db.execSQL("ALTER TABLE messages ADD im_file_temp_local_path " +
                            "TEXT");
                    db.execSQL("UPDATE messages SET im_file_temp_local_path");
                    Logger.debug(TAG, "Upgrade FIELD_IM_FILE_TEMP_LOCAL_PATH done!");
                } catch (SQLiteException e) {
                    Logger.debug(TAG, "Upgrade fail... maybe a crappy rom...", e);
                }
            }
            // From before version 4 the old tables are dropped rather than migrated, so their rows
            // are lost. onCreate at the end rebuilds them, so steps 5 and 7 leave them alone.
            if (oldVersion < 4) {
                // accounts is not in onCreate, so this table is gone for good after the upgrade.
                db.execSQL("DROP TABLE IF EXISTS accounts");
                db.execSQL("DROP TABLE IF EXISTS calllogs");
                db.execSQL("DROP TABLE IF EXISTS messages");
                db.execSQL("DROP TABLE IF EXISTS conversations");
                db.execSQL("DROP TABLE IF EXISTS status_message");
                // Message files kept under the hidden .MPTT folder on external storage are deleted
                // together with the message rows dropped above.
                String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + ".MPTT";
                FileBytesReader.deleteRecursively(new File(filePath + File.separator + "im_decrypt"));
                FileBytesReader.deleteRecursively(new File(filePath + File.separator + "im_temp"));
                FileBytesReader.deleteRecursively(new File(filePath + File.separator + "message"));

            }
            // This step and step 7 have no try, so an error here aborts the whole upgrade.
            if (oldVersion >= 4 && oldVersion < 5) {
                // Runs only when the old version is exactly 4; older databases lost messages in
                // step 4 and get the account column from onCreate.
                db.execSQL("ALTER TABLE messages ADD account TEXT");
            }

            if (oldVersion < 6) {
                try {
                    // For old versions below 4, conversations was dropped in step 4, so this ALTER
                    // throws and is caught, and the background pass below is never started.
                    db.execSQL("ALTER TABLE conversations ADD mode "
                            + "INTEGER DEFAULT 0");
                    db.execSQL("UPDATE conversations SET mode=0");
                    Logger.debug(TAG, "Upgrade FIELD_MODE done!");
                    // Marks each conversation as group (0) or single (1) by looking its sender up among the group contacts
                    new Thread(TAG) {
                        @Override
                        public final void run() {
                            super.run();
                            Context context = PnasApplicationUtil.getInstance().getApplication();
                            // No selection, so every conversation row is returned; a null cursor
                            // skips straight to migrateMessageStatus.
                            Cursor cursor = context.getContentResolver().query(TrunkingConversation.CONVERSATION_URI,
                                    DBProvider.CONVERSATION_PROJECTION, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        do {
                                            String gdn = cursor.getString(cursor.getColumnIndex("conversation_from"));
                                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                                            boolean isGroup = false;

                                            // Group contacts whose groupGdn equals this
                                            // conversation's conversation_from value; any match
                                            // marks the conversation as a group.
                                            List<TrunkingGroupContact> groupLists = GreenDaoDatabaseUtil.getInstance().
                                                    getDaoSession().
                                                    trunkingGroupContactDao.
                                                    queryBuilder().
                                                    where(TrunkingGroupContactDao.Properties.groupGdn.eq(gdn)).
                                                    list();

                                            ContentValues contentValues = new ContentValues();

                                            // A null or empty result leaves isGroup false, so the
                                            // conversation is written as mode 1.
                                            if (groupLists != null) {
                                                if (groupLists.size() > 0) {
                                                    isGroup = true;
                                                }
                                            }

                                            contentValues.put("mode", isGroup ? 0 : 1);
                                            // Updates a single row by appending its id to the base
                                            // URI; for example, id 12 addresses base/12.
                                            context.getContentResolver()
                                                    .update(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, id),
                                                            contentValues, null, null);
                                            MessageDataMigrator.updateConversationMode(context, id, isGroup);
                                        } while (cursor.moveToNext());
                                    }
                                } catch (Exception e) {
                                    // An exception on any row ends the loop, so the rows after it
                                    // keep mode 0; the finally still closes the cursor.
                                    e.printStackTrace();
                                } finally {
                                    cursor.close();
                                }
                            }
                            // Runs after the loop whether or not it succeeded, and also when the
                            // query returned no cursor.
                            MessageDataMigrator.migrateMessageStatus();
                        }
                    }.start();
                } catch (SQLiteException e) {
                    Logger.debug(TAG, "Upgrade fail... maybe a crappy rom...", e);
                }
            }

            if (oldVersion < 7) {
                // Databases below 4 get these columns from onCreate. With no try around it, an
                // ALTER error here ends the upgrade.
                if (oldVersion >= 4) {
                    db.execSQL("ALTER TABLE conversations ADD message_send_udn TEXT");
                    db.execSQL("ALTER TABLE conversations ADD message_sum INTEGER");
                }
                // Runs for every old version below 7, including databases whose tables were
                // dropped.
                SettingEntry.migrateFromTrayDatabase();
            }

            if (oldVersion < 8) {
                // The try covers only starting the thread; exceptions thrown inside run are
                // handled by that method's own catch.
                try {
                    // Moves stored call recording paths from the "MPTT" folder to ".MPTT"
                    new Thread(TAG) {
                        @Override
                        public final void run() {
                            super.run();
                            Logger.debug("PnasSdkDataMigrationUtil", "callRecordPathUpdate");
                            Context context = PnasApplicationUtil.getInstance().getApplication();
                            Cursor cursor = context.getContentResolver().query(TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI,
                                    DBProvider.CALL_SOUND_RECORD_PROJECTION, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        do {
                                            int id = cursor.getInt(cursor.getColumnIndex("_id"));
                                            Logger.debug("PnasSdkDataMigrationUtil", "callrecord: " + new TrunkingCallSoundRecord(cursor).toString());
                                            // Only the first match is replaced; for example,
                                            // /sdcard/MPTT/rec/a.amr becomes
                                            // /sdcard/.MPTT/rec/a.amr.
                                            String path = cursor.getString(cursor.getColumnIndex("path")).replaceFirst("MPTT", ".MPTT");
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("path", path);
                                            context.getContentResolver()
                                                    .update(ContentUris.withAppendedId(TrunkingCallSoundRecord.CALL_SOUND_RECORD_ID_URI_BASE, id),
                                                            contentValues, null, null);
                                        } while (cursor.moveToNext());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    cursor.close();
                                }
                            }
                            // Both path migrations run after the record loop, even when that loop
                            // failed or found no rows.
                            MessageDataMigrator.migrateMessagePaths();
                            MessageDataMigrator.migrateCallLogRecordPaths();
                        }
                    }.start();
                } catch (SQLiteException e) {
                    Logger.debug(TAG, "Upgrade fail... maybe a crappy rom...", e);
                }
            }

            if (oldVersion < 9) {
                // Created here, ahead of the closing onCreate, so that migrateToProvider can write
                // into it through this db handle.
                db.execSQL(TABLE_SETTING_DATA_CREATE);
                SettingDataStore.migrateToProvider(db);
            }

            // Recreates every table dropped in step 4 with the full current column set and leaves
            // existing tables unchanged.
            onCreate(db);
        }
    }

}
