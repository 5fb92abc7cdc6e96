/*
 * Bridges the popup's confirm button to the notifier's inherited goSetting method, passing the
 * activity it was constructed with.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.app.Activity
import com.lxj.xpopup.interfaces.OnConfirmListener

class AlwaysDenyConfirmListener(private val notifier: AlwaysDenyNotifier, private val activity: Activity): OnConfirmListener {
    override fun onConfirm() {
        notifier.goSetting(activity)
    }
}
