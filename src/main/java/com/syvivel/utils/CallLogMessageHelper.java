/*
 * Turns finished calls into chat-style entries. For an outgoing or incoming call it builds a text
 * line giving the call type and duration, updates or creates the conversation row for the remote
 * contact, and inserts a message row into the message provider. A duplicate check runs before any
 * write. It is keyed on the peer, the text body and the call start time, which is written into the
 * message_size column and matched there later. Both save methods can be switched off through the
 * save_call_log_in_message setting, which defaults to on.
 */
package com.syvivel.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.db.DBProvider;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.PnasService;
import com.syvivel.service.TrunkingService;
import com.syvivel.ui.contacts.DatabaseBusiness;

public final class CallLogMessageHelper {

    /**
     * The id is recorded before the setting and state checks, so lastCallId changes even when
     * nothing gets saved. Only a session whose call state equals 6 and which is not incoming is
     * written; any other session returns silently.
     */
    public static void saveOutgoingCallLog(TrunkingCallSession callSession, TrunkingService engine) {
        if (null == engine || null == callSession) {
            return;
        }
        lastCallId = callSession.getCallId();

        if (!AppSettings.getInstance().getBooleanOrDefault("save_call_log_in_message", true)) {
            Logger.info("CallLogForMessageHelper", "not save call log in message");
            return;
        }

        Logger.info("CallLogForMessageHelper", "callSession Id=" + callSession.getCallId() + ",callSession=" + callSession.toString());

        if (callSession.getCallState() != 6) {
            return;
        }

        if (callSession.isIncoming()) {
            return;
        }

        // The stored type is the call type code shifted by a fixed constant, so the code can be
        // recovered by subtracting the same constant.
        int bodyType = TrunkingMessage.MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + callSession.getCallTypeDesc();
        String callContent = describeCall(engine, callSession);

        // Outgoing rows are stored with the contact as receiver, so the lookup uses the contact.
        // The duration text is computed from the current clock, so a repeat save is only matched
        // when it produces the same duration text.
        if (hasCallLogMessage(engine, callSession.getRemoteContact(),
            callContent, callSession.getCallStart())) {
            Logger.info("CallLogForMessageHelper", "already have this message");
            return;
        }

        String from = callSession.getRemoteContact();
        String myPnasAcountUdn = UserSettings.getUdn();

        long conversation_key = DatabaseBusiness.getInstance().findConversationId(from, myPnasAcountUdn, callSession.isGroupCall());
        // Nothing is written when the description or the remote contact is empty; lastCallId has
        // already been set by this point.
        if (!TextUtils.isEmpty(callContent) && !TextUtils.isEmpty(from)) {
            long curTime = System.currentTimeMillis();
            ContentValues messageConversationInsertValues = new ContentValues();
            messageConversationInsertValues.put("conversation_from", from);
            messageConversationInsertValues.put("full_from", from);
            messageConversationInsertValues.put("date", curTime);

            messageConversationInsertValues.put("message_body", callContent);
            messageConversationInsertValues.put("message_read", true);
            messageConversationInsertValues.put("type", bodyType);
            // Mode is 0 for group calls and 1 otherwise, in both the conversation row and the
            // message row.
            messageConversationInsertValues.put("mode", (callSession.isGroupCall() ? 0 : 1));
            // Only a positive key updates the existing conversation. Zero or a negative value
            // falls through to inserting a new row that also records the owning account, and the
            // new row id becomes the key for the message.
            if (conversation_key > 0) {
                engine.getContentResolver()
                    .update(ContentUris.withAppendedId(
                            TrunkingConversation.CONVERSATION_ID_URI_BASE, conversation_key),
                        messageConversationInsertValues, null, null);
            } else {
                messageConversationInsertValues.put("account_user_name", myPnasAcountUdn);
                conversation_key = ContentUris.parseId(engine.getContentResolver()
                    .insert(TrunkingConversation.CONVERSATION_URI, messageConversationInsertValues));

                Logger.error("CallLogForMessageHelper", String.valueOf(conversation_key));
            }

            // The encoding type and the end-to-end flag are read from the app settings on every
            // save; the e2ee key is always written empty.
            int encodeType = AppSettings.getInstance().getIntegerSetting("message_encode_type");
            boolean e2eeNeeded = AppSettings.getInstance().getBooleanSetting("message_e2ee_needed");
            ContentValues callValuesForMessage = new ContentValues();
            callValuesForMessage.put("conversation_key", conversation_key);
            // The outgoing row uses the literal SELF as sender and message_send_udn, the contact
            // as receiver, and status 200. The incoming save swaps sender and receiver and uses
            // status 202.
            callValuesForMessage.put("sender", "SELF");
            callValuesForMessage.put("receiver", from);
            callValuesForMessage.put("body", callContent);
            callValuesForMessage.put("mode", callSession.isGroupCall() ? 0 : 1);
            callValuesForMessage.put("status", 200);
            callValuesForMessage.put("date", curTime);
            callValuesForMessage.put("message_send_udn", "SELF");
            callValuesForMessage.put("body_type", bodyType);
            callValuesForMessage.put("encode_type", encodeType);
            callValuesForMessage.put("message_e2ee_needed", e2eeNeeded);
            callValuesForMessage.put("e2ee_key", "");
            // message_size carries the call start time rather than a size, and hasCallLogMessage
            // matches on this column.
            callValuesForMessage.put("message_size", callSession.getCallStart());
            long messageRowId = ContentUris.parseId(engine.getContentResolver().insert(TrunkingMessage.MESSAGE_URI, callValuesForMessage));
            Logger.error("CallLogForMessageHelper", "callValuesForMessage Message row id: " + messageRowId);
        }
    }

    /**
     * Returns true when at least one message matches receiver, body and the start time stored in
     * message_size, all compared exactly. An exception while reading the cursor is logged and
     * keeps the result found so far, and a non-null cursor is always closed. An exception from the
     * query itself is not caught.
     */
    private static boolean hasCallLogMessage(TrunkingService engine, String from, String message, long startTime) {
        boolean hasMessage = false;
        Cursor messageCursor = engine.getContentResolver().query(
            TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION,
            "receiver=? AND body=? AND message_size=?",
            new String[]{from, message, String.valueOf(startTime)}, null);
        if (messageCursor != null) {
            try {
                if (messageCursor.getCount() > 0) {
                    messageCursor.moveToFirst();
                    hasMessage = true;
                    messageCursor.moveToNext();
                }
            } catch (Exception e) {
                Logger.debug("CallLogForMessageHelper", "Error on looping over status messages", e);
            } finally {
                messageCursor.close();
            }
        }
        return hasMessage;
    }

    /**
     * Unlike the outgoing path, this method does not check the call state or direction and does
     * not touch lastCallId. Only engine is null-checked.
     */
    public static void saveIncomingCallLog(TrunkingCallSession callSession, TrunkingService engine, String caller) {
        if (null == engine) {
            return;
        }

        if (!AppSettings.getInstance().getBooleanOrDefault("save_call_log_in_message", true)) {
            Logger.info("CallLogForMessageHelper", "not save call log in message");
            return;
        }

        Logger.error("CallLogForMessageHelper", "on message incomming...");
        long curTime = System.currentTimeMillis();
        String from = callSession.getRemoteContact();
        String myPnasAcountUdn = UserSettings.getUdn();
        long conversation_key = DatabaseBusiness.getInstance().findConversationId(from, myPnasAcountUdn, callSession.isGroupCall());
        int bodyType = TrunkingMessage.MESSAGEBODYTYPE_NUM_MINUS_CALLTYPEDESC + callSession.getCallTypeDesc();
        String callContent = describeCall(engine, callSession);

        // Incoming rows are stored with receiver SELF, so the lookup uses SELF. The sender is not
        // part of the match, so the same text and start time from a different peer also counts as
        // a duplicate.
        if (hasCallLogMessage(engine, "SELF", callContent, callSession.getCallStart())) {
            Logger.info("CallLogForMessageHelper", "already have this message");
            return;
        }

        ContentValues messageConversationInsertValues = new ContentValues();
        messageConversationInsertValues.put("conversation_from", from);
        messageConversationInsertValues.put("full_from", from);
        messageConversationInsertValues.put("date", curTime);

        messageConversationInsertValues.put("message_body", callContent);
        messageConversationInsertValues.put("type", bodyType);
        messageConversationInsertValues.put("mode", callSession.isGroupCall() ? 0 : 1);
        // Here a key of zero counts as an existing conversation and is updated, whereas the
        // outgoing path inserts a new row for zero. Only this update path sets message_read; the
        // insert path leaves it unset.
        if (conversation_key >= 0) {
            int unread = DatabaseBusiness.getInstance().getUnreadCount(conversation_key);
            // The unread counter goes up only when the remote contact differs from caller,
            // ignoring case, and the call never connected (connectStart is 0). For example, an
            // unread count of 3 is written as 4. Otherwise the column is not written and keeps its
            // stored value.
            if (!from.equalsIgnoreCase(caller) && callSession.getConnectStart() == 0) {
                messageConversationInsertValues.put("message_un_read_count", unread + 1);
            }
            messageConversationInsertValues.put("message_read", true);
            engine.getContentResolver()
                .update(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversation_key), messageConversationInsertValues, null, null);
        } else {
            messageConversationInsertValues.put("account_user_name", myPnasAcountUdn);
            // A new conversation starts at 1 unread under the same condition; otherwise the column
            // is left unset.
            if (!from.equalsIgnoreCase(caller) && callSession.getConnectStart() == 0) {
                messageConversationInsertValues.put("message_un_read_count", 1);
            }
            conversation_key = ContentUris.parseId(engine.getContentResolver()
                .insert(TrunkingConversation.CONVERSATION_URI, messageConversationInsertValues));
        }

        int encodeType = AppSettings.getInstance().getIntegerSetting("message_encode_type");
        boolean e2eeNeeded = AppSettings.getInstance().getBooleanSetting("message_e2ee_needed");
        ContentValues inComingcallValuesForMessage = new ContentValues();
        inComingcallValuesForMessage.put("conversation_key", conversation_key);
        inComingcallValuesForMessage.put("sender", from);
        inComingcallValuesForMessage.put("receiver", "SELF");
        inComingcallValuesForMessage.put("body", callContent);
        inComingcallValuesForMessage.put("mode", callSession.isGroupCall() ? 0 : 1);
        inComingcallValuesForMessage.put("status", 202);
        inComingcallValuesForMessage.put("date", curTime);
        inComingcallValuesForMessage.put("message_send_udn", from);
        inComingcallValuesForMessage.put("body_type", bodyType);
        inComingcallValuesForMessage.put("encode_type", encodeType);
        inComingcallValuesForMessage.put("message_e2ee_needed", e2eeNeeded);
        inComingcallValuesForMessage.put("e2ee_key", "");
        inComingcallValuesForMessage.put("message_size", callSession.getCallStart());
        long messageRowId = ContentUris.parseId(engine.getContentResolver().insert(TrunkingMessage.MESSAGE_URI, inComingcallValuesForMessage));

        Logger.error("CallLogForMessageHelper", "inComingcallValuesForMessage Message row id: " + messageRowId);

        TrunkingMessage message = DatabaseBusiness.getInstance().getMessageByRowId(messageRowId);
        // the message fields are still read before the notification hook runs
        message.getFrom();
        message.getTo();
        message.getBodyType();
        message.getBody();
        PnasService.doNothing();

    }

    /**
     * Builds the message body text. It is the label for the call type code, prefixed with the
     * emergency label for emergency calls, then two asterisks, then either the talk time as
     * minutes:seconds or the did-not-pick-up text. Unknown type codes keep the unknown-type label.
     * Types 6 and 13 choose a different label when isUsingRVM returns 1.
     */
    private static String describeCall(TrunkingService engine, TrunkingCallSession callSession) {
        Context context = engine;
        int msgRes = R.string.call_type_unkown;

        switch (callSession.getCallTypeDesc()) {
            case 0:
                msgRes = R.string.full_duplex_voice_call;
                break;
            case 1:
                msgRes = R.string.half_duplex_voice_call;
                break;
            case 10:
                msgRes = R.string.voice_broadcast;
                break;
            case 2:
                msgRes = R.string.video_call;
                break;
            case 8:
                msgRes = R.string.video_push;
                break;
            case 11:
                msgRes = R.string.video_broadcast;
                break;
            case 3:
                msgRes = R.string.voice_group_call;
                break;
            case 4:
                msgRes = R.string.video_group_call;
                break;
            case 6:
                msgRes = callSession.isUsingRVM() == 1 ? R.string.video_pull_RVM : R.string.video_pull;
                break;
            case 13:
                msgRes = callSession.isUsingRVM() == 1 ? R.string.video_pull_RVM_with_voice : R.string.video_pull_with_voice;
                break;
            case 12:
                msgRes = R.string.video_broadcast_without_voice;
                break;
            case 9:
                msgRes = R.string.video_call_without_voice;
                break;
            default:
                //do nothing
        }
        String formattedString = context.getString(msgRes);
        if (callSession.isEmergencyCall()) {
            formattedString = context.getString(R.string.emergency) + formattedString;
        }

        long seconds = 0;
        String callTime;
        // connectStart is subtracted from SystemClock.elapsedRealtime, so it has to come from that
        // clock; 0 means the call never connected. Example: 125 seconds since connect gives 2
        // minutes and 5 seconds, shown as 02:05. Minutes are not capped, so 7500 seconds shows as
        // 125:00.
        if (callSession.getConnectStart() > 0) {
            seconds = ((SystemClock.elapsedRealtime() - callSession.getConnectStart()) / 1000);
            long minutes = 0;
            if (seconds >= 60) {
                minutes = seconds / 60;
                seconds = seconds - minutes * 60;
            }
            callTime = (minutes < 10 ? "0" : "") + minutes + ":";
            callTime = callTime + (seconds < 10 ? "0" : "") + seconds;
            Logger.info("CallLogForMessageHelper", "CallHoldingTime: " + callSession.getConnectStart());
        }else {
            callTime = context.getString(R.string.did_not_pick_up);
        }

        return formattedString + "**" + callTime;
    }

    /**
     * Starts at -1 and is changed only by saveOutgoingCallLog when both of its arguments are
     * non-null.
     */
    public static int lastCallId = -1;
}
