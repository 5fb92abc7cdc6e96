/*
 * Turns a popup cancel click into a call to cancel on the permission rational chain.
 */
package com.cn.talrovo.chinafree.ui.me

import com.haoge.easyandroid.easy.RationalChain
import com.lxj.xpopup.interfaces.OnCancelListener

internal class RationalCancelListener(private val rationalChain: RationalChain) : OnCancelListener {

    override fun onCancel() {
        rationalChain.cancel()
    }
}
