/*
 * When permission is granted, opens PickerActivity for request code 0; otherwise shows a toast
 * asking for the permission.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity

class ImagePermissionCallback(private val activity: AddCarActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            val intent = Intent(activity, PickerActivity::class.java)
                .putExtra(
                    "select_mode",
                    101
                ).putExtra("max_select_size", 188743680L)
                .putExtra("max_select_count", 3 - activity.mAdapter.data.size)
            activity.startActivityForResult(intent, 0)
        } else {
            EasyToast.DEFAULT.show("请打开权限后再次尝试")
        }
    }
}
