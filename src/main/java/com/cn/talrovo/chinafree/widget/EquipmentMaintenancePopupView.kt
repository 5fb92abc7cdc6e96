/*
 * Centered popup that shows a title and content taken from a JSON object and reports the user's
 * choice through the callback. The close icon sends "-1" and the confirm button sends "1", and the
 * popup is dismissed after either.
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

class EquipmentMaintenancePopupView(context: Context,private val data: JSONObject,private val callback:(code:String) -> Unit): CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_equipment_maintenance
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val dataContent = data
        findViewById<TextView>(R.id.tv_title).text = if (dataContent.optString("title").isNullOrEmpty()) "温馨提醒" else dataContent.optString("title")
        // The default text applies only when the content key is absent, so a key that is present
        // but empty shows as blank.
        findViewById<TextView>(R.id.tv_content).text = dataContent.optString("content","暂无内容信息")


        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback("-1")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback("1")
            dismiss()
        }
    }

    override fun getMinimumHeight(): Int {
        // Height is bounded between half and 80 percent of the screen: a 2000-pixel screen gives
        // 1000 to 1600 pixels.
        return (XPopupUtils.getScreenHeight(context) * 0.5F).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8F).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9F).toInt()
    }
}
