/*
 * Handles the capture button on FeedbackActivity. It refuses when three attachments are already
 * listed. Otherwise it asks for storage and camera permission and, if granted, opens
 * CameraActivity with request code 1. The picker listener uses request code 0.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.video.CameraActivity

/**
 * 拍摄图片
 *
 */
class FeedbackCaptureListener(
    private val activity: FeedbackActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only a count of exactly three blocks the capture.
        if (activity.mAdapterImg.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        activity.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            // `it` is the permission result passed to the callback. On false, a toast lists the
            // storage and camera permissions.
            if (it) {
                activity.startActivityForResult(
                    Intent(
                        activity,
                        CameraActivity::class.java
                    ), 1
                )
            } else {
                EasyToast.DEFAULT.show(
                    """
                        请提供以下权限：
                        内存权限
                        打开相机权限
                        """.trimIndent()
                )
            }
        }
    }

}
