package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener

/** 同意审批 / 驳回审批: asks for the approver's opinion (spyj) and hands it on when confirmed. */
class ExamineApprovePopupView(context: Context, title: String, callback: (String) -> Unit) : InputConfirmPopupView(context) {
    init {
        setTitleContent(title, null, null)
        setInput(null, "请输入审批意见", OnInputConfirmListener { callback(it) })
    }
}
