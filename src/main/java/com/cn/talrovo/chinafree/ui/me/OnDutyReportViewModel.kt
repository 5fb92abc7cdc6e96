/*
 * Loads and saves data for a duty report through FreeApi. Each call takes a ResultCallback that
 * publishes its result into one of the MutableLiveData fields observed by the screen. Most
 * callbacks report completion through BaseViewModel's requestEnd, with no argument on success and
 * -1 on failure. Department-scoped queries read dept_id from the inherited userEntity.
 * queryEquipmentVehicle does not use request(); it calls RefreshTokenRequest directly and tracks
 * the disposable itself.
 */
package com.cn.talrovo.chinafree.ui.me

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.ZzbInfo
import com.vincent.abcl.library_core.entity.ZzbcllbBean
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import per.goweii.rxhttp.kt.request.ResultCallback

class OnDutyReportViewModel : BaseViewModel() {

    /**
     * Filled by getZZB with a mutable copy of the response; it becomes null when the server
     * returns no data.
     */
    val mZZBData = MutableLiveData<List<ZzbInfo>>()

    val mEquipmentVehicleList = MutableLiveData<List<EquipmentVehicleBean>>()

    val personList = MutableLiveData<List<DutyPersonBean>>()

    //1 成功修改值班人
    val mUpdateSuccess = MutableLiveData<Int>()

    fun savePersonBB(zzbid: String, userId: String, carid: String, bz: String) {
        // The four arguments go into the request body under the server's field names; note that
        // userId is sent as the lowercase key "userid".
        val params = HashMap<String, Any>()
        params["zzbid"] = zzbid
        params["userid"] = userId
        params["carid"] = carid
        params["bz"] = bz
        request(FreeApi.api().savePersonBB(createBody(params)), object : ResultCallback<Any>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.getDEFAULT().e("uploadDutyPersion onFailed $code  $msg")
                EasyToast.getDEFAULT().show("值班提交失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: Any?) {
                EasyToast.getDEFAULT().show("提交成功")
                requestEnd()
                // Assigning value calls setValue, which LiveData only allows on the main thread,
                // so this depends on the callback arriving there. getZZB uses postValue instead.
                mUpdateSuccess.value = 1
                EasyLog.getDEFAULT().e("uploadDutyPersion onSuccess 值班修改成功")
            }
        })
    }

    fun queryEquipmentVehicle() {

        val deptId = userEntity.dept_id
        val body = HashMap<String, Any>()
        body["dept_id"] = deptId
        body["size"] = 100;
        // Because this bypasses request(), the returned disposable is added to
        // mCompositeDisposable by hand below.
        val disposable = RefreshTokenRequest.request(
            FreeApi.api().queryEquipmentVehicle(
                createBody(body)
            ),
            object : ResultCallback<List<EquipmentVehicleBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.getDEFAULT().e("queryEquipmentVehicle onFailed $msg")
                    requestEnd(-1)
                }

                override fun onSuccess(code: Int, data: List<EquipmentVehicleBean>?) {
                    // Null data counts as a failure and ends with requestEnd(-1), while an empty
                    // list is still published as a success.
                    if (data == null) {
                        EasyToast.getDEFAULT().show("服务器数据返回错误")
                        requestEnd(-1)
                    } else {
                        mEquipmentVehicleList.value = data
                        requestEnd()
                    }
                }
            })
        mCompositeDisposable.add(disposable)

    }

    fun queryPersonList() {
        request(FreeApi.api().queryDutyPersonList(createBody(HashMap<String, String>().also {
            it["deptId"] = userEntity.dept_id
        })), object : ResultCallback<List<DutyPersonBean>>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyLog.getDEFAULT().e("queryMedicament onFailed $msg")
            }

            override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
                // A null or empty result only shows a toast and leaves personList untouched, so
                // observers keep whatever list they had before.
                if (data == null || data.isEmpty()) {
                    EasyToast.getDEFAULT().show("当前无数据")
                } else {
                    personList.value = data as MutableList<DutyPersonBean>

                }
            }
        })
    }

    fun getZZB() {
        request(FreeApi.api().getZZB(), object : ResultCallback<List<ZzbInfo>>() {

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.getDEFAULT().e("getZZB onFailed $code  $msg")
                EasyToast.getDEFAULT().show("数据查询失败")
            }

            override fun onSuccess(code: Int, data: List<ZzbInfo>?) {
                requestEnd()
                // postValue can be called from any thread; with null data it publishes null rather
                // than an empty list.
                mZZBData.postValue(data?.toMutableList())
            }

        })
    }

    val mZzbcllbData = MutableLiveData<List<ZzbcllbBean>>()

    fun getZzbcllb() {
        val params = HashMap<String, String>()
        params["isall"] = "all";
        request(FreeApi.api().getZzbcllb(createBody(params)), object : ResultCallback<List<ZzbcllbBean>>() {

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.getDEFAULT().e("getZZB onFailed $code  $msg")
            }

            override fun onSuccess(code: Int, data: List<ZzbcllbBean>?) {
                // Publishes a mutable copy of the list, or null when the response data is null.
                mZzbcllbData.postValue(data?.toMutableList())
            }

        })
    }
}
