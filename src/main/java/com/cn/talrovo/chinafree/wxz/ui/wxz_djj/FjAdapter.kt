/*
 * Binds each `FileBean` to an attachment cell. Type -1 shows only the add button. Other types show
 * a Glide thumbnail, a type badge only for videos (type 1), and a delete icon only when the item
 * holds a local file.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.FileBean

class FjAdapter(layoutResId: Int) : BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        when(item.type){
            -1 -> {
                helper.setGone(R.id.iv_item_form_file_icon, true)
                helper.setGone(R.id.iv_item_form_file_delete, true)
                helper.setGone(R.id.iv_item_form_file_type, true)
                helper.setGone(R.id.iv_item_form_file_add, false)
                //添加按钮
            }
            else ->{
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                helper.setGone(R.id.iv_item_form_file_icon, false)
                // Items that only have a url get no delete icon, so the activity's child-click
                // removal cannot reach them.
                helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                helper.setGone(R.id.iv_item_form_file_add, true)
                // Loads the local file first, then the url, then an empty string when both are
                // null.
                Glide.with(context).load(item.file ?: item.url ?: "").into(
                    helper.getView<ImageView>(R.id.iv_item_form_file_icon)
                )
            }
        }
    }
}
