/*
 * Guards the data-loading click. If case data has not loaded it shows a toast. Otherwise it
 * requests network, Wi-Fi and location permissions and passes the result to GpsCheckCallback,
 * together with this listener and the activity.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View

import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast

class InitDataPermissionClickListener(val activity: NewCaseDetailsActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {

        if (activity.viewModel.mCjXxData == null || activity.viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }
        //权限处理
        EasyPermissions.create(
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
            .callback(GpsCheckCallback(this, activity))
            .request(activity)
    }
}
