/*
 * Turns a row chosen from a map-app list into a view of the item's position. The item's gis_y and
 * gis_x are converted once, before the row is read. Each branch builds its own intent: either the
 * in-app MapActivity with extras followed by a delayed MapAppTipConsumer, or an external map app
 * opened through its URI scheme. Installation is checked only for positions 1 and 2.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.net.Uri
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MapAppSelectListener(private val activity: NewCaseDetailsActivity, val item: CJXXData) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        val intent = Intent(activity, MapActivity::class.java)
        val desLatLng = Converter.toGCJ02Point(item.gis_y?.toDouble() ?: 0.0, item.gis_x?.toDouble() ?: 0.0)
        // A null conversion result ends the method for every position, including position 2, which
        // never uses the converted point.
        if (null == desLatLng) return
        // A position outside 0..3 matches no branch and does nothing.
        when (position) {
            0 -> {
                intent.putExtra("isHaveUpdate", true)
                intent.putExtra("latitude", desLatLng.latitude)
                intent.putExtra("longitude", desLatLng.longitude)
                intent.putExtra("sfdz", item.sfdz)
                intent.putExtra("ajlx", item.ajlx)
                intent.putExtra("cf_zqxx_id", item.id)
                intent.putExtra("index", 0)
                activity.startActivity(intent)
                // posts the destination tip shortly after the map screen has opened
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        MapAppTipConsumer(this, desLatLng))
            }
            1 -> { //高德地图
                if (activity.isInstallByRead("com.autonavi.minimap")) {
                    val intentGd = Intent()
                    intentGd.action = "android.intent.action.VIEW"
                    intentGd.addCategory("android.intent.category.DEFAULT")
                    // This URI carries the converted latitude and longitude, not the raw fields.
                    intentGd.data = Uri.parse("androidamap://viewReGeo?lat=${desLatLng.latitude}&"
                            + "lon=${desLatLng.longitude}&"
                            + "dev=0&" + "t=0" + "&sourceApplication=example.mapapp")
                    activity.startActivity(intentGd)
                } else {
                    EasyToast.DEFAULT.show("您未安装高德地图")
                }
            }
            2 -> { //百度地图
                if (activity.isInstallByRead("com.baidu.BaiduMap")) {
                    val intentBd = Intent()
                    // Unlike the other branches, this URI sends the raw gis_y and gis_x, in that
                    // order, and declares them as WGS-84.
                    intentBd.data = Uri.parse("baidumap://map/geocoder?location=${item.gis_y},${item.gis_x}&coord_type=wgs84&src=example.mapapp")
                    activity.startActivity(intentBd)
                } else {
                    EasyToast.DEFAULT.show("您未安装百度地图")
                }
            }
            3 -> { //腾讯地图
                // No installation check is made before this intent is started.
                val intentTx = Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/geocoder?coord=${desLatLng.latitude},${desLatLng.longitude}&referer=example.mapapp"))
                activity.startActivity(intentTx)
            }
        }

    }
}
