/*
 * Binds three row kinds for the expired-equipment list, chosen by each item's type. A header's
 * labels switch between expired and about-to-expire wording according to isGq. Data rows are
 * filled from item.item, and a footer is shown with only its layout. The types are registered in
 * init, before any row is bound.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.ItemEquipment

class ExpiredEquipmentAdapter :
    BaseMultiItemQuickAdapter<ItemEquipment, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, item: ItemEquipment) {
        // Type 2 has no branch, so footer views keep the text from their layout.
        when (holder.itemViewType) {
            1 -> {
                val isGq = item.isGq
                holder.getView<TextView>(R.id.zs).setText(item.zs.toString())
                if (isGq) {
                    holder.getView<TextView>(R.id.title).setText("已过期")
                    holder.getView<TextView>(R.id.shuliang).setText("已过期/总数量")
                    holder.getView<TextView>(R.id.zhuangtai).setText("已过期")
                } else {
                    holder.getView<TextView>(R.id.title).setText("即将过期")
                    holder.getView<TextView>(R.id.shuliang).setText("即将过期/总数量")
                    holder.getView<TextView>(R.id.zhuangtai).setText("即将过期")
                }
            }
            0 -> {
                holder.getView<View>(R.id.content).setBackgroundColor(
                    if (item.isGrayBg) {
                        // 0xFFCECECE is a Long literal because it exceeds Int.MAX_VALUE. toInt
                        // keeps the low 32 bits, which gives an opaque gray ARGB color.
                        0xFFCECECE.toInt()
                    } else {
                        Color.WHITE
                    }
                )
                holder.getView<TextView>(R.id.type)
                    .setText(item.item?.zblxmc.toNoNull("未知"))
                holder.getView<TextView>(R.id.jjgq)
                    .setText((item.item?.sl ?: 0).toString())
                holder.getView<TextView>(R.id.zs)
                    .setText("/" + (item.item?.zsl ?: 0).toString())
                holder.getView<TextView>(R.id.status)
                    .setText(item.item?.gqmc.toNoNull("未知"))
            }

        }
    }


    init {
        // 1: header, 0: item row, 2: footer
        addItemType(1, R.layout.item_expired_equipment_head)
        addItemType(0, R.layout.item_expired_equipment)
        addItemType(2, R.layout.item_expired_equipment_foot)
    }
}
