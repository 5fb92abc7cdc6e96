/*
 * Rewrites stored message and call-log rows through the ContentResolver in place. Each method
 * queries rows, builds a ContentValues per row, and updates that row by appending its "_id" to the
 * matching ID URI base. Path migrations replace the first "MPTT" with ".MPTT" to match the hidden
 * root that AppStorageManager builds; the status migration maps old status codes to new ones by
 * body type and sender. Any exception is printed and ends the loop early, leaving rows already
 * updated as they are, and the cursor is always closed in finally.
 */
package com.syvivel.callsupport;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.syvivel.api.TrunkingManager;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.Logger;

public final class MessageDataMigrator
{
    /**
     * Issues one update per matching row, not a single bulk update. No rows or a null cursor
     * leaves the data unchanged.
     */
    public static void updateConversationMode(Context context, int conversationKey, boolean mode)
    {
        Cursor cursor = context.getContentResolver().query(
                TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION,
                "conversation_key=?",
                new String[]{String.valueOf(conversationKey)}, null);
        if (cursor != null)
        {
            try
            {
                if (cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    do
                    {
                        int msgId = cursor.getInt(cursor.getColumnIndex("_id"));
                        ContentValues values = new ContentValues();
                        // Inverted mapping: true is stored as 0 and false as 1.
                        values.put("mode", mode ? 0 : 1);
                        context.getContentResolver().update(
                                ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, msgId),
                                values, null, null);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                cursor.close();
            }
        }
    }

    /**
     * Walks every message row, with no selection, and rewrites the body and the four file-path
     * columns.
     */
    public static void migrateMessagePaths()
    {
        TrunkingMessage msg;
        String body;
        String imFileLocalPath;
        String tempPath;
        String thumbPath;
        String decryptedPath;

        Logger.debug("PnasSdkDataMigrationUtil", "messagePathUpdate");
        Context context = PnasApplicationUtil.getInstance().getApplication();
        Cursor cursor = context.getContentResolver().query(
                TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION,
                null, null, null);

        if (cursor != null) {
            try
            {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        int msgId = cursor.getInt(cursor.getColumnIndex("_id"));
                        msg = new TrunkingMessage(cursor);
                        Logger.debug("PnasSdkDataMigrationUtil", "message: " + msg.toString());
                        body = "";
                        imFileLocalPath = "";
                        tempPath = "";
                        thumbPath = "";
                        decryptedPath = "";
                        // getColumnIndex returns -1 when the projection lacks the column; in that
                        // case the field stays "" and is not written.
                        if (cursor.getColumnIndex("body") != -1) {
                            body = cursor.getString(cursor.getColumnIndex("body"));
                            if (body != null && !"".equals(body)) {
                                // replaceFirst takes a regex, and "MPTT" has no special
                                // characters, so it matches literally. "/sdcard/MPTT/a.jpg"
                                // becomes "/sdcard/.MPTT/a.jpg". Run this only once per data set:
                                // a second pass would match inside ".MPTT" and give "..MPTT".
                                body = body.replaceFirst("MPTT", ".MPTT");
                            } else {
                                body = "";
                            }
                        }
                        if (cursor.getColumnIndex("im_file_local_path") != -1) {
                            imFileLocalPath = cursor.getString(cursor.getColumnIndex("im_file_local_path"));
                            if (imFileLocalPath != null && !"".equals(imFileLocalPath)) {
                                imFileLocalPath = imFileLocalPath.replaceFirst("MPTT", ".MPTT");
                            } else {
                                imFileLocalPath = "";
                            }
                        }
                        if (cursor.getColumnIndex("im_file_temp_local_path") != -1) {
                            tempPath = cursor.getString(cursor.getColumnIndex("im_file_temp_local_path"));
                            if (tempPath != null && !"".equals(tempPath)) {
                                tempPath = tempPath.replaceFirst("MPTT", ".MPTT");
                            } else {
                                tempPath = "";
                            }
                        }
                        // These two columns are tested by a non-null value rather than by index,
                        // so they must be present in MESSAGE_PROJECTION. If one is missing,
                        // getString throws, the catch runs and the loop stops.
                        if (cursor.getString(cursor.getColumnIndex("im_trumbnail_file_path")) != null) {
                            thumbPath = cursor.getString(cursor.getColumnIndex("im_trumbnail_file_path"));
                            if (thumbPath != null && !"".equals(thumbPath)) {
                                thumbPath = thumbPath.replaceFirst("MPTT", ".MPTT");
                            } else {
                                thumbPath = "";
                            }
                        }
                        if (cursor.getString(cursor.getColumnIndex("file_decrypt_file_path")) != null) {
                            decryptedPath = cursor.getString(cursor.getColumnIndex("file_decrypt_file_path"));
                            if (decryptedPath != null && !"".equals(decryptedPath)) {
                                decryptedPath = decryptedPath.replaceFirst("MPTT", ".MPTT");
                            } else {
                                decryptedPath = "";
                            }
                        }
                        // Only non-empty results are put, so null or empty columns are left
                        // untouched in the database. values can be empty, and the update is still
                        // issued.
                        ContentValues values = new ContentValues();
                        if (!"".equals(body)) {
                            values.put("body", body);
                        }
                        if (!"".equals(imFileLocalPath)) {
                            values.put("im_file_local_path", imFileLocalPath);
                        }
                        if (!"".equals(tempPath)) {
                            values.put("im_file_temp_local_path", tempPath);
                        }
                        if (!"".equals(thumbPath)) {
                            values.put("im_trumbnail_file_path", thumbPath);
                        }
                        if (!"".equals(decryptedPath)) {
                            values.put("file_decrypt_file_path", decryptedPath);
                        }
                        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, msgId), values, null, null);
                    } while (cursor.moveToNext());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
    }

    /**
     * Applies the same "MPTT" to ".MPTT" rewrite to current_record_path on every call-log row,
     * under the same run-once rule.
     */
    public static void migrateCallLogRecordPaths()
    {
        PnasApplicationUtil manager;
        Context context;
        Cursor cursor;
        String currentRecordPath;
        manager = PnasApplicationUtil.getInstance();
        context = manager.getApplication();
        cursor = context.getContentResolver().query(
                TrunkingManager.CALLLOG_URI, DBProvider.CALL_LOG_PROJECTION,
                null, null, null);

        if (cursor != null) {
            try
            {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        int callLogId = cursor.getInt(cursor.getColumnIndex("_id"));
                        // Stays empty when the column is absent or null, so nothing is put for
                        // that row.
                        currentRecordPath = ""; // Initialisation
                        if (cursor.getColumnIndex("current_record_path") != -1) {
                            currentRecordPath = cursor.getString(cursor.getColumnIndex("current_record_path"));
                            if (currentRecordPath != null && !"".equals(currentRecordPath)) {
                                currentRecordPath = currentRecordPath.replaceFirst("MPTT", ".MPTT");
                            } else {
                                currentRecordPath = "";
                            }
                        }
                        ContentValues values = new ContentValues();
                        if (!"".equals(currentRecordPath)) {
                            values.put("current_record_path", currentRecordPath);
                        }
                        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingManager.CALLLOG_ID_URI_BASE, callLogId), values, null, null);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                cursor.close();
            }
        }
    }

    /**
     * Rewrites the status of every message. Body types 1, 2 and 7 map 200 to 200 for the own side
     * and 202 otherwise, and map any other value to 405. Body types 3 to 6 use im_status_code: for
     * own messages 10→-1, 2→401, 1→201, 3→200, else 405; for others 6→504, 5→204, 7→202, 9→204,
     * else 505. For example, type 4 from another sender with code 6 becomes 504.
     */
    public static void migrateMessageStatus()
    {
        Context context = PnasApplicationUtil.getInstance().getApplication();
        Cursor cursor = context.getContentResolver().query(
                TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION, null, null, null);

        if (cursor != null)
        {
            try
            {
                if (cursor.getCount() > 0)
                {
                    cursor.moveToFirst();
                    do
                    {
                        int msgId = cursor.getInt(cursor.getColumnIndex("_id"));
                        int bodyType = cursor.getInt(cursor.getColumnIndex("body_type"));
                        int oldStatus = cursor.getInt(cursor.getColumnIndex("status"));
                        String sender = cursor.getString(cursor.getColumnIndex("sender"));
                        // A case-sensitive match: only the exact sender "SELF" counts as the own
                        // side.
                        boolean isSelf = sender.equals("SELF");
                        int newStatus;
                        // Body types 1, 2 and 7 keep their result; 3 to 6 are mapped from the transfer status code
                        if (bodyType == 2 || bodyType == 1 || bodyType == 7)
                        {
                            if (oldStatus == 200)
                            {
                                newStatus = (isSelf ? 200 : 202) ;
                            }
                            else
                            {
                                newStatus = 405 ;
                            }
                        }
                        else if (bodyType == 3 || bodyType == 4 ||
                                bodyType == 5 || bodyType == 6)
                        {
                            // im_status_code is read only for these transfer types; for other
                            // types the old status alone decides.
                            int imStatusCode = cursor.getInt(cursor.getColumnIndex("im_status_code"));

                            if (isSelf)
                            {
                                if (imStatusCode == 10)
                                {
                                    newStatus = -1;
                                }
                                else if (imStatusCode == 2)
                                {
                                    newStatus = 401;
                                }
                                else if (imStatusCode == 1)
                                {
                                    newStatus = 201;
                                }
                                else if (imStatusCode == 3)
                                {
                                    newStatus = 200;
                                }
                                else
                                {
                                    newStatus = 405;
                                }
                            }
                            else
                            {
                                if (imStatusCode == 6)
                                {
                                    newStatus = 504;
                                }
                                else if (imStatusCode == 5)
                                {
                                    newStatus = 204;
                                }
                                else if (imStatusCode == 7)
                                {
                                    newStatus = 202;
                                }
                                else if (imStatusCode == 9)
                                {
                                    newStatus = 204;
                                }
                                else
                                {
                                    newStatus = 505;
                                }
                            }
                        } else {
                            // Any other body type ignores the old status and takes 200 for own
                            // messages or 202 otherwise.
                            newStatus = isSelf ? 200 : 202;
                        }
                        ContentValues values = new ContentValues();
                        values.put("status", newStatus);
                        // Only the status column is written, so other fields of the row keep their
                        // values.
                        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, msgId), values, null, null);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                cursor.close();
            }
        }
    }


}
