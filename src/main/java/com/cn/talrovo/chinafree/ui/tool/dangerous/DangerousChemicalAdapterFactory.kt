/*
 * Builds list adapters for hazardous chemical entries. Each invocation of an instance returns a
 * new adapter that binds entries to item_dangerous_chemical rows. Every row gets the default
 * background colour on its root view and shows dmz as its name. The English-name view and the info
 * view are hidden on every bind.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout

/**
 *Describe:危化品适配器
 */
class DangerousChemicalAdapterFactory constructor(private val context: Context) :
    () -> BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder> {
    /**
     * Each call creates a separate adapter, so adapters made by one factory share no data.
     */
    override fun invoke(): BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder> {
        return object : BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder>(
            R.layout.item_dangerous_chemical
        ) {
            override fun convert(helper: BaseViewHolder, item: DangerousChemiacalBean) {
                // The colour is applied through the layout's delegate and resolved with the
                // factory's context. When delegate is null the background stays unchanged. The id
                // comes from another module's R class.
                helper.getView<RadiusRelativeLayout>(com.cn.talrovo.chinafree.wxz.R.id.root_view).apply {
                    delegate?.setBackgroundColor(
                        ContextCompat.getColor(
                            this@DangerousChemicalAdapterFactory.context,
                            R.color.default_bg_color
                        )
                    )
                }

                //中文和英文名称
                helper.itemView.findViewById<TextView>(R.id.tv_whp_name).let {
                    it.text = item.dmz
                }
                helper.itemView.findViewById<TextView>(R.id.tv_whp_name_eng).let {
                    // Both views are hidden on every bind, so a recycled row never shows stale
                    // text.
                    it.visibility = View.GONE
                }
                helper.itemView.findViewById<TextView>(R.id.tv_whp_info).let {
                    it.visibility = View.GONE
                }
            }
        }
    }

}
