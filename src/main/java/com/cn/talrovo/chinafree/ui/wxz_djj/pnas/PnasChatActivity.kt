/*
 * Shows the PNAS call screen and keeps it in step with call-state events. The companion holds
 * process-wide state: observePnas registers PnasCallStateObserver, which calls start on ringing
 * and feeds startTime for the call timer. isStart blocks duplicate launches; it is set in onCreate
 * and cleared in onDestroy. The floating call window is removed while this screen lives and is
 * re-added when the screen is destroyed.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.pnas

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityPnasChatBinding
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.widget.floating.FloatingManager
import com.cn.talrovo.chinafree.widget.floating.app.PnasCallFloating
import com.talrovo.pnas.PnasManager
import com.haoge.easyandroid.easy.EasyToast
import com.syvivel.api.TrunkingCallSession
import com.syvivel.pnaslibraryapi.PnasCallUtil
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager

class PnasChatActivity : CoreBaseActivity() {

    private val mVB by lazy { ActivityPnasChatBinding.bind(findViewById(com.talrovo.pnas.R.id.root)) }

    //region init methods

    companion object {
        private var isObserve = false
        private var isStart = false
        var startTime = MutableLiveData(0L)
        fun observePnas() {
            // The guard keeps observeForever from registering the same observer twice; it is never
            // unregistered, so it listens for the process lifetime.
            if (isObserve) return;isObserve = true
            PnasManager.callStateChangedEvent.observeForever(PnasCallStateObserver)
        }

        fun start() {
            val activity = AppManager.currentActivity()
            // Returns before launching when a screen is already running or being started, so
            // repeated ringing events open only one.
            if (isStart) return;isStart = true
            activity.startActivity(Intent(activity, PnasChatActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStart = true
        FloatingManager.getInstance().getFloating("PnasCallFloating")?.remove()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the next ringing event can open a fresh screen.
        isStart = false
        PnasCallFloating().add()

    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
            R.layout.activity_pnas_chat

    override fun initView() {
        mVB.off.singleClick(300) {
            PnasManager.hangupActiveCall()
        }
        mVB.accept.singleClick(300) {
            PnasManager.acceptCall()
        }
        mVB.close.singleClick(300) { onBackPressed() }
        mVB.switchCamera.singleClick(300) { PnasCallUtil.getInstance().switchCamera() }
        PnasManager.callStateChangedEvent.observe(this, Observer {
            // A missing session means the call is gone, so the screen shows a toast and closes.
            if (it?.callSession == null) {
                onCallFinish()
                return@Observer
            }
            val state = it.callSession.callState
            setCallSession(it.callSession)
            // Accept is shown only for an incoming call that is not yet confirmed, and its icon
            // follows the call type.
            mVB.accept.setVisibility(
                it.callSession.run { this?.isIncoming == true && isBeforeConfirmed }
            )
            mVB.accept.setImageResource(
                if (it.callSession.isVideoCall) {
                    R.mipmap.chat_video_call
                } else {
                    R.mipmap.chat_voice_call
                }
            )
            // 6：通话已结束
            if (state == 6) {
                onCallFinish()
            }
        })
        // A positive start time shows the timer, and each refresh displays now minus that start; 0
        // hides it.
        startTime.observe(this, Observer {
            mVB.time.setVisibility(it > 0)
            mVB.time.setOnRefresh {
                val t = System.currentTimeMillis() - it
                mVB.time.text = getTimeText(t)
            }
        })
    }

    /**
     * Formats elapsed milliseconds as minutes:seconds, each padded to two digits; for example,
     * 125000 ms is 2 min 5 s, giving "02:05". Minutes are not capped, so 100 minutes gives
     * "100:00".
     */
    private fun getTimeText(t: Long): String {//计时转换
        val minutes = t / 1000 / 60
        var sb = "$minutes"
        if (minutes < 10) {
            sb = "0" + sb
        }// 分
        sb += ":"
        val second = t / 1000 % 60
        if (second < 10) {
            sb += "0$second"
        } else {
            sb += second
        }// 秒
        return sb
    }

    private fun onCallFinish() {
        EasyToast.DEFAULT.show("通话已结束")
        finish()
    }

    private fun setCallSession(cs: TrunkingCallSession) {
        showAcceptOperView(cs.isIncoming && cs.isBeforeConfirmed)
        mVB.title.text = cs.caller.toString()
        // Outgoing unconfirmed calls show a waiting text, incoming unconfirmed calls an invitation
        // naming video or voice, and confirmed calls show that the call is established.
        when {
            !cs.isIncoming && cs.isBeforeConfirmed -> mVB.describe.text = "正在等待对方接收邀请..."
            cs.isBeforeConfirmed -> mVB.describe.text =
                    "邀请你进行${if (cs.isVideoCall) "视频" else "语音"}通话"
            else -> mVB.describe.text = "呼叫已建立"
        }
        mVB.videoGroup.setVisibility(cs.isVideoCall && cs.callState == 5)
        mVB.switchCamera.setVisibility(cs.isVideoCall && cs.callState == 5)
    }

    private fun showAcceptOperView(isShow: Boolean) {// 接听操作
    }

    //endregion
}
