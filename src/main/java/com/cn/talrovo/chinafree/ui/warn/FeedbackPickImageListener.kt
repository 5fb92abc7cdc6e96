/*
 * Handles the add-image button on FeedbackActivity. When fewer than three attachments are listed,
 * it asks for storage and camera permission. If granted, it opens PickerActivity for images or
 * video with request code 0. The picker is limited in total size and in count, so that together
 * with the files already attached there are never more than three.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity

/**
 * 点击添加图片
 *
 */
class FeedbackPickImageListener(
    private val activity: FeedbackActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This check reads itemCount, while the remaining count below reads data.size.
        if (activity.mAdapterImg.itemCount == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        activity.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {
                //跳转获取文件信息
                val intent = Intent(activity, PickerActivity::class.java)
                //选择模式
                intent.putExtra("select_mode", PickerActivity.PICKER_IMAGE_VIDEO)
                //最多可以添加的图片文件大小
                intent.putExtra("max_select_size", (180 * 1024 * 1024).toLong())
                //最多可以添加的图片文件数量
                intent.putExtra("max_select_count", 3 - activity.mAdapterImg.data.size)
                //回调
                activity.startActivityForResult(intent, 0)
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
