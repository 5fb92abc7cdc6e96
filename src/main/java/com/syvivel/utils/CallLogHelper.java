/*
 * Answers two existence questions by querying content providers: whether a call sound record
 * exists for the current user and a given call start time, and whether a call log row exists for
 * an account, a remote contact and a date. Both methods match on exact equality of the
 * string-converted values. Both report only whether at least one row came back, and they close the
 * cursor whenever the query returns one.
 */
package com.syvivel.utils;

import android.content.Context;
import android.database.Cursor;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingCallSoundRecord;
import com.syvivel.api.TrunkingManager;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.db.DBProvider;

public final class CallLogHelper {

    /**
     * The username comes from the current user settings, and callstart must match exactly. Any
     * exception, including one from the query itself, is printed and yields false. The early
     * return of true still runs the finally block, so the cursor is closed.
     */
    public static boolean hasCallSoundRecord(Context context, long startTime) {
        try {
            String userName = UserSettings.getUdn();
            Cursor soundRecordCursor = context.getContentResolver().query(
                TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI,
                DBProvider.CALL_SOUND_RECORD_PROJECTION,
                "username=? AND " +
                    "callstart=? ",
                new String[]{userName,String.valueOf(startTime)},
                null);
            if(null != soundRecordCursor){
                try {
                    if (soundRecordCursor.getCount() > 0)
                        return true;
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    soundRecordCursor.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasCallLog(Context context, TrunkingCallSession session, long startTime, String accountName) {
        boolean hasCallLog = false;
        // Unlike the sound record check, this query is outside any try block. A failing query
        // therefore reaches the caller.
        Cursor callLogCursor = context.getContentResolver().query(
            TrunkingManager.CALLLOG_URI,
            new String[]{"_id"},
            "username=? AND " +
                "number=? AND " +
                "date=?",
            new String[]{accountName, session.getRemoteContact(), String.valueOf(startTime)},
            null);
        if(null != callLogCursor){
            try {
                if (callLogCursor.getCount() > 0) {
                    callLogCursor.moveToFirst();
                    hasCallLog = true;
                    callLogCursor.moveToNext();
                }
            }catch (Exception e){
                Logger.debug("CallLogHelper", "Error on looping over status messages",e);
            }finally {
                callLogCursor.close();
            }
        }
        return hasCallLog;
    }

}
