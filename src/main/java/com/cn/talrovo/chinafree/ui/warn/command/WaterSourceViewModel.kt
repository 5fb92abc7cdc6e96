/*
 * Loads water sources near a point, the details of one source, and the cars not yet assigned, and
 * sends requests to assign or unassign a car. Each method passes a Retrofit-style call with a body
 * from createBody to the inherited request method. A ResultCallback then calls requestEnd and
 * posts the result to one of the MutableLiveData fields, which the view observes. Three of those
 * fields are also exposed as read-only LiveData through getters. postValue is used, so the
 * callbacks may post from any thread.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.BaseListEntity
import com.vincent.abcl.library_core.entity.CarEntity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.library_core.http.FreeApi

import org.json.JSONObject

import per.goweii.rxhttp.kt.request.ResultCallback

class WaterSourceViewModel : BaseViewModel() {

    /**
     * Receives a copy of the records of the latest non-empty page from getWaterSourceList; an
     * empty page posts nothing, so observers keep the previous list.
     */
    val mZddwListData = MutableLiveData<List<WaterSourceEntity>>()
    val mDetailsData = MutableLiveData<JSONObject>()
    /**
     * Holds the first entry returned by getWaterSourceInfo(zqid, syid) and is exposed read-only by
     * the no-argument overload.
     */
    val infoLivaData = MutableLiveData<WaterSourceEntity>()

    val carWfpsyLivaData = MutableLiveData<List<CarEntity>>()
    /**
     * Set to 0 after a successful assignment change and to -1 after a failed one.
     */
    val carZtEditLiveData = MutableLiveData<Int>()

    /**
     * Requests one page of up to 50 sources within range 1000 of (x, y) for zone zqid; page
     * defaults to 1.
     */
    fun getWaterSourceList(zqid: String, x: Double, y: Double, page: Int = 1) {
        request(
            FreeApi.api().getWaterSourceList(FreeApi.ApiPath.ZNZH_CZPB_GETZBSYLB,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "x" to x,
                        "y" to y,
                        "range" to 1000,
                        "size" to 50, // pageSize 后台要传size
                        "current" to page, // page 后台要传current!
                        "zblb" to "zqzb", // 传zqzb
                        "sfcllb" to true
                    )
                )
            ),
            object : ResultCallback<BaseListEntity<WaterSourceEntity>>() {
                override fun onSuccess(
                    code: Int,
                    data: BaseListEntity<WaterSourceEntity>?
                ) {
                    // requestEnd runs before the data checks, so loading ends even when data is
                    // null or the page is empty.
                    requestEnd()
                    data?.run {
                        if (data.records.isEmpty()) return
                        val list = mutableListOf<WaterSourceEntity>()
                        list.addAll(data.records)
                        mZddwListData.postValue(list)
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show("数据查询失败")
                }
            })
    }

    fun getWaterSourceInfo(zqid: String, syid: String) {
        request(
            FreeApi.api().getWaterSourceInfo(FreeApi.ApiPath.ZNZH_CZPB_GETZBSYXQ,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "syid" to syid
                    )
                )
            ),
            object : ResultCallback<List<WaterSourceEntity>>() {
                override fun onSuccess(code: Int, data: List<WaterSourceEntity>?) {
                    // requestEnd is called only inside this branch, so a null or empty response
                    // neither ends the request state nor posts anything.
                    data?.takeIf { it.isNotEmpty() }?.run {
                        // 第一条为需要数据
                        requestEnd()
                        infoLivaData.postValue(this[0])
                    }
                }
                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show("数据查询失败")
                }
            })
    }


    fun getWaterOfWfpCar(zqid: String) {
        request(
            FreeApi.api().getWaterOfCarWfpList(FreeApi.ApiPath.ZNZH_SYFP_WFPCL,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                    )
                )
            ),
            object : ResultCallback<List<CarEntity>>() {
                override fun onSuccess(code: Int, data: List<CarEntity>?) {
                    // Null data skips everything; an empty list shows a toast and leaves run
                    // before requestEnd is reached.
                    data?.run {
                        if (data.isEmpty()) {
                            EasyToast.DEFAULT.show("无未分配车辆")
                            return@run
                        }

                        requestEnd()
                        // toMutableList posts a copy rather than the callback's own list.
                        carWfpsyLivaData.postValue(data.toMutableList())
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show("数据查询失败")
                }
            })
    }

    fun uploadWaterOfCarZt(zqid: String, syid: String, clid: String, isAttch: Boolean) {
        request(
            FreeApi.api().getWaterOfCarZt(FreeApi.ApiPath.ZNZH_SYFP_SYFPCL,
                createBody(
                    hashMapOf(
                        "zqid" to zqid,
                        "syid" to syid,
                        "clids" to clid,
                        "fpzt" to if(isAttch) "fp" else "qxfp"
                    )
                )
            ),
            object : ResultCallback<Any>() {
                // Success is reported only when the response carries non-null data; a null body
                // gives no toast and no post.
                override fun onSuccess(code: Int, data: Any?) {
                    data?.run {
                        EasyToast.DEFAULT.show("修改成功")
                        carZtEditLiveData.postValue(0)
                    }
                }

                // Unlike the other failure handlers, this one does not call requestEnd and reports
                // the result only through carZtEditLiveData.
                override fun onFailed(code: Int, msg: String?) {
                    EasyLog.DEFAULT.e("getHydrant onFailed $code  $msg")
                    EasyToast.DEFAULT.show("修改失败")
                    carZtEditLiveData.postValue(-1)
                }
            })
    }

    /**
     * Shares its name with the two-argument request method; this overload makes no request and
     * only returns infoLivaData.
     */
    fun getWaterSourceInfo(): LiveData<WaterSourceEntity> = infoLivaData

    fun getCarZtEditLiveData(): LiveData<Int> = carZtEditLiveData

    fun getCarWfpsyLivaData(): LiveData<List<CarEntity>> = carWfpsyLivaData
}
