/*
 * Binds one CasualtyStatisticsBean per row, filling six text views with civilian and team casualty
 * counts, each shown with the count on the first line and its caption on the second.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.CasualtyStatisticsBean

/**
 * <pre>
 *     desc   : 群死群伤统计列表Adapter
 * </pre>
 */
class CasualtyStatisticsAdapter(layoutId: Int) : BaseQuickAdapter<CasualtyStatisticsBean, BaseViewHolder>(layoutId) {

    /**
     * Only dcrs has a null fallback: when it is null the arrival count shows 未知 instead of a
     * number.
     */
    override fun convert(helper: BaseViewHolder, item: CasualtyStatisticsBean) {
        helper.setText(R.id.tv_person_boxed, "${item.bkrs}人\n群众被困人数")
            .setText(R.id.tv_person_bruise, "${item.qzssrs}人\n群众受伤人数")
            .setText(R.id.tv_person_die, "${item.qzswrs}\n群众死亡人数")
            .setText(R.id.tv_troops_arrive, "${item.dcrs?:"未知"}\n队伍到场人数")
            .setText(R.id.tv_troops_bruise, "${item.bdssrs}人\n队伍受伤人数")
            .setText(R.id.tv_troops_die, "${item.bdswrs}人\n队伍死亡人数")
    }
}
