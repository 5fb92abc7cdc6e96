/*
 * Binds search results of view type 1 in the multi-type search list and opens a unit page on tap.
 * The adapter hands each SearchA item to convert, which fills the name, address and phone rows,
 * and to onClick, which starts KeyUnitActivity with the item's id.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.keyunit.KeyUnitActivity
import com.vincent.abcl.library_core.entity.SearchA
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class SearchAProvider : BaseItemProvider<SearchMultiEntity>(){

    /**
     * Must equal the type the adapter gives SearchA items, because convert and onClick cast
     * without checking and any other entity would throw ClassCastException.
     */
    override val itemViewType = 1

    override val layoutId = R.layout.item_search_a

    override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
        helper.setText(R.id.tv_name,(data as SearchA).unit)
            .setText(R.id.tv_address,"地址:"+data.address)
            .setText(R.id.tv_mobile,"电话:"+data.mobile)


    }
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchMultiEntity, position: Int) {
        super.onClick(helper, view, data, position)
        context.startActivity(Intent(context, KeyUnitActivity::class.java)
            .putExtra("id",(data as SearchA).id))
    }
}
