/*
 * Shows a centered confirm/cancel dialog whose title, content and button labels come from optional
 * JSON keys. When a key is absent or empty, the layout's own text stays in place. A
 * caller-supplied spannable content takes precedence over the JSON content. Each button reports a
 * fixed code through callback and then dismisses the dialog.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.util.SpannableStringUtil

import org.json.JSONObject

/**
 *
 *
 *  上报 返回队伍提醒
 *  data: JSONObject? = null,
    contentSpannableStringUtil: SpannableStringUtil? = null,
    callback:(String)->Unit
 *
 *
 */


class ReportTipsReturnTeamPopupView(
    context: Context,
    private val data: JSONObject? = null,
    private val contentSpannableStringUtil: SpannableStringUtil? = null,
    private val callback:(String)->Unit
) :  CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_report_tips_return_team

    override fun initPopupContent() {
        super.initPopupContent()
        // With no data, only the click handlers below are set, so a spannable content passed
        // without data is never shown.
        data?.let {
            if (!it.optString("title").isNullOrEmpty())
                findViewById<TextView>(R.id.tv_title).text = it.optString("title")
            // optString returns an empty string for a missing key, so these emptiness checks also
            // skip keys that are absent.
            if (contentSpannableStringUtil == null){
                if (!it.optString("content").isNullOrEmpty())
                    findViewById<TextView>(R.id.tv_content).text = it.optString("content")
            }else{
                findViewById<TextView>(R.id.tv_content).text = contentSpannableStringUtil
            }
            if (!it.optString("confirm_text").isNullOrEmpty())
                findViewById<TextView>(R.id.tv_confirm).text = it.optString("confirm_text")
            if (!it.optString("cancel_text").isNullOrEmpty())
                findViewById<TextView>(R.id.tv_cancel).text = it.optString("cancel_text")
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            setOnClickListener {
                // Confirm reports "1" and cancel reports "-1". The callback runs before dismiss,
                // while the popup is still showing.
                callback("1")
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            setOnClickListener {
                callback("-1")
                dismiss()
            }
        }
    }

    /**
     * Height is kept between half and 80% of the screen height, and width is at most 80% of the
     * window width. For example, a 2000px screen gives a height between 1000px and 1600px.
     */
    override fun getMinimumHeight(): Int = (XPopupUtils.getScreenHeight(context) * .5f).toInt()

    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * .8f).toInt()

}
