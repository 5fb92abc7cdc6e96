/*
 * Lazily created singleton that reads profile state, conversations, messages and status messages
 * through the app's content provider URIs. Callers must set the public context field first; each
 * query method checks it and returns its empty result (-1, 0, null, "" or an empty list) when it
 * is missing. Every query follows one pattern: run a ContentResolver query, walk the cursor from
 * moveToFirst building a model from the current row, log and swallow exceptions, and close the
 * cursor in finally. Profile state is cached: getProfileState loads it once and reloadProfileState
 * replaces it.
 */
package com.syvivel.ui.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.api.TrunkingStatusMessage;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.db.DBProvider;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseBusiness {
    private static DatabaseBusiness instance;
    /**
     * Must be set before any query; nothing in this class assigns it.
     */
    public Context context;
    /**
     * Cached result of loadProfileState; it stays null until getProfileState or reloadProfileState
     * first runs.
     */
    private TrunkingProfileState profileState;

    private DatabaseBusiness() {
    }

    public static DatabaseBusiness getInstance() {
        if (instance == null) {
            instance = new DatabaseBusiness();
        }
        return instance;
    }

    /**
     * Always returns a state object. It is empty when there is no context, no cursor or no rows;
     * otherwise it is filled from the first row only.
     */
    private TrunkingProfileState loadProfileState() {
        TrunkingProfileState profileState = new TrunkingProfileState();

        if (context == null) {
            Logger.error("DBBusiness", "conetext is null, loadProfileState failed!");
            return profileState;
        }


        // The account status URI is read with no projection or selection, so all columns and rows
        // come back, but only the first row is used.
        Cursor cursor1 = context.getContentResolver().query(TrunkingProfile.ACCOUNT_STATUS_URI, null, null, null, null);

        if (null != cursor1) {
            try {
                if (cursor1.getCount() > 0) {
                    cursor1.moveToFirst();
                    profileState.createFromDb(cursor1);
                }

            } catch (Exception e) {
                Logger.debug("DBBusiness", "Error on looping over sip profiles states", e);
            } finally {
                cursor1.close();
            }

        }
        return profileState;
    }

    /**
     * Returns the id of the first conversation from conversation_from whose user name equals
     * username, or -1. The mode column is 0 for group and 1 for single conversations, which keeps
     * a group and a single conversation from the same source apart.
     */
    public final int findConversationId(String conversation_from, String username, boolean is_group_conversation) {
        if (context == null) {
            return -1;
        }

        if (TextUtils.isEmpty(conversation_from) || TextUtils.isEmpty(username))
            return -1;
        int id = -1;
        Cursor cursor = context.getContentResolver().query(TrunkingConversation.CONVERSATION_URI, DBProvider.CONVERSATION_PROJECTION, "conversation_from=? AND mode=?", new String[]{conversation_from, String.valueOf(is_group_conversation ? 0 : 1)},
                null);

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        TrunkingConversation conversation = new TrunkingConversation(cursor);
                        // The user name is compared in Java rather than in the selection. An
                        // exception here, such as from a null user name, is logged and leaves id
                        // at -1.
                        if (conversation.getUserName().equals(username)) {
                            id = conversation.getId();
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug("DBBusiness", "Error on query conversation number", e);
            } finally {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Returns the newest message of a conversation by date, ignoring end-to-end key messages; the
     * result is null when no message qualifies.
     */
    public final TrunkingMessage getLatestMessage(int conversationKey) {
        TrunkingMessage lastMessage = null;
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION, "conversation_key=?", new String[]{String.valueOf(conversationKey)}, "date DESC");

            if (null != cursor) {
                try {
                    if (cursor.getCount() > 0) {
                        int i = 0;
                        cursor.moveToFirst();
                        // 跳过端到端加密的密钥消息，取第一条普通消息
                        do {
                            lastMessage = new TrunkingMessage(cursor);
                            if ("ZipUtil_e2ee".equals(lastMessage.getE2eeKey())) {
                                lastMessage = null;
                            } else {
                                // i counts the normal messages found, and once it reaches 1 the
                                // loop condition fails, so lastMessage keeps that row. Example:
                                // newest-first rows key, key, text stop at the text row; if every
                                // row is a key message, lastMessage ends up null.
                                i++;
                            }
                        } while (cursor.moveToNext() && i <= 0);
                    }
                } catch (Exception e) {
                    Logger.debug("messageAdapter", "Error on query conversation id", e);
                } finally {
                    cursor.close();
                }
            }
        }
        return lastMessage;
    }

    /**
     * Queries a single message URI by id. If several rows came back, the loop would keep the last
     * one; the result is null when there are none.
     */
    public final TrunkingMessage getMessageById(long messageId) {
        if (context == null) {
            return null;
        }

        Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), null, null, null, null);
        TrunkingMessage message = null;

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        message = new TrunkingMessage(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug("chooseContact", "Error on looping over sip profiles", e);
            } finally {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * Returns the description of the last row matching both the user name and the code. The result
     * is an empty string when either argument is empty or nothing matches.
     */
    public final String getStatusMessageDescription2(String user_name, String statusMessageCode) {
        if (context == null) {
            return "";
        }

        if (TextUtils.isEmpty(user_name) || TextUtils.isEmpty(statusMessageCode)) {
            return "";
        }

        String statusMessageDescription = "";

        Cursor cursor = context.getContentResolver().query(TrunkingStatusMessage.STATUS_MESSAGE_URI, DBProvider.STATUS_MESSAGE_PROJECTION, "user_name=? AND status_message_code=?", new String[]{user_name, statusMessageCode}, null);

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    TrunkingStatusMessage statusMessage = null;
                    do {
                        statusMessage = new TrunkingStatusMessage(cursor);
                        statusMessageDescription = statusMessage.getStatusMessageDescription();
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                Logger.debug("DBBusiness", "query fileinfo error", e);
            } finally {
                cursor.close();
            }
        }
        return statusMessageDescription;
    }

    /**
     * Collects the decrypted file paths of body-type 3 messages in ascending _id order. When
     * photoIds is given, each message id is appended next to its path, so photoIds.get(i) belongs
     * to the path at index i, provided the list was empty on entry.
     */
    public final ArrayList<String> getFilePaths(int conversationKey, ArrayList<Integer> photoIds) {

        ArrayList<String> lastMessage = new ArrayList<String>();
        if (context == null) {
            return lastMessage;
        }


        Cursor cursor = context.getContentResolver().query(TrunkingMessage.MESSAGE_URI, DBProvider.MESSAGE_PROJECTION, "conversation_key =? AND body_type =?", new String[]{String.valueOf(conversationKey), String.valueOf(3)}, "_id ASC");

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        TrunkingMessage currentMessage = new TrunkingMessage(cursor);
                        if (null != photoIds) {
                            photoIds.add(currentMessage.getId());
                        }
                        lastMessage.add(currentMessage.getFilePathDecrypt());
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                Logger.debug("trunkinghome", "Error on query conversation id", e);
            } finally {
                cursor.close();
            }
        }
        return lastMessage;
    }

    /**
     * Reads the unread counter stored on the conversation row rather than counting messages, and
     * returns 0 when the row is absent. The trailing moveToNext does not affect the result.
     */
    public final int getUnreadCount(long conversationId) {
        if (context == null) {
            return 0;
        }
        int unreadCount = 0;
        Cursor cursor = context.getContentResolver()
                .query(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversationId),
                        null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    TrunkingConversation conversation = new TrunkingConversation(cursor);
                    unreadCount = conversation.getMessageUnReadCount();
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                Logger.debug("DBBusiness", "Error on query conversation id", e);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return unreadCount;
    }

    /**
     * Loads on the first call only; later calls return the cached state until reloadProfileState
     * is called.
     */
    public final TrunkingProfileState getProfileState() {
        if (this.profileState == null) {
            this.reloadProfileState();
        }

        return this.profileState;
    }

    /**
     * Same lookup as getUnreadCount, but returns the conversation's stored message total.
     */
    public final int getMessageCount(long conversationId) {
        if (context == null) {
            return 0;
        }


        int messageCount = 0;
        Cursor cursor = context.getContentResolver()
                .query(ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE, conversationId),
                        null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    TrunkingConversation conversation = new TrunkingConversation(cursor);
                    messageCount = conversation.getMessageSum();
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                Logger.debug("DBBusiness", "Error on query conversation id", e);
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return messageCount;
    }

    /**
     * Call this after profile data changes, so getProfileState stops returning the stale cached
     * state.
     */
    public final void reloadProfileState() {
        this.profileState = this.loadProfileState();
    }

    /**
     * Runs the same query and gives the same result as getMessageById.
     */
    public final TrunkingMessage getMessageByRowId(long messageId) {

        if (context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId), null, null, null, null);
        TrunkingMessage message = null;

        if (null != cursor) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        message = new TrunkingMessage(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                Logger.debug("chooseContact", "Error on looping over sip profiles", e);
            } finally {
                cursor.close();
            }
        }
        return message;
    }

    /**
     * Returns every status message stored for the current user's UDN. The outer try also catches
     * failures that happen before the cursor exists, such as a missing context, so the caller gets
     * an empty list instead of an exception.
     */
    public final List<TrunkingStatusMessage> getStatusMessages() {
        List<TrunkingStatusMessage> statusMessages = new ArrayList<>();
        try {
            String userName = UserSettings.getUdn();
            Cursor cursor = context.getContentResolver().query(TrunkingStatusMessage.STATUS_MESSAGE_URI,
                    DBProvider.STATUS_MESSAGE_PROJECTION,
                    "user_name=?",
                    new String[]{userName},
                    null);
            if (null != cursor) {
                TrunkingStatusMessage statusMessage;
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            statusMessage = new TrunkingStatusMessage(cursor);
                            statusMessages.add(statusMessage);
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

        return statusMessages;
    }
}
