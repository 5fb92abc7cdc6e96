/*
 * Handles approval work for leaders and the LiveData that feeds the approval lists. Each public
 * call builds a body with createBody, hands it to request together with a ResultCallback, and in
 * the callback shows a toast and calls requestEnd, with -1 on failure. Successful submissions also
 * call the caller's callback and then send one or more system messages through MessageApi, built
 * from the submitted map and the current userEntity. zzzlConfirm must run first in the
 * command-confirmation flow: for state "0" it only reaches savaDataItemInfo after jcjTydp
 * succeeds.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import androidx.lifecycle.MutableLiveData
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageData
import com.vincent.abcl.library_core.entity.SpxxData
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 领导审批
 */
class ExamineApproveViewModel: BaseViewModel() {

    //获取所有审批信息
    val mSpxxData = MutableLiveData<List<SpxxData>>()

    //获取所有审批信息_携带分页
    val mSpxxDataNew = MutableLiveData<PageData<SpxxData>>()
    /**
     * Filled only by getLdspddxx. Each server record is turned into a JSONObject, so views read
     * fields by key rather than through a typed entity.
     */
    val mLdspddxxData = MutableLiveData<List<JSONObject>>()

    /**
     * 提升事件等级
     */

    fun promoteDisasterLevel(data: HashMap<String, out Any?>,item: CJXXData? = null, callback: (Any?)->Unit) {
        // The whole form map goes to the server as one JSON string under the single key "data",
        // not as separate fields.
        val body = createBody(hashMapOf("data" to Gson().toJson(data) ))
        request(
            FreeApi.api().addEmergency(FreeApi.ApiPath.ZNZH_APP_ZQDJSJSH, body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("promoteDisasterLevel onFailed $code  $msg")
                    EasyToast.DEFAULT.show(msg?:"提交失败")
                    requestEnd(-1)
                }

                // callback runs before the two notifications are sent. The caller is told the
                // submit succeeded even if building a message fails afterwards.
                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("提交成功")
                    callback(dataResult)
                    // A missing "sxxx" entry falls back to an empty map, so ajdjbh becomes ""
                    // instead of null in both messages. The server's result is passed on as the
                    // spid through toString, and a null result becomes "".
                    val sxxx = (data["sxxx"] ?: hashMapOf<String,Any?>()) as HashMap<*, *>
                    sendLevelMessage(data["zqid"] as String? ?: "",dataResult?.toString()?: "",sxxx["ajdjbh"] ?: "", data["sqly"] ?: "")
                    // Sends a second message carrying the same level and reason. It adds the
                    // fields from item when item is non-null, and it uses its own command,
                    // ZNZH_ZQDJSJ, where sendLevelMessage uses ZNZH_SJSP.
                    sendLevelSqMessage(data["zqid"] as String? ?: "",dataResult?.toString()?: "",sxxx["ajdjbh"] ?: "", data["sqly"] ?: "" ,item)
                    requestEnd()
                }
            }
        )
    }
    /**
     * 审批
     */

    fun shSpxx(data: HashMap<String, out Any?>,item: SpxxData, callback: (Any?)->Unit) {
        val body = createBody(hashMapOf("data" to Gson().toJson(data) ))
        request(
            FreeApi.api().shSpxx( body),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("promoteDisasterLevel onFailed $code  $msg")
                    EasyToast.DEFAULT.show("提交失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: Any?) {
                    EasyToast.DEFAULT.show("提交成功")
                    callback(dataResult)
                    var sqnrSb = StringBuilder()
                    sqnrSb.append(item.spgwmc)
                    // Only the exact string "02" counts as approval. Any other value, including
                    // null or a missing key, produces the rejection wording.
                    if (data["spzt"] == "02") {
                        sqnrSb.append("通过了车辆报备申请")
                    } else {
                        sqnrSb.append("驳回了车辆报备申请")
                    }
                    sqnrSb.append("\n")
                    // A missing "spyj" entry is concatenated as the text "null".
                    sqnrSb.append("审批意见：" + data["spyj"])
                    sqnrSb.append("\n")
                    sqnrSb.append("审批时间：" + DateUtils.getCurrentTime())
                    sqnrSb.append("\n").append("\n")
                    // spnr is parsed as a JSON array of objects with keyName and valueName, and a
                    // null spnr gives an empty array. For example,
                    // [{"keyName":"A","valueName":"B"}] appends the line "A：B". A malformed string
                    // throws inside onSuccess, after callback has already run.
                    var sqnr = JSONArray(item.spnr ?: "[]")
                    for (i in 0 until sqnr.length()) {
                        val jo = sqnr.getJSONObject(i)
                        sqnrSb.append(StringUtils.getNoNullString(jo.optString("keyName")))
                            .append("：").append(StringUtils.getNoNullString(jo.optString("valueName"))).append("\n")
                    }
                    // The notification is addressed to the user who created the request
                    // (create_user). A null creator id or name is sent as "".
                    sendClbbxxMessage(data["id"] as String? ?: "",sqnrSb,item.create_user?:"",item.create_username?:"")
                    requestEnd()
                }
            }
        )
    }
    /**
     * 查询所有审批信息
     */
    fun queryAllSpxx(current:Int = 1, size: Int = 10) {
        request(FreeApi.api().getAllSpxx(
            createBody(hashMapOf(
                "size" to size,
                "current" to current
            )
            )
        ), object : ResultCallback<List<SpxxData>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                requestEnd(-1)
                EasyToast.DEFAULT.show("获取审批信息失败")
            }

            // requestEnd runs before the null check, so a null body still ends the request state
            // and only shows a data error. Nothing is posted in that case, and the old list
            // remains.
            override fun onSuccess(code: Int, data: List<SpxxData>?) {
                requestEnd()
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                mSpxxData.postValue(data)
            }

        })

    }
    /**
     * 查询所有审批信息_携带分页信息
     */
    fun queryAllSpxxNew(zqid :String, current:Int = 1, size: Int = 10,id: String = "",splx: String = "",isOwn: Boolean = true) {
        // When isOwn is true, sqryid is set to the current user's id, which limits results to that
        // user's applications. When it is false, an empty sqryid is sent. dept_id is always sent
        // empty.
        request(FreeApi.api().getAllSpxxNew(FreeApi.ApiPath.ZNZH_SP_GETALLSPXX,
            createBody(hashMapOf(
                "zqid" to zqid,
                "id" to id,
                "dept_id" to "",
                "sqryid" to if (isOwn) userEntity.id else "",
                "splx" to splx,
                "current" to current,
                "size" to size
            )
            )
        ), object : ResultCallback<PageData<SpxxData>>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("querySceneInfo onFailed $code  $msg")
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg?:"获取审批信息失败")
            }

            override fun onSuccess(code: Int, data: PageData<SpxxData>?) {
                requestEnd()
                if (data == null) {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                    return
                }
                mSpxxDataNew.postValue(data)
            }

        })

    }

    /**
     * 发送最新车辆报备动态
     */
    fun sendClbbxxMessage(spid: Any,content: Any,receiverUserId: Any,receiverUserName: Any) {
        // The message is addressed to a single receiver and tagged with BUZ_CLBBXX, both as cmd
        // and as messageType. depts holds only the sender's dept_id.
        var msg = HashMap<String,Any?>()
        msg["messageType"] = PmqEnum.BUZ_CLBBXX
        msg["messageTypeName"] = "车辆报备消息"
        var data = HashMap<String,Any?>()
        data["id"] = spid
        data["title"] = "车辆报备动态"
        data["content"] = content
        msg["data"] = data
        msg["receiverUserId"] = receiverUserId
        msg["receiverUserName"] = receiverUserName
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.BUZ_CLBBXX,
            "msg" to msg
        ))
    }
    /**
     * 发送最新灾情通知消息
     */
    fun sendLevelMessage(zqid: String,spid: String,level: Any,sqly: Any) {
        var msg = HashMap<String,Any?>()
        msg["zqid"] = zqid
        msg["spid"] = spid
        var data = HashMap<String,Any?>()
        data["zqdj"] = level
        data["text"] = sqly
        msg["data"] = data
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.ZNZH_SJSP,
            "msg" to msg
        ))
    }
    /**
     * 事件等级申请消息
     */
    fun sendLevelSqMessage(zqid: String,spid: String,level: Any,sqly: Any,item: CJXXData?) {
        var msg = HashMap<String,Any?>()
        msg["zqid"] = zqid
        msg["spid"] = spid
        var data = HashMap<String,Any?>()
        data["zqdj"] = level
        // Each field of item is copied only when it is non-null, so absent fields are left out of
        // data rather than sent as null.
        item?.apply {
            xzqdm?.let { data["xzqdm"] = it }
            xzqhmc?.let { data["xzqhmc"] = it }
            sfdz?.let { data["sfdz"] = it }
            ajlx?.let { data["ajlx"] = it }
            ajlxmc?.let { data["ajlxmc"] = it }
            ajdjbh?.let { data["ajdjbh"] = it }
        }

        data["text"] = sqly
        msg["data"] = data
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(hashMapOf(
            "cmd" to PmqEnum.ZNZH_ZQDJSJ,
            "msg" to msg
        ))
    }

    /**
     * 审批详情
     */
    fun getLdspddxx(current:Int = 1, size: Int = 10,callback: (Any?)->Unit) {
        // qrryj is fixed at 2 in the query, and the page defaults to current 1 and size 10.
        val body = createBody(hashMapOf("size" to size, "current" to current,"qrryj" to 2))
        request(
            FreeApi.api().getLdspddxx(body),
            object : ResultCallback<PageData<Any>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("promoteDisasterLevel onFailed $code  $msg")
                    EasyToast.DEFAULT.show("提交失败")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, dataResult: PageData<Any>?) {
                    // If the result or its records are null, an empty list is still posted.
                    // Observers therefore receive a value on every successful response.
                    var records = ArrayList<JSONObject>()
                    dataResult?.records?.let {
                        val gson = Gson()
                        // Each record is serialized with Gson and parsed back into a JSONObject.
                        // This turns an untyped Gson map into org.json form.
                        it.forEach { item ->
                            records.add(JSONObject(gson.toJson(item)))
                        }
                    }

                    mLdspddxxData.postValue(records)
                    requestEnd()
                }
            }
        )
    }

    /**
     * 指挥指令确认
     */
    fun zzzlConfirm(zqid: String,id: String,state: String,base64Str: String,sData: JSONObject, callback: (String)->Unit) {
        // Only state "0" first submits the ddnr text from sData to jcjTydp, and it saves only if
        // that call succeeds. Every other state saves straight away.
        if (state == "0") {
            val body = createBody(hashMapOf("data" to sData.optString("ddnr")))
            request(
                FreeApi.api().jcjTydp(body),
                object : ResultCallback<Any?>() {
                    override fun onFailed(code: Int, msg: String?) {
                        EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                        EasyToast.DEFAULT.show(msg.toString())
                    }
                    override fun onSuccess(code: Int, data: Any?) {
                        savaDataItemInfo(zqid,id,state,base64Str,sData,callback)
                    }
                }
            )
        } else {
            savaDataItemInfo(zqid,id,state,base64Str,sData,callback)
        }
    }

    /**
     * 保存审批结果
     */
    fun savaDataItemInfo(zqid: String,id: String,state: String,base64Str: String,sData: JSONObject, callback: (String)->Unit) {
        // One timestamp is taken here and reused in the stored record and the broadcast message,
        // so both carry the same qrsj.
        val qrsj = DateUtils.getCurrentTime()
        val data = HashMap<String, Any?>().apply {
            put("id", id)
            put("qrrqmtp", base64Str)
            put("qrryj",state)
            put("qrrid",userEntity.id)
            put("qrsj",qrsj)
            // qmzt is "1" when no signature image is given (base64Str is empty) and "0" otherwise.
            put("qmzt",if (base64Str.isEmpty()) "1" else "0")
        }
        // The row is written to table cf_ddsp through the generic addDataInfo2Table endpoint, with
        // the row serialized as a JSON string.
        val qrsp = HashMap<String, Any?>().apply {
            put("tablename", "cf_ddsp")
            put("data", Gson().toJson(data))
        }
        var title = sData.optString("title")
        // When sData has no title, one is assembled from the location and case fields. For
        // example, xzqmc "X", sfdz "Y", ajdjmc "Z" and ajlxmc "W" give "X\nY发生ZW".
        if (title.isNullOrEmpty()) {
            title = sData.optString("xzqmc") + "\n" + sData.optString("sfdz") + "发生" + sData.optString("ajdjmc") + sData.optString("ajlxmc")
        }
        // This copy of the result goes into the broadcast. It leaves out the base64 signature
        // image but adds zqid and title.
        var qrspsc = HashMap<String, Any?>().apply {
            put("id", id)
            put("zqid",zqid)
            put("qrryj",state)
            put("qrrid",userEntity.id)
            put("qrsj",qrsj)
            put("qmzt",if (base64Str.isEmpty()) "1" else "0")
            put("title",title)
        }
        // This call goes through RefreshTokenRequest.request directly instead of request, so the
        // returned disposable is added to mCompositeDisposable by hand below.
        val disposable = RefreshTokenRequest.request(FreeApi.api().addDataInfo2Table(createBody(qrsp)),object : ResultCallback<Any>(){
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("updateCarInfo onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg?:"")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, result: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                requestEnd()
                callback("true")
                var msg = HashMap<String,Any?>().apply {
                    // The message uses the key "jqid" for zqid, where the other senders in this
                    // class use "zqid".
                    put("jqid",zqid)
                    put("sendUserId",userEntity.id) // 发送人id
                    put("sendUserName",userEntity.name) // 发送人名称
                    put("depts", arrayOf(userEntity.dept_id)) // 消息对象对象组
                    put("data",qrspsc)
                }
                MessageApi.sendSystemMessage(hashMapOf(
                    "cmd" to PmqEnum.ZNZH_LDSP,
                    "msg" to msg
                ))
            }

        })
        mCompositeDisposable.add(disposable)
    }

}
