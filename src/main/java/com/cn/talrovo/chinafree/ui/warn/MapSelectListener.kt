/*
 * Handles a row chosen from a list of map actions for one CJXXData item. Position 0 hands the item
 * to the activity's updateZqLocationXY, and position 1 opens MapActivity at the item's converted
 * point. Positions 2 and 3 read the activity's jjdList or syList. They show a toast when the list
 * is null or empty, open MapActivity straight at the entry when there is exactly one, and
 * otherwise show a second bottom list of entry names. Each direct map launch is followed by a 300
 * ms timer whose consumer runs on the main thread.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MapSelectListener(val activity: NewCaseDetailsActivity, val item: CJXXData) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        // Positions outside 0..3 do nothing.
        when (position) {
            0 -> {
                activity.updateZqLocationXY(item)
            }
            1 -> {
                val intent = Intent(activity, MapActivity::class.java)
                val desLatLng = Converter.toGCJ02Point(item.gis_y?.toDouble() ?: 0.0, item.gis_x?.toDouble() ?: 0.0)
                if (null == desLatLng) return
                intent.putExtra("isHaveUpdate", true)
                intent.putExtra("latitude", desLatLng.latitude)
                intent.putExtra("longitude", desLatLng.longitude)
                intent.putExtra("sfdz", item.sfdz)
                intent.putExtra("ajlx", item.ajlx)
                intent.putExtra("cf_zqxx_id", item.id)
                intent.putExtra("index", 0)
                // Here the jqwz extras repeat the destination point, with a marker from
                // CommonUtils.getIconByAjlx(item.ajlx, true).
                intent.putExtra("jqwz_x", desLatLng.longitude)
                intent.putExtra("jqwz_y", desLatLng.latitude)
                intent.putExtra("jqwz_marker_src", CommonUtils.getIconByAjlx(item.ajlx, true))
                activity.startActivity(intent)
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        MapAppTipConsumer(MapAppSelectListener(activity, item), desLatLng))
            }
            2 -> {
                val jjdList = activity.jjdList
                if (jjdList == null || jjdList.length() == 0) {
                    EasyToast.DEFAULT.show("未获取到集结点信息")
                    return
                }
                if (jjdList.length() == 1) {
                    val it = jjdList.getJSONObject(0)
                    val intent = Intent(activity, MapActivity::class.java)
                    // Entries keep their coordinates in the gis_y and gis_x strings, which default
                    // to "0.0" when a key is absent, so a missing key converts from (0.0, 0.0). A
                    // non-numeric value throws NumberFormatException.
                    val desLatLng = Converter.toGCJ02Point(it.optString("gis_y", "0.0").toDouble(), it.optString("gis_x", "0.0").toDouble())
                    if (null == desLatLng) return
                    // isHaveUpdate is false for list entries, unlike the true sent for the item's
                    // own position.
                    intent.putExtra("isHaveUpdate", false)
                    intent.putExtra("latitude", desLatLng.latitude)
                    intent.putExtra("longitude", desLatLng.longitude)
                    intent.putExtra("sfdz", it.optString("mc"))
                    intent.putExtra("ajlx", item.ajlx)
                    intent.putExtra("cf_zqxx_id", item.id)

                    // The item's own point is added as the jqwz extras only when its conversion
                    // succeeds. A null result still opens the map, just without those extras.
                    val jqwzLatLng = Converter.toGCJ02Point((item.gis_y?.toDouble() ?: 0.0), (item.gis_x?.toDouble() ?: 0.0))
                    if (jqwzLatLng != null) {
                        intent.putExtra("jqwz_x", jqwzLatLng.longitude)
                        intent.putExtra("jqwz_y", jqwzLatLng.latitude)
                        intent.putExtra("jqwz_marker_src", CommonUtils.getIconByAjlx(item.ajlx, true))
                    }
                    activity.startActivity(intent)

                    Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            MapSelectJjdTipConsumer(it, desLatLng))
                } else {
                    // Names are added in array order, so row i of the popup is entry i of jjdList.
                    // For example, entries [A, B, C] become rows 0, 1 and 2. The choice goes to
                    // MapSelectJjdListener, which receives this listener as its outer.
                    val syName = ArrayList<String>()
                    for (i in 0 until jjdList.length()) {
                        val sy = jjdList.optJSONObject(i)
                        syName.add(sy.optString("mc"))
                    }
                    XPopup.Builder(activity).asBottomList("集结点选择", syName.toTypedArray(), MapSelectJjdListener(this)).show()
                }
            }
            3 -> {
                val syList = activity.syList
                if (syList == null || syList.length() == 0) {
                    EasyToast.DEFAULT.show("未获取到水源点信息")
                    return
                }
                if (syList.length() == 1) {
                    val it = syList.getJSONObject(0)
                    val intent = Intent(activity, MapActivity::class.java)
                    val desLatLng = Converter.toGCJ02Point(it.optString("gis_y", "0.0").toDouble(), it.optString("gis_x", "0.0").toDouble())
                    if (null == desLatLng) return
                    // Unlike position 2, the single-entry launch here adds no jqwz extras.
                    intent.putExtra("isHaveUpdate", false)
                    intent.putExtra("latitude", desLatLng.latitude)
                    intent.putExtra("longitude", desLatLng.longitude)
                    intent.putExtra("sfdz", it.optString("mc"))
                    intent.putExtra("ajlx", item.ajlx)
                    intent.putExtra("cf_zqxx_id", item.id)
                    activity.startActivity(intent)

                    Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            MapSelectSyTipConsumer(it, desLatLng))
                } else {
                    val syName = ArrayList<String>()
                    for (i in 0 until syList.length()) {
                        val sy = syList.optJSONObject(i)
                        syName.add(sy.optString("mc"))
                    }
                    // This is the same name-list step as position 2, built from syList and
                    // answered by MapSelectSyListener.
                    XPopup.Builder(activity).asBottomList("水源点选择", syName.toTypedArray(), MapSelectSyListener(this)).show()
                }
            }
        }
    }
}
