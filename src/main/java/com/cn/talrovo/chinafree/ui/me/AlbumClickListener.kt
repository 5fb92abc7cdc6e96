package com.cn.talrovo.chinafree.ui.me

import android.view.View

/**
 * The handover's album button: asks for the storage permissions, then opens the file picker
 * (PickerPermissionCallback).
 */
class AlbumClickListener(private val activity: AddHandoverActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkCountAndPermission(false, PickerPermissionCallback(activity))
    }
}
