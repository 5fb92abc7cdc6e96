/*
 * Builds the custom info window that AMap shows above a marker, using one text view. If the
 * marker's attached object is a Position with isXhs set, the window shows an availability label
 * and forwards clicks to callback with that Position. Other markers show their title in grey, and
 * a marker with neither a title nor an XHS Position gets no window.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.dispatch.model.Position

class TextInfoWindowAdapter(val context: Context): AMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View? {
        // 没有title且不是XHS标记时，不显示InfoWindow
        if (marker?.title == null && (marker?.`object` as? Position)?.isXhs != true)
            return  null
        //  布局就写个TextView
        val view = LayoutInflater.from(context).inflate(R.layout.view_marker_window_text, null)
        var title = marker?.title
        val xhs = marker?.`object` as? Position
        var color: Int = 0xFF8C8C8C.toInt()
        if (xhs?.isXhs == true) {
            // isEnable is nullable, and only true counts as available, so null also shows the grey
            // unavailable label.
            title = if (xhs.isEnable == true) "可用" else "不可用"
            if (xhs.isEnable == true)
                color = 0xFF2486FE.toInt()
            view.setOnClickListener {
                // A click within 300 ms of the previous one recorded in this view's lastClickTime
                // is dropped, so a quick double tap calls onXHSClick once.
                if (SystemClock.elapsedRealtime() - view.lastClickTime >= 300) {
                    view.lastClickTime = SystemClock.elapsedRealtime()
                    callback?.onXHSClick(xhs)
                }
            }
        }
        val textView = view.findViewById<TextView>(R.id.text_view)
        textView.text = title
        textView.setTextColor(color)
        return view
    }

    override fun getInfoContents(p0: Marker?): View? {
        return null
    }

    var callback: OnJqDetailMarkersInfoWindowClick? = null

    interface OnJqDetailMarkersInfoWindowClick {

        // 消火栓点击回调
        fun onXHSClick(data: Position)

    }
}
