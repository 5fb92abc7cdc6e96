/*
 * Runs when the delayed timer fires. It ignores the tick value and posts, through RxBus, an Amap
 * Tip named with outer.item.sfdz at the given point.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.functions.Consumer

class MapAppTipConsumer(private val outer: MapAppSelectListener, private val desLatLng: LatLonPoint) :
        Consumer<Long> {
    override fun accept(t: Long) {
        val tip = Tip()
        tip.name = outer.item.sfdz
        tip.setPostion(desLatLng)
        RxBus.post(tip)
    }

}
