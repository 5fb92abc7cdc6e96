/*
 * Binds attachment entries into a horizontal list cell. An entry with type -1 is drawn only as the
 * add tile. Any other entry shows its thumbnail, with the type badge visible only for type 1 and
 * the delete icon only when the entry holds a local file.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.FileBean

class FjAdapter(
    layoutResId: Int
) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(
        layoutResId
    ) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        if (item.type == -1) {
            helper.setGone(R.id.iv_item_form_file_icon, true)
            helper.setGone(R.id.iv_item_form_file_delete, true)
            helper.setGone(R.id.iv_item_form_file_type, true)
            helper.setGone(R.id.iv_item_form_file_add, false)
        } else {
            helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
            helper.setGone(R.id.iv_item_form_file_icon, false)
            helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
            helper.setGone(R.id.iv_item_form_file_add, true)
            // A local file takes priority over the url, so a freshly picked attachment previews
            // from disk even if a url is also set.
            Glide.with(context)
                .load(item.file ?: (item.url ?: ""))
                .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
        }
    }
}
