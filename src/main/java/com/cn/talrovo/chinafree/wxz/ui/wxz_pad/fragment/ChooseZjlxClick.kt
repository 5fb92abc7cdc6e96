/*
 * Forwards taps to chooseZjlx on the fragment, and drops any tap that arrives within time
 * milliseconds of the last accepted one.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class ChooseZjlxClick(
    val thisSingleClick: View,
    val time: Int, private val fragment: PadRyEditFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Example with time 1000: after a tap accepted at 4000 ms, a tap at 4999 is dropped and a
        // tap at 5000 calls chooseZjlx.
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            fragment.chooseZjlx()
        }
    }
}
