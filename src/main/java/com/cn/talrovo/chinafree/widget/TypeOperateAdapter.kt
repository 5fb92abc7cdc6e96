/*
 * Binds `Zbqclb` rows for `TypeOperatePopupView`. Each row shows a check mark from `checked`, a
 * name from `dict_value` and an editable number that is written back into `item.number`. A click
 * toggles `checked`, and in `outer.singleMode` the adapter also keeps `outer.selectIndex` pointing
 * at the last clicked row. Every click ends by calling `outer.uploadText()` after the state has
 * changed.
 */
package com.cn.talrovo.chinafree.widget

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.widget.ImageView

import androidx.core.widget.addTextChangedListener

import com.aries.ui.view.radius.RadiusEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Zbqclb

class TypeOperateAdapter(val outer:TypeOperatePopupView, layoutResId: Int, data: MutableList<Zbqclb>?) :
    BaseQuickAdapter<Zbqclb, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, item: Zbqclb) {
        helper.getView<ImageView>(R.id.iv_check).isSelected = item.checked
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_type_name, item.dict_value)
        val numView = helper.getView<RadiusEditText>(R.id.ret_num)
        (numView.getTag(R.id.ret_num) as? TextWatcher)?.let { numView.removeTextChangedListener(it) }
        // The text is set while no watcher is attached, so filling the row never writes back into
        // an item.
        numView.setText(item.number)
        // The watcher from the previous bind is removed first, so a recycled row only writes
        // into the item it is currently bound to.
        val textWatcher = helper.getView<RadiusEditText>(R.id.ret_num).addTextChangedListener {
            // A null editable is stored as an empty string.
            item.number = it?.toString() ?: ""
        }
        // The watcher is stored in a tag keyed by `R.id.ret_num` so that the next bind of this
        // view can find and remove it.
        numView.setTag(R.id.ret_num, textWatcher)
        if (outer.singleMode) {
            helper.itemView.setOnClickListener {
                // -1 means nothing is selected yet. For example, with `selectIndex` 2, tapping row
                // 5 unchecks row 2, checks row 5 and sets `selectIndex` to 5. Tapping row 5 again
                // toggles it off and then back on, so it stays checked.
                if (outer.selectIndex != -1) {
                    getItem(outer.selectIndex).checked = !getItem(outer.selectIndex).checked
                }
                item.checked = !item.checked
                outer.selectIndex = helper.adapterPosition
                // Two rows can change at once, so the whole list is redrawn.
                notifyDataSetChanged()
                outer.uploadText()
            }
        }else{
            helper.itemView.setOnClickListener {
                item.checked = !item.checked
                // Only this row changes here, so only it is redrawn.
                notifyItemChanged(helper.adapterPosition)
                outer.uploadText()
            }
        }
    }
}
