/*
 * Popup whose content is entirely its notice layout; it adds no behaviour beyond the base popup
 * view.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.BasePopupView

class CallTaskNoticePopupView(context: Context) : BasePopupView(context) {
    override fun getPopupLayoutId(): Int {
        return R.layout._xpopup_call_task_notice
    }
}
