/*
 * Binds each attached FileBean to a list row: a type marker shown only for type 1, plus a
 * thumbnail loaded with Glide.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

class FileAdapter(layoutResId: Int): BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // setGone hides the view when the condition is true, so any type other than 1, for example
        // 2, hides the marker.
        helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
        // A local file takes priority, and the remote url is used only when file is null.
        Glide.with(context).load(item.file ?: item.url).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
