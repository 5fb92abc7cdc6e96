/*
 * On click, passes a VideoPermissionCallback to checkCountAndPermission with the flag true, and
 * lets that callback decide what follows.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View

class VideoClickListener(val reportActivity: AddReportForDutyActivity): View.OnClickListener {
    override fun onClick(view: View) {
        reportActivity.checkCountAndPermission(true, VideoPermissionCallback(this))
    }
}
