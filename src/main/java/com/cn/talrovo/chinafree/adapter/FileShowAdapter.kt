package com.cn.talrovo.chinafree.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

/**
 * A record's attachments, shown read-only: each file's picture (from its url when it has no local
 * file) and, for a video (type 1), the video mark.
 */
class FileShowAdapter(data: MutableList<FileBean>?) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout, data) {
    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setGone(R.id.iv_item_form_file_type, item.type != 1)
            .setGone(R.id.iv_item_form_file_delete, true)
        Glide.with(context).load(item.file ?: item.url).into(holder.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
