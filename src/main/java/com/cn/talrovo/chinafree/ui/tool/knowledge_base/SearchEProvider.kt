/*
 * Shows a SearchE result (view type 5) with its name, its symbol and a line listing what it must
 * not be combined with. On tap it opens DangerousChemicalDetailActivity for that item's id.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemicalDetailActivity
import com.vincent.abcl.library_core.entity.SearchE
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.library_core.util.SpannableStringUtil

class SearchEProvider  : BaseItemProvider<SearchMultiEntity>() {

    override val itemViewType = 5

    override val layoutId = R.layout.item_search_e

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_whp_name,(data as SearchE).name)
        .setText(R.id.tv_whp_name_eng,data.symbol)
        .setText(R.id.tv_whp_info,
            SpannableStringUtil(context, "禁忌：${data.describe}")
                .first("禁忌：")
                .textColor(R.color.colorRedBg)
        )



    }
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        // Only the id is passed, so the detail screen works from that id instead of this list
        // item's fields.
        DangerousChemicalDetailActivity.startDangerousChemical(context,(data as SearchE).id)
    }
}
