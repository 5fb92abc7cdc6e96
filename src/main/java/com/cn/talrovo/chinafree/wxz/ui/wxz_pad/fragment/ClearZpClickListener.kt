/*
 * After filtering out rapid repeat clicks, clears the zp value held by the fragment's view model.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime

class ClearZpClickListener(private val clickedView: View,private val time: Int,private val fragment:PadRyEditFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        if(SystemClock.elapsedRealtime() - clickedView.lastClickTime < time)
            return
        clickedView.lastClickTime = SystemClock.elapsedRealtime()

        // Writing null to zp.value lets observers of zp react to it being empty.
        fragment.mVM.zp.value = null
    }

}
