/*
 * Binds each case-status JSON object to a header row, showing its "title" and "content" strings
 * and tinting the row's rounded container by its "isSelect" flag. The adapter reaches the
 * activity's resources for the two colors through the provider that built it.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.aries.ui.view.radius.RadiusLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galsafen.imlibrary.R

import org.json.JSONObject

/**
 * @description 案件状态HeaderAdapter
 */
internal class AjztHeaderAdapter(private val owner: AjztHeaderAdapterProvider,layoutResId: Int) :
    BaseQuickAdapter<JSONObject, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: JSONObject) {
        helper.setText(R.id.tv_title, item.optString("title"))
            .setText(R.id.tv_content, item.optString("content"))
        // A missing "isSelect" key counts as not selected, so the row gets the default background
        // color.
        val isSelect = item.optBoolean("isSelect",false)
        val color =
            if (isSelect) owner.activity.resources.getColor( com.cn.talrovo.chinafree.R.color.main_color) else owner.activity.resources.getColor(com.cn.talrovo.chinafree.R.color.default_bg_color)
        helper.getView<RadiusLinearLayout>(com.cn.talrovo.chinafree.R.id.rll_ajzt).delegate.setBackgroundColor(color)
    }
}
