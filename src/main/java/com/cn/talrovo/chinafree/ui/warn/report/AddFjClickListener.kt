package com.cn.talrovo.chinafree.ui.warn.report

import android.Manifest
import android.content.Intent
import android.view.View
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.video.CameraActivity
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

/**
 * 添加图片/视频: 拍照 opens the camera (its photo or video comes back as result 100 / 101), 相册 the picker for as many
 * files as the report still takes (result OK); the report keeps at most [ReportActivity.maxCountFj].
 */
class AddFjClickListener(private val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.mAdapterFj.data
        if (data.size == activity.maxCountFj && data[data.size - 1].type != -1) {
            EasyToast.DEFAULT.show("当前已选择${activity.maxCountFj}个文件")
            return
        }
        XPopup.Builder(activity).asCustom(
            DjBottomListPopupView(activity, "添加附件", arrayOf("拍照", "相册")) { which ->
                activity.checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    if (!it) {
                        EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                    } else if (which == 0) {
                        activity.startActivityForResult(Intent(activity, CameraActivity::class.java), 1)
                    } else {
                        val count = if (data.isEmpty()) activity.maxCountFj else activity.maxCountFj - (data.size - 1)
                        activity.startActivityForResult(
                            Intent(activity, PickerActivity::class.java)
                                .putExtra("select_mode", PickerActivity.PICKER_IMAGE_VIDEO)
                                .putExtra("max_select_size", 188743680L)
                                .putExtra("max_select_count", count), 0
                        )
                    }
                }
            }
        ).show()
    }
}
