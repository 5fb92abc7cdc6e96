/*
 * Shows a centered confirm/cancel popup filled from the optional JSON keys "title", "content",
 * "confirm_text" and "cancel_text"; a SpannableStringUtil, when given, replaces "content". When
 * data is present and no spannable is given, the content is always overwritten, unlike the title
 * and button texts, which keep their layout defaults when their key is empty. Confirm sends "1"
 * and cancel sends "-1" to the callback, then the popup dismisses. The height lies between 50% and
 * 80% of the screen, and the width is at most 80% of the window.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.util.SpannableStringUtil
import kotlinx.android.synthetic.main._xpopup_report_tips.view.*
import org.json.JSONObject

class ReportTipsPopupView(
    context: Context,
    private val data: JSONObject? = null,
    private val contentSpannableStringUtil: SpannableStringUtil? = null,
    private val callback: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_report_tips
    }

    override fun initPopupContent() {
        super.initPopupContent()
        data?.let {
            if(!it.optString("title").isNullOrEmpty()){
                tv_title.text = it.optString("title")
            }
            if(contentSpannableStringUtil == null) {
                // A missing "content" key yields "", which clears the layout's default content
                // text.
                tv_content.text = data.optString("content","")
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
        // The callback runs before dismiss, and the same popup instance can call it more than once
        // if it is shown again.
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
        // For example, a 1600 px screen gives a minimum height of 800 px and a maximum of 1280 px.
        return (XPopupUtils.getScreenHeight(context)*0.5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context)*0.8f).toInt()
    }
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)*0.8f).toInt()
    }
}
