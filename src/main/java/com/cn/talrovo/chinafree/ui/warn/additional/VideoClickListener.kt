package com.cn.talrovo.chinafree.ui.warn.additional

import android.view.View
import com.cn.talrovo.chinafree.ui.me.VideoPermissionCallback

class VideoClickListener(private val activity: AddDisasterSituationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.checkCountAndPermission(true, VideoPermissionCallback(activity))
    }
}
