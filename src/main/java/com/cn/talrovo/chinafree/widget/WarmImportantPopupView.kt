/*
 * Full-screen popup showing a title and message with either a cancel and confirm pair or, when
 * isSingeButton is set, a lone confirm button. Each button dismisses the popup before invoking
 * callback, with true for confirm and false for cancel. dismissCallback runs from onDismiss, so it
 * fires for every dismissal, including button taps.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main._xpopup_confirm_warm_important_layout.view.*

class WarmImportantPopupView(context: Context, val titleStr: String, val contentStr: String, val isSingeButton: Boolean = false, val dismissCallback: ()->Unit = {}, val callback: (Boolean)->Unit) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int { return R.layout._xpopup_confirm_warm_important_layout }

    override fun initPopupContent() {
        super.initPopupContent()
        tvTitle.text = titleStr
        tvInfo.text = contentStr
        // Visibility and label are reset to the two-button form first, so the single-button branch
        // only has to override them.
        tvCancel.visibility = View.VISIBLE
        tvConfirm.text = "是"
        if(isSingeButton){
            tvCancel.visibility = View.GONE
            tvConfirm.text = "确定"
        }
        tvCancel.setOnClickListener {
            dismiss()
            callback.invoke(false)
        }
        tvConfirm.setOnClickListener {
            dismiss()
            callback.invoke(true)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallback.invoke()
    }
}
