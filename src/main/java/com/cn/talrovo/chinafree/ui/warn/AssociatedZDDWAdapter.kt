package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Color
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * The key units an incident may be linked to: name, address and type; a tap picks the unit (its id and name go to the
 * screen, which sends them on 提交) and marks its row.
 */
class AssociatedZDDWAdapter(private val activity: AssociatedZDDWActivity, layoutResId: Int) :
    BaseQuickAdapter<com.vincent.abcl.library_core.entity.ZDDWBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: com.vincent.abcl.library_core.entity.ZDDWBean) {
        holder.setGone(R.id.iv_nav, true)
        holder.setGone(R.id.iv_phone, true)
        holder.getView<SuperTextView>(R.id.stv_zddw_item)
            .setLeftTopString(item.dwmc)
            .setLeftString(item.dwdz ?: "未知地址")
            .setRightTopString(item.ldlx)
        holder.itemView.setBackgroundColor(if (item.id == activity.mhdwid) Color.parseColor("#D6ECFF") else Color.WHITE)
        holder.itemView.setOnClickListener {
            activity.mhdwid = item.id
            activity.mhdwmc = item.dwmc
            notifyDataSetChanged()
        }
    }
}
