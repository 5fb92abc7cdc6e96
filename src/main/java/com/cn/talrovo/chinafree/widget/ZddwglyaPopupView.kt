/*
 * Shows a centred popup with a title and content from a JSON object. It has three controls, and
 * each passes a code to the callback before dismissing the popup: "-1" for close, "1" for the sure
 * button and "2" for cancel.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject

class ZddwglyaPopupView(
    context: Context,
    private val data: JSONObject,
    private val callback: (String) -> Unit
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zddwglya
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val dataContent = data
        findViewById<TextView>(R.id.tv_title).let {
            // Unlike content, the title uses the default both when "title" is absent and when it
            // is an empty string, because optString without a default yields "" for a missing key.
            it.text =
                if (dataContent.optString("title").isEmpty()) "温馨提醒" else dataContent.optString("title")
        }
        findViewById<TextView>(R.id.tv_content).let {
            // Here an empty "content" string is shown as empty; the default is used only when the
            // key is absent.
            it.text = dataContent.optString("content", "暂无内容信息")
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback.invoke("1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback.invoke("2")
            dismiss()
        }
    }

    /**
     * Height stays between 50% and 80% of the screen height, and width within 90% of the window
     * width.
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
