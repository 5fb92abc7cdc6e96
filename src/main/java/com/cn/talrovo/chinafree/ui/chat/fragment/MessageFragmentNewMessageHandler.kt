/*
 * Handles an incoming message for the conversation list. Messages with isSend set only go through
 * checkAdapterData; for others, a false result from it sets needRefresh. If EditMsgActivity is not
 * the current activity and the message came from the server, a new-message tip is shown and the
 * session list reloads. Exceptions are printed and swallowed.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.librarybase.utils.AppManager
import org.json.JSONArray

internal fun MessageFragment.handleNewMessage(messageEntity: MessageEntity) {
    try {
        if (!messageEntity.isSend) {
            if (!checkAdapterData(messageEntity)) {
                needRefresh = true
            }
            val activity = AppManager.currentActivity()
            if (activity !is EditMsgActivity) {
                if (messageEntity.sendUserLy.equals("data_from_server")) {
                    //显示有新消息
                    //群聊：仅在查询到房间数据时提示
                    if (messageEntity.chatType == 2) {
                        // For group chats (chatType 2), the room lookup result is serialised to a
                        // JSON array, and the tip shows only if it has at least one entry.
                        viewModel.searchRoomAndRoomUser(messageEntity.receiveId) { result ->
                            val jsonArray = JSONArray(Gson().toJson(result))
                            if (jsonArray.length() > 0) {
                                showNewMessageTip()
                            }
                        }
                    } else {
                        showNewMessageTip()
                    }
                    //刷新数据
                    page = 1
                    lastTime = 0L
                    viewModel.getSessionList(lastTime)
                }
            }
        } else {
            checkAdapterData(messageEntity)
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
