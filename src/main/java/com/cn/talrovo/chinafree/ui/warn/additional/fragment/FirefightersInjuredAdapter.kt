package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.OutPersonInfo

/** The police summary's injured firefighters (消防员受伤): name, post and unit of each. */
open class FirefightersInjuredAdapter : BaseQuickAdapter<OutPersonInfo, BaseViewHolder>(R.layout.item_firefighters_injured) {
    override fun convert(holder: BaseViewHolder, item: OutPersonInfo) {
        holder.setText(R.id.tv_name, item.xm ?: "")
            .setText(R.id.tv_level, item.zw ?: item.gw ?: "")
            .setText(R.id.tv_belong, item.jgjc ?: "")
    }
}
