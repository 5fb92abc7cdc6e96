/*
 * Cancel-button handler that calls cancel on the RationalChain it was constructed with.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.haoge.easyandroid.easy.RationalChain
import com.lxj.xpopup.interfaces.OnCancelListener

class RationalCancelListener(private val rationalChain: RationalChain) : OnCancelListener {
    override fun onCancel() {
        rationalChain.cancel()
    }
}
