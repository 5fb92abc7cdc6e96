/*
 * Gives an Android SDK access to chat messages: it reads and pages message rows from a content
 * provider, rewrites the conversation summary row after deletes, stores per-sender no-disturb
 * flags, and forwards sends, resends and media transfers to the bound service and the media agent.
 * The paging queries share one filter, rows of one conversation whose e2ee_key is null or differs
 * from "ZipUtil_e2ee", ordered by ascending _id, so their offsets and counts line up. After a send
 * call returns a row id of zero or more, the row is reloaded and posted on EventBus as a
 * SendingMessageCallbackEvent. One lazily created instance holds the application context for all
 * provider calls.
 */
package com.syvivel.pnaslibraryapi;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingMessageDisturbing;
import com.syvivel.api.TrunkingStatusMessage;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.bean.LocationMsgBean;
import com.syvivel.pnaslibraryapi.callback.SendingMessageCallbackEvent;
import com.syvivel.pnaslibraryapi.im.PnasMediaMessageAgent;
import com.syvivel.service.PnasService;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PnasMessageUtil {

    private static final String THIS_FILE = "SDK_PnasMessageUtil";

    /**
     * Taken from PnasApplicationUtil once, when the singleton is built; every content resolver
     * call in this class goes through it.
     */
    private Context context = PnasApplicationUtil.getInstance().getApplication();

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile PnasMessageUtil instance;

    private PnasMessageUtil() {

    }

    public static PnasMessageUtil getInstance() {
        if (instance == null) {
            synchronized (PnasMessageUtil.class) {
                if (instance == null) {
                    instance = new PnasMessageUtil();
                }
            }
        }

        return instance;
    }

    public void init() {

    }

    public void onDestroy() {

    }

    /**
     * Builds the conversation preview text for IM messages, since their body is not shown as-is: 3
     * gives "picture", 4 "voice", 5 "video", 6 "doc", and any other type an empty string.
     */
    private String getImMessageBody(int type) {

        String body = "";

        if (type == 3) {
            body = "picture";
        } else if (type == 4) {
            body = "voice";
        } else if (type == 5) {
            body = "video";
        } else if (type == 6) {
            body = "doc";
        }

        return body;
    }

    /**
     * Counts the filtered rows of a conversation. With a null message it counts them all;
     * otherwise it counts only rows whose _id is below the message's id, which is that message's
     * offset in the ascending order used by getPageTrunkingMessageList. A null cursor yields 0.
     */
    private int getRowCount(TrunkingMessage trunkingMessage, int conversationId) {

        int count = 0;

        if (trunkingMessage == null) {
            Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI,
                    new String[]{"_id"},
                    "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull)",
                    new String[]{String.valueOf(conversationId), "ZipUtil_e2ee"},
                    "_id ASC");
            if (cursor != null) {
                count = cursor.getCount();
            }
            if (cursor != null) {
                cursor.close();
            }
            return count;
        } else {
            // The message id is turned into a string by concatenation so that it can bind to the
            // "_id <?" placeholder.
            Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI,
                    new String[]{"_id"},
                    "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull) AND _id <?",
                    new String[]{String.valueOf(conversationId), "ZipUtil_e2ee", ""
                            + trunkingMessage.getId()}, "_id ASC");
            if (cursor != null) {
                count = cursor.getCount();
            }
            if (cursor != null) {
                cursor.close();
            }

            return count;
        }
    }

    /**
     * Reads one page by adding LIMIT and OFFSET to the sort clause, so start is a row offset in
     * ascending _id order under the shared filter. If reading fails partway, the error is logged
     * and the rows read so far are returned.
     */
    private List<TrunkingMessage> getPageTrunkingMessageList(int conversationId, int start, int limit) {
        List<TrunkingMessage> list = new ArrayList<TrunkingMessage>();
        Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_FULL_PROJECTION,
                "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull)",
                new String[]{String.valueOf(conversationId), "ZipUtil_e2ee"},
                "_id ASC LIMIT " + limit + " OFFSET " + start);
        if (cursor != null) {
            try {
                // The count check guards the do-while, which would otherwise read from an empty
                // cursor after moveToFirst.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        list.add(new TrunkingMessage(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug(THIS_FILE, "Error on query conversation number", e);
            } finally {
                // The cursor is closed in finally, so a failed row read does not leak it.
                cursor.close();
            }
        }
        return list;
    }

    public List<TrunkingStatusMessage> getDefinedStatusMessageList() {

        return DatabaseBusiness.getInstance().getStatusMessages();
    }

    public TrunkingMessage getMessageDbRecode(long databaseId) {
        return DatabaseBusiness.getInstance().getMessageByRowId(databaseId);
    }

    /**
     * set message play state
     *
     * @param state
     * @return -1 on error
     */
    public int setMediaFilePlay(boolean state) {
        // Any exception, including a missing service, is turned into the -1 result.
        Logger.debug(THIS_FILE, "setMediaFilePlay() called with: " + "play = [" + state + "]");
        try {
            return PnasSDK.getInstance().getService().setMediaFilePlay(state);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * These wrappers pass through to PnasMediaMessageAgent, keyed by the message's database row
     * id.
     */
    public int getDownloadMessageProgress(long messageDatabaseId) {
        return PnasMediaMessageAgent.getInstance().getDownloadMessageProgress(messageDatabaseId);
    }

    public int getUploadMessageProgress(long messageDatabaseId) {
        return PnasMediaMessageAgent.getInstance().getUploadMessageProgress(messageDatabaseId);
    }

    public int getDownloadMessageStatus(long messageDatabaseId) {
        return PnasMediaMessageAgent.getInstance().getDownloadMessageStatus(messageDatabaseId);
    }

    public int getUploadMessageStatus(long messageDatabaseId) {
        return PnasMediaMessageAgent.getInstance().getUploadMessageStatus(messageDatabaseId);
    }

    public boolean downloadMediaMessage(int bodyType, long messageDatabaseId) {
        return PnasMediaMessageAgent.getInstance().downloadMediaMessage(bodyType, messageDatabaseId);
    }

    /**
     * The argument order here (row id first) is the reverse of downloadMediaMessage (body type
     * first).
     */
    public boolean uploadMediaMessage(long messageDatabaseId, int bodyType) {
        return PnasMediaMessageAgent.getInstance().uploadMediaMessage(messageDatabaseId, bodyType);
    }

    public boolean pauseDownloadMessage(long messageId) {
        return PnasMediaMessageAgent.getInstance().pauseDownloadMessage(messageId);
    }

    /**
     * whether we are viewing this conversation or not
     *
     * @param udn remote udn
     */
    public void setViewingMessageFrom(String udn) {
        Logger.debug(THIS_FILE, "setViewingMessageFrom() called with: " + "remoteFrom = [" + udn + "]");
        try {
            PnasSDK.getInstance().getService().setViewingMessageFrom(udn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getViewingMessageFrom() {

        try {
            // Only a RemoteException yields the empty string; other exceptions reach the caller.
            return PnasSDK.getInstance().getService().getViewingMessageFrom();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns up to PAGE_SIZE rows whose _id is above the given message, oldest first. A null
     * message falls back to the newest page through getPreviousPageTrunkingMessageList. For
     * example, with message id 40 and PAGE_SIZE 10, the rows are the first ten with _id 41 or
     * more.
     */
    public List<TrunkingMessage> getNextPageTrunkingMessageList(TrunkingMessage trunkingMessage, int conversationId, int PAGE_SIZE) {
        Logger.debug(THIS_FILE, "getNextPageTrunkingMessageList() called with: " + "lastMessage = [" + trunkingMessage + "], conversationId = [" + conversationId + "], pageSize = [" + PAGE_SIZE + "]");
        if (trunkingMessage == null) {
            return getPreviousPageTrunkingMessageList(null, conversationId, PAGE_SIZE);
        }

        List<TrunkingMessage> list = new ArrayList<TrunkingMessage>();
        Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_FULL_PROJECTION,
                "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull) AND _id>?",
                new String[]{String.valueOf(conversationId), "ZipUtil_e2ee", ""
                        + trunkingMessage.getId()}, "_id ASC LIMIT " + PAGE_SIZE);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        list.add(new TrunkingMessage(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug(THIS_FILE, "Error on query conversation number", e);
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Finds the page that ends just before the given message: rowCount is the number of older
     * rows, and start = rowCount - PAGE_SIZE. For example, 25 older rows and PAGE_SIZE 10 give
     * offset 15, which selects the 16th to 25th rows. A null message counts every row, so the
     * result is the newest page.
     */
    public List<TrunkingMessage> getPreviousPageTrunkingMessageList(TrunkingMessage trunkingMessage, int conversationId, int PAGE_SIZE) {

        Logger.debug(THIS_FILE, "getPreviousPageTrunkingMessageList() called with: " + "firstMessage = [" + trunkingMessage + "], conversationId = [" + conversationId + "], pageSize = [" + PAGE_SIZE + "]");

        int rowCount = getRowCount(trunkingMessage, conversationId);

        int start = rowCount - PAGE_SIZE;

        // With fewer rows than a page, the page shrinks to the rows left. For example, rowCount 4
        // and PAGE_SIZE 10 give start -6, which becomes size 4 at offset 0. With no rows at all,
        // an empty list is returned and no page query runs.
        if (start < 0) {
            if (rowCount == 0) {
                return new ArrayList<TrunkingMessage>();
            }
            // rowCount comes from Cursor.getCount and is at least 1 here, so Math.abs leaves it
            // unchanged.
            PAGE_SIZE = Math.abs(rowCount);
            start = 0;
        }
        return getPageTrunkingMessageList(conversationId, start, PAGE_SIZE);
    }

    /**
     * Static so that it can run without the singleton. When the body is a work-notice code, the
     * text from index 8 onward is kept and prefixed with the localized work_notice_title plus ": "
     * and a newline; any other body is returned unchanged.
     */
    public static String transferWorkNoticeMsg(String messageBody, Context context) {
        if (PnasService.isWorkNoticeCode(messageBody)) {
            String groupCode = messageBody.substring(8, messageBody.length());

            messageBody = context.getResources().getString(R.string.work_notice_title) + ": \n" + groupCode;
        }
        return messageBody;
    }

    /**
     * Looks up the no-disturb row for one sender under the current account's udn. It returns null
     * when either value is empty, when no row matches, or when reading the row throws, because
     * that exception is swallowed. Only the first matching row is used.
     */
    public TrunkingMessageDisturbing getMessageNoDisturbing(String messageFrom) {
        String accountUserName = UserSettings.getUdn();

        TrunkingMessageDisturbing mnd = null;

        if (TextUtils.isEmpty(messageFrom) || TextUtils.isEmpty(accountUserName)) {
            return mnd;
        }

        Cursor cursor = context.getContentResolver().query(TrunkingMessageDisturbing.MESSAGE_DISTURBING_URI,
                DBProvider.MESSAGE_DISTURBING_FULL_PROJECTION, "message_from=? AND account_user_name=?",
                new String[]{messageFrom, accountUserName}, null);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mnd = new TrunkingMessageDisturbing(cursor);
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }

        return mnd;
    }

    /**
     * Insert-or-update. A missing row is inserted; an existing one is updated by its row id with
     * the same account, sender and a 1 or 0 flag. An empty sender makes the lookup return null, so
     * that case always inserts.
     */
    public void setMessageNoDisturbing(String messageFrom, boolean isNoDisturbing) {
        TrunkingMessageDisturbing mnd = this.getMessageNoDisturbing(messageFrom);
        String accountUserName = UserSettings.getUdn();

        ContentValues values = new ContentValues();
        values.put("account_user_name", accountUserName);
        values.put("message_from", messageFrom);
        values.put("message_no_disturbing", isNoDisturbing ? 1 : 0);

        ContentResolver contentResolver = context.getContentResolver();
        if (mnd == null) {
            //insert into messageNoDisturbing
            contentResolver.insert(TrunkingMessageDisturbing.MESSAGE_DISTURBING_URI,
                    values);
        } else {
            //update messageNoDisturbing table
            contentResolver.update(
                    ContentUris.withAppendedId(
                            TrunkingMessageDisturbing.MESSAGE_DISTURBING_ID_URI_BASE, mnd.getId()),
                    values, null, null);
        }
    }


    public void deleteAllMessages() {
        Logger.debug(THIS_FILE, "deleteAllMessages() called");
        // Runs on a new thread, so the method returns before anything is deleted, and callers get
        // no completion signal.
        new Thread() {
            @Override
            public void run() {
                // All of the current account's rows are loaded first so that each message's file
                // can be removed while its row still exists.
                Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI,
                        DBProvider.MESSAGE_FULL_PROJECTION, "account=?", new String[]{UserSettings.getUdn()}, null);
                if (cursor != null) {
                    try {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                TrunkingMessage message = new TrunkingMessage(cursor);
                                message.deleteMessageFile();
                            } while (cursor.moveToNext());

                        }
                    } catch (Exception e) {
                        Logger.debug(THIS_FILE, "Error on query conversation number", e);
                    } finally {
                        cursor.close();
                    }
                }
                // This runs even when the file loop failed, and it removes every row whose account
                // matches the current udn, e2ee rows included.
                context.getContentResolver().delete(TrunkingMessage.MESSAGE_URI, "account=?",
                        new String[]{UserSettings.getUdn()});
            }
        }.start();
    }

    public void deleteMessage(int databaseid) {
        Logger.debug(THIS_FILE, "deleteMessage() called with: " + "databaseid = [" + databaseid + "]");
        // A negative id, or an id with no stored row, is ignored silently.
        if (databaseid < 0) {
            return;
        }
        TrunkingMessage message = getMessageDbRecode(databaseid);
        if (message == null) {
            return;
        }
        // The file is removed and the conversation key read before the row is deleted, because
        // both need the loaded record.
        message.deleteMessageFile();
        int conversationKey = message.getConversationKey();
        context.getContentResolver().delete(
                ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, databaseid), null, null);


        //update conversation
        message = DatabaseBusiness.getInstance().getLatestMessage(conversationKey);
        //if the conversation has no messages left
        if (message == null) {
            // No messages remain, so the whole conversation row is removed.
            context.getContentResolver().delete(
                    ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, (long) conversationKey), null, null);
        } else {


            ContentValues cvUpdate = new ContentValues();
            // IM messages show the placeholder from getImMessageBody rather than their stored
            // body.
            String body = message.isImMessage() ? getImMessageBody(message.getBodyType()) : message.getBody();
            cvUpdate.put("date", message.getDate());
            cvUpdate.put("message_body", body);
            cvUpdate.put("type", message.getBodyType());
            cvUpdate.put("message_read", true);
            // Outgoing messages record "SELF" as the sender in the summary.
            cvUpdate.put("message_send_udn",
                    message.isOutgoing() ? "SELF" : message.getMessageSendUdn());

            // This runs after the delete and stores one less than getMessageCount returns for the
            // conversation. For example, a count of 5 stores 4.
            cvUpdate.put("message_sum", DatabaseBusiness.getInstance().getMessageCount((long) conversationKey) - 1);

            context.getContentResolver().update(
                    ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, (long) conversationKey), cvUpdate, null, null);
        }
    }

    public void clearMessageRecord(int conversationKey) {
        // Nothing happens for a negative key or a conversation with no messages, so an empty
        // conversation keeps its current summary.
        if (conversationKey < 0) {
            return;
        }
        //query the latest message before clearing the chat history
        TrunkingMessage trunkingMessage = DatabaseBusiness.getInstance().getLatestMessage(conversationKey);
        //message是null第不向下执行
        if (trunkingMessage == null) {
            return;
        }
        //删除此Conversation的所有消息
        context.getContentResolver().delete(TrunkingMessage.MESSAGE_URI,
                "conversation_key=?", new String[]{String.valueOf(conversationKey)});
        //update the conversation containing the latest messages
        ContentValues cvUpdate = new ContentValues();
        // The date comes from the latest message read before the delete; doing the delete first
        // would leave nothing to read it from.
        cvUpdate.put("date", trunkingMessage.getDate());
        cvUpdate.put("message_body", "");
        // The summary is reset to an empty body of type 1, marked read with zero unread. The
        // conversation row itself is kept.
        cvUpdate.put("type", 1);
        cvUpdate.put("message_read", true);
        cvUpdate.put("message_un_read_count", 0);
        context.getContentResolver().update(
                ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, (long) conversationKey),
                cvUpdate, null, null);

    }

    /**
     * Returns the open cursor with the shared filter in ascending _id order; the caller owns it
     * and must close it.
     */
    public Cursor getMessageCursor(int conversationId) {
        return context.getContentResolver().query(TrunkingMessage.MESSAGE_URI,
                DBProvider.MESSAGE_FULL_PROJECTION,
                "conversation_key=? AND (e2ee_key!=? OR e2ee_key isnull)", new
                        String[]{String.valueOf(conversationId), "ZipUtil_e2ee"},
                "_id ASC");
    }


    public void deleteCallLogMessage() {
        // Deletes rows with body_type above 7 across all accounts and conversations, since the
        // selection has no account condition.
        context.getContentResolver().delete(TrunkingMessage.MESSAGE_URI,
                "body_type>?", new String[]{"7"});
    }

    public boolean isWorkNoticeMsg(String messageBody) {
        return PnasService.isWorkNoticeCode(messageBody);
    }

    public void queryConversationList() {

    }

    /**
     * Unlike the paging methods, this query has no e2ee filter and returns the newest rows first.
     * A pageSize of 0 passes a null sort order, so all of the conversation's rows come back in the
     * provider's default order.
     */
    public List<TrunkingMessage> getMessages(int conversationId, int pageSize) {
        List<TrunkingMessage> list = new ArrayList<TrunkingMessage>();
        if (context == null) {
            return list;
        }
        Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI,
                DBProvider.MESSAGE_FULL_PROJECTION, "conversation_key = ? ", new String[]{String.valueOf(conversationId)},
                pageSize == 0 ? null : "_id DESC LIMIT " + pageSize);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        list.add(new TrunkingMessage(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug("trunkinghome", "Error on query conversation id", e);
            } finally {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * Codes passed as the first argument of the service's sendDutyReportMessage: VISIBLE when
     * confirmed, CANCEL otherwise.
     */
    public class EmergencyAlermMessageCode {

        public static final String VISIBLE = "1";
        public static final String CANCEL = "30";
    }

    /**
     * Duty-report counterparts of the emergency codes, chosen the same way by confirm.
     */
    public class DutyReportMessageCode {

        public static final String VISIBLE = "32";
        public static final String CANCEL = "34";
    }


    /**
     * Asks the service to resend a stored message. The event is posted for any id other than -1
     * and does not depend on the service's result. Exceptions, including a missing service, are
     * only printed.
     */
    public void reSendImMessage(long id) {
        Logger.debug(THIS_FILE, "reSendImMessage() called with: " + "id = [" + id + "]");
        try {
            PnasSDK.getInstance().getService().reSendImMessage(id);
            if (id != -1) {
                EventBus.getDefault().post(new SendingMessageCallbackEvent(PnasMessageUtil.getInstance().getMessageDbRecode(id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public long sendDutyReportMessage(String voice_type, String callee) {
        Logger.debug(THIS_FILE, "sendDutyReportMessage() called with: " + "msg = [" + voice_type + "], toNumber = [" + callee + "]");
        try {
            return PnasSDK.getInstance().getService().sendDutyReportMessage(voice_type, callee, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long sendDutyReportMessage(String callee, boolean confirm) {
        // confirm picks code "32"; otherwise "34" is sent. Any failure returns -1.
        Logger.debug(THIS_FILE, "sendDutyReportMessage() called with: "
                + "toNumber = [" + callee + "], confirm = [" + confirm + "]");
        try {
            return PnasSDK.getInstance().getService().sendDutyReportMessage(confirm ? DutyReportMessageCode.VISIBLE : DutyReportMessageCode.CANCEL, callee, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long sendEmergencyAlermMessage(String callee, boolean confirm) {
        // Uses the same service call as duty reports, with code "1" when confirmed and "30"
        // otherwise.
        Logger.debug(THIS_FILE, "sendEmergencyAlermMessage() called with: "
                + "toNumber = [" + callee + "], confirm = [" + confirm + "]");
        try {
            return PnasSDK.getInstance().getService().sendDutyReportMessage(
                    confirm ? EmergencyAlermMessageCode.VISIBLE : EmergencyAlermMessageCode.CANCEL,
                    callee, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    @Deprecated
    public long sendMessage(String subject, String callee, int type, boolean bGroup) {
        // Only a RemoteException is caught here, so other exceptions from the service or the event
        // post reach the caller. The location sender still routes through this method.
        Logger.debug(THIS_FILE, "sendMessage() called with: " + "message = [" + subject + "], callee = [" + callee + "], msgType = [" + type + "], group = [" + bGroup + "]");
        long id = -1;
        try {
            id = PnasSDK.getInstance().getService().sendMessage(subject, callee, type, bGroup);
            if (id >= 0) {
                EventBus.getDefault().post(new SendingMessageCallbackEvent(PnasMessageUtil.getInstance().getMessageDbRecode(id)));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
        return id;
    }

    public long sendTextMessage(String text, String callee, boolean bGroup) {
        Logger.debug(THIS_FILE, "sendTextMessage() called with: "
                + "message = [" + text + "], callee = [" + callee + "], group = [" + bGroup + "]");
        long id = -1;
        try {
            // Message type 1 marks plain text. Unlike sendMessage, any exception gives -1.
            id = PnasSDK.getInstance().getService().sendMessage(text, callee, 1, bGroup);
            if (id >= 0) {
                EventBus.getDefault().post(new SendingMessageCallbackEvent(PnasMessageUtil.getInstance().getMessageDbRecode(id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return id;
    }

    public long sendStatuTextMessage(String text, String callee, boolean bGroup) {
        Logger.debug(THIS_FILE, "sendStatuTextMessage() called with: "
                + "message = [" + text + "], callee = [" + callee + "], group = [" + bGroup + "]");
        long id = -1;
        try {
            // Message type 2 marks a status text, and as in sendMessage only RemoteException is
            // caught.
            id = PnasSDK.getInstance().getService().sendMessage(text, callee, 2, bGroup);
            if (id >= 0) {
                EventBus.getDefault().post(new SendingMessageCallbackEvent(PnasMessageUtil.getInstance().getMessageDbRecode(id)));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
        return id;
    }

    public long sendLocationMessage(double latitude, double longitude, String locationTitle,
                                    String locationAddress, String callee, boolean bGroup) {

        LocationMsgBean locationBean = new LocationMsgBean(latitude, longitude, locationTitle,
                locationAddress);

        // The check runs on a copy with carriage returns and line feeds removed, so text made only
        // of line breaks is refused with -1. The formatted text itself, breaks included, is sent
        // as type 7.
        String subject = locationBean.getFormatMsg();
        String sign = subject.replace("\r", "");
        sign = sign.replace("\n", "");
        if (!TextUtils.isEmpty(sign)) {
            return PnasMessageUtil.getInstance().sendMessage(subject, callee, 7, bGroup);
        }
        return -1;
    }

    public long sendImMessage(String callee, String filePath, boolean bGroup) {
        // Sends with a null subject.
        return sendImMessage(callee, null, filePath, bGroup);
    }

    /**
     * send im message
     */

    public long sendImMessage(String callee, String subject, String filePath, boolean bGroup) {
        Logger.debug(THIS_FILE, "sendImMessage() called with: " + "toNumber = [" + callee + "], fileName = [" + subject + "], filePath = [" + filePath + "], group = [" + bGroup + "]");
        // When 9 or more uploads are already in progress, a toast is shown and -1 is returned
        // without calling the service.
        if (PnasMediaMessageAgent.getInstance().getUploadingMessageCount() >= 9) {
            ToastUtil2.showToastRes(context, R.string.send_im_message_limit_tip);
            return -1;
        }
        long id = -1;
        try {
            // Any exception, including a missing service, yields -1, and no event is posted.
            id = PnasSDK.getInstance().getService().sendImMessage(callee, subject, filePath, bGroup);
            if (id >= 0) {
                EventBus.getDefault().post(new SendingMessageCallbackEvent(PnasMessageUtil.getInstance().getMessageDbRecode(id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return id;
    }
}
