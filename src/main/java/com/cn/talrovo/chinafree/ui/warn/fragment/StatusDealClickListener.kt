package com.cn.talrovo.chinafree.ui.warn.fragment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.TaskInstruction

/**
 * 开始处置 / 处置完毕: a task not started (1) goes in progress (2), one in progress is done (3); the row shows the new
 * state once the server has it.
 */
class StatusDealClickListener(
    private val adapter: TaskAdapter,
    private val item: TaskInstruction,
    private val helper: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = if (item.status == 1) 2 else 3
        adapter.fragment.viewModel.setTaskStatus(item.id, item.title, "$state") {
            StatusUpdate(item, helper, state).invoke()
        }
    }
}
