/*
 * After filtering out rapid repeat clicks, scrolls the fragment to the binding's viewLlfs section
 * and restyles the navigation with index 1.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyEditBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class ScrollToLlfsClickListener(private val clickedView: View,private val time: Int,private val binding: FragmentPadRyEditBinding,private val fragment:PadRyEditFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        // A click less than time milliseconds after the last accepted one returns at once, and the
        // stored time stays unchanged.
        if(SystemClock.elapsedRealtime() - clickedView.lastClickTime < time)
            return
        clickedView.lastClickTime = SystemClock.elapsedRealtime()

        fragment.scrollToView(binding.viewLlfs)
        // The scroll runs first and the restyle follows; the sibling listener for viewZyjn passes
        // 2.
        fragment.resetNaviViewsStyle(1)
    }

}
