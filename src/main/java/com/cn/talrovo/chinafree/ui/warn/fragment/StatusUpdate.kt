/*
 * Sets a task's status to a given value and restyles one row to match, as a no-argument function
 * object that can be run later. Status 1 shows "not started" with a "start handling" button, and 2
 * shows "in progress" with a "handling done" button. Any other value hides the button and centers
 * the status text. The item is changed in place, so a later bind of the same object shows the new
 * state.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.TaskInstruction

internal class StatusUpdate(private val item: TaskInstruction, private val helper: BaseViewHolder, private val state: Int) : () -> Unit {
    override fun invoke() {
        item.status = state
        when {
            item.status == 1 -> {
                // tv_status is resolved from the wxz R class, while the button id and the colors
                // come from the app's own R class.
                helper.getView<TextView>(R.id.tv_status)?.gravity = Gravity.TOP
                helper.setText(R.id.tv_status, "未开始")
                helper.setTextColorRes(R.id.tv_status, com.cn.talrovo.chinafree.R.color.main_color)
                helper.setGone(com.cn.talrovo.chinafree.R.id.rtv_status_deal, false)
                helper.setText(com.cn.talrovo.chinafree.R.id.rtv_status_deal, "开始处置")
            }
            item.status== 2 -> {
                helper.getView<TextView>(R.id.tv_status)?.gravity = Gravity.TOP
                helper.setText(R.id.tv_status, "进行中")
                helper.setTextColorRes(R.id.tv_status, com.cn.talrovo.chinafree.R.color.org_bg_select)
                helper.setGone(com.cn.talrovo.chinafree.R.id.rtv_status_deal, false)
                helper.setText(com.cn.talrovo.chinafree.R.id.rtv_status_deal, "处置完毕")
            }
            else -> {
                helper.getView<TextView>(R.id.tv_status)?.gravity = Gravity.CENTER
                helper.setText(R.id.tv_status, "已完成")
                helper.setTextColorRes(R.id.tv_status, com.cn.talrovo.chinafree.R.color.text_666)
                helper.setGone(com.cn.talrovo.chinafree.R.id.rtv_status_deal, true)
            }
        }
    }

}
