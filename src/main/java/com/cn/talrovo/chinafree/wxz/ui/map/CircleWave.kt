package com.cn.talrovo.chinafree.wxz.ui.map

import android.animation.ValueAnimator
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng

/**
 * A ring that keeps spreading from a point on the map (the selected incident) until removed.
 */
class CircleWave(private val center: LatLng, private val aMap: AMap) {
    private var circle: Circle? = null
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val f = it.animatedValue as Float
            circle?.radius = MAX_RADIUS * f
            circle?.fillColor = ((1 - f) * 0x66).toInt() shl 24 or 0xFF3B30
        }
    }

    fun start() {
        circle = aMap.addCircle(CircleOptions().center(center).radius(0.0).strokeWidth(0f).fillColor(0x66FF3B30))
        animator.start()
    }

    fun remove() {
        animator.cancel()
        circle?.remove()
        circle = null
    }

    companion object {
        private const val MAX_RADIUS = 300.0
    }
}
