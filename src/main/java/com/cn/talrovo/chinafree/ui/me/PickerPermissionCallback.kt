/*
 * Once permission is granted, opens PickerActivity with request code 0, allowing only the slots
 * left of three. With one file shown, up to two can be picked.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent

import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity

class PickerPermissionCallback(private val activity: AddHandoverActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.startActivityForResult(Intent(activity, PickerActivity::class.java)
                    .putExtra("select_mode", 101)
                    .putExtra("max_select_size", 188743680L)
                    .putExtra("max_select_count", 3 - activity.mAdapter.data.size), 0)
        } else {
            EasyToast.DEFAULT.show("请打开权限后再次尝试")
        }
    }
}
