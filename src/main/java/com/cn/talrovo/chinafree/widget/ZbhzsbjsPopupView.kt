/*
 * Shows a centred popup whose title and content come from a JSON object and reports which control
 * the user tapped. Each of the three controls calls the callback with a code, "-1" for close, "1"
 * for ok and "2" for cancel, and then dismisses, so the callback runs before the popup goes away.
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

class ZbhzsbjsPopupView(
    context: Context,
    private val data: JSONObject,
    private val callback: (String) -> Unit
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zbhzsbjs
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val dataContent = data
        findViewById<TextView>(R.id.tv_title).let {
            // optString uses the given default only when the key is absent.
            it.text = dataContent.optString("title", "温馨提醒")
        }
        findViewById<TextView>(R.id.tv_content).let {
            it.text = dataContent.optString("content", "暂无内容信息")
        }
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
     * Size bounds follow the screen: on a 2000 px tall screen the popup is at least 1000 px and at
     * most 1600 px tall, and it is never wider than 90% of the window width.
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
