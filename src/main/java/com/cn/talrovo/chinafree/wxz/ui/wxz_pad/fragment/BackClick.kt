/*
 * Debounced click listener that asks the host activity to go back once at least time milliseconds
 * have passed since the last accepted tap.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class BackClick(val thisSingleClick: View,
                val time: Int, private val fragment: PadRyEditFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            // If the fragment is detached, activity is null and nothing happens, yet the timestamp
            // has already been updated.
            fragment.activity?.apply {
                onBackPressed()
            }
        }
    }
}
