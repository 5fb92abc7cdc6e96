/*
 * Clicking runs the activity's count-and-permission check with flag false, then opens the media
 * picker.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

class ImageClickListener(private val activity: AddCarActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.checkCountAndPermission(false, ImagePermissionCallback(activity))
    }
}
