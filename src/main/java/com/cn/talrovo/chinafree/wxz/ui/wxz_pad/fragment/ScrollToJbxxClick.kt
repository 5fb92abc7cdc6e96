/*
 * Debounced listener that scrolls the fragment to viewJbxx and then calls resetNaviViewsStyle with
 * the argument 0.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View

import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyEditBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class ScrollToJbxxClick(
    val thisSingleClick: View,
    val time: Int, private val binding: FragmentPadRyEditBinding,
    private val fragment: PadRyEditFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - thisSingleClick.lastClickTime >= time) {
            thisSingleClick.lastClickTime = SystemClock.elapsedRealtime()
            // The scroll target comes from the binding passed to the constructor, not from a
            // binding the fragment holds.
            fragment.scrollToView(binding.viewJbxx)
            fragment.resetNaviViewsStyle(0)
        }
    }
}
