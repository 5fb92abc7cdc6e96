/*
 * Keeps a per-user, in-memory list of conversation rows from the conversation content provider,
 * and wraps deletes, searches and read or top updates on those rows. The list fills lazily on the
 * first getConversationList() call. After init(), a content observer reloads it in place whenever
 * the conversation URI changes, then posts a ConversationDataBaseChangedCallbackEvent on the
 * default EventBus. Every query is scoped by the current user's udn, so rows load only after
 * PnasUserUtil has one. Filtered searches and single-record lookups go to the provider directly
 * and leave the cached list alone.
 */
package com.syvivel.pnaslibraryapi;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.text.TextUtils;

import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibraryapi.callback.ConversationDataBaseChangedCallbackEvent;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.ClickDebouncer;
import com.syvivel.utils.DelayHandler;
import com.syvivel.utils.Logger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PnasConversationUtil {

    private static final String TAG = "SDK_PnasConversationUtil";
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile PnasConversationUtil instance; //声明成 volatile

    public static PnasConversationUtil getInstance() {
        if (instance == null) {
            synchronized (PnasConversationUtil.class) {
                if (instance == null) {
                    instance = new PnasConversationUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Application context taken once at construction, so PnasApplicationUtil must already hold the
     * application before the first getInstance() call.
     */
    private Context context;
    /**
     * Cached rows in "top DESC, date DESC" order. The list object is never replaced, only mutated,
     * so a reference returned by getConversationList() sees later reloads.
     */
    private List<TrunkingConversation> trunkingConversationList = new ArrayList<>();

    private PnasConversationUtil() {
        this.context = PnasApplicationUtil.getInstance().getApplication();
    }

    /**
     * Builds the WHERE clause for a search, with one placeholder for the account udn. Quotes are
     * doubled and % and _ are prefixed with '/', to match the "escape '/'" clause. A key that
     * parses as a BigInteger, such as "12", matches conversation_from LIKE '%12%' or any contact
     * number whose name contains it; other keys match only those contact numbers. Both branches
     * end with " AND type!=100".
     */
    private String getSearchSelection(String filterKey) {
        String selection;
        if (TextUtils.isEmpty(filterKey)) {
            selection = "account_user_name=? ";
        } else {
            filterKey = filterKey.replace("'", "''");
            filterKey = filterKey.replace("\"", "\"\"");
            filterKey = filterKey.replace("%", "/%");
            filterKey = filterKey.replace("_", "/_");
            List<String> numbersContainName = PnasContactUtil.getInstance().getNumbersContainName(filterKey);
            String strName = "\"" + TextUtils.join("\",\"", numbersContainName) + "\"";
            try {
                new BigInteger(filterKey);
                selection = "account_user_name=? and (conversation_from LIKE '%" + filterKey + "%' escape '/' or conversation_from in ( " + strName + "))";
            } catch (NumberFormatException e) {
                selection = "account_user_name=? and conversation_from in ( " + strName + ") ";
            }
        }
        selection += " AND type!=100";
        return selection;
    }

    /**
     * Reconciles the cache with the provider without swapping the list. First it trims extra tail
     * entries, then it overwrites existing positions in cursor order and appends new rows. For
     * example, a 5-entry cache and a 3-row cursor trim to 3, then overwrite positions 0 to 2. An
     * empty cursor clears the list, and a missing udn leaves it untouched.
     */
    private void loadConversationList() {
        if (TextUtils.isEmpty(PnasUserUtil.getInstance().getUdn())) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(TrunkingConversation.CONVERSATION_URI, DBProvider.CONVERSATION_PROJECTION, "account_user_name=?", new String[]{PnasUserUtil.getInstance().getUdn()}, "top DESC , date DESC");
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

//                    drop trailing entries the cursor no longer has
                    if (trunkingConversationList.size() > cursor.getCount()) {
                        int removeCount = trunkingConversationList.size() - cursor.getCount();
                        for (int i = 0; i < removeCount; i++) {
                            trunkingConversationList.remove(trunkingConversationList.get(trunkingConversationList.size() - 1));
                        }
                    }

                    int pos = 0;

                    do {
//                        Update or add conversation
                        if (pos >= trunkingConversationList.size()) {
                            TrunkingConversation conversation = new TrunkingConversation(cursor);
                            trunkingConversationList.add(conversation);
                        } else {
                            ContentValues content = new ContentValues();
                            DatabaseUtils.cursorRowToContentValues(cursor, content);
                            trunkingConversationList.get(pos).createFromContentValue(content);
                        }
                        pos++;
                    } while (cursor.moveToNext());
                } else {
                    trunkingConversationList.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
    }

    public void deleteAllConversation() {
        Logger.log(TAG, "deleteAllConversation() called");

        context.getContentResolver().delete(TrunkingConversation.CONVERSATION_URI, "account_user_name=?", new String[]{PnasUserUtil.getInstance().getUdn()});

        PnasMessageUtil.getInstance().deleteAllMessages();
    }

    /**
     * Removes the conversation row on the calling thread, then deletes the message files and
     * message rows on a new background thread.
     */
    public void deleteConversation(final int conversationId) {

        try {
            context.getContentResolver().delete(TrunkingConversation.CONVERSATION_URI, "_id=?", new String[]{String.valueOf(conversationId)});

            Thread thread = new Thread() {
                @Override
                public void run() {
                    // Runs before the row delete because it needs the message rows to find each
                    // message's file. Messages whose e2ee_key equals "ZipUtil_e2ee" are left out
                    // of file deletion, but their rows are still removed below.
                    Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION,
                            "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull)"
                            , new String[]{conversationId + "", "ZipUtil_e2ee"}, null);
                    if (cursor != null) {
                        try {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                do {
                                    TrunkingMessage conversation = new TrunkingMessage(cursor);
                                    conversation.deleteMessageFile();
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception ex) {
                            Logger.log(TAG, "Error on query conversation number", ex);
                        } finally {
                            cursor.close();
                        }
                    }

                    context.getContentResolver().delete(TrunkingMessage.MESSAGE_URI, "conversation_key=?", new String[]{conversationId + ""});

                }
            };
            thread.start();
        } catch (Exception e) {
            Logger.log("deleteOneMessages", "Error on query conversation id", e);
        }

    }

    /**
     * Scans the cached list linearly, which may trigger the first load. It returns null when no
     * cached conversation has that id.
     */
    public TrunkingConversation getConversation(int relationId) {
        for (TrunkingConversation conversation : getConversationList()) {
            if (conversation.getId() == relationId) {
                return conversation;
            }
        }
        return null;
    }

    public Cursor getConversationCursor(String filterKey) {
        ContentResolver cr = context.getContentResolver();
        return cr.query(TrunkingConversation.CONVERSATION_URI, DBProvider.CONVERSATION_PROJECTION,
                getSearchSelection(filterKey),
                new String[]{PnasUserUtil.getInstance().getUdn()}
                ,
                "top DESC , date DESC"
        );
    }

    /**
     * Reads straight from the provider by id URI, bypassing the cache. The loop keeps the last row
     * returned, and null means the query yielded no row.
     */
    public TrunkingConversation getConversationDbRecord(long conversationId) {
        TrunkingConversation trunkingConversation = null;
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversationId), null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        trunkingConversation = new TrunkingConversation(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Exception exception) {
                Logger.log("chooseContact", "Error on looping over sip profiles", exception);
            } finally {
                cursor.close();
            }
        }
        return trunkingConversation;
    }

    /**
     * Loads only while the cache is empty. After that, freshness depends on the observer
     * registered by init(), so without init() the list stays at its first load.
     */
    public List<TrunkingConversation> getConversationList() {
        if (trunkingConversationList.isEmpty()) {
            loadConversationList();
        }
        return trunkingConversationList;
    }

    /**
     * Returns a new list built from a filtered query on each call. The local variable shadows the
     * cached field, which this method never touches.
     */
    public List<TrunkingConversation> getConversationList(String filterKey) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(TrunkingConversation.CONVERSATION_URI, DBProvider.CONVERSATION_PROJECTION,
                getSearchSelection(filterKey),
                new String[]{PnasUserUtil.getInstance().getUdn()}
                ,
                "top DESC , date DESC"
        );
        List<TrunkingConversation> trunkingConversationList = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        TrunkingConversation conversation = new TrunkingConversation(cursor);
                        trunkingConversationList.add(conversation);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.log(TAG, "Error on query conversation number", e);
            } finally {
                cursor.close();
            }
        }

        return trunkingConversationList;
    }

    /**
     * Clears the cache, so the next read reloads for the current user. Unregistering first keeps
     * repeated init() calls from registering the observer twice; notifyForDescendants is true, so
     * changes on child URIs also fire it.
     */
    public void init() {
        try {
            trunkingConversationList.clear();
            context.getContentResolver().unregisterContentObserver(contentObserver);
            context.getContentResolver().registerContentObserver(TrunkingConversation.CONVERSATION_URI, true, contentObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any reload queued by the observer and empties the cache.
     */
    public void onDestroy() {
        try {
            DelayHandler.cancelDelayed();
            trunkingConversationList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums unread counts from the cached list, not from a fresh query, so it reflects the last
     * reload.
     */
    public int queryAllUnReadMessageCount() {
        int unReadMessageCount = 0;

        for (TrunkingConversation tk : getConversationList()) {
            unReadMessageCount += tk.getMessageUnReadCount();
        }

        return unReadMessageCount;
    }

    public ArrayList<String> queryConversationAllImages(int conversationId) {
        return DatabaseBusiness.getInstance()
                .getFilePaths(conversationId, null);
    }


    public ArrayList<String> queryConversationAllImages(int conversationId, ArrayList<Integer> messgeIds) {
        return DatabaseBusiness.getInstance()
                .getFilePaths(conversationId, messgeIds);
    }

    public int queryConversationId(String udn_uid, boolean trsMessage) {

        return DatabaseBusiness.getInstance().
                findConversationId(udn_uid, UserSettings.getUdn(), trsMessage);
    }

    public int queryUnReadMessageCount(int conversationId) {
        return DatabaseBusiness.getInstance().getUnreadCount(conversationId);
    }

    /**
     * Stores readCount directly as message_un_read_count rather than subtracting it from the
     * current value.
     */
    public void setConversationRead(int conversationId, int readCount) {
        Logger.log(TAG, "setConversationRead() called with: conversationId = [" + conversationId + "], " +
                "readCount = [" + readCount + "]");

        ContentValues cv = new ContentValues();
        cv.put("message_un_read_count", readCount);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversationId), cv, null, null);
    }

    public void setConversationTop(int conversationId, int top) {
        Logger.log(TAG, "setConversationTop() called with: conversationId = [" + conversationId + "], top = [" + top + "]");

        ContentValues cv = new ContentValues();
        cv.put("top", top);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversationId), cv, null, null);
    }

    /**
     * The Handler is built in a field initializer, so the thread that first calls getInstance()
     * needs a Looper. onChange then runs on that thread.
     */
    private ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // When changes arrive in quick succession, the reload and event are delayed by 100 ms
            // through DelayHandler. Otherwise any pending delayed reload is cancelled and the
            // reload runs at once.
            if (ClickDebouncer.isRapidClick()) {
                DelayHandler.postDelayed(3, () -> {
                    loadConversationList();
                    EventBus.getDefault().post(
                            new ConversationDataBaseChangedCallbackEvent()
                    );
                }, 100L);
            } else {
                DelayHandler.cancelDelayed();
                loadConversationList();
                EventBus.getDefault().post(
                        new ConversationDataBaseChangedCallbackEvent()
                );
            }
        }
    };

}
