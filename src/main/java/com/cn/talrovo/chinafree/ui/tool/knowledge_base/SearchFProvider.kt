/*
 * Shows a SearchF result (view type 6) and opens CaseSampleActivity with its id when tapped. It
 * reuses the item_search_a layout: the name row holds the address, the address row holds the date,
 * and the phone row is hidden.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.SearchF
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchFProvider : BaseItemProvider<SearchMultiEntity>(){

    override val itemViewType = 6

    override val layoutId = R.layout.item_search_a

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_name,(data as SearchF).address)
            .setText(R.id.tv_address,data.date)
            .setGone(R.id.tv_mobile,true)


    }
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        CaseSampleActivity.start(context,(data as SearchF).id)
    }
}
