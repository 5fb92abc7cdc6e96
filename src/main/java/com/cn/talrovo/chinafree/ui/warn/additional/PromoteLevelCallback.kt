package com.cn.talrovo.chinafree.ui.warn.additional

/** After the level raise is sent: the disaster screen hands its result back and closes. */
class PromoteLevelCallback(private val action: PromoteLevelAction) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        action.activity.setCallBackResult()
    }
}
