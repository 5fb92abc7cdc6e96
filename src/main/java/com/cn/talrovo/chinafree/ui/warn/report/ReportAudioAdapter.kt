package com.cn.talrovo.chinafree.ui.warn.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import java.io.File

/**
 * The report's recordings, by file name.
 */
class ReportAudioAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_report_file_layout) {
    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setGone(R.id.iv_item_form_file_add, true)
        holder.setGone(R.id.iv_item_form_file_type, true)
        holder.setText(R.id.tv_item_file_name, item.name)
    }
}
