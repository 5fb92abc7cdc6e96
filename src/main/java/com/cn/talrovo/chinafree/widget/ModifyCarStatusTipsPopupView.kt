/*
 * Shows a centred confirmation dialog with a styled tip message and two buttons, and reports the
 * user's choice through a single string callback. The views are filled in initPopupContent, and
 * each button closes the dialog before calling back.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.util.SpannableStringUtil

class ModifyCarStatusTipsPopupView(
    context: Context,
    private val tips: SpannableStringUtil,
    private val confirmText: String,
    private val cancelText: String,
    private val callback: (str:String) -> Unit
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_modify_car_status_tips
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RadiusTextView>(R.id.rtv_tips).text = tips
        findViewById<RadiusTextView>(R.id.rtv_ok).text = confirmText
        findViewById<RadiusTextView>(R.id.rtv_cancel).text = cancelText
        // Dismiss runs before the callback, so the dialog is already closing when the caller
        // reacts. Confirm passes "1" and cancel passes "-1".
        findViewById<RadiusTextView>(R.id.rtv_ok).setOnClickListener {
            dismiss()
            callback.invoke("1")

        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            dismiss()
            callback.invoke("-1")
        }


    }


    /**
     * The minimum and maximum heights both come to half the screen height, so the two bounds are
     * equal. For example, a 2000 px screen gives 1000 px for each.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()
    }

    override fun getMaxHeight() = (XPopupUtils.getScreenHeight(context) * 0.5f).toInt()

    override fun getMaxWidth() = (XPopupUtils.getWindowWidth(context) * .9f).toInt()
}
