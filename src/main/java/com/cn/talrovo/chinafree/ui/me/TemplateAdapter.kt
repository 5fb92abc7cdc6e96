package com.cn.talrovo.chinafree.ui.me

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.entity.Template

/**
 * TemplateActivity's rows: a template's name and text, and its delete button.
 */
class TemplateAdapter : BaseQuickAdapter<Template, BaseViewHolder>(R.layout.item_template) {
    override fun convert(holder: BaseViewHolder, item: Template) {
        holder.setText(R.id.tv_title, item.mc)
            .setText(R.id.tv_content, item.mb)
    }
}
