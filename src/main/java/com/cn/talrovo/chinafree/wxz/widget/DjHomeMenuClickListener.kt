/*
 * Debounces taps on clickedView by time milliseconds, then runs click and, unless hideAfterClick
 * is false, hides the menu.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime

class DjHomeMenuClickListener(
    private val clickedView: View,
    private val time: Int,
    private val menu: DjHomeMenu,
    private val hideAfterClick: Boolean = true,
    private val click: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only accepted taps reset the stamp. With time 300 and an older stamp, taps at 1000, 1200
        // and 1350 ms run at 1000 and 1350.
        if (SystemClock.elapsedRealtime() - clickedView.getLastClickTime() >= time) {
            clickedView.setLastClickTime(SystemClock.elapsedRealtime())
            click()
            if (hideAfterClick) {
                menu.hide()
            }
        }
    }
}
