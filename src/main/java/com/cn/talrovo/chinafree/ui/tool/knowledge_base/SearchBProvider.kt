package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.plan.QueryPlanActivity
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.library_core.entity.SearchB
import com.vincent.abcl.library_core.entity.SearchMultiEntity

/** Renders disposal plans (view type 2) by their summary; a tap opens the plan query with that plan. */
class SearchBProvider : BaseItemProvider<SearchMultiEntity>() {

    override val itemViewType = 2

    override val layoutId = R.layout.item_search_b

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_searchB, (data as SearchB).describe)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        QueryPlanActivity.start(context, Gson().fromJson((data as SearchB).json, PolicePlan::class.java))
    }
}
