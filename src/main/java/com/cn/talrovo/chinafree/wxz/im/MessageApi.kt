/*
 * Builds chat, task and system messages and sends them to a message-queue HTTP server, and holds
 * the small text codecs used on their payloads. Every send method builds an inner message map with
 * the sender, the user or group target and the delivery flags. It serializes the business content
 * to JSON with Gson, runs it through compile, wraps it with the app id and token, and hands it to
 * sendMsg. sendMsg posts the JSON through the Retrofit ApiServices interface on the IO scheduler,
 * then decodes the reply on the main thread with uncompress before reporting success through the
 * callback. Set the identity fields such as pmqUid, pmqAid and pmqToken before any send, because
 * every envelope reads them at call time.
 */
package com.cn.talrovo.chinafree.wxz.im

import com.cn.talrovo.chinafree.wxz.uitls.Escape
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.MessageEntity
import com.vincent.abcl.library_core.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.Api
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import sun.misc.BASE64Decoder
import sun.misc.BASE64Encoder

object MessageApi : Api() {
    var baseUrl = "http://203.0.113.10:20033"
    internal val appInfoUrl = "/app/array"
    internal var sendUrl = "/mq/message"
    internal val receiverMsgUrl = "/mq/message/take"
    internal val addGroupUrl = "/mq/group/user/add"
    internal val queryMembersUrl = "/mq/group/user"

    var appName = "消防接处警node版"
    var systemMessage = "systemonlinegroup"  //系统自己群组
    var pmqToken = ""   // 聊天软件服务端授权码
    var pmqAid = ""     //app标识
    var pmqUid = ""      //pmq用户ID
    var pmqUidDePrefix = ""
    var JCJ = ""    //接处警群
    var JCDP = ""   //调派群

    /**
     * Stored user profile, loaded once when the object is initialised and reused by every send for
     * the default sender name and the sender department fields.
     */
    private val userEntity= EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Punctuation that escape copies through unencoded, alongside letters and digits.
     */
    private val specialSymbols = arrayListOf('-', '_', '.', '+', '*', '@', '/')

    /**
     * Returns the ApiServices implementation from the rxhttp Api base class and passes isGson
     * through unchanged. sendMsg always asks with false and reads the reply as a raw String.
     */
    fun api(isGson: Boolean): ApiServices {
        return api(ApiServices::class.java, isGson)
    }

    /**
     * 发送自定义消息
     */
    fun sendMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val message = HashMap<String, Any?>()//如果业务里带汉字，需要对data进行unicode编码
        message["from"] = pmqUid
        // Only a sendName that is present but empty is filled from the stored user. A missing key
        // gives null, whose toString() is the non-empty "null", so that case is left alone.
        if (msg["sendName"].toString().isEmpty()){
            msg["sendName"]=userEntity.name
        }
        // A missing receiveId becomes an empty string, which lacks the group| prefix and so is
        // sent as a direct "to" target.
        val receiverId=msg["receiveId"]?:""
        if (receiverId.toString().startsWith("group|")){
            //接收方是组
            message["gid"] = receiverId
        }else{
            //单发
            message["to"] = receiverId
        }
        // rebacker 1 and online 0 are the delivery flags shared by the chat sends; the system and
        // task sends use online 1 instead.
        message["rebacker"] = 1
        message["online"] = 0
        val content = HashMap<String, Any?>()
        // Chat payloads are wrapped as {cmd, msg}, and the whole JSON then goes through compile,
        // so data carries the encoded text rather than raw JSON.
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = msg
        val data = Gson().toJson(content)
        message["data"] = compile(data)
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message

        sendMsg(map, callback)
    }

    /**
     * Uses the same envelope as the map-based sendMessage, but chatType chooses the target: 1
     * sends to a user id and any other value to a group id. The whole MessageEntity is serialized
     * as msg.
     */
    fun sendMessage2(bean: MessageEntity, callback: ((Boolean) -> Unit)? = null) {
        val message = HashMap<String, Any?>()//如果业务里带汉字，需要对data进行unicode编码
        message["from"] = pmqUid
        if (bean.chatType==1){
            message["to"] = bean.receiveId
        }else{
            message["gid"] = bean.receiveId
        }
        message["rebacker"] = 1
        message["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE
        content["msg"] = bean
        EasyLog.DEFAULT.e("发送消息:${Gson().toJson(content)}")
        val data = Gson().toJson(content)
        message["data"] = compile(data)
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message

        sendMsg(map, callback)
    }

    /**
     * Flattens a MessageEntity into its own field names and always delivers to the two groups JCJ
     * and JCDP, joined by a comma into one gid. chatType only changes the fields inside msg, not
     * where the message is sent.
     */
    fun sendMessage(bean: MessageEntity, callback: ((Boolean) -> Unit)? = null) {
        val message = HashMap<String, Any?>()//如果业务里带汉字，需要对data进行unicode编码
        message["from"] = pmqUid
        message["gid"] = JCJ+","+JCDP
        message["rebacker"] = 1
        message["online"] = 0
        val content = HashMap<String, Any?>()
        content["cmd"] = PmqEnum.CHAT_SAVE

        val msg = HashMap<String, Any>()
        msg["fromid"] = bean.sendId
        msg["fromname"] = bean.sendName
        // Department and fjtp come from the stored user, not the entity; a null fjtp is sent as an
        // empty string.
        msg["fromdept"] =userEntity.dept_name
        msg["fromfjtp"] = userEntity.fjtp?:""
        if (bean.chatType==2){
            //多人
            msg["class"] =2
            msg["roomid"] = bean.receiveId    //群ID
            msg["roomname"] = bean.receiveName  //群名
        }else{
            //单人
            msg["class"] =1
            msg["toid"] = bean.receiveId
            msg["toname"] = bean.receiveName
            msg["todept"] = ""
            msg["tofjtp"] = ""
        }
        msg["content"] = bean.content
        msg["type"] = bean.itemType                //消息类型
        // msgbh and time both take sendTimeStamp, so two messages with the same timestamp share
        // one msgbh.
        msg["msgbh"] = bean.sendTimeStamp       //区分消息唯一编号（按时间戳）
        msg["time"] = bean.sendTimeStamp          //发送时间
        content["msg"] = msg


        EasyLog.DEFAULT.e("发送消息:${Gson().toJson(content)}")
        val data = Gson().toJson(content)
        message["data"] = compile(data)
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message

        sendMsg(map, callback)
    }
    /**
     * 发送任务指令  （任务指令接收方为组）
     */
    fun sendTaskInstructionMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        EasyLog.DEFAULT.e(Gson().toJson(msg))
        val message = HashMap<String, Any?>()//如果业务里带汉字，需要对data进行unicode编码
        message["from"] = pmqUid
        // Task instructions go to both the system group and the zhzxOnline group. Unlike the chat
        // sends, msg is serialized directly, without a cmd wrapper.
        message["gid"] = "$systemMessage,zhzxOnline" //系统消息组
        message["rebacker"] = 1
        message["online"] = 1  //1-暂存消息且实时推送

        val data = Gson().toJson(msg)
        message["data"] = compile(data)
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message

        sendMsg(map, callback)
    }
    /**
     * 发送系统推送消息
     */
    fun sendSystemMessage(msg: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        val message = HashMap<String, Any?>()//如果业务里带汉字，需要对data进行unicode编码
        message["from"] = pmqUid
        // System pushes reach only the systemMessage group, and the caller's map is compiled as it
        // is.
        message["gid"] = systemMessage
        message["rebacker"] = 1
        message["online"] = 1  //1-暂存消息且实时推送

        val data = Gson().toJson(msg)
        message["data"] = compile(data)
        val map = HashMap<String, Any?>()
        map["aid"] = pmqAid
        map["access_token"] = pmqToken
        map["message"] = message

        sendMsg(map, callback)
    }

    /**
     * The lock covers only building the body and subscribing. The request and its reply run later
     * on other threads, so concurrent sends can complete in any order.
     */
    @Synchronized
    private fun sendMsg(map: HashMap<String, Any?>, callback: ((Boolean) -> Unit)? = null){
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(map))
        api(false).sendMsg(baseUrl + sendUrl,  body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The first six characters of the reply are dropped, and the rest is
                    // Base64-decoded and gunzipped into JSON text.
                    val value = it.substring(6)
                    val s = uncompress(value)
                    EasyLog.DEFAULT.e(s)
                    // Only a code of 0 counts as success, and optInt also yields 0 when the code
                    // key is missing.
                    val code = JSONObject(s).optInt("code")
                    if (code == 0) {
                        //发送成功
                        callback?.invoke(true)
                    } else {
                        //发送失败
                        callback?.invoke(false)
                    }
                }, {
                    // Network and HTTP errors report false to the callback before they are logged.
                    callback?.invoke(false)
                    EasyLog.DEFAULT.e("发送消息失败--${it.message}")
                })
    }

    /**
     * Reverses compress. It Base64-decodes the text, gunzips it through a 1 KB buffer into memory
     * and returns the bytes as a string in the platform default charset. The streams are closed in
     * finally even when decoding throws, and the exception still propagates to the caller.
     */
    fun uncompress(value: String): String {
        var inputstream: ByteArrayInputStream? = null
        var gZIPInputStream: GZIPInputStream? = null
        val out = ByteArrayOutputStream()
        try {
            val bytes = BASE64Decoder().decodeBuffer(value)
            inputstream = ByteArrayInputStream(bytes)
            gZIPInputStream = GZIPInputStream(inputstream)
            val buffer = ByteArray(1024)
            while (true) {
                val n = gZIPInputStream.read(buffer)
                if (n == -1) {
                    break
                }
                out.write(buffer, 0, n)
            }
            return out.toString()
        } finally {
            out.close()
            inputstream?.close()
            gZIPInputStream?.close()
        }

    }

    @Throws(IOException::class)
    fun compress(value: String): String {
        // An empty string is returned unchanged. Otherwise the string's bytes (platform default
        // charset) go through GZIP and come back as Base64 text. gzip.close() writes the trailer
        // into out, which stays readable because closing a ByteArrayOutputStream has no effect, so
        // toByteArray() sees the full stream.
        if (value.isEmpty()) {
            return value
        } else {
            val out = ByteArrayOutputStream()
            val gzip = GZIPOutputStream(out)
            try {
                gzip.write(value.toByteArray())
            } finally {
                out.close()
                gzip.close()
            }
            return BASE64Encoder().encode(out.toByteArray())
        }
    }

    interface ApiServices {
        @FormUrlEncoded
        @POST
        fun getAppInfo(@Url url: String,
                       @Field("uid") uid: String,
                       @Field("pwd") pwd: String): Observable<String>

        @POST
        fun sendMsg(@Url url: String,
                @Body body: RequestBody): Observable<String>

        @POST
        fun receiverMsg(@Url url: String,
                        @Body body: RequestBody): Observable<String>

        @FormUrlEncoded
        @POST
        fun addGroup(@Url url: String,
                     @Field("aid") aid: String,
                     @Field("access_token") token: String,
                     @Field("gid") gid: String,
                     @Field("id") id: String): Observable<String>
        @FormUrlEncoded
        @POST
        fun queryMembers(@Url url: String,
                     @Field("aid") aid: String,
                     @Field("access_token") token: String,
                     @Field("gid") gid: String): Observable<String>
    }

    //首字符加上长度，其余字符加上前一个字符，再做转义
    fun compile(code: String): String {
        val data = StringBuilder()
        // Example for "ab": first char 97 + length 2 = 99 ('c'), second char 98 + previous
        // original char 97 = 195 (U+00C3). The sums use the original characters, not the shifted
        // ones. The input must be non-empty, because code[0] is read.
        data.append((code[0].toInt() + code.length).toChar())
        for (i in 1..code.length - 1) {
            data.append((code[i].toInt() + code[i - 1].toInt()).toChar())
        }
        return Escape.escape(data.toString())
    }
    /**
     * Applies the same shift as compile, but escapes the result with this object's own escape
     * instead of Escape.escape.
     */
    fun compileRebot(code: String): String {
        val data = StringBuilder()
        data.append((code[0].toInt() + code.length).toChar())
        for (i in 1..code.length - 1) {
            data.append((code[i].toInt() + code[i - 1].toInt()).toChar())
        }
        return escape(data.toString())
    }

    //compile的逆运算
    fun unCompile(value: String): String {
        // Undoes compile's shift: the first char minus the unescaped length, then each char minus
        // the previous char already recovered (data[i - 1]). For "ab": 99 - 2 = 97 and 195 - 97 =
        // 98. The unescaped text must have the same length as what compile produced.
        val unescape = Escape.unescape(value)
        val data = StringBuilder()
        data.append((unescape[0].toInt() - unescape.length).toChar())
        for (i in 1..unescape.length - 1) {
            data.append((unescape[i].toInt() - data[i - 1].toInt()).toChar())
        }
        EasyLog.DEFAULT.d("解压内容：$data")
        return data.toString()
    }

    private fun escape(src: String): String {
        var i: Int
        var j: Int
        var tmp: Char= 0.toChar()
        val sb = StringBuffer()
        sb.ensureCapacity(src.length * 6)
        i = 0
        while (i < src.length) {
            j = src[i].toInt()
            // Character's checks for digits and case cover Unicode, so non-ASCII letters such as
            // 'é' also pass through unencoded; only the remaining characters are escaped.
            if (Character.isDigit(src[i])
                    || Character.isLowerCase(src[i])
                    || Character.isUpperCase(src[i])
                    || specialSymbols.contains(src[i])) {
                sb.append(src[i])
            } else if (j < 128) {
                // ASCII non-alphanumerics become % plus lowercase hex, padded with a leading 0
                // below 16: space (32) gives %20 and tab (9) gives %09.
                sb.append("%")
                if (j < 16) {
                    sb.append("0")
                }
                tmp = j.toChar()
                sb.append(Integer.toString(tmp.toInt(), 16))
            } else {
                // Remaining characters of 128 and above become %u plus four hex digits, e.g. 中
                // (0x4E2D) gives %u4e2d.
                sb.append("%u")
                tmp = j.toChar()
                sb.append(Integer.toString(tmp.toInt(), 16).padStart(4, '0'))
            }
            i++
        }
        return sb.toString()
    }

    /**
     * Inverse of escape: it copies literal text up to each % and decodes %uXXXX as four hex digits
     * or %XX as two. Every % in the input must start a complete sequence of one of these two
     * forms.
     */
    fun unescape(src: String): String {
        var tmp: Char= 0.toChar()
        val sb = StringBuffer()
        sb.ensureCapacity(src.length)
        var lastPos = 0
        var pos = 0
        while (lastPos < src.length) {
            pos = src.indexOf("%", lastPos)
            // A % at the current position is decoded. pos == -1 means no % remains, so the tail is
            // copied. Otherwise the literal run before the next % is copied and the loop resumes
            // at that %.
            if (pos == lastPos) {
                if (src[pos + 1] == 'u') {
                    tmp = src.substring(pos + 2, pos + 6).toInt(16).toChar()
                    sb.append(tmp)
                    lastPos = pos + 6
                } else {
                    tmp = src.substring(pos + 1, pos + 3).toInt(16).toChar()
                    sb.append(tmp)
                    lastPos = pos + 3
                }
            } else if (pos == -1) {
                sb.append(src.substring(lastPos))
                lastPos = src.length
            } else {
                sb.append(src.substring(lastPos, pos))
                lastPos = pos
            }
        }
        return sb.toString()
    }

}
