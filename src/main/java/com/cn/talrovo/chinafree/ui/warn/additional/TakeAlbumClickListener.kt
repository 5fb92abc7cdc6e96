package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.view.View
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.haoge.easyandroid.easy.EasyToast

/**
 * The emergency report's album button: with the storage permissions, opens the picker for the attachment
 * slots left (of 3); its result comes back with request code 0.
 */
class TakeAlbumClickListener(private val activity: AddNewEmergencyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkCountAndPermission(false) {
            if (it) {
                activity.startActivityForResult(Intent(activity, PickerActivity::class.java)
                        .putExtra("select_mode", PickerActivity.PICKER_IMAGE_VIDEO)
                        .putExtra("max_select_size", 188743680L)
                        .putExtra("max_select_count", 3 - activity.mAdapter.data.size), 0)
            } else {
                EasyToast.DEFAULT.show("请打开权限后再次尝试")
            }
        }
    }
}
