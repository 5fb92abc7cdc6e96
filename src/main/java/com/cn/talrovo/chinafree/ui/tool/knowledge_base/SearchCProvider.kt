/*
 * Shows a SearchC result (view type 3) as one line of content and opens
 * FireKnowledgeDetailsActivity with that entity when it is tapped.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchCProvider : BaseItemProvider<SearchMultiEntity>(){

    override val itemViewType = 3

    override val layoutId = R.layout.item_search_b

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_searchB,(data as SearchC).content)

    }
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        // The 3 passed here equals this provider's itemViewType. SearchDProvider passes 4 to the
        // same screen, so the screen receives the row's type along with the data.
        FireKnowledgeDetailsActivity.start(context,data as SearchC,3)
    }
}
