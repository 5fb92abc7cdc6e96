/*
 * Binds each FileBean to a list row, loading item.file into the icon view with Glide.
 */
package com.cn.talrovo.chinafree.ui.me

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.FileBean

class FileAdapter(layoutResId: Int) : BaseQuickAdapter<FileBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        // The type marker is visible only for type 1 and gone for every other type.
        helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
        Glide.with(context).load(item.file).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
    }
}
