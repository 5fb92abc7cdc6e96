/*
 * Handles a tap on the popup's task-instructions entry: it dismisses the popup first, then starts
 * TaskInstructionsActivity with the owner's cjId as the "PoliceId" extra.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import android.widget.PopupWindow

class OpenTaskInstructionsClickListener(
    private val owner: TaskInstructionsClickListener,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
        owner.activity.startActivity(
            Intent(owner.activity, TaskInstructionsActivity::class.java).putExtra(
                "PoliceId", owner.cjId
            )
        )
    }
}
