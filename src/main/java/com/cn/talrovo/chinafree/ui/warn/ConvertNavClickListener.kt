package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.view.View
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter

/**
 * 导航 on a linked unit: its position, converted to GCJ-02, opens on the map with the unit's name as the place.
 */
class ConvertNavClickListener(private val activity: Activity, private val item: ZDDWBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val point = Converter.toGCJ02Point(item.gis_y ?: 0.0, item.gis_x ?: 0.0) ?: return
        activity.startActivity(
            Intent(activity, MapActivity::class.java)
                .putExtra("isHaveUpdate", false)
                .putExtra("latitude", point.latitude)
                .putExtra("longitude", point.longitude)
                .putExtra("sfdz", item.dwmc)
        )
    }
}
