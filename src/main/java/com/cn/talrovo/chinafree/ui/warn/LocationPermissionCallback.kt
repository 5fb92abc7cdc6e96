/*
 * Continues the location click flow once permissions are answered. It stops with a toast if any
 * permission is refused, and turns to enabling GPS if GPS is off. Otherwise it reads the first
 * case record's coordinates, converts them to a GCJ-02 point and opens AroundActivity.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.library_map.utils.Converter

class LocationPermissionCallback(
    private val owner: LocationClickListener,
    private val context : Context
) : (Boolean) -> Unit {
    override fun invoke(isAllGranted: Boolean) {
        if (isAllGranted.not()) {
            EasyToast.DEFAULT.show("请打开定位所需权限")
            return
        }

        // When GPS is off, this call only triggers the GPS prompts and returns without opening the
        // map.
        if (GpsUtil.isOPen(context).not()) {
            GpsUtil.openGPS(context)
            owner.activity.openGPS()
        } else {
            val cjXxData =
                owner.activity.viewModel?.mCjXxData?.getValue()
                    ?.get(0)
            // Blank or missing coordinates on either axis stop the flow with a toast before any
            // number parsing.
            if (cjXxData!!.gis_x.isNullOrBlank() || cjXxData.gis_y.isNullOrBlank()) {
                EasyToast.DEFAULT.show("无有效经纬度数据")
            } else {
                // Argument order matters: gis_y goes first here, while the raw pair passed to
                // AroundActivity below goes gis_x, then gis_y.
                val latLng = Converter.toGCJ02Point(
                    cjXxData.gis_y!!.toDouble(), cjXxData.gis_x!!
                        .toDouble()
                )
                // If the conversion yields null, nothing is opened and no message is shown.
                if (latLng != null) {
                    AroundActivity.startAroundActivity(
                        owner.activity, latLng.getLongitude(),
                        latLng.getLatitude(),
                        cjXxData.gis_x!!.toDouble(),
                        cjXxData.gis_y!!.toDouble(),
                        ajlx = cjXxData.ajlx,
                        icon = CommonUtils.getIconByAjlx(cjXxData.ajlx, true)
                    )
                }
            }
        }
    }

}
