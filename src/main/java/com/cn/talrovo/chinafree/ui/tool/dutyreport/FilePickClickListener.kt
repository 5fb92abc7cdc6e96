/*
 * On click, runs checkCountAndPermission with the flag false and a FilePickPermissionCallback that
 * opens the media picker.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View

class FilePickClickListener(val reportActivity: AddReportForDutyActivity): View.OnClickListener {
    override fun onClick(view: View) {
        reportActivity.checkCountAndPermission(false, FilePickPermissionCallback(this))
    }
}
