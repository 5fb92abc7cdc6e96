package com.cn.talrovo.chinafree.ui.me.watersourcenew

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R

/**
 * The rows SelectGwOrTysyActivity picks from: a supply network (type 0: name, kind, diameter, pressure) or a
 * natural water source (type 1: name, kind, address), each with whether it is usable (kyzt 1).
 */
class SelectAdapter(private val type: Int) : BaseQuickAdapter<WaterGwOrTysyEntity, BaseViewHolder>(R.layout.item_select_gw_tysy) {
    override fun convert(holder: BaseViewHolder, item: WaterGwOrTysyEntity) {
        if (type == 0) {
            holder.setText(R.id.tv_gw_tysy_name, item.mc ?: "")
                .setText(R.id.tv_gw_tysy_type, item.gwlxmc ?: "")
                .setText(R.id.tv_gw_tysy_info, "管径：${item.gwzj ?: ""}  压力：${item.gwyl ?: ""}")
        } else {
            holder.setText(R.id.tv_gw_tysy_name, item.symc ?: item.mc ?: "")
                .setText(R.id.tv_gw_tysy_type, item.sylxmc ?: "")
                .setText(R.id.tv_gw_tysy_info, item.sydz ?: "")
        }
        holder.setText(R.id.tv_gw_tysy_state, if (item.kyzt == 1) "可用" else "不可用")
    }
}
