package com.cn.talrovo.chinafree.ui.maintain

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.http.FreeApi

import per.goweii.rxhttp.kt.request.ResultCallback

/** MaintainFragment's view model: the user (BaseViewModel) and the device that a scanned code names. */
class MaintainViewModel : BaseViewModel() {

    /** The device (equipment) of a scanned 32-character code; the callback gets the server's records. */
    fun queryDevicesInfo(id: String, callback: (List<Any>?) -> Unit) {
        FreeApi.api().queryDeviceInfo(createBody(hashMapOf("id" to id)))
            .request(object : ResultCallback<List<Any>>() {
                override fun onSuccess(code: Int, data: List<Any>?) {
                    callback(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show("$msg")
                }
            })
    }
}
