/*
 * Shows a SearchD result (view type 4) in the same single-line layout as SearchC. On tap it
 * converts the item into a SearchC, so the shared FireKnowledgeDetailsActivity can display it.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchDProvider : BaseItemProvider<SearchMultiEntity>(){

    override val itemViewType = 4

    override val layoutId = R.layout.item_search_b

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_searchB,(data as SearchD).content)

    }
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        // FireKnowledgeDetailsActivity.start takes a SearchC, so lx, content and fj are copied
        // into one here rather than passing the SearchD itself.
        val searchC = SearchC((data as SearchD).lx, data.content, data.fj)
        // The 4 matches this provider's itemViewType and tells the item apart from a real SearchC,
        // which is started with 3.
        FireKnowledgeDetailsActivity.start(context,searchC,4)
    }
}
