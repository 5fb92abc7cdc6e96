package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.ui.me.VideoPermissionCallback

/**
 * The emergency report's video button: with the camera and storage permissions, opens the camera to film.
 */
class TakeVideoClickListener(private val activity: AddNewEmergencyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkCountAndPermission(true, VideoPermissionCallback(activity))
    }
}
