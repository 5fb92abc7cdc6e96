package com.cn.talrovo.chinafree.ui.warn.command

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.CarEntity

/** The vehicles assigned to a water source; the row's right icon takes the vehicle off it. */
class WaterSourceFPCLAdapter(private val fragment: WaterSourceFPCLFragment, layoutResId: Int) :
    BaseQuickAdapter<CarEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: CarEntity) {
        helper.getView<SuperTextView>(R.id.stv_car)
            .setLeftString("${item.deptName ?: ""} ${item.cphm ?: ""}")
            .setRightImageViewClickListener(WaterSourceFPCLItemClickListener(fragment, item))
    }
}
