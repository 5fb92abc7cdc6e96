/*
 * Binds knowledge-base rows into a single layout for BaseQuickAdapter, with LoadMoreModule
 * enabling the paging the activity drives. convert branches on item.type: 3 is cast to SearchC and
 * any other value to SearchD. Both branches put content into a two-line, end-ellipsized name view
 * and show lx with a fixed prefix in the second view. That second view is hidden when lx is null
 * or empty.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.library_core.entity.SearchMultiEntity

class KnowledgeAdapter(layoutResId: Int) :
    BaseQuickAdapter<SearchMultiEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SearchMultiEntity) {
        // The casts depend on type-3 items being SearchC and all others being SearchD.
        when (item.type) {
            3 -> {
                val c = (item as SearchC)
                holder.setText(R.id.tv_whp_name, c.content)
                    .setText(R.id.tv_whp_name_eng, "类型:" + c.lx)
                holder.getView<TextView>(R.id.tv_whp_name).run {
                    // Limits each row to two lines, truncated at the end, whatever the content
                    // length.
                    this.setLines(2)
                    this.ellipsize = TextUtils.TruncateAt.END
                }
                // Visibility is set in both directions because holders are reused. A row hidden
                // for a missing lx would otherwise stay hidden when reused for an item that has
                // one.
                if (c.lx.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_whp_name_eng, true)
                } else {
                    holder.setGone(R.id.tv_whp_name_eng, false)
                }
            }
            else -> {
                val d = (item as SearchD)
                holder.setText(R.id.tv_whp_name, d.content)
                    .setText(R.id.tv_whp_name_eng, "类型:" + d.lx)
                holder.getView<TextView>(R.id.tv_whp_name).run {
                    this.setLines(2)
                    this.ellipsize = TextUtils.TruncateAt.END
                }
                // Same reuse rule as the SearchC branch: visibility is always reset for each bound
                // item.
                if (d.lx.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_whp_name_eng, true)
                } else {
                    holder.setGone(R.id.tv_whp_name_eng, false)
                }


            }
        }
    }
}
