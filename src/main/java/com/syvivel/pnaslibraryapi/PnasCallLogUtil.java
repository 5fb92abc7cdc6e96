/*
 * Singleton that reads, caches and deletes call log and call sound record rows through the content
 * resolver, mostly filtered by the current user's udn from PnasUserUtil. It keeps one cached
 * conversation list with one row per number, rebuilt in place by loadCallLogConversation. init()
 * clears that cache and registers a ContentObserver on the call log URI, so every later change to
 * the table reloads the cache and then posts an EventBus event. Query methods catch their
 * exceptions and return what they collected, which may be an empty list, instead of throwing.
 */
package com.syvivel.pnaslibraryapi;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;

import com.syvivel.api.TrunkingCallLog;
import com.syvivel.api.TrunkingCallSoundRecord;
import com.syvivel.api.TrunkingManager;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibraryapi.callback.CallLogConversationDataBaseChangedCallbackEvent;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PnasCallLogUtil {

    private final static String TAG = "SDK_PnasCallLogUtil";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile PnasCallLogUtil instance;
    /**
     * Application context taken once in the constructor and held for the life of the singleton.
     */
    private Context context;
    /**
     * Shared cache returned by reference from getCallLogConversationList and rewritten in place by
     * loadCallLogConversation, so callers holding it see each reload; the code does no
     * synchronization around it.
     */
    private List<TrunkingCallLog> trunkingCallLogConversationList = new ArrayList<>();

    /**
     * 監聽通話紀錄資料庫是否發生變動，變動時重新載入對話紀錄列表並發送通知。
     */
    private ContentObserver contentObserver = new ContentObserver(new Handler()) {
        // new Handler() binds to the Looper of the thread that first calls getInstance, so that
        // thread must have a Looper, and onChange runs on it.
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The cache is reloaded before the event is posted, so a subscriber that calls
            // getCallLogConversationList gets the refreshed rows.
            loadCallLogConversation();

            // The event carries no data; subscribers are expected to read the cache themselves.
            CallLogConversationDataBaseChangedCallbackEvent callbackEvent = new CallLogConversationDataBaseChangedCallbackEvent();
            EventBus.getDefault().post(callbackEvent);
        }
    };

    /**
     * PnasApplicationUtil must already hold the application before the first getInstance call,
     * since the context is read only here.
     */
    private PnasCallLogUtil() {
        context = PnasApplicationUtil.getInstance().getApplication();
    }

    /**
     * 取得對話紀錄通話語音位置。
     *
     * @param date 撥打起始時間。
     * @return 回傳對話紀錄通話語音位置。
     */
    private List<TrunkingCallSoundRecord> getCallSoundRecord(long date) {
        // Links recordings to a call by exact equality between their callstart and the call log's
        // date, for the current user only.
        List<TrunkingCallSoundRecord> callSoundRecordList = new ArrayList<>();
        try {
            String username = PnasUserUtil.getInstance().getUdn();
            Cursor cursor = context.getContentResolver().query(TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI, DBProvider.CALL_SOUND_RECORD_PROJECTION, "username=? AND callstart=? ",
                    new String[]{username, String.valueOf(date)}, null);
            if (cursor != null) {
                try {
                    // The count check keeps the do/while from building an item when the cursor is
                    // empty and moveToFirst has no row to land on.
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            TrunkingCallSoundRecord item = new TrunkingCallSoundRecord(cursor);
                            callSoundRecordList.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a null cursor or any exception the list is returned as far as it was filled, possibly
        // empty.
        return callSoundRecordList;
    }

    public static PnasCallLogUtil getInstance() {
        if (instance == null) {
            synchronized (PnasCallLogUtil.class) {
                if (instance == null) {
                    instance = new PnasCallLogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 載入對話紀錄列表（每個號碼最新一筆）。
     */
    private void loadCallLogConversation() {
        // Rows are also collected into this local list, but the cache is what the method keeps.
        List<TrunkingCallLog> trunkingCallLogList = new ArrayList<>();
        try {
            String username = PnasUserUtil.getInstance().getUdn();

            // The sort order string also carries GROUP BY number, relying on the provider to place
            // it in the query so one row per number comes back, newest first.
            Cursor cursor = context.getContentResolver().query(TrunkingManager.CALLLOG_URI, DBProvider.CALL_LOG_PROJECTION, "username=?", new String[]{username},
                    "date DESC GROUP BY number");
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {

                        cursor.moveToFirst();
                        // Trims the cache from the end until it is no longer than the result.
                        // Example: cache of 5, cursor of 3, so removeSize is 2 and the last two
                        // entries go.
                        if(trunkingCallLogConversationList.size() > cursor.getCount()) {
                            int removeSize = trunkingCallLogConversationList.size() - cursor.getCount();
                            for (int i = 0; i < removeSize; i++) {
                                trunkingCallLogConversationList.remove(trunkingCallLogConversationList.get(trunkingCallLogConversationList.size()-1));
                            }
                        }

                        // index walks the cache in step with the cursor. Existing entries are
                        // overwritten through createFromContentValue, so caller references stay
                        // valid. Extra rows are appended. Example: cache of 2, cursor of 4, so
                        // entries 0 and 1 are updated and two new objects are added.
                        int index = 0;
                        do {
                            TrunkingCallLog trunkingCallLog = new TrunkingCallLog(cursor);
                            trunkingCallLogList.add(trunkingCallLog);

                            if(index >= trunkingCallLogConversationList.size()) {
                                TrunkingCallLog item = new TrunkingCallLog(cursor);
                                trunkingCallLogConversationList.add(item);
                            } else {
                                ContentValues contentValues = new ContentValues();
                                DatabaseUtils.cursorRowToContentValues(cursor, contentValues);
                                trunkingCallLogConversationList.get(index).createFromContentValue(contentValues);
                            }
                            index++;
                        } while (cursor.moveToNext());
                    } else {
                        // Zero rows empties the cache; a null cursor or an exception leaves it as
                        // it was.
                        trunkingCallLogConversationList.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除未接通話紀錄。
     */
    public void clearMissCall() {
        // Moves rows whose new column is 1 to 2. The where clause has no username filter, so it
        // applies to every matching row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("new", "2");
        context.getContentResolver().update(TrunkingManager.CALLLOG_URI, contentValues,
                "new=?", new String[] {"1"});
    }

    /**
     * 刪除所有通話紀錄。
     */
    public void deleteAllCallLog() {
        // Deletes only the current user's rows; unlike the other delete methods, resolver
        // exceptions are not caught here and reach the caller.
        Logger.debug(TAG, "deleteAllCallLog() called");
        context.getContentResolver().delete(TrunkingManager.CALLLOG_URI, "username=?",
                new String[]{PnasUserUtil.getInstance().getUdn()});
    }

    /**
     * 刪除指定通話紀錄。
     *
     * @param id 紀錄在資料庫裡的id。
     */
    public void deleteCallLog(int id) {
        try {
            // Matches by _id alone, without the username filter.
            context.getContentResolver().delete(TrunkingManager.CALLLOG_URI, "_id = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 刪除指定對同一號碼對話紀錄。 */
    public void deleteCallLogConversation(TrunkingCallLog trunkingCallLog) {
        try {
            // Removes every row of this user with the given number, which is the whole
            // conversation; a null argument ends in the catch.
            String username = PnasUserUtil.getInstance().getUdn();
            context.getContentResolver().delete(TrunkingManager.CALLLOG_URI,
                    "username=? AND number=?", new String[]{username, trunkingCallLog.getNumber()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 刪除指定對同一號碼對話紀錄。 */
    public void deleteCallLogConversation(List<TrunkingCallLog> trunkingCallLogList) {
        try {
            // A null or empty list does nothing.
            if (trunkingCallLogList != null && trunkingCallLogList.size() != 0) {
                // Slot 0 holds the username and slots 1..n the numbers, matching the placeholders
                // in order. For two numbers the selection is "username=? AND (number=? OR
                // number=?)" with args [udn, n1, n2].
                String[] selectionArgs = new String[trunkingCallLogList.size() + 1];
                String username = PnasUserUtil.getInstance().getUdn();

                selectionArgs[0] = username;
                StringBuilder selection = new StringBuilder();
                selection.append(" AND (");

                for (int i = 0; i < trunkingCallLogList.size(); i++) {
                    selectionArgs[i + 1] = trunkingCallLogList.get(i).getNumber();
                    selection.append("number=?");

                    if (i != (trunkingCallLogList.size() - 1)) {
                        selection.append(" OR ");
                    }
                }
                selection.append(")");
                context.getContentResolver().delete(TrunkingManager.CALLLOG_URI,
                        "username=?" + selection.toString(), selectionArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刪除指定通話紀錄。
     *
     * @param trunkingCallLogList 列表。
     */
    public void deleteCallLogList(List<TrunkingCallLog> trunkingCallLogList) {
        try {
            if (trunkingCallLogList != null && trunkingCallLogList.size() != 0) {
                // Same construction as the number variant, but by _id, so only the listed rows go.
                // For ids 7 and 9 the args are [udn, "7", "9"].
                String[] selectionArgs = new String[trunkingCallLogList.size() + 1];
                String username = PnasUserUtil.getInstance().getUdn();

                selectionArgs[0] = username;
                StringBuilder selection = new StringBuilder();
                selection.append(" AND (");

                for (int i = 0; i < trunkingCallLogList.size(); i++) {
                    selectionArgs[i + 1] = String.valueOf(trunkingCallLogList.get(i).getId());
                    selection.append("_id=?");

                    if (i != (trunkingCallLogList.size() - 1)) {
                        selection.append(" OR ");
                    }
                }

                selection.append(")");
                context.getContentResolver().delete(TrunkingManager.CALLLOG_URI,
                        "username=?" + selection.toString(), selectionArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刪除指定通話錄音記錄。
     *
     * @param id 記錄在資料庫裡的id。
     */
    public void deleteCallSoundRecord(int id) {
        try {
            // Matches by _id alone, without the username filter.
            context.getContentResolver().delete(TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI,
                    "_id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刪除指定通話錄音紀錄。
     *
     * @param trunkingCallSoundRecordList 對話紀錄語音位置列表。
     */
    public void deleteCallSoundRecordList(List<TrunkingCallSoundRecord> trunkingCallSoundRecordList) {
        try {
            if (trunkingCallSoundRecordList != null && trunkingCallSoundRecordList.size() != 0) {
                // Builds "username=? AND (_id=? OR ...)" the same way as deleteCallLogList,
                // against the sound record table.
                String[] selectionArgs = new String[trunkingCallSoundRecordList.size() + 1];
                String username = PnasUserUtil.getInstance().getUdn();

                selectionArgs[0] = username;
                StringBuilder selection = new StringBuilder();
                selection.append(" AND (");

                for (int i = 0; i < trunkingCallSoundRecordList.size(); i++) {
                    selectionArgs[i + 1] = String.valueOf(trunkingCallSoundRecordList.get(i).getId());
                    selection.append("_id=?");

                    if (i != (trunkingCallSoundRecordList.size() - 1)) {
                        selection.append(" OR ");
                    }
                }

                selection.append(")");
                context.getContentResolver().delete(TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI,
                        "username=?" + selection.toString(), selectionArgs);

                // 該通話已無錄音時，清除通話紀錄上的錄音路徑
                if (getCallSoundRecord(trunkingCallSoundRecordList.get(0).getCallstart()).size() == 0) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("current_record_path", "");
                    context.getContentResolver().update(TrunkingManager.CALLLOG_URI, contentValues,
                            "date=?", new String[]{"" + trunkingCallSoundRecordList.get(0).getCallstart()});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得對話紀錄列表（每個號碼最新一筆），列表為空時先重新載入。
     */
    public List<TrunkingCallLog> getCallLogConversationList() {
        // Loads only when the cache is empty. Without init registering the observer, a non-empty
        // cache is not refreshed by later database changes.
        if(trunkingCallLogConversationList.isEmpty()) {
            loadCallLogConversation();
        }
        return trunkingCallLogConversationList;
    }

    /**
     * 取得指定通話紀錄的通話錄音列表。
     *
     * @param trunkingCallLog 對話紀錄。
     * @return 回傳該通話紀錄的通話錄音列表。
     */
    public List<TrunkingCallSoundRecord> getCallSoundRecord(TrunkingCallLog trunkingCallLog) {
        // Uses the call log's date as the callstart key for the private query.
        return getCallSoundRecord(trunkingCallLog.getDate());
    }

    /**
     * 取得通話紀錄列表。
     *
     * @param limit 限制筆數，0 表示不限制。
     */
    public List<TrunkingCallLog> getCallLogList(int limit) {
        List<TrunkingCallLog> trunkingCallLogList = new ArrayList<>();
        try {
            String username = PnasUserUtil.getInstance().getUdn();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("date DESC");
            // Example: limit 20 gives "date DESC LIMIT 20", and 0 gives "date DESC"; any other
            // value, negative included, is appended as it is.
            stringBuilder.append(limit == 0 ? "" : " LIMIT " + limit);
            Cursor cursor = context.getContentResolver().query(TrunkingManager.CALLLOG_URI, DBProvider.CALL_LOG_PROJECTION,
                    "username=?",
                    new String[]{username}, stringBuilder.toString());
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            TrunkingCallLog item = new TrunkingCallLog(cursor);
                            trunkingCallLogList.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trunkingCallLogList;
    }

    /**
     * 初始化設定。
     */
    public void init() {
        try {
            // Clearing the cache here makes the next getCallLogConversationList call reload from
            // the database.
            trunkingCallLogConversationList.clear();

            // Unregistering first keeps repeated init calls from registering the same observer
            // twice.
            context.getContentResolver().unregisterContentObserver(contentObserver);
            // notifyForDescendants is true, so changes reported on URIs under the call log URI
            // also trigger onChange.
            context.getContentResolver().registerContentObserver(TrunkingManager.CALLLOG_URI, true, contentObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得通話紀錄列表。
     *
     * @param number 撥打號碼。
     */
    public List<TrunkingCallLog> getCallLogList(String number) {
        List<TrunkingCallLog> trunkingCallLogList = new ArrayList<>();
        try {
            String username = PnasUserUtil.getInstance().getUdn();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("date DESC");
            // Exact match on number for the current user, newest first, with no limit.
            Cursor cursor = context.getContentResolver().query(TrunkingManager.CALLLOG_URI, DBProvider.CALL_LOG_PROJECTION,
                    "username=? AND number=?",
                    new String[]{username, number}, stringBuilder.toString());
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            TrunkingCallLog item = new TrunkingCallLog(cursor);
                            trunkingCallLogList.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trunkingCallLogList;
    }

    /**
     * 資料清空。
     */
    public void onDestroy() {
        try {
            // Only the cache is cleared; the observer stays registered, so a later database change
            // will load it again.
            trunkingCallLogConversationList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
