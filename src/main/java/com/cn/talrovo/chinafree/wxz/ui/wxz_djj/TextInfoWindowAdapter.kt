/*
 * Builds the custom AMap info window for a marker. A titled marker shows its title in grey. A
 * marker carrying a Position for which isXhs() is true instead shows an availability label, blue
 * when enabled, and passes taps, at most one per 300 ms, to the registered callback.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.Position

class TextInfoWindowAdapter(val context : Context): AMap.InfoWindowAdapter {

    override fun getInfoContents(p0: Marker?) = null

    /**
     * Set by the host to receive taps on Position windows; while null, those taps do nothing.
     */
    var callback : OnJqDetailMarkersInfoWindowClick?= null

    override fun getInfoWindow(marker: Marker?): View ?{

        // An untitled marker gets a window only when it carries an isXhs Position; otherwise null
        // is returned and no custom view is built.
        if (marker?.title == null) {
            val xhs = marker?.`object` as? Position

            if (xhs == null || !xhs.isXhs()) return null
        }

        val view = LayoutInflater.from(context).inflate(R.layout.view_marker_window_text, null)

        var title = marker?.title

        val position = marker?.`object` as? Position

        @ColorInt
        var color = 0xff8c8c8cu.toInt()

        if (position != null && position.isXhs()) {
            // For these positions the availability label replaces any marker title.
            title = if (position.isEnable()) "可用" else "不可用"

            if (position.isEnable()) {
                color = 0xff2486feu.toInt()
            }

            // Ignore clicks that follow the previous one within 300 ms
            view.setOnClickListener({
                if (SystemClock.elapsedRealtime() - view.getLastClickTime() >= 300) {
                    view.setLastClickTime(SystemClock.elapsedRealtime())

                    callback?.onXHSClick(position)
                }
            })
        }

        view.findViewById<TextView>(R.id.text_view).let {
            it.text = title
            it.setTextColor(color)
        }

        return view
    }

    interface OnJqDetailMarkersInfoWindowClick {

        fun onXHSClick(data: Position)
    }
}
