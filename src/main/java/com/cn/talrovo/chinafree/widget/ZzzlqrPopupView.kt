/*
 * A centred popup shows a title and content taken from a JSON object and reports the user's choice
 * through the callback as a code plus a text. The close icon reports "-1" and cancel reports "1".
 * Confirm opens a SignConfirmPopupView, and the string it returns is passed on with "2" before
 * this popup closes.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import org.json.JSONObject

class ZzzlqrPopupView(
    context: Context,
    private val data: JSONObject,
    val callback: (String, String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_zzzlqr
    }

    override fun initPopupContent() {
        super.initPopupContent()
        data.apply {
            // optString gives "" for a missing key, so a missing or empty title falls back to the
            // default.
            findViewById<TextView>(R.id.tv_title).text =
                if (optString("title").isNotEmpty()) optString("title") else "调度审批"
            // The fallback applies only when the key is absent. A present empty string is shown as
            // it is.
            findViewById<TextView>(R.id.tv_content).text = optString("content", "暂无内容信息")
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                callback("-1", "")
                dismiss()
            }
            findViewById<RadiusTextView>(R.id.rtv_cancel)
                .setOnClickListener {
                    callback("1", "")
                    dismiss()
                }
            findViewById<RadiusTextView>(R.id.rtv_sure)
                .setOnClickListener {
                    // Outside touches cannot dismiss the sign popup, so only its own result, or
                    // its own controls, end it.
                    XPopup.Builder(context).dismissOnTouchOutside(false)
                        .asCustom(SignConfirmPopupView(context) {
                            callback("2", it)
                            // This dismiss belongs to the outer popup, not to the sign popup.
                            dismiss()
                        })
                        .show()
                }
        }
    }

    /**
     * For a 2000 px screen the height stays between 1000 and 1600 px.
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
