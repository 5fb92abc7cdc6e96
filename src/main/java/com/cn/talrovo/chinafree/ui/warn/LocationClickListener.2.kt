/*
 * Opens the plotting screen for the current case once location permissions are granted and GPS is
 * on. EasyPermissions requests five network and location permissions and reports the result to a
 * callback, and a refusal only shows a toast. If GPS is off, the callback starts the enable flow
 * and stops, so the user has to tap again.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.ui.plotting.PlottingActivity
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.utils.Converter

private class LocationClickListener(private val activity: NewCaseDetailsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        EasyPermissions.create(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .callback {
                if (it) {
                    // Both GpsUtil.openGPS and activity.openGPS run, and nothing is launched on
                    // this tap.
                    if (!GpsUtil.isOPen(activity)) {
                        GpsUtil.openGPS(activity)
                        activity.openGPS()
                    } else {
                        // Unlike CaseMoreClickListener, the record here is the first element of
                        // mCjXxData.
                        val cjXxData =
                            (activity.viewModel.mCjXxData.value!! as List<CJXXData>)[0]
                        val mGisx = cjXxData.gis_x
                        val mGisy = cjXxData.gis_y
                        // Missing coordinates fall back to 0.0, 0.0 without conversion; otherwise
                        // gis_y goes first and gis_x second into toGCJ02Point.
                        val local =
                            if (mGisx.isNullOrEmpty() || mGisy.isNullOrEmpty()) LatLonPoint(0.0, 0.0)
                            else Converter.toGCJ02Point(
                                mGisy.toDouble(),
                                mGisx.toDouble()
                            )
                        // The point travels as an extra named local, together with the case id and
                        // ajlx.
                        activity.startActivity(
                            Intent(activity, PlottingActivity::class.java)
                                .putExtra("id", cjXxData.id)
                                .putExtra("ajlx", cjXxData.ajlx)
                                .putExtra(
                                    "local",
                                    local
                                )
                        )
                    }
                } else {
                    EasyToast.DEFAULT.show("请打开定位所需权限")
                }
            }.request(activity)
    }
}
