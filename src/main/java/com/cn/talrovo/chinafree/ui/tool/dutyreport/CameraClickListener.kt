/*
 * On click, passes a CameraPermissionCallback to checkCountAndPermission with the flag true, and
 * lets that callback decide what happens next.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View

class CameraClickListener(val reportActivity: AddReportForDutyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        reportActivity.checkCountAndPermission(true, CameraPermissionCallback(this))
    }
}
