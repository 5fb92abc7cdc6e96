/*
 * Receives the result of a permission check: when granted it starts CameraActivity for a result
 * under request code 1, otherwise it shows a toast asking for the permission.
 */
package com.cn.talrovo.chinafree.ui.me

import android.app.Activity
import android.content.Intent
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity

class CameraPermissionCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            activity.startActivityForResult(
                Intent(activity, CameraActivity::class.java), 1
            )
        } else {
            EasyToast.DEFAULT.show("请打开权限后再次尝试")
        }
    }
}
