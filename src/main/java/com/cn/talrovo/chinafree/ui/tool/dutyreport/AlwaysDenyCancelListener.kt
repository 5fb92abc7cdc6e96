/*
 * Bridges the popup's cancel button to the notifier, calling its inherited cancel method with the
 * activity captured at construction.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.app.Activity
import com.lxj.xpopup.interfaces.OnCancelListener

class AlwaysDenyCancelListener(private val notifier: AlwaysDenyNotifier, private val activity: Activity): OnCancelListener {
    override fun onCancel() {
        notifier.cancel(activity)
    }
}
