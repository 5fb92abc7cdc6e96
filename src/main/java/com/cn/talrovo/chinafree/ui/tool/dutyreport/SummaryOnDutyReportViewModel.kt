/*
 * Runs the duty-summary screen's requests: a paged summary for one department and date range, the
 * department's responsible persons, a change of duty person, an approval decision and a
 * summary-submission message. The two lookups post to mDataList and personList. The update and the
 * approval report back through caller callbacks instead. Unlike
 * ReportForDutyViewModel.confirmChangeShifts, the approval here sends no notice, and the
 * submission message is a separate call to sendZbsbMessage. Each request callback ends with
 * requestEnd, which gets -1 on failure.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import androidx.lifecycle.MutableLiveData

import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.SummaryOnDutyReportData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class SummaryOnDutyReportViewModel : BaseViewModel() {

    /**
     * Holds the server page as returned, with no client-side filtering; it can be set to null.
     */
    val mDataList: MutableLiveData<List<SummaryOnDutyReportData>?> =
        MutableLiveData<List<SummaryOnDutyReportData>?>()
    //获取科室负责人
    val personList: MutableLiveData<List<DutyPersonBean>> =
        MutableLiveData<List<DutyPersonBean>>()

    /**
     * 查询值班汇总报备信息
     */
    fun getClwhxxList(deptId: String, startDate: String, endDate: String,current : Int,size:Int = 10) {
        // The server gets the department and date range under the keys deptid, ksrq and jsrq, with
        // current and size selecting the page.
        request(
            FreeApi.api().getZbhzxxList(
            createBody(
                hashMapOf(
                    "deptid" to deptId,
                    "ksrq" to startDate,
                    "jsrq" to endDate,
                    "size" to size,
                    "current" to current,
                )
            )
        ), object : ResultCallback<List<SummaryOnDutyReportData>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg.toString())
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<SummaryOnDutyReportData>?) {
                // A null response is posted unchanged, so observers of mDataList must handle null.
                mDataList.postValue(data)
                requestEnd()
            }

        })
    }
    /**
     *获取科室负责人等人信息
     */
    fun queryPersonList(deptId: String) {
        request(
            FreeApi.api().queryDutyPersonList(
            createBody(
                hashMapOf(
                    "deptId" to deptId.ifEmpty {
                        // An empty deptId falls back to the current user's department, so ""
                        // queries the user's own department.
                        userEntity.dept_id
                    },
                )
            )
        ), object : ResultCallback<List<DutyPersonBean>>() {
            // Failure here does not show a toast, unlike the other
            // requests in this class.
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("queryMedicament onFailed $msg")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
                // When there is no data, only a toast is shown and personList is not updated, so
                // observers keep the last list they received.
                if (data.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("当前无数据")
                } else {
                    personList.postValue(data as MutableList<DutyPersonBean>)
                }
                requestEnd()
            }

        })
    }
    /**
     *  修改值班人员
     */
    fun uploadDutyPerson(date: String, gwId: String, userId: String, callback: (Boolean) -> Unit) {
        // The server gets the date, post and user ids under the keys date, gwid and userid.
        request(
            FreeApi.api().uploadDutyPerson(
            createBody(
                hashMapOf(
                    "date" to date,
                    "gwid" to gwId,
                    "userid" to userId
                )
            )
        ), object : ResultCallback<Any?>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.DEFAULT.e("uploadDutyPersion onFailed $code  $msg")
                EasyToast.DEFAULT.show(msg ?: "值班修改失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("修改成功")
                // callback(true) runs only on success; on failure the callback is never called, so
                // callers never receive false from this method.
                requestEnd()
                callback(true)
            }
        })
    }
    //交接班
    fun confirmChangeShifts(
        data: HashMap<String, Any>,
        zbbbInfo: SummaryOnDutyReportData,
        callback: (Any?) -> Unit
    ) {
        // As in the other view model, the decision map is sent as a single JSON string under
        // "data".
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

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.DEFAULT.show("操作成功")
                // The server result goes to the callback unchanged, and no notification message
                // follows it.
                callback(data)
                requestEnd()
            }

        })
    }

    //值班上报s
    fun sendZbsbMessage(
        deptId: Any, startDate: Any, endDate: Any,
        sprList: Any, bz: Any
    ) {
        // The message has no receiver fields; the approvers travel inside data as sprList.
        val msg = HashMap<String, Any?>()
        msg["messageType"] = PmqEnum.APP_TO_APP_ZBSB
        msg["messageTypeName"] = "值班上报消息"
        val data = HashMap<String, Any>()
        // The title puts userEntity.real_name before the fixed text, while the sender name fields
        // below use userEntity.name.
        data["title"] = userEntity.real_name + "提交了值班上报汇总"
        data["deptId"] = deptId
        data["startDate"] = startDate
        data["endDate"] = endDate
        data["content"] = bz
        data["sprList"] = sprList

        msg["data"] = data

        msg["sendUserId"] = userEntity.id
        msg["sendUserName"] = userEntity.name
        // depts holds only the submitter's department.
        msg["depts"] = arrayOf(userEntity.dept_id)
        MessageApi.sendSystemMessage(
            hashMapOf(
                "cmd" to PmqEnum.APP_TO_APP_ZBSB,//值班上报
                "msg" to msg
            )
        )
        // The success toast is shown as soon as sendSystemMessage returns; this method checks no
        // result from that call.
        EasyToast.DEFAULT.show("上报成功")
    }
}
