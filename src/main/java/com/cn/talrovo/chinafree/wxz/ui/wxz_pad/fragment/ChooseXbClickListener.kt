/*
 * Drops repeat clicks on clickedView that come within time milliseconds of the last accepted one,
 * and otherwise calls the fragment's chooseXB.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class ChooseXbClickListener(private val clickedView: View,private val time: Int,private val fragment:PadRyEditFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        if(SystemClock.elapsedRealtime() - clickedView.lastClickTime < time)
            return
        // Ignored clicks do not refresh this timestamp.
        clickedView.lastClickTime = SystemClock.elapsedRealtime()

        fragment.chooseXB()
    }

}
