/*
 * Acts as the callback for an image compression step. A compressed file is uploaded, and the
 * returned path is stored in the entity field chosen by position, with that slot's upload flag set
 * to 2.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.widget.ImageView
import com.aries.library.fast.util.ToastUtil
import java.io.File

internal class CompressedImageUploader(private val activity: BaseWaterSourceDetailActivity, private val iv: ImageView, private val position: Int) : (File?, Throwable?) -> Unit {
    override fun invoke(file: File?, e: Throwable?) {
        if (file != null) {
            // If the upload callback gives a null path, no field or flag changes.
            activity.mViewModel.upLoadFile(file) { path ->
                path?.toString()?.let {
                    activity.run {
                        isUploadImageFlag[position] = 2
                        when (position) {
                            0 -> entity.zpwjurl = it
                            1 -> entity.zpslt = it
                            2 -> entity.fwtb = it
                            3 -> entity.fwtx = it
                            4 -> entity.fwtd = it
                            5 -> entity.fwtn = it
                        }
                    }
                }

            }
            return
        }
        // A null file is treated as a compression failure whatever e holds, and the preview image
        // is cleared.
        ToastUtil.show("图片压缩失败，请重新选择")
        iv.setImageDrawable(null)
    }

}
