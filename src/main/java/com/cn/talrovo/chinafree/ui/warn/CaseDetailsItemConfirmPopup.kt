/*
 * Shows the item's zysx text in a centered XPopup as a read-only notice. It reuses a confirm
 * layout, hides the cancel button and makes the confirm button only dismiss. The text scrolls, and
 * the popup's height is capped at 80% of the screen.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.CJXXData

class CaseDetailsItemConfirmPopup(private val listener: CaseDetailsItemChildClickListener, private val item: CJXXData, context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {

        return R.layout._xpopup_center_impl_confirm_custom
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text = "注意事项"
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).text = item.zysx
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).visibility = View.VISIBLE
        // Lets long text scroll inside the TextView within the capped popup height.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        // Only the confirm button stays visible, so the notice has a single way out.
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_cancel).visibility = View.GONE
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm).text = "确定"
        findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000-pixel-high screen gives a maximum height of 1600.
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
}
