/*
 * A test screen for PnasManager: onCreate starts and binds the service, initView wires the
 * controls to login, call, video call, accept, hang-up and push-to-talk actions, and observe
 * mirrors the manager's live data into the account field, the group label, the group list and the
 * call panel. GroupAdapter lists groups and, on tap, passes the group's groupGdn to
 * setStandbyGroup. Observers are tied to this activity's lifecycle.
 */
package com.talrovo.pnas

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovo.pnas.databinding.ActivityTestPnasBinding
import com.syvivel.api.TrunkingCallSession
import com.syvivel.api.TrunkingGroupContact

class TestPnasActivity : FragmentActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate, so initView and observe can
     * use the views afterwards.
     */
    private val mVb: ActivityTestPnasBinding by lazy { ActivityTestPnasBinding.inflate(layoutInflater) }
    val mAdapter = GroupAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mVb.root)
        PnasManager.startAndBindService()
        initView()
        observe()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        var pocNum = intent.getStringExtra("pocNum")
        // A missing or empty "pocNum" extra falls back to "12345678" as the prefilled user number.
        if(TextUtils.isEmpty(pocNum)) pocNum = "12345678"
        mVb.userNum.setText(pocNum)
        mVb.list.layoutManager = LinearLayoutManager(this)
        mVb.list.adapter = mAdapter
        mVb.login.setOnClickListener {
            PnasManager.login(mVb.userNum.text.toString(), "YOUR_PASSWORD")
        }
        mVb.call.setOnClickListener {
            PnasManager.call(mVb.callNum.text.toString())
        }
        mVb.btnAccept.setOnClickListener {
            PnasManager.acceptCall()
        }
        mVb.btnHangup.setOnClickListener {
            PnasManager.hangupActiveCall()
        }
        mVb.callVideo.setOnClickListener {
            PnasManager.call(mVb.callNum.text.toString(), true)
        }

        // ACTION_DOWN starts talking and UP or CANCEL stops it, so a cancelled gesture still ends
        // the talk; other actions such as MOVE are ignored.
        mVb.ptt.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mVb.ptt.setBackgroundColor(0xFF33FF33.toInt())
                PnasManager.PttDown()

            }
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                mVb.ptt.setBackgroundColor(0xFFFF8272.toInt())
                PnasManager.PttUp()
            }
            // Consuming every event keeps the rest of the gesture, including the UP, coming to
            // this listener.
            return@setOnTouchListener true
        }


    }

    @SuppressLint("SetTextI18n")
    private fun observe() {
        mVb.videoView.visibility = View.GONE
        PnasManager.accountName.observe(this) {
            mVb.userNum.setText(it)
        }
        PnasManager.standbyGroupInfoChangedEvent.observe(this) {
            mVb.group.text = "守护组：${it?.trunkingGroupContact?.groupName}"
        }
        PnasManager.groups.observe(this) {
            // Wrapping the value in a new ArrayList goes through the adapter's setter, which
            // redraws the list.
            mAdapter.list = ArrayList(it)
        }
        PnasManager.callStateChangedEvent.observe(this) {
            Log.e("ffffffff", " ${it?.callSession?.callState}")
            // A null event or session makes the comparison false, so the panel shows only for a
            // known session that has not ended.
            mVb.loIncomingCall.isVisible = it?.callSession?.isAfterEnded == false
            if (mVb.loIncomingCall.isVisible && it?.callSession != null) {
                setCallSession(it.callSession)
            }
        }
    }

    private fun setCallSession(cs: TrunkingCallSession) {
        mVb.tvCallInfo.text = "${cs.remoteContact}:${cs.callState}"
        // Accept is enabled only for an incoming call that is not yet confirmed, e.g. a ringing
        // incoming call.
        mVb.btnAccept.isEnabled = cs.isIncoming && cs.isBeforeConfirmed
        mVb.videoView.visibility = View.GONE
    }


    class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var list = ArrayList<TrunkingGroupContact>()
            set(value) {
                // Any assignment replaces the whole list and refreshes every row.
                field = value; notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pnas_group, parent, false)
            ) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.text).text = list[position].groupName
            holder.itemView.setOnClickListener {
                PnasManager.setStandbyGroup(list[position].groupGdn)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }


    }
}
