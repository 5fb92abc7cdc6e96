/*
 * Opens the map for a record picked from the activity's jjdList. It converts the record's
 * coordinates, adds the case position and icon as a marker when those convert, and starts
 * MapActivity. Then, 300 ms later on the main thread, it posts the record as a Tip through
 * MapSelectJjdTipConsumer.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent

import com.cn.talrovo.chinafree.utils.CommonUtils
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 选中jjdList中的一项后打开地图页面
 */
internal class MapSelectJjdListener(private val owner: MapSelectListener) : OnSelectListener {

    override fun onSelect(position: Int, text: String?) {
        val json = owner.activity.jjdList.getJSONObject(position)
        val intent = Intent(owner.activity, MapActivity::class.java)
        // gis_y is passed first and gis_x second. A missing key falls back to the string "0.0",
        // which gives 0.0.
        val wgsLatLng =
            Converter.toGCJ02Point(json.optString("gis_y", "0.0").toDouble(), json.optString("gis_x", "0.0").toDouble())
        // A null conversion opens no map and posts no tip.
        wgsLatLng?.let {
            intent.putExtra("isHaveUpdate", false)
            intent.putExtra("latitude", it.latitude)
            intent.putExtra("longitude", it.longitude)
            intent.putExtra("sfdz", json.optString("mc"))
            intent.putExtra("ajlx", owner.item.ajlx)
            intent.putExtra("cf_zqxx_id", owner.item.id)
            // The case's own coordinates default to 0.0 when null. If this point fails to convert,
            // the map still opens but without the jqwz marker extras.
            val jqwgsLatLng = Converter.toGCJ02Point(owner.item.gis_y?.toDouble()?:0.0, owner.item.gis_x?.toDouble()?:0.0)
            jqwgsLatLng?.run {
                intent.putExtra("jqwz_x", this.longitude)
                intent.putExtra("jqwz_y", this.latitude)
                intent.putExtra(
                    "jqwz_marker_src",
                    CommonUtils.getIconByAjlx(owner.item.ajlx, true)
                )
            }
            owner.activity.startActivity(intent)
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MapSelectJjdTipConsumer(json, it))
        }
    }
}
