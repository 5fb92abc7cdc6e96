/*
 * Loads the water-power dictionary into observable LiveData and sends the quick-field water
 * calculation, both through BaseViewModel.request with a ResultCallback. Every outcome ends with
 * requestEnd, passing -1 on failure or on an empty dictionary and no argument on success. The
 * dictionary reaches observers through mWaterPowerInfo, while the calculation result goes straight
 * to the caller's callback and is never stored.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import androidx.lifecycle.MutableLiveData
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.WaterPowerInfo
import com.vincent.abcl.library_core.http.FreeApi
import per.goweii.rxhttp.kt.request.ResultCallback

class QuickFieldEstimationViewModel : BaseViewModel() {
    val mWaterPowerInfo = MutableLiveData<List<WaterPowerInfo>>()
    fun getWaterPowerDict() {
        request(FreeApi.api().getWaterPowerDict(FreeApi.ApiPath.ZNZH_BUZ_WATERPOWER), object :
            ResultCallback<List<WaterPowerInfo>>() {
            override fun onSuccess(code: Int, data: List<WaterPowerInfo>) {
                // The list is posted before the emptiness check, so observers also receive an
                // empty list. postValue allows calling from a background thread.
                mWaterPowerInfo.postValue(data)
                // An empty reply counts as a server-data error: a toast is shown and the request
                // ends with -1 even though the call itself succeeded.
                if (data.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show(
                        "服务器数据有误"
                    )
                    requestEnd(-1)
                } else {
                    mWaterPowerInfo.postValue(data)
                    requestEnd()
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                requestEnd(-1)
                EasyLog.DEFAULT.e(
                    "getWaterPowerDict onFailed $msg"
                )
            }
        })
    }


    fun getCalcWaterResult(
        area: String, r: String, q: String, q2: String, wq: String?, percent: String, time: String,
        sfxypm: String, callback: (Any) -> Unit
    ) {
        // Each argument is sent under a key equal to its parameter name; wq is nullable, so the
        // map's value type allows null.
        val params = hashMapOf<String, Any?>()
        params["area"] = area
        params["r"] = r
        params["q"] = q
        params["q2"] = q2
        params["wq"] = wq
        params["percent"] = percent
        params["time"] = time
        params["sfxypm"] = sfxypm
        request(
            FreeApi.api().getCalcWaterResult(
                FreeApi.ApiPath.ZNZH_BUZ_CALCWATER,
                createBody(params)
            ), object : ResultCallback<Any>() {
                override fun onSuccess(code: Int, data: Any) {
                    // The callback runs before requestEnd, and data is untyped, so the caller must
                    // cast it to the expected shape.
                    callback(data)
                    requestEnd()
                }

                override fun onFailed(code: Int, msg: String?) {
                    requestEnd(-1)
                    EasyLog.DEFAULT.e(
                        "getCalcWaterResult onFailed $msg"
                    )
                    // A failure is both logged and shown to the user as the server's message.
                    EasyToast.DEFAULT.show(
                        msg.toString()
                    )
                }

            }
        )
    }
}
