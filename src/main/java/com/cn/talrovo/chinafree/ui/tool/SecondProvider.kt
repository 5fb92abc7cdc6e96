/*
 * Binds each expert row (type 2) to a SuperTextView that shows the expert's name and phone, and
 * attaches a ConvertClickListener that carries this provider and the expert.
 */
package com.cn.talrovo.chinafree.ui.tool

import com.allen.library.SuperTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.ExpertBean

class SecondProvider : BaseNodeProvider() {

    override val itemViewType = 2
    override val layoutId = R.layout.item_expert_second



    override fun convert(helper: BaseViewHolder, data: BaseNode) {

        if (data is ExpertBean) {

            // A missing phone is shown as 无. The same ExpertBean passed to the listener is what
            // ConvertConfirmListener later reads as click.data to dial.
            helper.getView<SuperTextView>(R.id.stv_item).setCenterTopString(data?.name)
                .setCenterBottomString(data?.phone ?: "无")
                .setOnClickListener(
                    ConvertClickListener(
                        this,
                        data
                    )
                )

        }


    }

}
