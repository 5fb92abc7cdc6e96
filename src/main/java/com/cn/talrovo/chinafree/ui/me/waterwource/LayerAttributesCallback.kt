package com.cn.talrovo.chinafree.ui.me.waterwource

import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.library_core.entity.LayerDataAttributes
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * The layer configuration (bus_GetTcpz) answers its attributes in groups; the caller gets them all in one list.
 */
class LayerAttributesCallback(private val callback: (List<LayerAttributes>) -> Unit) :
    ResultCallback<List<LayerDataAttributes>>() {
    override fun onSuccess(code: Int, data: List<LayerDataAttributes>?) {
        callback(data?.flatMap { it.attributes } ?: emptyList())
    }

    override fun onFailed(code: Int, msg: String?) {
        EasyLog.DEFAULT.e("getLayerAttributes onFailed $code  $msg")
    }
}
