/*
 * Binds each TaskInstruction to a list row, putting its title, content and deadline on three lines
 * of one text view and choosing a status view from its status. Tapping any row opens
 * TaskDetailsActivity with the owning fragment's activity and zqInfo.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.ui.warn.TaskDetailsActivity
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.TaskInstruction

class DisasterInstructionItemAdapter(
    val fragment: DisasterInstructionListFragment,
    resId: Int
) :
    BaseQuickAdapter<TaskInstruction, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
        helper.setText(
            R.id.tv_info, "${item.title}\n" +
                    "${item.content}\n" +
                    item.deadline
        )
        // Status 1 means the instruction still awaits sign-for, so that view shows and gets the
        // SignForClickListener; any other status shows the signed view instead.
        if (item.status != 1) {
            helper.setGone(com.cn.talrovo.chinafree.R.id.tv_status_signed, false)
            helper.setGone(com.cn.talrovo.chinafree.R.id.tv_status_sign_for, true)
        } else {
            helper.setGone(com.cn.talrovo.chinafree.R.id.tv_status_signed, true)
            helper.setGone(com.cn.talrovo.chinafree.R.id.tv_status_sign_for, false)
            helper.getView<View>(com.cn.talrovo.chinafree.R.id.tv_status_sign_for).setOnClickListener(SignForClickListener(this,item,helper))
        }

        // Reads fragment.zqInfo at tap time, so that lateinit must be assigned before any row is
        // tapped.
        helper.itemView.setOnClickListener {
            TaskDetailsActivity.start(
                item.id,
                item.type,
                fragment.requireActivity(),
                fragment.zqInfo
            )
        }
    }
}
