/*
 * Loads incident details, chat history and search results for a chat screen and sends text, image,
 * video and audio messages. Network calls go through the inherited request helper and FreeApi,
 * with results posted to LiveData fields (mBasicInfo, msgList, chatRoom) that the screen observes,
 * and request state reported through requestEnd. History and search both replace msgList with a
 * freshly built list, marking each entry's isSend by comparing its sender id with
 * MessageApi.pmqUidDePrefix. Media messages upload the local file first, then send the message
 * with the returned string as its content. Every send first asks checkChartJY whether the sender
 * is muted and only calls MessageApi.sendMessage when it is not.
 */
package com.cn.talrovo.chinafree.ui.chat.net

import androidx.lifecycle.MutableLiveData

import com.alibaba.idst.nui.DateUtil
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ChatContentType
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.MsgStatusEnum
import com.vincent.abcl.library_core.http.FreeApi

import java.io.File
import java.text.SimpleDateFormat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * All callbacks post to LiveData with postValue, so results may arrive off the main thread and
 * observers still receive them on the main thread.
 */
class ChatViewModel : BaseViewModel() {
    /**
     * Holds null when the lookup fails or its response cannot be reshaped, so observers must
     * handle null; getZqInfo reads it with no null check.
     */
    val mBasicInfo = MutableLiveData<CJXXData?>()
    /**
     * Starts as an empty list rather than null, so isFirst reports true before any history
     * arrives.
     */
    val msgList = MutableLiveData<MutableList<MessageEntity>?>(mutableListOf())
    /**
     * Only ever receives true: directly for a room search, or after a non-empty createSession
     * reply for a private one.
     */
    val chatRoom = MutableLiveData<Boolean>()


    fun getBasicInfo(zqId: String) {
        request(
            FreeApi.api().queryZqInfo(createBody(hashMapOf("zqids" to zqId))),
            object : ResultCallback<List<Any>>() {
                override fun onFailed(code: Int, msg: String?) {
                    mBasicInfo.postValue(null)
                    EasyLog.DEFAULT.e("获取警情信息失败$msg")
                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    try {
                        // Only the first element is used, and its bjsj string is swapped for epoch
                        // millis before Gson maps it to CJXXData. An empty list makes first()
                        // throw, a null list serialises to "null", which JSONObject rejects, and
                        // an unparseable time makes parse throw; each of these ends in the catch,
                        // which posts null.
                        val obj = JSONObject(Gson().toJson(data?.first()))
                        val sj = obj.optString("bjsj")
                        val format = "yyyy-MM-dd HH:mm:ss"
                        val sdf = SimpleDateFormat(format)
                        // Parsed with the device's default time zone, since the formatter sets
                        // none.
                        val date = sdf.parse(sj)?.time
                        obj.put("bjsj", date)
                        mBasicInfo.postValue(
                            Gson().fromJson(
                                obj.toString(),
                                CJXXData::class.java
                            )
                        )
                    } catch (e: Exception) {
                        // Any failure while reshaping the response posts null, the same result
                        // onFailed posts.
                        mBasicInfo.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * 获取历史消息
     */
    fun getMessage(type: Int, sessionId: String) {
        val body = hashMapOf<String, Any?>()
        // For private chats usertwo keeps everything after the first underscore of pmqUid:
        // "abc_123" gives "123", and with no underscore indexOf returns -1, so the substring
        // starts at 0 and the whole id is kept.
        if (type == 0) {
            //聊天室
            body["type"] = 0
            body["groupid"] = sessionId
        } else {
            //个人会话
            body["type"] = 1
            //用户id
            body["userone"] = sessionId
            //个人会话
            body["usertwo"] =
                MessageApi.pmqUid.substring(MessageApi.pmqUid.indexOf("_", 0, false) + 1)
        }
        request(
            FreeApi.api()
                .getMessageForHistory(IMSConfig.resourceUrl + "/getHistoryMsg", createBody(body)),
            object : ResultCallback<MutableList<MessageEntity?>>() {
                override fun onSuccess(code: Int, data: MutableList<MessageEntity?>?) {
                    // A null list returns without calling requestEnd, unlike the empty-list case
                    // below.
                    data ?: return
                    if (data.isEmpty()) {
                        requestEnd(false, -3)
                    } else {
                        val result = mutableListOf<MessageEntity>()

                        // Each surviving entry gets isSend set from its sender id, status SUCCESS,
                        // and chatType 1 for private or 0 for room history.
                        if (type == 1) {
                            //个人会话
                            val set = mutableSetOf<String?>()
                            data.forEach {
                                // Private-chat history is de-duplicated by sendTime, sender and
                                // content, so only the first copy of each identical message is kept.
                                val key = "${it?.sendTime}|${it?.sendId}|${it?.content}"
                                if (!set.contains(key)) {
                                    set.add(key)
                                    it?.isSend = it?.sendId.equals(MessageApi.pmqUidDePrefix)
                                    it?.status = MsgStatusEnum.SUCCESS
                                    it?.chatType = 1
                                    result.add(it!!)
                                }
                            }
                        } else {
                            data.forEach {
                                it?.isSend = it?.sendId.equals(MessageApi.pmqUidDePrefix)
                                it?.status = MsgStatusEnum.SUCCESS
                                it?.chatType = 0
                            }
                            // The cast reuses the server list as is, with no de-duplication,
                            // unlike the private branch.
                            @Suppress("UNCHECKED_CAST")
                            result.addAll((data as MutableList<MessageEntity>))
                        }

                        // The posted order is the reverse of the server's order, and the post
                        // replaces msgList rather than appending to it.
                        msgList.postValue(result.reversed().toMutableList())
                        requestEnd(false, -3)
                    }

                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getMessageForHistory--onFailed ${msg}")
                    requestEnd(-2)
                }
            }
        )
    }



    fun getSearchMessage(type: Int, sessionId: String, page: Int) {

        val body = hashMapOf<String, Any?>()
        body["page"] = page
        // Search sends the uid without its prefix, the form getMessage compares sendId against.
        body["uid"] = MessageApi.pmqUidDePrefix

        // Search treats type 2 as a room, while getMessage treats type 0 as a room.
        if (type == 2) {
            //聊天室
            body["class"] = 2
            body["roomid"] = sessionId
        } else {
            //个人会话
            body["class"] = 1
            body["fid"] = sessionId
        }

        request(
            FreeApi.api()
                .getSearchMessage(
                    IMSConfig.resourceUrl + "/searchMessage", createBody(body)
                ),
            object : ResultCallback<List<Any>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getSearchMessage--onFailed ${msg}")
                    requestEnd(-2)
                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    data ?: return

                    // An empty page ends with requestEnd(false, -4), not -3 as elsewhere, and only
                    // pages after the first show the no-more-data toast.
                    if (data.isEmpty()) {
                        requestEnd(false, -4)
                        if (page > 1) {
                            EasyToast.DEFAULT.show("没有更多数据了")
                        }
                    } else {

                        val result = mutableListOf<MessageEntity>()

                        // Data is read back through JSONArray so that each field can be pulled
                        // with an opt* default instead of a typed model.
                        var jsonArray = JSONArray(Gson().toJson(data))
                        for (i in 0 until jsonArray.length()) {
                            val it = jsonArray.getJSONObject(i)
                            // Arguments follow the same order sendTextMessage uses. Room hits
                            // (class 2) take roomid and roomname as the receiver, others take toid
                            // and toname. The millisecond time fills both the formatted date and
                            // the raw time slots.
                            result.add(
                                MessageEntity(
                                    it.optString(if (it.optInt("class") == 2) "roomid" else "toid"),
                                    it.optString(if (it.optInt("class") == 2) "roomname" else "toname"),
                                    it.optString("fromid"),
                                    it.optString("fromname"),
                                    it.optInt("class"),
                                    it.optString("content"),
                                    it.optString("type"),
                                    DateUtil.getDateTimeFromMillis(it.optLong("time")),
                                    it.optLong("time"),
                                    "",
                                    MessageApi.pmqUidDePrefix == it.optString("fromid"),
                                    MsgStatusEnum.SUCCESS,
                                    "",
                                    it.optString("type")
                                )
                            )
                        }

                        msgList.postValue(result)
                        requestEnd(false, -3)
                    }
                }
            }
        )
    }

    /**
     * 个人聊天搜索
     */
    fun searchChatOnlyId(type: Int, sessionId: String, obj: JSONObject) {
        val body = hashMapOf<String, Any?>()
        // A room search does not call the server; it posts chatRoom true at once, while the
        // private branch posts it only after the server answers.
        if (type == 2) {
            //聊天室
            body["class"] = 2
            body["roomid"] = sessionId
            chatRoom.postValue(true)

        } else {
            //个人会话
            body["class"] = 1
            body["uid"] = obj.optString("uid")
            body["uname"] = obj.optString("uname")
            body["udept"] = obj.optString("udept")
            body["ufjtp"] = obj.optString("ufjtp")
            body["utel"] = obj.optString("utel")
            body["fid"] = obj.optString("fid")
            body["fname"] = obj.optString("fname")
            body["fdept"] = obj.optString("fdept")
            body["ffjtp"] = obj.optString("ffjtp")
            body["ftel"] = obj.optString("ftel")

            request(
                FreeApi.api()
                    .createSession(
                        IMSConfig.resourceUrl + "/searchChatOnlyId", createBody(body)
                    ),
                object : ResultCallback<String?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("getSearchMessage--onFailed ${msg}")
                        requestEnd(-2)
                    }

                    override fun onSuccess(code: Int, data: String?) {
                        data ?: return
                        // Both an empty and a non-empty reply end with requestEnd(false, -3); only
                        // the non-empty one posts chatRoom.
                        if (data.isEmpty()) {
                            requestEnd(false, -3)
                        } else {
                            chatRoom.postValue(true)
                            requestEnd(false, -3)
                        }
                    }
                }
            )
        }
    }


    fun getMessageForHistory(sessionId: String, isFirst: Boolean = true) {
    }


    fun uploadFile(file: File, callback: (String) -> Unit) {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "files", file.name,
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            ).build()

        // The file goes in as a single (0, file) pair; the same WJSCSFZWBASE64 flag chooses both
        // how createFileBody encodes it and whether the path ends in "/upbase64" or "/uploader".
        val paths = mutableListOf<Pair<Int, File>>()
        paths.add(kotlin.Pair(0, file))
        request(
            FreeApi.api().uploadFile(createFileBody(paths,FunConfigConstant.WJSCSFZWBASE64),IMSConfig.resourceUrl+if (FunConfigConstant.WJSCSFZWBASE64) "/upbase64" else "/uploader"),
            object : ResultCallback<List<String>>() {
                override fun onSuccess(code: Int, data: List<String>?) {
                    // Only the first returned string reaches the callback; an empty or null list
                    // shows a toast, and the callback is never called.
                    data?.first()?.let { callback(it) } ?: EasyToast.DEFAULT.show("服务器数据有误")
                }
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("文件上传失败--$msg")

                }
            })
    }


    fun isFirst(): Boolean {
        // Fewer than 10 loaded messages counts as first: 9 gives true, 10 gives false, and a null
        // list counts as 0.
        return (msgList.value?.size ?: 0) < 10
    }

    private fun sendMessage(bean: MessageEntity, callback: (Boolean, MessageEntity) -> Unit) {
        // The mute check runs before every send, and the caller's callback always gets the same
        // bean with its status updated.
        checkChartJY(bean.sendId, bean.receiveId) {
            // A false flag means not muted, so the message goes through MessageApi and its status
            // follows the send result.
            if (!it) {
                MessageApi.sendMessage(bean) {
                    bean.status = if (it) MsgStatusEnum.SUCCESS else MsgStatusEnum.FAIL
                    callback(it, bean)
                }
            } else {
                EasyToast.DEFAULT.show("你已被禁言，无法发送消息！")
                bean.status = MsgStatusEnum.FAIL
                callback(false, bean)
            }
        }
    }

    fun checkChartJY(uid: String, gid: String, callback: (Boolean) -> Unit) {
        val data = hashMapOf("uid" to uid, "gid" to gid)
        request(
            FreeApi.api().checkChartJY(createBody(data)),
            object : ResultCallback<Any>() {
                // A failed mute check calls back true, so the send is treated as muted and marked
                // FAIL rather than attempted.
                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg.toString())
                    requestEnd(-1)

                    callback(true)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    // Only a payload whose string form is exactly "true" counts as muted; anything
                    // else, including null, allows the send.
                    if (data.toString() == "true") {
                        callback(true)
                    } else {
                        callback(false)
                    }
                    requestEnd()
                }
            })
    }

    fun sendTextMessage(
        sessionId: String,
        text: String,
        chatType: Int,
        receiverId: String,
        receiverName: String,
        callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // The bean is built with status READ and returned at once so the caller can show it;
        // sendMessage later sets it to SUCCESS or FAIL.
        val bean = MessageEntity(
            receiverId, receiverName,
            MessageApi.pmqUidDePrefix, userEntity.name, chatType, text,
            ChatContentType.CHAT_CONTENT_TEXT.type, Tools.getDate(System.currentTimeMillis()),
            System.currentTimeMillis(),"JCJAPP",
            true, MsgStatusEnum.READ,receiverId,
        )
        bean.sessionId = sessionId
        sendMessage(bean,callback)
        return bean
    }

    fun sendImageMessage(
        sessionId: String,
        path: String,
        chatType: Int,
        receiverId: String,
        receiverName: String,
        callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // The returned bean holds the local path as content until the upload finishes. If the
        // upload fails, no send happens and the callback is never called.
        val bean = MessageEntity(
            receiverId, receiverName,
            MessageApi.pmqUidDePrefix, userEntity.name, chatType, path,
            ChatContentType.CHAT_CONTENT_IMAGE.type, Tools.getDate(System.currentTimeMillis()),
            System.currentTimeMillis(),"JCJAPP",
            true, MsgStatusEnum.READ,receiverId,
        )
        bean.sessionId = sessionId
        uploadFile(File(path)){
            // The uploaded string replaces the local path before sending, so receivers get the
            // server reference.
            bean.content = it
            sendMessage(bean,callback)
        }
        return bean
    }
    fun sendVideoMessage(
        sessionId: String,
        path: String,
        chatType: Int,
        receiverId: String,
        receiverName: String,
        callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        val bean = MessageEntity(
            receiverId, receiverName,
            MessageApi.pmqUidDePrefix, userEntity.name, chatType, path,
            ChatContentType.CHAT_CONTENT_VIDEO.type, Tools.getDate(System.currentTimeMillis()),
            System.currentTimeMillis(),"JCJAPP",
            true, MsgStatusEnum.READ,receiverId,
        )
        bean.sessionId = sessionId
        uploadFile(File(path)){
            bean.content = it
            sendMessage(bean,callback)
        }
        return bean
    }

    fun sendAudioMessage(
        sessionId: String,
        path: String,
        fileLength: Int,
        chatType: Int,
        receiverId: String,
        receiverName: String,
        callback: (Boolean, MessageEntity) -> Unit
    ): MessageEntity {
        // Same flow as the image and video sends, with the audio content type.
        val bean = MessageEntity(
            receiverId, receiverName,
            MessageApi.pmqUidDePrefix, userEntity.name, chatType, path,
            ChatContentType.CHAT_CONTENT_AUDIO.type, Tools.getDate(System.currentTimeMillis()),
            System.currentTimeMillis(),"JCJAPP",
            true, MsgStatusEnum.READ,receiverId,
        )
        bean.sessionId = sessionId
        uploadFile(File(path)){
            bean.content = it
            sendMessage(bean,callback)
        }
        return bean
    }

    /**
     * Must only be called once mBasicInfo holds a non-null CJXXData, because the value is read
     * with !!.
     */
    fun getZqInfo():String {
        //灾情信息
        val info: CJXXData = mBasicInfo.value!!
        return StringBuilder().apply {
            append("${info.bjsj}，")
            // Codes are turned into text through the Constant lookup tables; each empty or missing
            // field adds nothing to the sentence.
            append(if (info.bjfsdm.isNullOrEmpty()) "" else Constant.BJFS[info.bjfsdm])
            append(if (info.bjr.isNullOrEmpty()) "" else info.bjr)
            append("称：")
            append("在${info.sfdz}发生")
            append(if (info.ajlx.isEmpty()) "" else Constant.JQLX[info.ajlx])
            append("，")
            append(if (info.jzjglxdm.isEmpty()) "" else "建筑结构为${Constant.JZJG[info.jzjglxdm]},")
            append(if (info.czdxmc.isNullOrEmpty()) "" else "处置对象为${info.czdxmc},")
            append(if (info.rybks>0) "人员被困数${info.rybks}人，" else "")
            append(" ")
            // The floor text is left out only when rslc is exactly 0; null and every other value
            // add it.
            append(if (info.rslc == null || info.rslc!=0) "燃烧楼层为${info.rslc}楼，" else "")
            append(if (info.rsmj>0) "燃烧面积为${info.rsmj}㎡，" else "")
            append(if (info.ywqkbh.isEmpty()) "" else "现场${Constant.YWQK[info.ywqkbh]}，")
            append("主站消防站为${info.deptname}。")

        }.toString()
    }
}
