package com.cn.talrovo.chinafree.ui.warn.fragment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.TaskInstruction

/**
 * 签收: the instruction is signed for on the server; the row then shows it signed.
 */
class SignForClickListener(
    private val adapter: DisasterInstructionItemAdapter,
    private val item: TaskInstruction,
    private val helper: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.viewModel.receiverInstruction(item.id, item.title) {
            item.status = 2
            helper.setGone(R.id.tv_status_signed, false)
            helper.setGone(R.id.tv_status_sign_for, true)
        }
    }
}
