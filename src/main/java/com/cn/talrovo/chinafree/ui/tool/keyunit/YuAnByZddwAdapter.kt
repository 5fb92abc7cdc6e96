/*
 * Binds each YuAnBean to a row: the title, the sfqymc text and a multi-line summary, with a delete
 * action on the right side of a SuperTextView. Deleting goes through a confirmation dialog and
 * then activity.viewModel.delete. Its callback removes the row at the index it receives, reaching
 * back into the owning activity's viewModel and mAdapter.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.widget.TextView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.vincent.abcl.library_core.entity.YuAnBean

class YuAnByZddwAdapter(private val activity: YuAnByZddwActivity,layoutResId: Int) : BaseQuickAdapter<YuAnBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: YuAnBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_dw_name).text =
            item.yamc
        helper.itemView.findViewById<TextView>(R.id.tv_distance).text =item.sfqymc
        // Builds five labelled fields joined by newlines into one text block for tv_dw_address.
        val info = "预案类别：" + item.yalb + "\n" +
                "预案等级：" + item.yadjmc + "\n" +
                "重点单位：" + item.dwmc + "\n" +
                "所属消防机构：" + item.dept_name + "\n" +
                "制作时间：" + item.zzsj
        helper.setText(R.id.tv_dw_address, info)


        helper.getView<SuperTextView>(R.id.stv_operation)
            .setLeftTvClickListener {
            }
            .setCenterTvClickListener {
            }
            .setRightTvClickListener {
                // Only the confirm action deletes. adapterPosition is read when the button is
                // pressed, and the Int the callback receives is used both to remove the item from
                // data and for notifyItemRemoved, so the list and the RecyclerView stay in step.
                AlertDialogUtil.alertTips(context, "提示", "是否删除该预案？",
                    {}, { activity.viewModel.delete(item.id, "cf_yajbxx", helper.adapterPosition) {
                        activity.mAdapter.data.removeAt(it)
                        activity.mAdapter.notifyItemRemoved(it)
                    } }
                )
            }
    }
}
