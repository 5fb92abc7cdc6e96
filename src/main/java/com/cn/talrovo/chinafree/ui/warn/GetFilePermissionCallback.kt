/*
 * Handles the result of a file-permission request. If all permissions are granted, it opens the
 * image picker when type is 1 and the video picker otherwise, passing itself into the picker
 * callback; if any is refused, it shows a toast.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.cn.talrovo.chinafree.utils.PickFragment
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CJXXData

class GetFilePermissionCallback(
    val activity: NewCaseDetailsActivity,
    val type: Int,
    val item: CJXXData
) : (Boolean) -> Unit {
    override fun invoke(isAllGranted: Boolean) {
        if (isAllGranted) {
            // Only 1 selects images; every other type value falls through to video.
            if (type == 1) {
                PickFragment.getImage(
                    activity, GetFileImageCallback(this@GetFilePermissionCallback)
                )
            } else {
                PickFragment.getVideo(
                    activity, GetFileVideoCallback(this@GetFilePermissionCallback)
                )
            }
        } else {
            EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
        }
    }

}
