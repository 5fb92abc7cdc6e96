/*
 * Adapter for the progress header rows over JSON objects. Its convert binds no item fields, so
 * each row shows its layout as inflated.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.json.JSONObject

/**
 * @description 案件处警进度
 */
internal class AjztProgressHeaderAdapter(layoutResId: Int) :
    BaseQuickAdapter<JSONObject, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: JSONObject) {

    }
}
