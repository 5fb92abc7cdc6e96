/*
 * Loads an instruction and a task from the server, flattens each JSON reply into a string-keyed
 * map and posts it to LiveData for the screen to observe. taskData is also shared state:
 * setTaskStatus and taskFeedback read the task's id from the last posted map, and setTaskStatus
 * also reads its name, so getTaskDetails must have succeeded first. A successful status change
 * then sends an instruction message through MessageApi before running the caller's callback. Every
 * failure shows a toast, logs the message and ends the request with -1.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.cn.talrovo.chinafree.utils.DateUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.util.Tools
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONArray
import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class TaskViewModel : BaseViewModel() {

    /**
     * Posted once per successful getInstruction call, keyed by subject, sendUnit, sendUserName,
     * receiverUnit, sendDate, content and fj.
     */
    val instructionData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Last loaded task; setTaskStatus and taskFeedback read its id back, and rwdt holds the user's
     * highest feedback code, or an empty string when the task has no feedback.
     */
    val taskData = MutableLiveData<HashMap<String, String>>()

    fun getInstruction(id: String) {
        request(FreeApi.api().getInstructionDetails(
            FreeApi.ApiPath.ZNZH_ZNZH_GETZLXQ, createBody(hashMapOf("zlid" to id))
        ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show("请求失败")
                    EasyLog.DEFAULT.e("getInstruction onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any) {
                    val hashMap: HashMap<String, Any> = hashMapOf()
                    // The callback delivers untyped data, so Gson turns it back into JSON text,
                    // which JSONObject then reads field by field.
                    val jsonObj = JSONObject(Gson().toJson(data))
                    // Only the first entry of the xq array is used; if the array is absent or
                    // empty, xq is null and each field takes the fallback text after ?:.
                    val xq = jsonObj.optJSONArray("xq")?.optJSONObject(0)

                    hashMap["subject"] = xq?.optString("zlmc") ?: "无"
                    hashMap["sendUnit"] = xq?.optString("fsdwmc") ?: "单位名称无"
                    hashMap["sendUserName"] = xq?.optString("fsrmc") ?: "无"
                    // The receiving unit comes from the logged-in user, not from the reply.
                    hashMap["receiverUnit"] = userEntity.dept_name
                    //指令发送日期
                    val sendDate = DateUtils.getGTM2BJFormat(xq?.optString("fssj")) ?: ""
                    hashMap["sendDate"] = sendDate
                    val content = xq?.optString("zlnr") ?: ""
                    hashMap["content"] = content
                    val files = xq?.optString("zlfj") ?: ""
                    hashMap["fj"] = files

                    // postValue hands the map to observers on the main thread, whichever thread
                    // this callback runs on.
                    instructionData.postValue(hashMap)
                }

            })
    }

    fun getTaskDetails(id: String) {
        request(FreeApi.api().getTaskDetails(
            FreeApi.ApiPath.ZNZH_ZNZH_GETRWXQBYID,
            createBody(hashMapOf("id" to id))
        ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show("请求失败")
                    EasyLog.DEFAULT.e("getTaskDetails onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any) {
                    val hashMap: HashMap<String, String> = hashMapOf()
                    val jsonObj = JSONObject(Gson().toJson(data))
                    hashMap["id"] = jsonObj.optString("id") ?: ""
                    hashMap["name"] = jsonObj.optString("mc") ?: "无"
                    // optInt gives 0 when rwzt is missing or not a number, so status is then "0".
                    hashMap["status"] = jsonObj.optInt("rwzt").toString()
                    hashMap["unit"] = jsonObj.optString("zrdw") ?: "单位名称无"
                    // getResponsible joins the names of the responsible people into one
                    // comma-separated string.
                    hashMap["person"] = getResponsible(jsonObj.optJSONArray("zrr"))
                    hashMap["deadline"] = jsonObj.optString("jzsj") ?: "无"
                    hashMap["content"] = jsonObj.optString("nr") ?: ""

                    //取本人反馈中的最大动态标记
                    val rwdt = jsonObj.getJSONArray("rwdt")
                    // 91 is both the starting value and the code for unmapped feedback types, so
                    // once any feedback exists the result is never below 91.
                    var highestCode = 91
                    //没有反馈信息时为空
                    if (rwdt.length() > 0) {
                        var count = rwdt.length()
                        for (i in 0 until count) {
                            val dt = rwdt.get(i) as JSONObject
                            //找到本人的反馈
                            if (userEntity.id == dt.optString("fkryid")) {
                                // The feedback type lx is mapped to a numeric code string through
                                // Constant.RWDT_KEY; for example, if this user's entries map to 93
                                // and 95, highestCode ends at 95.
                                val feedbackCode = Constant.RWDT_KEY[dt.optString("lx")]
                                    ?: "91"
                                if (highestCode < feedbackCode.toInt()) {
                                    highestCode = feedbackCode.toInt()
                                }
                            }
                        }
                        // A non-empty array always yields a code, even when none of its entries
                        // belong to this user, in which case it stays 91.
                        hashMap["rwdt"] = highestCode.toString()
                    } else {
                        // An empty string, not 91, marks a task with no feedback at all.
                        hashMap["rwdt"] = ""
                    }

                    hashMap["fj"] = jsonObj.optString("fj", "")
                    taskData.postValue(hashMap)
                }

            })
    }

    /**
     * 更新任务状态，成功后发送任务指令消息
     * @param rwzt 任务状态
     */
    fun setTaskStatus(
        rwzt: String,
        xzqhmc: String = "",
        ajlxmc: String = "",
        ajdj: String = "",
        zqid: String = "",
        callback: () -> Unit
    ) {
        // The id comes from the last task loaded by getTaskDetails; before that load it is an
        // empty string.
        val id = taskData.value?.get("id") ?: ""
        val map = hashMapOf("id" to id, "rwzt" to rwzt)
        request(FreeApi.api().setTaskStatus(
            FreeApi.ApiPath.ZNZH_ZNZH_UPDATERWZT, createBody(map)
        ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("setTaskStatus onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    //发任务指令消息提示
                    sendTaskInstructionMessage(
                        id, taskData.value?.get("name") ?: "", 0, rwzt,
                        xzqhmc, ajlxmc, ajdj, zqid
                    )
                    // The caller's callback runs last, after the toast and the message send.
                    callback()
                }

            })
    }

    /**
     * 发送任务指令消息
     */
    private fun sendTaskInstructionMessage(
        id: String, mc: String, type: Int, rwzt: String,
        xzqhmc: String,
        ajlxmc: String,
        ajdj: String, zqid: String
    ) {
        val msg = hashMapOf<String, Any>()
        // msg goes into the map before it is filled; the map holds that same HashMap object, so
        // the puts below still reach the sent message.
        val map = hashMapOf<String, Any?>("cmd" to PmqEnum.ZHZX_RWZL, "msg" to msg)
        msg["id"] = id
        msg["mc"] = mc
        msg["zqid"] = zqid
        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        msg["sendDeptName"] = userEntity.dept_name
        msg["rwzt"] = rwzt
        msg["type"] = type
        msg["xzqhmc"] = xzqhmc
        msg["ajlxmc"] = ajlxmc
        msg["ajdj"] = ajdj
        //消息时间
        val curDate: String = Tools.getDate(System.currentTimeMillis())
        // sj carries the current clock time, formatted by Tools.getDate.
        msg["sj"] = curDate
        MessageApi.sendTaskInstructionMessage(map)
    }

    /**
     * Returns 无 for a null or empty array, or when no entry has a non-empty xm.
     */
    private fun getResponsible(sourceList: JSONArray?): String {
        var result = "无"
        if (null == sourceList) {
            return result
        } else if (sourceList.length() == 0) {
            return result
        } else {
            val sb = StringBuilder()
            val count = sourceList.length()
            for (i in 0 until count) {
                val xm = sourceList.getJSONObject(i).optString("xm")
                if (xm.isNotEmpty()) {
                    // Each name is prefixed with a comma and the leading comma is removed below;
                    // for xm values A, empty and B the result is A,B.
                    sb.append(",$xm")
                }
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
                result = sb.toString()
            }
            return result
        }
    }

    /**
     * 任务反馈上报
     */
    fun taskFeedback(dtlxdm: String, dtlxmc: String, fjxx: String, callback: () -> Unit) {
        // rwid is null if no task has been loaded yet.
        val rwid = taskData.value?.get("id")
        val fkryid = userEntity.id
        val dtfj = hashMapOf("dtlxmc" to dtlxmc, "text" to fjxx)
        val baseMap = hashMapOf<String, Any?>(
            "rwid" to rwid,
            "fkryid" to fkryid,
            "dtlxdm" to dtlxdm,
            "dtfj" to dtfj
        )
        // The whole report, with dtfj nested inside it, is sent as one JSON string under data
        // rather than as separate body fields.
        val param = hashMapOf("data" to Gson().toJson(baseMap))

        request(FreeApi.api().addRwdt(
            FreeApi.ApiPath.ZNZH_ZNZH_ADDRWDT, createBody(param)
        ),
            object : ResultCallback<Any>() {
                override fun onFailed(code: Int, msg: String) {
                    EasyToast.DEFAULT.show("操作失败")
                    EasyLog.DEFAULT.e("taskFeedback onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: Any) {
                    EasyToast.DEFAULT.show("操作成功")
                    requestEnd()
                    callback()
                }

            })
    }

}
