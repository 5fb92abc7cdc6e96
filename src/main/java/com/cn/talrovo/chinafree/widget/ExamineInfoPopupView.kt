/*
 * Centered popup that renders one review record from a JSON object: a status word and colour, a
 * title and body that fall back to text chosen by the lx field, the review note and the time. The
 * close icon sends "-1" and dismisses, while the confirm button sends "1" and leaves the popup
 * open.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import org.json.JSONObject

class ExamineInfoPopupView(
    context: Context,
    private val data: JSONObject,
    private val callback: (code: String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_examine_info
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val tip: String
        val defaultText: String
        val color: Int
        // Only shzt equal to "2" selects the green word; every other value, including a missing
        // key, selects the red one.
        if ("2" == data.optString("shzt")) {
            tip = "同意"
            color = Color.parseColor("#007640")
        } else {
            tip = "驳回"
            color = Color.parseColor("#fa5148")
        }
        // lx values "2" and "3" each pick a default text, and any other value leaves it empty, so
        // an empty bt or shnr then shows as blank.
        if ("2" == data.optString("lx")) {
            defaultText = "请求中途返队审核"
        } else if ("3" == data.optString("lx")) {
            defaultText = "请求返场审核"
        } else defaultText = ""
        findViewById<TextView>(R.id.tv_title).text =
            if (data.optString("bt").isNullOrEmpty()) defaultText else data.optString("bt")
        findViewById<TextView>(R.id.tv_shnr).text =
            if (data.optString("shnr").isNullOrEmpty()) defaultText else data.optString("shnr")
        findViewById<TextView>(R.id.tv_shzt).text = tip
        findViewById<TextView>(R.id.tv_shzt).setTextColor(color)
        findViewById<TextView>(R.id.tv_shyj).text =
            if (data.optString("shxx").isNullOrEmpty()) "" else data.optString("shxx")
        findViewById<TextView>(R.id.tv_time).text =
            if (data.optString("fssj").isNullOrEmpty()) "" else data.optString("fssj")

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback("1")
        }
    }

    override fun getMinimumHeight(): Int {
        // Height spans 35 to 50 percent of the screen, for example 700 to 1000 pixels on a
        // 2000-pixel screen.
        return (XPopupUtils.getScreenHeight(context) * 0.35F).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.5F).toInt()
    }
}
