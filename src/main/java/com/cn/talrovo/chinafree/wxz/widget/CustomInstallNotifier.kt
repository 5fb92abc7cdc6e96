/*
 * Builds the install prompt for an update package that is ready, showing the version name and
 * update content. The update's forced and ignore flags decide which buttons appear and whether
 * back can close the dialog. Each button sends its choice to the update library and then dismisses
 * the dialog.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Display
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import org.lzh.framework.updatepluginlib.base.InstallNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class CustomInstallNotifier: InstallNotifier() {

    override fun create(context: Activity): Dialog {
        val dialog: Dialog = AlertDialog.Builder(context)
            .setTitle("安装包已就绪，是否安装？")
            .setMessage(StringBuilder().append("版本号: ")
                .append(update.versionName).append("\n\n")
                .append(update.updateContent).toString())
            .setPositiveButton("立即安装") { dialog, _ ->
                sendToInstall()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }.also {
                // The ignore button appears only for ignorable updates that are not forced. A
                // forced update shows only the install button and cannot be cancelled.
                if (update.isIgnore && !update.isForced) {
                    it.setNeutralButton("忽略此版本") { dialog, _ ->
                        sendCheckIgnore()
                        SafeDialogHandle.safeDismissDialog(dialog as Dialog)
                    }
                }
            }.also {
                if (!update.isForced) {
                    it.setNegativeButton("取消") { dialog, _ ->
                        sendUserCancel()
                        SafeDialogHandle.safeDismissDialog(dialog as Dialog)
                    }
                }
            }.setCancelable(!update.isForced)
            .create()

        // Sizing is applied each time the dialog is shown: the width becomes 95% of the display
        // width, e.g. 1080 px gives 1026, and the dialog is centered. Any exception is printed and
        // the default size stays.
        dialog.setOnShowListener { di ->
            //设置弹窗的宽高
            try {
                val window: Window? = dialog.window
                val d: Display? = context.windowManager?.defaultDisplay
                val lp: WindowManager.LayoutParams? = window?.attributes
                if (d != null) {
                    lp?.width = (d.width * 0.95).toInt()
                }
                lp?.gravity= Gravity.CENTER

                window?.attributes = lp
            }catch (e: Exception){
                e.printStackTrace()
            }

        }

        return dialog
    }
}
