/*
 * After filtering out rapid repeat clicks, shows a two-item list dialog anchored to the binding's
 * zp view. The chosen index then decides between the fragment's photo picker and its camera.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyEditBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.ListAncDialog

class ChoosePhotoClickListener(private val clickedView: View,private val time: Int,private val binding: FragmentPadRyEditBinding,private val fragment:PadRyEditFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        // Example: with time 500 and the last accepted click at 1000 ms, a click at 1300 ms gives
        // 300, which is under 500, so it is ignored.
        if(SystemClock.elapsedRealtime() - clickedView.lastClickTime < time)
            return
        clickedView.lastClickTime = SystemClock.elapsedRealtime()

        val dialog = ListAncDialog()
        dialog.data = arrayListOf("相册","拍照")
        // Index 0 is the first entry (album) and calls choosePhoto(1, 100); any other index opens
        // the camera.
        dialog.callback = {
            if(it == 0)
                fragment.choosePhoto(1, 100)
            else
                fragment.openCamera()
        }
        // The dialog is shown through the fragment's childFragmentManager, so it belongs to the
        // fragment rather than the activity.
        dialog.show(fragment.childFragmentManager, "choose_photo",binding.zp)
    }

}
