/*
 * Shows a centered confirm/cancel popup whose texts come from the optional JSON keys "title",
 * "content", "confirm_text" and "cancel_text"; a key that is missing or empty keeps the layout's
 * default text. A SpannableStringUtil, when given, is used as the content instead of "content".
 * Confirm passes "1" and cancel passes "-1" to the callback before dismissing. The size is held
 * between 50% and 80% of the screen height, and the width is at most 80% of the window.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.util.SpannableStringUtil
import kotlinx.android.synthetic.main._xpopup_report_tips_be_present.view.*
import org.json.JSONObject

class ReportTipsBePresentPopupView(
    context: Context,
    private val data: JSONObject? = null,
    private val contentSpannableStringUtil: SpannableStringUtil? = null,
    private val callback: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_report_tips_be_present
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // With null data every text keeps its layout default, but the button listeners below are
        // still set.
        data?.let {
            if(!it.optString("title").isNullOrEmpty()){
                tv_title.text = it.optString("title")
            }
            // The spannable takes precedence even when the JSON holds a "content" value.
            if(contentSpannableStringUtil == null) {
                if(!it.optString("content").isNullOrEmpty()){
                    tv_content.text = data.optString("content")
                }
            }else{
                tv_content.text = contentSpannableStringUtil
            }
            if(!it.optString("confirm_text").isNullOrEmpty()){
                tv_confirm.text = it.optString("confirm_text")
            }
            if(!it.optString("cancel_text").isNullOrEmpty()){
                tv_cancel.text = it.optString("cancel_text")
            }
        }
        // The callback runs before dismiss, so it sees the popup still showing.
        tv_confirm.setOnClickListener {
            callback.invoke("1")
            dismiss()
        }
        tv_cancel.setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }
    }

    override fun getMinimumHeight(): Int {
        // For example, a 2000 px screen gives a minimum height of 1000 px and a maximum of 1600
        // px.
        return (XPopupUtils.getScreenHeight(context)*0.5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context)*0.8f).toInt()
    }
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)*0.8f).toInt()
    }
}
