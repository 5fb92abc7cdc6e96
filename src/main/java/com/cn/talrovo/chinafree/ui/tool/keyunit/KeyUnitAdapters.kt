package com.cn.talrovo.chinafree.ui.tool.keyunit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.vincent.abcl.library_core.entity.KeyUnitDetailsBean
import com.vincent.abcl.library_core.entity.MhdwWxp
import com.vincent.abcl.library_core.entity.YajbxxCldjxxe
import com.vincent.abcl.library_core.entity.Yjlddw

/** 危险品: a key unit's dangerous goods, name and class, amount, storage and the person in charge. */
class DangerousGoodsAdapter(layoutResId: Int, data: MutableList<MhdwWxp>, val activity: KeyUnitActivity, val bean: KeyUnitDetailsBean) :
    BaseQuickAdapter<MhdwWxp, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MhdwWxp) {
        helper.setText(R.id.tv_title, "${StringUtils.getNoNullString(item.wxpmc)}（${StringUtils.getNoNullString(item.wxplbmc)}）")
            .setText(R.id.tv_info, "数量：${item.wxpsl}  存储位置：${StringUtils.getNoNullString(item.ccwz)}\n" +
                    "责任人：${StringUtils.getNoNullString(item.jsfzr)} ${StringUtils.getNoNullString(item.jsfzrdh)}")
    }
}

/** 消防车道 / 调派车辆: a plan's vehicles by type, with their count. */
class CarAdapter(layoutResId: Int, data: MutableList<YajbxxCldjxxe>, val activity: KeyUnitActivity, val bean: KeyUnitDetailsBean) :
    BaseQuickAdapter<YajbxxCldjxxe, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: YajbxxCldjxxe) {
        helper.setText(R.id.tv_title, "${StringUtils.getNoNullString(item.cllxmc)} × ${item.cdcls ?: 0}")
            .setText(R.id.tv_info, item.zbclxxes.orEmpty().joinToString("、") {
                "${StringUtils.getNoNullString(it.deptName)} ${StringUtils.getNoNullString(it.cphm)}"
            })
    }
}

/** 联动单位: a plan's linked units, with contact and what they provide. */
class GangedAdapter(layoutResId: Int, data: MutableList<Yjlddw>, val activity: KeyUnitActivity, val bean: KeyUnitDetailsBean) :
    BaseQuickAdapter<Yjlddw, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Yjlddw) {
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.dwmc))
            .setText(R.id.tv_info, "联系人：${StringUtils.getNoNullString(item.lxr)} ${StringUtils.getNoNullString(item.lxdh)}\n" +
                    StringUtils.getNoNullString(item.yjfwnr))
    }
}
