/*
 * Binds each duty entry into one SuperTextView row: the top line lists the names on duty, the
 * bottom line shows the entry's value, and the row's enabled state follows isEnable.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.DutyListBean

class DutyListAdapter(layoutResId: Int) :
    BaseQuickAdapter<DutyListBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: DutyListBean) {


            val superTextView = helper.getView<SuperTextView>(R.id.stv_item)
            val str = StringBuffer()
            if (item.data.isNullOrEmpty()) {
                // With nobody on duty, enabled rows show 请选择 and disabled rows show 无.
                superTextView.centerTopString = if (item.isEnable!!) "请选择" else "无"
            } else {
                item.data?.forEachIndexed { index, onDutyPersion ->
                    str.append("${onDutyPersion.name}")
                    // Commas go only between names; for example, three names give A,B,C.
                    if (index < item.data!!.size - 1) {
                        str.append(",")
                    }
                }
                superTextView.centerTopString = str.toString()
            }
            str.reverse()
            superTextView.centerBottomString = item.value ?: ""
            helper.setEnabled(R.id.stv_item, item.isEnable!!)

    }
}
