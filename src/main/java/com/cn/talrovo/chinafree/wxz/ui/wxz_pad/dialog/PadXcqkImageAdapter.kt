/*
 * Binds FileBean rows for the attachment strip. Type -1 shows only the add icon. Other types show
 * a Glide thumbnail, a video badge only for type 1, and a delete button only when a local file
 * exists.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.FileBean

class PadXcqkImageAdapter(layoutResId: Int) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        when (item.type) {
            -1 -> {
                helper.setGone(R.id.iv_item_form_file_icon, true)
                helper.setGone(R.id.iv_item_form_file_delete, true)
                helper.setGone(R.id.iv_item_form_file_type, true)
                helper.setGone(R.id.iv_item_form_file_add, false)
            }
            else -> {
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                helper.setGone(R.id.iv_item_form_file_icon, false)
                helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                helper.setGone(R.id.iv_item_form_file_add, true)
                // The local file is preferred over the url, with an empty string when both are
                // null.
                Glide.with(context).load(item.file ?: item.url ?: "").into(helper.getView(R.id.iv_item_form_file_icon))
            }
        }
    }
}
