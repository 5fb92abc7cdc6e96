/*
 * Loads duty-report records for the current user one page at a time, and records an approve or
 * reject decision on one report. getJjbList sends the filters to the server, filters the returned
 * rows again on the client, and posts the result to mJjbInfoList. confirmChangeShifts sends the
 * decision and, on success, first runs the caller's callback. It then builds a notice from the
 * ZbbbInfo and passes it to sendHgxxMessage, which sends it to the person in jiaobr. Each request
 * callback ends with requestEnd, which gets -1 on failure.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ZbbbInfo
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class ReportForDutyViewModel : BaseViewModel() {
    /**
     * Holds the latest filtered page; a failed request posts nothing, so observers keep the
     * previous value.
     */
    val mJjbInfoList: MutableLiveData<List<ZbbbInfo>?> =
        MutableLiveData<List<ZbbbInfo>?>()

    //type:1是查询我的，2是查询我接班的
    fun getJjbList(zt: Int?, stype: String?, current: Int, startDate: String?, endDate: String?,size:Int=10) {
        // stype goes to the server, so paging by current and size counts only the rows it keeps.
        request(
            FreeApi.api().getZbbbList(
            createBody(
                hashMapOf(
                    "zt" to zt,"stype" to stype,"size" to size,
                    "current" to current,"startDate" to startDate,"endDate" to endDate
                )
            )
        ), object : ResultCallback<List<ZbbbInfo>>() {
            // If msg is null, msg.toString() makes the toast show the text "null".
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("getZbbbList onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<ZbbbInfo>?) {
                // A new list is built on every success, so each page replaces the previous value
                // rather than adding to it; a null or empty response posts an empty list.
                val list = ArrayList<ZbbbInfo>()

                data?.forEach {
                    // The stype filter is applied here again, on the client: "1" keeps rows whose
                    // jiaobr is the current user, "2" keeps rows whose jiebr is, and any other
                    // value (null included) keeps every row.
                    when (stype) {
                        "1" -> {
                            if (it.jiaobr == userEntity.id) {
                                list.add(it)
                            }
                        }
                        "2" -> {
                            if (it.jiebr == userEntity.id) {
                                list.add(it)
                            }
                        }
                        else -> {
                            list.add(it)
                        }
                    }
                }

                mJjbInfoList.postValue(list)
                requestEnd()
            }

        })

    }
    //交接班
    fun confirmChangeShifts(
        data: HashMap<String, Any>,
        zbbbInfo: ZbbbInfo,
        callback: (Any?) -> Unit
    ) {
        // The whole decision map goes to the server as a single JSON string under the key "data".
        val hashMap = hashMapOf("data" to Gson().toJson(data))
        request(
            FreeApi.api().shZbbb(
            createBody(
                hashMap
            )
        ), object : ResultCallback<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("addHandover onFailed $code  $msg")
                EasyToast.DEFAULT.show("操作失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, dataResult: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                // The callback gets the raw server result and runs before the notice is built or
                // sent.
                callback(dataResult)
                val sb = StringBuilder()  // 创建字符串构建器
                sb.append(zbbbInfo.jiebrmc)
                // The match uses equals against the String "02", so a missing zt, any other value
                // or a non-String 2 all produce the reject text.
                if (data["zt"] == "02") {
                    sb.append("同意了您的值班申请")
                } else {
                    sb.append("拒绝了您的值班申请")
                }
                sb.append("\n")
                sb.append("开始时间：${DateUtils.getGTM2BJFormat(zbbbInfo.zbkssj)}")
                sb.append("\n")
                sb.append("结束时间：${DateUtils.getGTM2BJFormat(zbbbInfo.zbjsssj)}")
                sb.append("\n")
                sb.append("值班岗位：${zbbbInfo.gwmc}")
                sb.append("\n")
                sb.append("\n")
                sb.append("时间："+DateUtils.getCurrentTime())

                // The notice uses the report's data["id"] as its id and goes to jiaobr; a null id,
                // receiver id or receiver name is replaced by "".
                sendHgxxMessage(
                    data["id"]?:"",sb,
                    zbbbInfo.jiaobr?:"",
                    zbbbInfo.jiaobrmc?:""
                )
                // requestEnd is called only after sendHgxxMessage returns.
                requestEnd()
            }

        })
    }
    //消息通知
    fun sendHgxxMessage(spid:Any,content: Any,jbrid: Any,jbrmc:Any) {
        // Receiver fields come from the parameters, and sender fields come from userEntity.
        val msg = HashMap<String, Any?>()
        msg["messageType"] = PmqEnum.BUZ_HGXX
        msg["messageTypeName"] = "换岗消息"
        val data = HashMap<String, Any>()
        data["id"] = spid
        data["title"] = "值班报备申请动态"
        data["content"] = content
        msg["data"] = data

        msg["receiverUserId"] =jbrid
        msg["receiverUserName"] = jbrmc

        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // depts is a one-element array that holds only the sender's department.
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.BUZ_HGXX,
                "msg" to msg
            )
        )
    }
}
