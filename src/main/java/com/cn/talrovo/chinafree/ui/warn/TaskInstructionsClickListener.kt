/*
 * Builds and shows the task-instructions popup near the clicked view. It then wires the popup's
 * root to close it and its text entry to open TaskInstructionsActivity, through the two listener
 * classes. Where the popup appears depends on how far the activity has scrolled compared with the
 * header height.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.StickyScrollView
import com.vincent.abcl.librarybase.utils.Utils

class TaskInstructionsClickListener(
    val activity: NewCaseDetailsActivity,
    private val context: Context,
    val cjId: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.pop_task_instructions_layout, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the last argument makes
        // the window focusable.
        val popupWindow = PopupWindow(contentView, -1, -2, true)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        val location = IntArray(2)
        view!!.getLocationOnScreen(location)
        val baseLayout = activity.findViewById<LinearLayout>(R.id.layout_base)
        //补增margin
        val baseHeight = baseLayout.height + Utils.dp2px(context, 6F)
        //获取scrollView的Y坐标
        val scrollLocation = IntArray(2)
        activity.findViewById<StickyScrollView>(R.id.ssv_view)
            ?.getLocationOnScreen(scrollLocation)
        // Past the header plus its 6dp margin, the popup is pinned at the view's x, just below the
        // scroll view's top plus the view's height. For example, with a 300px header and
        // scrollYOffset 400 it is pinned; otherwise it drops down from the view.
        if (baseHeight < activity.scrollYOffset) {
            popupWindow.showAtLocation(
                view, Gravity.TOP, location[0], scrollLocation[1] + view.height
            )
        } else {
            popupWindow.showAsDropDown(view)
        }

        contentView!!.findViewById<View>(R.id.rl_pop_root)
            .setOnClickListener(PopupDismissClickListener(popupWindow))
        contentView.findViewById<TextView>(R.id.tv_task_instructions)
            .setOnClickListener(OpenTaskInstructionsClickListener(this, popupWindow))
    }
}
