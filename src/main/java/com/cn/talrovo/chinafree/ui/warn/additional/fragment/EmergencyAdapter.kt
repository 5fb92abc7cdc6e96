/*
 * Binds each ReceviceInfo row of the emergency list, showing its title, optional content and a
 * shortened timestamp; the class also implements LoadMoreModule.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.DateUtils
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.ReceviceInfo

/**
 * <pre>
 *     desc   : 应急接警列表Adapter
 * </pre>
 */
class EmergencyAdapter(layoutId: Int) : BaseQuickAdapter<ReceviceInfo, BaseViewHolder>(layoutId), LoadMoreModule {

    /**
     * Content is hidden when null or empty. The time goes through getGTM2BJFormat, is parsed with
     * yyyyMMddHHmmss and written with yyyyMMddHHmm, so a value like 20230101123045 becomes
     * 202301011230 and the seconds are dropped.
     */
    override fun convert(helper: BaseViewHolder, item: ReceviceInfo) {
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setGone(R.id.tv_content, item.content.isNullOrEmpty())
            .setText(
                R.id.tv_time, DateUtils.format(
                    DateUtils.getGTM2BJFormat(item.time),
                    DateUtils.yyyyMMddHHmmss, DateUtils.yyyyMMddHHmm
                )
            )
    }
}
