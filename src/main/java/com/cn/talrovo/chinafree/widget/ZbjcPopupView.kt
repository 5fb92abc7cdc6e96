/*
 * Shows a centred popup whose title, content, and the labels and visibility of its two buttons are
 * read from a JSON object. The tapped control is reported to the callback as "-1" for close, "1"
 * for ok or "2" for cancel, before the popup is dismissed. Every key is optional and has a
 * default, so an empty JSON object gives the default title and content with both buttons visible.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject

class ZbjcPopupView(context: Context, private val data: JSONObject, private val callback: (String) -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zbjc
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val dataContent = data
        findViewById<TextView>(R.id.tv_title).let {
            it.text = dataContent.optString("title", "温馨提醒")
        }
        findViewById<TextView>(R.id.tv_content).let {
            it.text = dataContent.optString("content", "暂无内容信息")
        }
        // let returns the view itself, so its visibility can be set in the same expression; a
        // missing "ok_visible" key counts as true.
        findViewById<RadiusTextView>(R.id.rtv_ok).let {
            it.text = dataContent.optString("ok_text", "确定")
            it
        }.visibility = if (dataContent.optBoolean("ok_visible", true)) View.VISIBLE else View.GONE
        findViewById<RadiusTextView>(R.id.rtv_cancel).let {
            it.text = dataContent.optString("cancel_text", "取消")
            it
        }.visibility =
            if (dataContent.optBoolean("cancel_visible", true)) View.VISIBLE else View.GONE
        // Each handler calls the callback first and dismisses afterwards.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_ok).setOnClickListener {
            callback.invoke("1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback.invoke("2")
            dismiss()
        }
    }

    /**
     * Height is held between half and four fifths of the screen height, e.g. 1000 to 1600 px on a
     * 2000 px screen; width is capped at 90% of the window width.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.50F).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.80f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.90f).toInt()
    }
}
