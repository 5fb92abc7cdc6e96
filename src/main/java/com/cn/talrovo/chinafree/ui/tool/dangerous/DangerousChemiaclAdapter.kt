/*
 * Binds one chemical entry to a list row by filling three text views from its fields. The adapter
 * also provides the load-more footer module that the list screen configures.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.util.SpannableStringUtil

class DangerousChemiaclAdapter(layoutResId: Int) :
    BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: DangerousChemiacalBean) {
        helper.itemView.findViewById<TextView>(R.id.tv_whp_name).setText(item.mc)
        helper.itemView.findViewById<TextView>(R.id.tv_whp_name_eng).setText(item.ywmc)
        helper.itemView.findViewById<TextView>(R.id.tv_whp_info).setText(item.jj)

        // The info view ends up showing the jj text after a fixed label. The span colours only
        // that label, using colorRedBg.
        helper.itemView.findViewById<TextView>(R.id.tv_whp_info).setText(
            SpannableStringUtil(context, "禁忌：${item.jj}").first("禁忌：").textColor(R.color.colorRedBg)
        )
    }
    

}
