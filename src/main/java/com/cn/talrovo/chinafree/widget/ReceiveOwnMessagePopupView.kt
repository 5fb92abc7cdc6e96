/*
 * Shows a centred popup for an incoming message JSON whose title and content come from its "data"
 * object. Close reports "-1" and confirm reports the top-level "messageType" to the callback, and
 * both then dismiss.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main._xpopup_receive_own_message.view.*
import org.json.JSONObject

class ReceiveOwnMessagePopupView(context: Context,
                                 private val data: JSONObject,
                                 private val callback: (
    messageType: String
) -> Unit) :
    CenterPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_receive_own_message
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // getJSONObject throws JSONException when "data" is missing or not an object, so the
        // payload must carry it.
        val dataContent = data.getJSONObject("data")
        // An empty or missing title falls back to the default heading; content uses its default
        // only when the key is missing.
        tv_title.text = if(dataContent.optString("title").isNullOrEmpty()) "接收到新消息" else dataContent.optString("title")
        tv_content.text = dataContent.optString("content","暂无内容信息")
        iv_close.setOnClickListener {
            callback.invoke("-1")
            dismiss()
        }
        rtv_sure.setOnClickListener {
            // optString gives "" when messageType is absent, so the callback then receives ""
            // rather than "-1".
            val type =  data.optString("messageType")
            callback.invoke(type)
            dismiss()
        }
    }

    /**
     * Height ranges from 50% to 80% of the screen, and width is capped at 90% of the window.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }



}
