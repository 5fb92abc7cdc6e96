package com.cn.talrovo.chinafree.wxz.ui.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.cn.talrovo.chinafree.wxz.databinding.MapWindowJqStatusBinding
import com.cn.talrovo.chinafree.wxz.model.DjCJXX

/**
 * The info window of an incident marker: its status and a button that opens the incident.
 * Markers of other kinds get no window.
 */
class JqStatusWindowAdapter(private val context: Context, private val listener: OnJqStatusWindowClickListener) :
    AMap.InfoWindowAdapter {

    interface OnJqStatusWindowClickListener {
        fun onNav(cjxx: DjCJXX)
    }

    override fun getInfoWindow(marker: Marker?): View? {
        val cjxx = marker?.`object` as? DjCJXX ?: return null
        val vb = MapWindowJqStatusBinding.inflate(LayoutInflater.from(context))
        vb.status.text = cjxx.getZtMc()
        vb.nav.setOnClickListener { listener.onNav(cjxx) }
        return vb.root
    }

    override fun getInfoContents(marker: Marker?): View? = null
}
