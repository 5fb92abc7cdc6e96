package com.cn.talrovo.chinafree.helper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * The files picked for sharing (at most three), side by side: a picture or video shows its preview, another
 * file its name; the placeholder entry (isAdd) shows only the add button.
 */
class ShareFileAdapter : BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.item_add_share_file) {
    private var type = "image"

    fun setType(type: String) {
        this.type = type
    }

    override fun convert(holder: BaseViewHolder, item: FileEntity) {
        holder.setGone(R.id.rrlAdd, !item.isAdd)
            .setGone(R.id.iv_file_delete, item.isAdd)
            .setGone(R.id.iv_file_preview, item.isAdd || type == "file")
            .setText(R.id.iv_file_name, if (item.isAdd) "" else item.file?.name)
        if (!item.isAdd && type != "file") {
            Glide.with(context).load(item.file).into(holder.getView(R.id.iv_file_preview))
        }
    }
}
