/*
 * Singleton cancel handler for LoginActivity's forced-logout dialog; cancelling takes no action.
 */
package com.cn.talrovo.chinafree.ui.login

import com.lxj.xpopup.interfaces.OnCancelListener

object LoginCancelListener : OnCancelListener {
    override fun onCancel() {
        //取消的时候不需要处理
    }
}
