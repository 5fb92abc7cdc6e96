/*
 * Opens the map for a record picked from the activity's syList. It follows the jjdList flow but
 * adds no case-position marker. It converts gis_y and gis_x, starts MapActivity with the point,
 * the name and the case fields, then posts the record as a Tip 300 ms later on the main thread.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent

import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 选中syList中的一项后打开地图页面
 */
internal class MapSelectSyListener(private val owner: MapSelectListener) : OnSelectListener {

    override fun onSelect(position: Int, text: String?) {
        val json = owner.activity.syList.getJSONObject(position)
        val intent = Intent(owner.activity, MapActivity::class.java)
        // Missing gis_y or gis_x keys fall back to "0.0".
        val wgsLatLng =
            Converter.toGCJ02Point(json.optString("gis_y", "0.0").toDouble(), json.optString("gis_x", "0.0").toDouble())
        // A null point opens no map and posts no tip.
        wgsLatLng?.let {
            intent.putExtra("isHaveUpdate", false)
            intent.putExtra("latitude", it.latitude)
            intent.putExtra("longitude", it.longitude)
            intent.putExtra("sfdz", json.optString("mc"))
            intent.putExtra("ajlx", owner.item.ajlx)
            intent.putExtra("cf_zqxx_id", owner.item.id)
            owner.activity.startActivity(intent)
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MapSelectSyTipConsumer(json, it))
        }
    }
}
