package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.ui.me.CameraPermissionCallback

class CameraClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.checkCountAndPermission(true, CameraPermissionCallback(activity))
    }
}
