/*
 * Drops repeat clicks on clickedView that come within time milliseconds of the last accepted one,
 * and otherwise calls submit on the fragment's view model.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class SubmitClickListener(private val clickedView: View,private val time: Int,private val fragment:PadRyEditFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        if(SystemClock.elapsedRealtime() - clickedView.lastClickTime < time)
            return
        clickedView.lastClickTime = SystemClock.elapsedRealtime()
        // Because of the time window above, a quick double tap calls submit only once.
        fragment.mVM.submit()
    }

}
