/*
 * Shows a refreshable list of Xcrw tasks and lets the user change a task's status or open its
 * feedback dialogs from each row. DJXcrwVM owns the data. initView wires the RecyclerView and
 * pull-to-refresh to mVM.loadData, and observer feeds whole lists from data and appended items
 * from addedData into the adapter. Status changes go through mVM.xgrwzt, whose callback updates
 * only the row still showing that task. A CmdManager.xcrwztbg event for the user's department also
 * triggers a reload.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjxcrwBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemXcrwBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.manager.CmdManager
import com.cn.talrovo.chinafree.wxz.model.Xcrw
import com.cn.talrovo.chinafree.wxz.model.XgXcrwzt
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.XcrwFkqkDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.XcrwfkListDialog
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.view_model.DJXcrwVM
import com.lxj.xpopup.XPopup

class DJXcrwActivity : WxBaseActivity<ActivityDjxcrwBinding>() {
    internal val mVM: DJXcrwVM by viewModels()

    /**
     * Built lazily, so the anonymous adapter is created on first use in initView. It captures the
     * activity for its popups and for supportFragmentManager.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemXcrwBinding, Xcrw>() {

            override fun convert(holder: BaseVBViewHolder<ItemXcrwBinding>, item: Xcrw) {

                with(holder.vb) {
                    rwmc.text = "任务名称：${item.mc}"
                    rwnr.text = "任务内容：${item.rwnr}"
                    jssj.text = "结束时间：${DateUtils.getGTM2BJFormat(item.end_time)}"
                    kssj.text = "开始时间：${DateUtils.getGTM2BJFormat(item.start_time)}"
                    zt.text = "当前状态：${item.statusMc}"
                    // The row's id is kept on the status view so the asynchronous callback below
                    // can check whether this recycled view still shows the same task before
                    // writing the new status.
                    zt.tag = item.id
                    xgzt.setOnClickListener {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Taps on the same view within 300 ms of the last accepted tap are
                        // ignored. For example, taps at 1000, 1200 and 1300 ms accept the first
                        // and third. lastClickTime is stored per view, so the three buttons are
                        // throttled separately.
                        if (elapsedRealtime - it.lastClickTime >= 300) {
                            it.lastClickTime = elapsedRealtime

                            val statusNames = arrayOf("进行中", "已完成")
                            val statusCodes = arrayOf(XgXcrwzt.ZT_QS, XgXcrwzt.ZT_WC)
                            XPopup.Builder(this@DJXcrwActivity).asCustom(
                                DjBottomListPopupView(
                                    this@DJXcrwActivity,
                                    "选择状态",
                                    arrayOf("签收", "完成")
                                ) {
                                    // The popup's selected index picks from statusCodes and statusNames, so
                                    // both arrays must keep the same order and length as the two
                                    // popup labels: index 0 sends status 1 with "进行中", index 1
                                    // sends status 2 with "已完成".
                                    mVM.xgrwzt(item, statusCodes[it], statusNames[it]) { d ->
                                        if (zt.tag == d.id) {
                                            zt.text = "当前状态：${d.statusMc}"
                                        }
                                    }
                                }
                            ).show()
                        }
                    }

                    fkqk.setOnClickListener {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - it.lastClickTime >= 300) {
                            it.lastClickTime = elapsedRealtime
                            // The whole task is set on the dialog instance after construction and
                            // before show.
                            XcrwFkqkDialog().apply {
                                xcrw = item
                            }.show(supportFragmentManager, "XcrwFkqkDialog")
                        }
                    }

                    fklb.setOnClickListener {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - it.lastClickTime >= 300) {
                            it.lastClickTime = elapsedRealtime
                            // Only the id is handed to this dialog, and a null id is passed as an
                            // empty string.
                            XcrwfkListDialog.newInstance(item.id ?: "")
                                .show(supportFragmentManager, "XcrwfkListDialog")
                        }
                    }
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(mViewBinding) {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            listGroup.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DJXcrwActivity)
                adapter = mAdapter
                setDefaultOffsets()
            }
            // A pull reloads the full list. The spinner is cleared in observer once loadingStatus
            // reports 0.
            listGroup.refreshLayout.setOnRefreshListener { mVM.loadData() }
        }
    }

    override fun observer() {
        super.observer()
        // Loading starts before the observers are attached. LiveData delivers its latest value to
        // an observer once it becomes active, so a result posted in between still reaches the
        // adapter.
        mVM.loadData()
        // data replaces the adapter's whole list, while addedData below appends to it.
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }

        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }

        mVM.loadingStatus.observe(this) {
            // Only status 0 hides the refresh indicator, and other values leave it as it is.
            if (it == 0) {
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
            }
        }

        CmdManager.xcrwztbg.observe(this) {
            // Broadcasts for other departments are ignored. A match reloads the whole list rather
            // than patching a single row.
            if (it.deptId == mVM.userEntity.dept_id){
                mVM.loadData()
            }
        }
    }
}
