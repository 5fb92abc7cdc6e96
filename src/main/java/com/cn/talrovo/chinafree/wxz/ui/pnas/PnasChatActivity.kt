/*
 * Shows a full-screen call UI for calls reported by PnasManager. observePnas installs a single
 * process-wide observer. On call state 2 it launches this activity from the current foreground
 * activity. It also sets startTime to the current time on state 5 and to 0 on any other state.
 * While open, the activity redraws the caller, prompt text, accept button and video controls from
 * each state event, shows elapsed time from startTime, and finishes on state 6 or on an event
 * without a session. Creating the activity removes the floating call window, and destroying it
 * adds a new one.
 */
package com.cn.talrovo.chinafree.wxz.ui.pnas

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.ActivityPnasChatBinding
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.widget.floating.FloatingManager
import com.cn.talrovo.chinafree.wxz.widget.floating.FloatingWindow
import com.cn.talrovo.chinafree.wxz.widget.floating.app.PnasCallFloating
import com.talrovo.pnas.PnasManager
import com.haoge.easyandroid.easy.EasyToast
import com.syvivel.api.TrunkingCallSession
import com.syvivel.pnaslibraryapi.PnasCallUtil
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager

class PnasChatActivity : CoreBaseActivity() {

    companion object {
        /**
         * Guards against registering the forever observer twice; nothing resets it, so only the
         * first observePnas call has any effect.
         */
        private var isObserve = false
        private var isStart = false
        /**
         * Epoch millis of the last state-5 event, or 0 after any other state. postValue lets the
         * observer update it from any thread, and the screen shows the timer only while it is
         * positive.
         */
        var startTime: MutableLiveData<Long> = MutableLiveData(0L)
        fun observePnas() {
            if (isObserve) return
            isObserve = true
            val stateObserver = object : Observer<CallStateChangedCallbackEvent> {
                override fun onChanged(t: CallStateChangedCallbackEvent?) {
                    t?.callSession?.let {
                        val state: Int = it.callState
                        if (state == 2) {
                            start()
                        }
                        if (state == 5) {
                            startTime.postValue(System.currentTimeMillis())
                        } else
                            startTime.postValue(0L)
                    }
                }
            }
            // observeForever has no lifecycle owner, so this observer stays registered for the
            // rest of the process.
            PnasManager.callStateChangedEvent.observeForever(stateObserver)
        }

        fun start() {
            val currentActivity = AppManager.currentActivity()
            // isStart is set here before the activity exists, set again in onCreate and cleared in
            // onDestroy. Repeated state-2 events therefore open at most one screen until it is
            // destroyed.
            if (isStart) return
            isStart = true
            val intent = Intent(currentActivity, PnasChatActivity::class.java)
            currentActivity.startActivity(intent)
        }

    }

    /**
     * Binds lazily against the root view, so it must first be touched only after the base class
     * has set the layout from initContentView.
     */
    private val mVB: ActivityPnasChatBinding by lazy {
        ActivityPnasChatBinding.bind(findViewById<View>(R.id.root))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also covers launches that did not go through start().
        isStart = true
        val floatingWindow: FloatingWindow? =
            FloatingManager.instance.getFloating("PnasCallFloating")
        if (floatingWindow != null) {
            floatingWindow.remove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isStart = false
        // Runs on every destroy, including after the call ends, so a fresh floating window is
        // added each time the screen closes.
        PnasCallFloating().add()
    }

    override fun initView() {
        mVB.off.singleClick(300) {
            PnasManager.hangupActiveCall()
        }
        mVB.accept.singleClick(300) {
            PnasManager.acceptCall()
        }
        mVB.close.singleClick(300) {
            onBackPressed()
        }
        mVB.switchCamera.singleClick(300) {
            PnasCallUtil.getInstance().switchCamera()
        }
        PnasManager.callStateChangedEvent.observe(this, object : Observer<CallStateChangedCallbackEvent> {
            override fun onChanged(t: CallStateChangedCallbackEvent?) {
                if (t != null && t.callSession != null) {
                    val state: Int = t.callSession!!.callState
                    t.callSession?.let {
                        setCallSession(it)
                    }
                    // The accept button appears only for an incoming call that is not yet
                    // confirmed; a null session counts as hidden.
                    val show = t.callSession?.let {
                        it.isIncoming && it.isBeforeConfirmed
                    } ?: false
                    mVB.accept.setVisibility(show)
                    mVB.accept.setImageResource(
                        if (t.callSession?.isVideoCall == true) {
                            R.mipmap.chat_video_call
                        } else {
                            R.mipmap.chat_voice_call
                        }
                    )
                    // State 6 closes the screen, and so does an event with no session.
                    if(state == 6){
                        onCallFinish()
                    }
                } else onCallFinish()

            }

        })
        startTime.observe(this, Observer {
            mVB.time.setVisibility(it > 0)
            // The refresh closure captures this start time. For example, a start 75,000 ms ago
            // renders as 01:15.
            mVB.time.onRefresh = {
                val now = System.currentTimeMillis()
                val timeText = getTimeText(now - it)
                mVB.time.text = timeText
            }
        })
    }


    /**
     * Splits milliseconds into zero-padded minutes and seconds without wrapping into hours. For
     * example, 125,000 ms gives 02:05 and 3,700,000 ms gives 61:40.
     */
    fun getTimeText(t: Long): String {
        val totalSeconds = t / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val timeString = if (minutes < 10) "0$minutes" else minutes.toString()
        return timeString.let {
            if (seconds < 10) "$it:0$seconds" else "$it:$seconds"
        }
    }

    private fun onCallFinish() {
        EasyToast.DEFAULT.show("通话已结束")
        finish()
    }


    private fun setCallSession(cs: TrunkingCallSession) {
        showAcceptOperView(cs.isIncoming && cs.isBeforeConfirmed)
        mVB.title.text = "${cs.caller}"
        // An outgoing unconfirmed call shows the waiting text, an incoming unconfirmed one shows
        // the voice or video invitation, and a confirmed call shows the established text.
        if (!cs.isIncoming && cs.isBeforeConfirmed) {
            //正在等待接听
            mVB.describe.text = "正在等待对方接收邀请..."
        } else if (cs.isBeforeConfirmed) {
            mVB.describe.text = "邀请你进行${if (cs.isVideoCall) "视频" else "语音"}通话"
        } else {
            mVB.describe.text = "呼叫已建立"
        }
        //视频窗口
        mVB.videoGroup.setVisibility(cs.isVideoCall && cs.callState == 5)
        //切换摄像头
        mVB.switchCamera.setVisibility(
            cs.isVideoCall && cs.callState == 5
        )
    }

    private fun showAcceptOperView(isShow: Boolean) {
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pnas_chat
    }
}
