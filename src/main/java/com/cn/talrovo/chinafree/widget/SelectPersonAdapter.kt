package com.cn.talrovo.chinafree.widget

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * SelectPersonPopupView's names with a check each: a tap picks the name (single: it alone) and keeps
 * the popup's selectIndex to the picked positions.
 */
class SelectPersonAdapter(layoutResId: Int, data: MutableList<SelectItem>, private val popup: SelectPersonPopupView) :
    BaseQuickAdapter<SelectItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SelectItem) {
        holder.getView<CheckBox>(R.id.cb_select).apply {
            text = item.name
            isChecked = item.checked
            setOnClickListener {
                val position = holder.adapterPosition
                if (popup.single) {
                    data.forEachIndexed { i, it -> it.checked = i == position }
                } else {
                    item.checked = !item.checked
                }
                popup.selectIndex = data.indices.filter { data[it].checked }.toMutableList()
                notifyDataSetChanged()
            }
        }
    }
}
