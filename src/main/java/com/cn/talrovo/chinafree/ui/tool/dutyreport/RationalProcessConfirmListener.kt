/*
 * Confirm-button handler that calls process on the RationalChain it was constructed with.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.haoge.easyandroid.easy.RationalChain
import com.lxj.xpopup.interfaces.OnConfirmListener

class RationalProcessConfirmListener(private val rationalChain: RationalChain): OnConfirmListener {
    override fun onConfirm() {
        rationalChain.process()
    }

}
