/*
 * Binds TaskInstruction rows for the task list. convert fills a text block and a status label,
 * shows or hides the action button by status, and sets click handlers on each bind. The button
 * hands the item and holder to StatusDealClickListener. Tapping the row opens TaskDetailsActivity
 * with the task's id and type and case fields held by the owning fragment. Implementing
 * LoadMoreModule is what gives the adapter the loadMoreModule that the fragment configures.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.warn.TaskDetailsActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.TaskInstruction

class TaskAdapter(val fragment: DisasterTaskListFragment, layoutResId: Int) : BaseQuickAdapter<TaskInstruction, BaseViewHolder>(layoutResId), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: TaskInstruction) {
            // Builds the title, then the content on its own line only when it is non-empty, then
            // the formatted deadline. A task with no content yields two lines.
            StringBuilder().apply {
                append(item.title)
                appendln()
                if (!item.content.isNullOrEmpty()) {
                    append(item.content)
                    appendln()
                }
                append(DateUtils.getGTM2BJFormat(item.deadline))
            }.toString()
                .also {
                    helper.setText(R.id.tv_info, it)
                }
            when {
                // Same status mapping as StatusUpdate: 1 and 2 keep the button visible with
                // different labels, and any other status hides it and centers the status text.
                item.status == 1 -> {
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

            // Listeners are set on every bind because holders are recycled, and each listener must
            // capture the item now shown.
            helper.getView<View>(com.cn.talrovo.chinafree.R.id.rtv_status_deal)?.setOnClickListener(StatusDealClickListener(this, item, helper))

            helper.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(it: View?) {
                    // Case fields read from the fragment fall back to empty strings when null. The
                    // grade is looked up in Constant.ZQDJ by ajdjbh, with an empty string when no
                    // entry matches.
                    fragment?.mCJXXData?.let {
                        // Launched from the activity, so the result for request code 99 reaches
                        // the activity's onActivityResult rather than this fragment's.
                        fragment.requireActivity().let { activity ->
                            activity.startActivityForResult(
                                Intent(context, TaskDetailsActivity::class.java)
                                    .putExtra("id", item.id)
                                    .putExtra("type", item.type)
                                    .putExtra("details",fragment.zqInfo)
                                    .putExtra("xzqhmc",fragment?.mCJXXData?.xzqhmc?:"")
                                    .putExtra("ajlxmc",fragment?.mCJXXData?.ajlxmc?:"")
                                    .putExtra("ajdj", Constant.ZQDJ[fragment?.mCJXXData?.ajdjbh] ?: "")
                                    .putExtra("ajlxmc", fragment?.mCJXXData?.ajlxmc?:"")
                                    .putExtra("zqid", fragment?.mCJXXData?.id?:""), 99)
                        }
                    }

                }

            })
        }
    }
