/*
 * Turns a popup confirm click into a call to process on the permission rational chain.
 */
package com.cn.talrovo.chinafree.ui.me

import com.haoge.easyandroid.easy.RationalChain
import com.lxj.xpopup.interfaces.OnConfirmListener

internal class RationalConfirmListener(private val rationalChain: RationalChain) : OnConfirmListener {

    override fun onConfirm() {
        rationalChain.process()
    }
}
