package com.cn.talrovo.chinafree.ui.tool.trafficquery

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi
import org.json.JSONArray
import org.json.JSONObject
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * TrafficInfoActivity's queries, all through the one traffic endpoint (FreeApi.queryTrafficInfo), the kind in
 * "lx": the cities (city), the ships (cp), trains (hc) and coaches (qc) from start to end on a date, and the
 * flights between two points given as "lat,lng" (baidu).
 */
class TrafficInfoViewModel : BaseViewModel() {
    val mData = MutableLiveData<List<JSONObject>>()
    val mCityData = MutableLiveData<List<JSONObject>>()

    fun queryXcCity() = query(mCityData, mapOf("lx" to "city"))

    fun queryXcCp(start: String, end: String, date: String) =
        query(mData, mapOf("lx" to "cp", "cfd" to start, "ddd" to end, "rq" to date))

    fun queryXcHc(start: String, end: String, date: String) =
        query(mData, mapOf("lx" to "hc", "cfd" to start, "ddd" to end, "rq" to date))

    fun queryXcQc(start: String, end: String, date: String) =
        query(mData, mapOf("lx" to "qc", "cfd" to start, "ddd" to end, "rq" to date))

    fun queryBaidu(origin: String, destination: String, date: String, type: Int) =
        query(mData, mapOf("lx" to "baidu", "origin" to origin, "destination" to destination, "rq" to date, "type" to type))

    private fun query(result: MutableLiveData<List<JSONObject>>, params: Map<String, Any>) {
        request(FreeApi.api().queryTrafficInfo(createBody(params)), object : ResultCallback<Any>() {
            override fun onSuccess(code: Int, data: Any?) {
                val rows = JSONArray(Gson().toJson(data ?: emptyList<Any>()))
                result.postValue(List(rows.length()) { rows.getJSONObject(it) })
                requestEnd()
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyToast.DEFAULT.show(msg.toString())
            }
        })
    }
}
