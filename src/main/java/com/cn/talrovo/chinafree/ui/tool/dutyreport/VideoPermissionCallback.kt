/*
 * Receives the Boolean outcome of the permission check. True launches CameraActivity with request
 * code 1, exactly as the camera button does. False shows a toast asking the user to grant the
 * permission and retry.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.content.Intent
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity

class VideoPermissionCallback(private val clickListener: VideoClickListener) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) clickListener.reportActivity.startActivityForResult(
            Intent(clickListener.reportActivity, CameraActivity::class.java),
            1
        )
        else EasyToast.DEFAULT.show("请打开权限后再次尝试")
    }
}
