/*
 * Timer callback used by MapSelectJjdListener. On the tick it posts a Tip to RxBus, named by the
 * record's "mc" string (empty if absent), at the converted point.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.functions.Consumer

import org.json.JSONObject

/**
 * @description 转换为Tip事件
 */

internal class MapSelectJjdTipConsumer(private val json: JSONObject, private val desLatLng: LatLonPoint) :
    Consumer<Long> {
    override fun accept(t: Long?) {
        val tip = Tip()
        tip.name = json.optString("mc")
        tip.setPostion(desLatLng)
        RxBus.post(tip)
    }

}
