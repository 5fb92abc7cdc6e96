/*
 * Binds each PmListData row into item_policestatistics as a numbered department name with its
 * incident count, with load-more support from LoadMoreModule.
 */
package com.cn.talrovo.chinafree.ui.statistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.PmListData

class PoliceStatisticsAdapter(
) : BaseQuickAdapter<PmListData, BaseViewHolder>(
    R.layout.item_policestatistics
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: PmListData) {
        // Numbering is adapterPosition + 1, so the row at position 0 with dept_name "A" and count
        // 4 shows "1.A" and "4起".
        helper.setText(R.id.tv_title, (helper.adapterPosition + 1).toString() + "." + item.dept_name).setText(R.id.tv_content, "${item.count}起")
    }
}
