/*
 * Click handler for the location button. It first checks that the case data has loaded, showing an
 * error toast and stopping if it has not. It then requests the network, Wi-Fi and location
 * permissions and hands the grant result to LocationPermissionCallback.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.view.View
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast

class LocationClickListener(val activity: NewCaseDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only a null value is rejected here, so an empty list still passes this check.
        if (activity?.viewModel?.mCjXxData?.getValue() == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            return
        }

        EasyPermissions.create(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .callback(LocationPermissionCallback(this, activity))
            .request(activity)
    }
}
