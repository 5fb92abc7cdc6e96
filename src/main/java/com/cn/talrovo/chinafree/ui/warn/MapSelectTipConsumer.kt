/*
 * Timer callback that posts to RxBus a Tip named by the record's "mc" string, at the given point.
 * The tick value is unused.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.functions.Consumer

import org.json.JSONObject

internal class MapSelectTipConsumer(private val json: JSONObject, private val desLatLng: LatLonPoint) :
    Consumer<Long> {
    override fun accept(t: Long?) {
        val tip = Tip()
        tip.name = json.optString("mc")
        tip.setPostion(desLatLng)
        RxBus.post(tip)
    }

}
