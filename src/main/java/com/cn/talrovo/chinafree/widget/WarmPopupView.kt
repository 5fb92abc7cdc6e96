/*
 * Full-screen confirm popup with the same flow as WarmImportantPopupView but its own layout. It
 * shows the title and message, hides cancel and relabels confirm in single-button mode, and
 * reports true or false to callback after dismissing. dismissCallback is invoked from onDismiss on
 * each dismissal.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main._xpopup_confirm_warm_layout.view.*

class WarmPopupView(context: Context, val titleStr: String, val contentStr: String, val isSingeButton: Boolean = false, val dismissCallback: ()->Unit = {}, val callback: (Boolean)->Unit) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int { return R.layout._xpopup_confirm_warm_layout }

    override fun initPopupContent() {
        super.initPopupContent()
        tvTitle.text = titleStr
        tvInfo.text = contentStr
        // Two-button state is the default and is overridden only when isSingeButton is true.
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
