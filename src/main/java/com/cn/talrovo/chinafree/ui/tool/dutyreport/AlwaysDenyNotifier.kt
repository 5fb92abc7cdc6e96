/*
 * Handles permissions the user has permanently denied by listing each affected permission group
 * and offering a confirm popup. Confirm goes to goSetting and cancel goes to cancel, each through
 * its own small listener class.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.app.Activity
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.lxj.xpopup.XPopup

class AlwaysDenyNotifier(private val reportActivity: AddReportForDutyActivity) : PermissionAlwaysDenyNotifier() {
    override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
        val sb = StringBuilder()
        sb.append("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
        // Each group adds one line of the form "label : desc", so two groups give two lines under
        // the heading.
        EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
            sb.append("${it.label} : ${it.desc} \n")
        }
        // The popup is built on the report activity, while both listeners receive the activity
        // supplied by the library callback.
        XPopup.Builder(reportActivity)
            .asConfirm("权限申请提醒", sb.toString(), "取消", "确定",
                AlwaysDenyConfirmListener(this, activity),
                AlwaysDenyCancelListener(this, activity), false).show()
    }

}
