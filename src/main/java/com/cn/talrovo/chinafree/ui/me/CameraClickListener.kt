/*
 * Clicking runs the activity's count-and-permission check with flag true, handing over a callback
 * that opens the camera screen.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

class CameraClickListener(private val activity: AddCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.checkCountAndPermission(true, CameraPermissionCallback(activity))
    }
}
