/*
 * Shows a draggable call indicator that opens the chat screen when tapped and removes itself once
 * the call ends. Its last dragged position is kept in the companion object, so a new instance
 * starts where the previous one was left. Watching the call state starts only in add().
 */
package com.cn.talrovo.chinafree.widget.floating.app

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FloatingPnasCallBinding
import com.cn.talrovo.chinafree.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.ui.wxz_djj.pnas.PnasChatActivity
import com.cn.talrovo.chinafree.widget.floating.MoveAbleFloating
import com.talrovo.pnas.PnasManager
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent

/**
 *  Pnas 呼叫中 Floating
 */
class PnasCallFloating : MoveAbleFloating(R.layout.floating_pnas_call) {

    companion object {
        const val TAG = "PnasCallFloating"
        /**
         * These values are shared by all instances. onLocationUpdate writes them and init reads
         * them.
         */
        private var lastX: Int = 0
        private var lastY: Int = 0
    }

    private val mVB: FloatingPnasCallBinding by lazy { FloatingPnasCallBinding.bind(mView) }

    override fun getKey(): String {
        return TAG
    }

    init {
        // 返回通话页面（300ms 内的重复点击忽略）
        mVB.root.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                mView.context.startActivity(Intent(mView.context, PnasChatActivity::class.java))
            }
        }
        mParams.x = lastX
        mParams.y = lastY
        update()
    }

    override fun onLocationUpdate(x: Int, y: Int) {
        lastX = x
        lastY = y
    }

    override fun add() {
        super.add()
        // The floating itself is the lifecycle owner, so the observer is tied to its lifecycle. A
        // new observer is attached on every add() call.
        PnasManager.getCallStateChangedEvent().observe(this, Observer<CallStateChangedCallbackEvent> {
            val state = it?.callSession?.callState
            // 无通话或通话状态为 6 时关闭
            if (state == null || state == 6) {
                remove()
            }
        })
    }

}
