/*
 * Binds one task or instruction row inside a case's task list. Type 0 rows are tasks: they get the
 * task icon, the importance marker and a deadline line. Any other type is an instruction with
 * those parts cleared. After that, every row gets its title, a status button whose text and click
 * handler depend on status and type, and a row click that opens TaskDetailsActivity through the
 * outer adapter's activity with zqInfo.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction

/**
 * 任务&&指令 Adapter
 *
 */
class CaseDetailsTaskAdapter(
    private val adapter: CaseDetailsItemAdapter,
    private val zqInfo: String,
    private val item: CJXXData,
    layoutResId: Int,
    data: MutableList<TaskInstruction>?
) : BaseQuickAdapter<TaskInstruction, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
        when (item.type) {
            0 -> {
                // The visibility set here from importance is overwritten by the deadline check
                // below. In the end, only whether a deadline exists decides if tv_deadline shows.
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_task)
                    .setVisible(R.id.tv_deadline, item.importance)
                helper.getView<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (item.importance) R.drawable.ic_importance else 0,
                    0
                )

                if (item.deadline.isNullOrEmpty()) {
                    helper.setGone(R.id.tv_deadline, true)
                } else {
                    helper.setVisible(R.id.tv_deadline, true)
                        .setText(R.id.tv_deadline, "截止时间 ${item.deadline}")
                }
            }
            else -> {
                // Rows are recycled, so instruction rows must clear the deadline, the importance
                // view and the name drawable. Otherwise they would keep what a task row set
                // earlier.
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_instruction)
                    .setGone(R.id.tv_deadline, true)
                    .setGone(R.id.iv_importance, true)
                helper.getView<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        helper.setText(R.id.tv_name, item.title)
        // Status 3 leaves the button disabled whatever text it gets below.
        helper.getView<View>(R.id.tv_receiver).isEnabled = item.status != 3
        if (item.status != 1) {
            // The type test comes first. So an instruction with status 2 reads "已签收", a task with
            // status 2 reads "执行中", and a task with status 3 reads "已完成".
            val text = when {
                item.type == 1 -> "已签收"
                item.status == 2 -> "执行中"
                else -> "已完成"
            }
            helper.setText(R.id.tv_receiver, text)
            //清除历史的点击事件
            helper.getView<View>(R.id.tv_receiver).setOnClickListener(TaskStatusClickListener)
        } else {
            // Status 1 is the only case wired to TaskReceiveClickListener, with this adapter, the
            // row's item and its holder.
            helper.setText(R.id.tv_receiver, if (item.type == 0) "待接收" else "待签收")
            helper.getView<View>(R.id.tv_receiver)
                .setOnClickListener(TaskReceiveClickListener(this, item, helper))
        }
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        helper.itemView.setOnClickListener {
            TaskDetailsActivity.start(item.id, item.type, adapter.activity, zqInfo)
        }
    }
}
