/*
 * Builds a police-incident statistics query, scoped either by unit or by administrative division,
 * and publishes the reply to mFljqtjData. Both query methods take the same path. They build a
 * parameter map for their scope, choose the date keys from lx, and send the map as a request body
 * made by createBody. On success the callback posts the data and calls requestEnd; on failure it
 * shows a toast and calls requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.statistics

import androidx.lifecycle.MutableLiveData

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.FljqtjData
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

class PoliceStatisticsViewModel(): BaseViewModel() {

    /**
     * Both query methods post into this one LiveData, so an observer cannot tell which query
     * produced a value, and a null body on success is posted as null.
     */
    val mFljqtjData:MutableLiveData<FljqtjData> = MutableLiveData()

    /**
     * 按单位查询警情统计数据
     */
    fun getBbFljqtj(deptId: String, jgxzdm: String, date:String,endDate:String, lx:String) {
        val params = hashMapOf(
            Pair("deptid", deptId),
            Pair("jgxzdm", jgxzdm),
            Pair("lx", lx)
        )
        // When lx is "cus", date and endDate are sent as startTime and endTime; for any other lx
        // only date is sent, as rq, and endDate is dropped.
        if(lx == "cus"){
            params["startTime"] = date
            params["endTime"] = endDate
        }else{
            params["rq"] = date
        }
        request(FreeApi.api().queryPoliceStatistics(createBody(params)), object : ResultCallback<FljqtjData>() {
            override fun onFailed(code: Int, msg: String?) {
                // The server message is shown when present, otherwise a fixed fallback text.
                EasyToast.DEFAULT.show(msg ?: "查询警情统计数据失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: FljqtjData?) {
                mFljqtjData.postValue(data)
                requestEnd()
            }
        })
    }

    /**
     * 按行政区划查询警情统计数据
     */
    fun getPoliceStatisticsByXzqh(xzqhbh: String,jdId:String,date:String,endDate:String,lx:String) {
        val params = hashMapOf(
            Pair("xzqhbh", xzqhbh),
            Pair("jdid", jdId),
            Pair("lx", lx)
        )
        // Same date rule as getBbFljqtj: "cus" sends a start/end range, anything else sends a
        // single rq date.
        if(lx == "cus"){
            params["startTime"] = date
            params["endTime"] = endDate
        }else{
            params["rq"] = date
        }
        request(FreeApi.api().queryPoliceStatisticsByXzqh(createBody(params)), object : ResultCallback<FljqtjData>() {
            override fun onFailed(code: Int, msg: String?) {
                EasyToast.DEFAULT.show(msg ?: "查询警情统计数据失败")
                requestEnd(-1)
            }

            override fun onSuccess(code: Int, data: FljqtjData?) {
                mFljqtjData.postValue(data)
                requestEnd()
            }
        })
    }

}
