/*
 * Fills each picker list row from a PickAddress, putting its title and address into two TextViews
 * of the item layout.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_map.data.PickAddress

/**
 * @描述  自由地图中心点选择适配器
 */
class FreeAreaPickerAdapter(layout : Int) : BaseQuickAdapter<PickAddress, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder, item: PickAddress) {
           // Both views are found by id on every bind, and the ids come from two different R
           // classes.
           helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.title
           helper.itemView.findViewById<TextView>(com.galsafen.im_middleware.R.id.tv_address).text = item.address
    }
}
