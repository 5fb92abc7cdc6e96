/*
 * Models one chat message that Gson can fill from JSON keyed either in camelCase or in upper case,
 * and exposes a list view type through itemType; isSend, status, sessionId and CHATTYPE have
 * defaults, so callers may omit them.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as chatType and sendUserLy, are matched by Gson only under
 * their exact Kotlin names.
 */
class MessageEntity (
    @SerializedName(value = "receiveId",alternate = ["RECEIVEID"])
    var receiveId: String,
    @SerializedName(value = "receiveName",alternate = ["RECEIVENAME"])
    val receiveName: String,
    @SerializedName(value = "sendId",alternate = ["SENDID"])
    val sendId: String,
    @SerializedName(value = "sendName",alternate = ["SENDNAME"])
    val sendName: String,
    var chatType: Int,
    @SerializedName(value = "content",alternate = ["CONTENT"])
    var content: String,
    @SerializedName(value = "contentType",alternate = ["CONTENTTYPE"])
    val contentType: String,
    @SerializedName(value = "sendTime",alternate = ["SENDTIME"])
    val sendTime: String,
    @SerializedName(value = "sendTimeStamp",alternate = ["SENDTIMESTAMP"])
    val sendTimeStamp: Long,
    var sendUserLy: String?,
    var isSend: Boolean = true,
    var status: MsgStatusEnum = MsgStatusEnum.SUCCESS,
    @SerializedName(value = "sessionId",alternate = ["SESSIONID"])
    var sessionId: String? = null,
    val CHATTYPE: String="0")
    :MultiItemEntity {
    /**
     * Maps contentType to magnitudes 1 through 5 in the order text, image, audio, video, file, and
     * negates the result for received messages, so a received image yields -2.
     */
    private fun getAdapterType() = when {
        // Text and any unmatched contentType both give 1 or -1.
        contentType == ChatContentType.CHAT_CONTENT_TEXT.type ->  if(isSend) 1 else -1
        contentType == ChatContentType.CHAT_CONTENT_IMAGE.type -> if(isSend) 2 else -2
        contentType == ChatContentType.CHAT_CONTENT_AUDIO.type -> if(isSend) 3 else -3
        contentType == ChatContentType.CHAT_CONTENT_VIDEO.type -> if(isSend) 4 else -4
        contentType == ChatContentType.CHAT_CONTENT_FILE.type -> if(isSend) 5 else -5
        else -> if(isSend) 1 else -1
    }

    /**
     * Recomputed on each read, so reassigning isSend changes the view type the adapter sees.
     */
    override val itemType: Int get() {
        return getAdapterType()
    }
}
