/*
 * Shows a confirm popup that lists each permanently denied permission group as its label and
 * description. The confirm button calls the inherited goSetting and the cancel button calls the
 * inherited cancel, both with the activity that asked for the permissions.
 */
package com.cn.talrovo.chinafree.ui.me

import android.app.Activity

import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class AlwaysDenyNotifier(private var addCarActivity: Activity) : PermissionAlwaysDenyNotifier() {

    override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
        val builder = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
        EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
            builder.append("${it.label} : ${it.desc} \n")
        }

        // The popup is built on the constructor's activity, while goSetting and cancel get the
        // requesting activity argument.
        XPopup.Builder(addCarActivity)
                .asConfirm("权限申请提醒", builder.toString(), "取消", "确定", object : OnConfirmListener {
                    override fun onConfirm() {

                        goSetting(activity)
                    }
                }, object : OnCancelListener {
                    override fun onCancel() {
                        cancel(activity)
                    }
                }, false)
                .show()
    }
}
