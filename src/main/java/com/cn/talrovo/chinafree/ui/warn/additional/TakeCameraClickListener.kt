package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.ui.me.CameraPermissionCallback

/**
 * The emergency report's camera button: with the camera and storage permissions, opens the camera.
 */
class TakeCameraClickListener(private val activity: AddNewEmergencyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkCountAndPermission(true, CameraPermissionCallback(activity))
    }
}
