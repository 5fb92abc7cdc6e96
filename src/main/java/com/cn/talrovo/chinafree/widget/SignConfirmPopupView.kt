/*
 * Centred popup holding a drawing view for a handwritten signature, with buttons to clear the
 * drawing or confirm it. Confirm checks the view's touched flag and converts the drawing to a
 * Base64 string. It passes that string to the callback, then closes. Width and height are bounded
 * relative to the screen.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SignConfirmPopupView(context: Context, private val callback: (String) -> Unit) :
        CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sign_confirm
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Only clears the drawing; the popup stays open.
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            findViewById<CustomLinePathView>(R.id.clpv_draw).clear()
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            val touched = findViewById<CustomLinePathView>(R.id.clpv_draw).touched
            if (touched) {//有绘制的路径
                try {
                    val base64String =
                            findViewById<CustomLinePathView>(R.id.clpv_draw).saveForBase64(true, 10)
                    // A null or single-character result counts as failure: a toast appears and the
                    // popup stays open for another attempt.
                    if (base64String == null || base64String.length <= 1) {//签名方式转换失败
                        Toast.makeText(context, "签名转换失败，请重新签名", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {//签名方式转换成功
                        callback.invoke(base64String)
                    }
                } catch (e: java.lang.Exception) {
                    // An exception is only printed; execution then reaches dismiss, so the popup
                    // closes without calling the callback.
                    e.printStackTrace()
                }
                dismiss()
            } else {
                // With no drawing, a toast is shown and the popup stays open.
                Toast.makeText(context, "您没有签名~", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    /**
     * Width is capped at 90% of window width, e.g. 1080 px gives 972.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }
}
