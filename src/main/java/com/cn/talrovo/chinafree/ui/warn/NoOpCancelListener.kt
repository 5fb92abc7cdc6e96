/*
 * An XPopup cancel listener that does nothing when the dialog is cancelled.
 */
package com.cn.talrovo.chinafree.ui.warn

import com.lxj.xpopup.interfaces.OnCancelListener

object NoOpCancelListener : OnCancelListener {
    override fun onCancel() {}
}
