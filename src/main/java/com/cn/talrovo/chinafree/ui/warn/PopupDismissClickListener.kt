/*
 * Closes the given PopupWindow on any click of the view it is attached to.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.PopupWindow

class PopupDismissClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        popupWindow.dismiss()
    }
}
