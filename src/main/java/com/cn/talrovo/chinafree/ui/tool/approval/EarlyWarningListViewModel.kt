/*
 * Loads pages of warning entries and marks single entries invalid, reporting both through LiveData
 * to EarlyWarningFragment. getApprovalList posts each response, success or failure, as a NetResult
 * on listData, and setMsgInvalid posts a Boolean on updateResult. Both use postValue, so the
 * callbacks may run on any thread while observers get the values on the main thread.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.ApprovalListEntity
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class EarlyWarningListViewModel : BaseViewModel() {
    /**
     * Writable only inside this class; the fragment observes the read-only listData view of the
     * same object.
     */
    private var _listData: MutableLiveData<NetResult<List<ApprovalListEntity>>> = MutableLiveData()
    var listData: LiveData<NetResult<List<ApprovalListEntity>>> = _listData
    /**
     * Receives true or false after each setMsgInvalid call.
     */
    var updateResult: MutableLiveData<Boolean> = MutableLiveData()

    fun getApprovalList(page: Int) {

        val params = hashMapOf<String, Any>().apply {
            this["pageCurrent"] = page
            // Fixed page size; the fragment treats any page shorter than this as the last.
            this["pageSize"] = 10
            this["ywx"] = 1
        }
        var requestCallback = object : ResultCallback<List<ApprovalListEntity>>() {
            override fun onFailed(code: Int, error: String?) {
                // A failure carries no data and wraps the error text in an Exception so the
                // observer can show its message.
                _listData.postValue(NetResult(null, false, Exception(error)))
            }

            override fun onSuccess(code: Int, data: List<ApprovalListEntity>) {
                _listData.postValue(NetResult(data))
            }

        }
        request(FreeApi.api().getEarlyWarningList(createBody(params)), requestCallback)
    }

    /**
     * 设置无效
     * ywx=1  有效
     * ywx=0  无效
     */
    fun setMsgInvalid(id: String) {
        val params = hashMapOf<String, Any>().apply {
            this["id"] = id
            // zt 0 sets the invalid state described in the doc above.
            this["zt"] = 0
        }
        request(FreeApi.api().setMsgInvalid(
                FreeApi.ApiPath.ZNZH_ZNZH_UPDATEYJZT, createBody(params))
                , object : ResultCallback<Boolean>() {
            override fun onFailed(code: Int, error: String?) {
                // The fragment also shows its own failure toast when it receives the false posted
                // below.
                EasyToast.DEFAULT.show("更改出错")
                EasyLog.DEFAULT.e(error)
                updateResult.postValue(false)
            }

            override fun onSuccess(code: Int, data: Boolean) {
                // Passes the server's Boolean through, so a false reply reaches the fragment as a
                // failure.
                updateResult.postValue(data)
            }
        })
    }
}
