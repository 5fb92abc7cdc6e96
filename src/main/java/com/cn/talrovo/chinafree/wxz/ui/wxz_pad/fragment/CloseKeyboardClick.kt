/*
 * Click listener shared by several views: a tap on any of them closes the keyboard and starts one
 * common time window for all of them.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class CloseKeyboardClick(
    val views: Array<View>,
    val time: Int, private val fragment: PadRyEditFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only the tapped view's stamp is checked, which is enough because the loop below keeps
        // every view's stamp equal.
        if (SystemClock.elapsedRealtime() - v.lastClickTime >= time) {
            // All views sharing this listener are debounced together
            views.forEach {
                it.lastClickTime = SystemClock.elapsedRealtime()
            }
            fragment.closeKeybord()
        }
    }
}
