/*
 * Shows a centred dialog whose title, content, confirm, cancel and close controls take their text,
 * HTML handling and visibility from a JSON object, and reports which control closed it through a
 * string callback. The popup library gets the layout from getImplLayoutId, then calls
 * initPopupContent, which reads data once and fills the views. The size overrides bound the dialog
 * relative to the screen. Each click handler runs the callback before dismissing.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import org.json.JSONObject

class CommonPopupView(context: Context, private val data: JSONObject,
                      private val callback: (String) -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_common
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Missing keys fall back to these defaults: title, content and confirm are shown, cancel
        // and close are hidden, and every text is plain unless its HTML flag is true.
        val isTitleHtml = data.optBoolean("isTitleHtml", false)
        val isContentHtml = data.optBoolean("isContentHtml", false)
        val isConfirmHtml = data.optBoolean("isConfirmHtml", false)
        val isCancelHtml = data.optBoolean("isCancelHtml", false)
        val isShowClose = data.optBoolean("isShowClose", false)
        val isShowTitle = data.optBoolean("isShowTitle", true)
        val isShowContent = data.optBoolean("isShowContent", true)
        val isShowConfirm = data.optBoolean("isShowConfirm", true)
        val isShowCancel = data.optBoolean("isShowCancel", false)
        val title = data.optString("title", "")
        val content = data.optString("content", "")
        val confirmText = data.optString("confirmText", "确定")
        val cancelText = data.optString("cancelText", "")

        findViewById<ImageView>(R.id.iv_close).visibility = if (isShowClose) View.VISIBLE else View.GONE
        // With the HTML flag set, the text goes through Html.fromHtml so its tags render as
        // styling. Visibility is set separately, so a hidden view still gets its text.
        if (isTitleHtml) {
            findViewById<TextView>(R.id.tv_title).text = Html.fromHtml(title)
        } else {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        findViewById<TextView>(R.id.tv_title).visibility = if (isShowTitle) View.VISIBLE else View.GONE

        if (isContentHtml) {
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(content)
        } else {
            findViewById<TextView>(R.id.tv_content).text = content
        }
        findViewById<TextView>(R.id.tv_content).visibility = if (isShowContent) View.VISIBLE else View.GONE

        if (isConfirmHtml) {
            findViewById<RadiusTextView>(R.id.rtv_confirm).text = Html.fromHtml(confirmText)
        } else {
            findViewById<RadiusTextView>(R.id.rtv_confirm).text = confirmText
        }
        findViewById<RadiusTextView>(R.id.rtv_confirm).visibility = if (isShowConfirm) View.VISIBLE else View.GONE

        if (isCancelHtml) {
            findViewById<RadiusTextView>(R.id.rtv_cancel).text = Html.fromHtml(cancelText)
        } else {
            findViewById<RadiusTextView>(R.id.rtv_cancel).text = cancelText
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).visibility = if (isShowCancel) View.VISIBLE else View.GONE

        // Result codes are "-1" for the close icon, "1" for confirm and "2" for cancel.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_confirm).setOnClickListener {
            callback("1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback("2")
            dismiss()
        }
    }

    /**
     * On a 2000 px screen the dialog is at least 1000 px and at most 1600 px tall.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context)*.5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context)*.8f).toInt()
    }

    /**
     * On a 1080 px window the width is capped at 972 px; toInt truncates any fraction.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context)*.9f).toInt()
    }
}
