/*
 * When permission is granted, opens PickerActivity for a result with a selection mode, a size
 * limit and a count limit. Otherwise it shows a toast asking the user to grant the permission and
 * try again.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.content.Intent
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity

class FilePickPermissionCallback(private val clickListener: FilePickClickListener) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            val intent = Intent(clickListener.reportActivity, PickerActivity::class.java)
            intent.putExtra("select_mode", 101)      // 选择模式
            intent.putExtra(
                "max_select_size",
                188743680L
            )              // 单位：byte
            // Remaining slots under a cap of three. With one file already in mAdapter, 3 - 1 = 2
            // more may be picked.
            intent.putExtra(
                "max_select_count",
                3 - clickListener.reportActivity.mAdapter.data.size
            )    // 可选的最大数量

            // Request code 0 separates this result from the camera and video launches, which both
            // use 1.
            clickListener.reportActivity.startActivityForResult(intent, 0)
        } else EasyToast.DEFAULT.show("请打开权限后再次尝试")
    }
}
