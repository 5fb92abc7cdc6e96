/*
 * Binds each Sxxx row in a load-more list by parsing item.content as JSON into an SxhNr. The row
 * is filled only when that parse succeeds and lx, text and links are all non-null. The date comes
 * from item.time, the title from lx and the info line from the cleaned text, which is given a
 * fixed grey and then hidden with setGone.
 */
package com.cn.talrovo.chinafree.widget

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.Sxxx

class SxhKeyAdapter(layoutResId: Int) : BaseQuickAdapter<Sxxx, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: Sxxx) {
        var nr: SxhNr? = null
        // Malformed content makes Gson throw, and the method then returns without touching the
        // views.
        try {
            nr = Gson().fromJson(item.content, SxhNr::class.java)
        } catch (e: Exception) {
            return
        }
        if (null != nr && nr.lx != null && nr.text != null && nr.links != null) {

            // 去掉文本中的 |$| 分隔符
            val text = nr.text
            if (!text.isNullOrEmpty()) {
                // Strips every literal "|$|" marker, so "a|$|b" becomes "ab"; the backslash only
                // stops Kotlin from reading $ as a template.
                nr.text = text.replace("|\$|", "")
            }
            helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_date, item.time)
                .setText(R.id.tv_title, nr.lx)
                .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_info, nr.text ?: "")
                .setTextColor(com.cn.talrovo.chinafree.wxz.R.id.tv_info, Color.parseColor("#4B4B4B"))
                .setGone(com.cn.talrovo.chinafree.wxz.R.id.tv_info, true)
        }
    }
}
