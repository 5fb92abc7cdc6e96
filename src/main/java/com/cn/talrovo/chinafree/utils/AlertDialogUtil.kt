package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * The older tree's confirm and input dialogs: a title, a message or a text field, and 取消/确定.
 */
object AlertDialogUtil {

    fun alertTips(context: Context, title: String, message: String, cancel: () -> Unit, confirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                cancel()
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                confirm()
            }
            .show()
    }

    /** Asks for a text (e.g. a reason); confirm gets what was typed. */
    fun editDialog(context: Context, title: String, cancel: () -> Unit, confirm: (String) -> Unit) {
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(input)
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                cancel()
            }
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                confirm(input.text.toString())
            }
            .show()
    }
}
