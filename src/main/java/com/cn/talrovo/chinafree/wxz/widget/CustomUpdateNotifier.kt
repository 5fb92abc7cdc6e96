/*
 * Builds the prompt that offers a new version, showing the version name and update content. It
 * reports the user's choice to a callback set through setCallBack, then forwards that choice to
 * the update library. The button set and cancelability follow the forced and ignore flags, so a
 * forced update offers only the update button.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Display
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import org.lzh.framework.updatepluginlib.base.CheckNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class CustomUpdateNotifier: CheckNotifier() {

    //把用户的选择，通过回调返回
    private var mCallback: (info: String) -> Unit ={}


    override fun create(context: Activity): Dialog {
        val dialog: Dialog = AlertDialog.Builder(context)
            .setTitle("有新版本需要更新")
            .setMessage("版本号: ${update.versionName}\n\n${update.updateContent}")
            .setPositiveButton("立即更新")
            { dialog, _ ->
                mCallback("1")
                // Callback codes are "1" for update, "2" for ignore and "3" for cancel. Each code
                // is reported before the matching send call and before the dialog is dismissed.
                sendDownloadRequest()
                SafeDialogHandle.safeDismissDialog(dialog as Dialog)
            }
            .also {
                if (update.isIgnore && !update.isForced) {
                    it.setNeutralButton("忽略此版本")
                    { dialog, _ ->
                        mCallback("2")
                        sendUserIgnore()
                        SafeDialogHandle.safeDismissDialog(dialog as Dialog)
                    }
                }
            }
            .also {
                if (!update.isForced) {
                    it.setNegativeButton("取消")
                    { dialog, _ ->
                        mCallback("3")
                        sendUserCancel()
                        SafeDialogHandle.safeDismissDialog(dialog as Dialog)
                    }
                }
            }
            .setCancelable(!update.isForced)
            .create()
        // Taps outside the dialog never close it, even when back can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { di ->
            //设置弹窗的宽高
            try{
                val window: Window? = dialog.window
                val d: Display? = context.windowManager?.defaultDisplay
                val lp: WindowManager.LayoutParams? = window?.attributes
                if (d != null) {
                    // The width becomes 95% of the display width, e.g. 1080 px gives 1026.
                    // Failures are printed and the default size stays.
                    lp?.width = (d.width * 0.95).toInt()
                }
                lp?.gravity= Gravity.CENTER

                window?.attributes = lp
            }catch (e :Exception){
                e.printStackTrace()
            }

        }

        return dialog
    }

    /**
     * Replaces any earlier callback. Calling it with no argument restores the default, which does
     * nothing.
     */
    fun setCallBack(callback:(info:String) -> Unit ={}){
        mCallback=callback
    }


}
