/*
 * Requests chat data over HTTP and turns the replies into LiveData values or callback results for
 * the chat screens. It covers the session list, the chat groups, looking up a room and the user's
 * chat settings. Session rows arrive as loose JSON and are mapped field by field into
 * MessageItemBean, while groups are parsed directly by Gson. Saving settings with a file takes two
 * steps: uploadFile sends the file, then calls saveChartsSz again with a null file and the
 * returned URL list, and that call posts the outcome to resultGroupSz.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.MessageItemBean
import com.vincent.abcl.library_core.entity.MsgGroupBean
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.http.FreeApi
import java.io.File
import org.json.JSONArray
import per.goweii.rxhttp.kt.request.ResultCallback

class MessageViewModel : BaseViewModel() {
    /**
     * Receives a single page built from the whole session reply, always with the same four leading
     * PageData numbers, however many rows came back.
     */
    val mHistoryEntity = MutableLiveData<PageData<MessageItemBean>>()
    val groupBeanList = MutableLiveData<List<MsgGroupBean>>()
    val resultGroupSz = MutableLiveData<Boolean>()

    /**
     * Each successful call posts a new page that replaces the previous value.
     */
    fun getSessionList(lasttime:Long){
        val paramMap:HashMap<String,Any> = HashMap()
        paramMap["uid"] = MessageApi.pmqUidDePrefix
        paramMap["isuserlist"] ="no"
        paramMap["lasttime"]=lasttime

        request(FreeApi.api().searchNewList("${IMSConfig.resourceUrl}/searchNewList", createBody(paramMap)),
            object : ResultCallback<List<Any>>() {
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getSessionList onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    requestEnd()
                    // The reply is serialized again and read as a JSONArray so the opt getters can
                    // be used, which give 0 or an empty string for missing keys instead of
                    // throwing. Null data becomes an empty array, so an empty page is still
                    // posted.
                    val array= JSONArray(Gson().toJson(data ?: emptyList<Any>()))
                    val list = mutableListOf<MessageItemBean>()
                    for (i in 0 until  array.length()) {
                        val bean = MessageItemBean()
                        val obj = array.getJSONObject(i)

                        bean.type=obj.optInt("class")//会话类型，2为案件
                        // For class 2, id and otherId both come from "id", and ownerId is the
                        // logged-in user's id, not a field of the row.
                        if(bean.type==2){
                            bean.id=obj.optString("id")
                            bean.ownerId=userEntity.id
                            bean.otherId=obj.optString("id")
                            bean.cfZqxxId=obj.optString("cf_zqxx_id")
                            bean.ajlx=obj.optString("ajlx")
                            bean.ajdjbh=obj.optString("ajdjbh")
                            bean.bjsj=obj.optString("bjsj")
                            bean.name=obj.optString("mc")
                        }else{
                            bean.id=obj.optString("uid")
                            bean.ownerId=obj.optString("uid")
                            bean.otherId=obj.optString("fid")
                            var fid=obj.optString("fid")
                            var fids=fid.split(",")
                            // A fid with more than two comma-separated parts is cut down to the
                            // text after the first underscore of its first part, so "x_42,a,b"
                            // gives otherId "42". With no underscore, indexOf returns -1 and the
                            // whole first part is kept. With two or fewer parts the full fid
                            // string stays as otherId.
                            if(fids.size>2){
                                fid=fids[0].substring((fids[0]).indexOf("_") + 1, (fids[0]).length)
                                bean.otherId=fid
                            }

                            bean.name=obj.optString("fname")
                        }
                        bean.count=obj.optInt("num")
                        // A missing lasttime reads as 0 before it is formatted.
                        bean.sendTime= Tools.getDate(obj.optLong("lasttime"))//消息发送时间
                        // The raw row is kept so callers can read fields that are not copied into
                        // the bean.
                        bean.dataJSONObject=obj
                        list.add(bean)
                    }

                    // postValue is used because it can be called from any thread, not only the
                    // main thread.
                    mHistoryEntity.postValue(
                        PageData(
                            1,
                            10,
                            1,
                            1,
                            list.toMutableList()
                        )
                    )
                }
            })
    }
    //分组查询
    fun getGroupList(){
        // This request sends MessageApi.pmqUid, while the session and settings requests send
        // pmqUidDePrefix.
        request(FreeApi.api().getGroupList("${IMSConfig.resourceUrl }/chat_GetChatSession",
            createBody(hashMapOf("userId" to MessageApi.pmqUid,"uid" to userEntity.id))),
            object : ResultCallback<List<Any>>() {
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getGroupList onFailed $code  $msg")
                    EasyToast.DEFAULT.show("请求失败")
                }

                override fun onSuccess(code: Int, data: List<Any>?) {
                    requestEnd()
                    // A null body ends the request normally, but nothing is posted and no message
                    // is shown.
                    if (data != null) {
                        val json=Gson().toJson(data)
                        var groupList:List<MsgGroupBean>?=null
                        // A body that does not match MsgGroupBean is only logged. groupList stays
                        // null and nothing is posted.
                        try {
                            // A TypeToken is needed because the element type of List would
                            // otherwise be lost at runtime.
                            val listType = object : TypeToken<List<MsgGroupBean>>() {}.type
                            groupList = Gson().fromJson<List<MsgGroupBean>>(json, listType)
                        }catch (e:Exception){
                            EasyLog.DEFAULT.e("数据异常："+json)
                        }
                        if(groupList!=null){
                            groupBeanList.postValue(groupList!!)
                        }

                    }
                }
            })
    }
    //查询聊天室是否存在
    fun searchRoomAndRoomUser(roomid:String,callback: (Any) -> Unit){
        val paramMap:HashMap<String,Any> = HashMap()
        paramMap["uid"] = userEntity.id
        paramMap["roomid"]=roomid
        request(FreeApi.api().searchRoomAndRoomUser("${IMSConfig.resourceUrl}/searchRoomAndRoomUser", createBody(paramMap)),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(msg)
                    EasyToast.DEFAULT.show("会话创建失败")
                }

                // The caller's callback runs only for a non-null session. A null reply ends the
                // request with -1 and shows no toast.
                override fun onSuccess(code: Int, session: Any?) {
                    if (session != null) {
                        callback(session)
                        requestEnd()
                    } else {
                        requestEnd(-1)
                    }
                }
            })
    }

    //存
    fun saveChartsSz(gid:String,name:String,file:File?,list:List<SxhLx>? = null){
        // With a file, the save is handed to uploadFile, which later calls this method again with
        // a null file and the uploaded URLs.
        if(file!=null){
            uploadFile(gid,name,file)
        }else {
            // LinkedHashMap keeps uid, gid, gnc and gtx in insertion order in the JSON that is
            // sent.
            val paramMap: LinkedHashMap<String, Any?> = LinkedHashMap()
            paramMap["uid"] = MessageApi.pmqUidDePrefix
            paramMap["gid"] = gid
            paramMap["gnc"] = name
            // Only the first entry's value becomes gtx. With a null list, gtx is left out of the
            // request.
            list?.get(0)?.run {
                paramMap["gtx"] = this.value
            }
            // The whole parameter map travels as one JSON string under the single key "data".
            val params = hashMapOf(
                "data" to Gson().toJson(paramMap)
            )
            request(FreeApi.api().saveChartsSz(createBody(params)),
                object : ResultCallback<Any>() {
                    override fun onFailed(code: Int, msg: String) {
                        EasyToast.DEFAULT.show(msg.toString())
                        requestEnd(-1)
                        resultGroupSz.postValue(false)
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        requestEnd()
                        EasyToast.DEFAULT.show("操作成功")
                        resultGroupSz.postValue(true)
                    }
                })
        }
    }
    //上传文件
    fun uploadFile(gid:String,name:String,file: File) {
        // 文件类型：0图片 1视频 2音频
        val pairs = mutableListOf<Pair<Int, File>>()
        // Only one file is sent, and it is always marked type 0, so its URL is stored as "image".
        pairs.add(Pair(0,file))

        // The same flag picks both how createFileBody encodes the file and which endpoint is used,
        // "/upbase64" when it is true and "/uploader" otherwise.
        request(
            FreeApi.api().uploadFile(createFileBody(pairs,FunConfigConstant.WJSCSFZWBASE64),
                "${IMSConfig.resourceUrl }${if(FunConfigConstant.WJSCSFZWBASE64)"/upbase64" else "/uploader"}"),
            object : ResultCallback<List<String>>() {
                override fun onFailed(code: Int, msg: String) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("uploadFile onFailed $code  $msg")
                    EasyToast.DEFAULT.show("操作失败")
                }

                override fun onSuccess(code: Int, data: List<String>?) {
                    EasyToast.DEFAULT.show("操作成功")
                    val list = mutableListOf<SxhLx>()
                    // Returned URLs are matched to pairs by position, so the first URL takes the
                    // type of the first file.
                    data?.forEachIndexed { index, url ->
                        when (pairs[index].first) {
                            2 -> {
                                list.add(SxhLx("audio", url))
                            }
                            1 -> {
                                list.add(SxhLx("video", url))
                            }
                            0 -> {
                                list.add(SxhLx("image", url))
                            }
                        }
                    }
                    // The upload success path does not call requestEnd itself; the save request
                    // started here ends the request and posts to resultGroupSz.
                    saveChartsSz(gid,name,null,list)

                }
            }
        )
    }

    //校验聊天设置
    fun getChartsSz(callback: (Boolean) -> Unit){
        val params = hashMapOf(
            "uid" to MessageApi.pmqUidDePrefix
            )

        request(FreeApi.api().checkChartJY(createBody(params)),
            object : ResultCallback<Any>() {
                // A failed check still reports true to the caller, after showing the server
                // message.
                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show(msg.toString())
                    requestEnd(-1)
                    callback(true)
                }

                override fun onSuccess(code: Int, data: Any?) {
                    // Only a reply whose string form is exactly "true" gives true; a null reply or
                    // any other value gives false.
                    if(data?.toString()=="true") {
                        callback(true)
                    }else{
                        callback(false)
                    }
                    requestEnd()
                }
            })
    }
}
