/*
 * Wires the pad main screen's six buttons once the view exists: five pass a newly created fragment
 * and a tag string to showFragmentInPadActivity, and one shows a PadNoticeDialog. Every handler
 * first checks the imported lastTime timestamp, which all six share, so a tap on any button within
 * 300 ms of the last accepted tap on any button is dropped.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadMainBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastTime
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog

class PadMainFragment : PadBaseFragment<FragmentPadMainBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null at this point, no listener is attached and the buttons stay
        // inert.
        mViewBinding?.apply {
            jq119.setOnClickListener {
                // elapsedRealtime is monotonic, so wall-clock changes don't affect the gap.
                // Example: a tap accepted at 1000 ms, then a tap at 1200 ms gives 200 < 300 and
                // returns without updating lastTime, so a tap at 1310 ms (gap 310) is accepted.
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                showFragmentInPadActivity(
                    PadJqFragment(),
                    "PadJqFragment"
                )
            }
            tztg.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                // Opens a dialog on this fragment's context rather than switching fragments.
                PadNoticeDialog(requireContext()).show()
            }
            zpb.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                showFragmentInPadActivity(
                    PadZpbFragment(),
                    "PadZpbFragment"
                )
            }
            zb.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                showFragmentInPadActivity(
                    PadZbFragment(),
                    "PadZbFragment"
                )
            }
            ry.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                showFragmentInPadActivity(
                    PadRyFragment(),
                    "PadZbFragment"
                )
            }
            cl.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime < 300) return@setOnClickListener
                lastTime = SystemClock.elapsedRealtime()
                showFragmentInPadActivity(
                    PadClFragment(),
                    "PadClFragment"
                )
            }
        }
    }

}
