/*
 * A draggable floating window shown during a call. Tapping it opens PnasChatActivity, and it
 * removes itself once the call ends. Its position is kept in companion fields: onLocationUpdate
 * writes them and the init block reads them, so a new instance reappears where the previous one
 * was left. Removal is driven by PnasManager.callStateChangedEvent, which is observed only after
 * add() has run.
 */
package com.cn.talrovo.chinafree.wxz.widget.floating.app

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.FloatingPnasCallBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.ui.pnas.PnasChatActivity
import com.cn.talrovo.chinafree.wxz.widget.floating.MoveAbleFloating
import com.talrovo.pnas.PnasManager
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent

class PnasCallFloating : MoveAbleFloating(R.layout.floating_pnas_call) {
    private val mVB by lazy {
        FloatingPnasCallBinding.bind(mView)
    }

    companion object {
        /**
         * These companion fields are shared by every instance and outlive remove(); they start at
         * 0,0.
         */
        private var lastX = 0
        private var lastY = 0
        const val TAG = "PnasCallFloating"
    }

    init {
        mVB.root.singleClick(300) {
            mView.context.startActivity(
                    Intent(mView.context, PnasChatActivity::class.java)
                            .apply {
                                // mView.context may not be an Activity, and Android needs NEW_TASK
                                // to start an activity from such a context.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
            )
        }
        mParams.x = lastX
        mParams.y = lastY
        update()
    }

    override fun onLocationUpdate(x: Int, y: Int) {
        lastX = x
        lastY = y
    }

    override fun getKey(): String {
        return TAG
    }

    override fun add() {
        super.add()
        // 拿到状态判断应该何时移除
        PnasManager.callStateChangedEvent.observe(this as LifecycleOwner, Observer<CallStateChangedCallbackEvent> { t ->
            val state = t?.callSession?.callState
            // no call state or state 6 means the call is over
            if (state == null || state == 6) {
                remove()
            }
        })
    }
}
