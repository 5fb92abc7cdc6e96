/*
 * Shows a list of person records, lets the user pick one, and runs add, update or delete on that
 * pick. The view model holds the shared state. Its data and addedData streams fill the adapter,
 * checkData holds the single current pick, and deleteRy reports a removed record. Item taps only
 * write checkData; the checkData observer then moves the isChecked flag and redraws the affected
 * rows, so the highlight and the selection stay in step. The list reloads on each resume and on
 * pull-to-refresh.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.databinding.ActivityDjPersonalUpdateBinding
import com.cn.talrovo.chinafree.databinding.ItemDjUpdatePersonalBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJPersonalViewModel
import com.cn.talrovo.chinafree.widget.AlertPopupView
import com.haoge.easyandroid.easy.EasyToast

class DjPersonalUpdateActivity : DJBaseActivity<ActivityDjPersonalUpdateBinding>() {

    internal val mVM: DJPersonalViewModel by viewModels()

    /**
     * Built once on first access and reused across loads. Each row wraps a record in CheckItem, so
     * the checked flag travels with its row.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjUpdatePersonalBinding, CheckItem<Ryxx>>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjUpdatePersonalBinding>,
                item: CheckItem<Ryxx>
            ) {
                holder.vb.apply {
                    // Null name, status and post fields get fixed placeholder texts. lxdh is set
                    // as is, so a null leaves phoneNum empty.
                    name.text = item.data?.mc ?: "未知名称"
                    status.text = item.data?.ztmc ?: "未知状态"
                    zdy.text = item.data?.gwmc ?: "未知岗位"
                    phoneNum.text = item.data?.lxdh
                    root.apply {
                        val delegate = root.delegate
                        if (item.isChecked) {
                            // These ARGB literals are Long in Kotlin because they exceed
                            // Int.MAX_VALUE; toInt keeps the 32 bits as a color int. The unchecked
                            // branch resets all three values because holders are recycled and
                            // would otherwise keep an earlier row's highlight.
                            delegate.backgroundColor = 0xFFF0F5FF.toInt()
                            delegate.strokeColor = 0xFF93BAFF.toInt()
                            delegate.strokeWidth = dp2px(1)
                        } else {
                            delegate.backgroundColor = 0xFFFFFFFF.toInt()
                            delegate.strokeColor = 0
                            delegate.strokeWidth = 0
                        }
                        // Clicking a selected item clears the selection, otherwise selects it
                        setOnClickListener {
                            // Per-view debounce: a tap counts only if at least 300 ms have passed
                            // since the last accepted one. For example, taps at 0 and 250 ms give
                            // one action, and a third at 320 ms gives another. Writing checkData
                            // does not touch isChecked here; the checkData observer does that.
                            if (SystemClock.elapsedRealtime() - root.lastClickTime >= 300) {
                                root.lastClickTime = SystemClock.elapsedRealtime()
                                mVM.checkData.value = if (item.isChecked) null else item.data
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            listGroup.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DjPersonalUpdateActivity)
                adapter = mAdapter
                setDefaultOffsets()
            }
            add.setOnClickListener {
                if (SystemClock.elapsedRealtime() - add.lastClickTime >= 300) {
                    add.lastClickTime = SystemClock.elapsedRealtime()
                    DjPersonalAddActivity.start(this@DjPersonalUpdateActivity)
                }
            }
            update.setOnClickListener {
                if (SystemClock.elapsedRealtime() - update.lastClickTime >= 300) {
                    update.lastClickTime = SystemClock.elapsedRealtime()
                    // Update and delete both need a selection. Without one, only a toast is shown
                    // and nothing opens.
                    if (mVM.checkData.value == null) {
                        EasyToast.DEFAULT.show("请选择要更新的人员")
                    } else {
                        DjPersonalAddActivity.start(this@DjPersonalUpdateActivity, mVM.checkData.value)
                    }
                }
            }
            delete.setOnClickListener {
                if (SystemClock.elapsedRealtime() - delete.lastClickTime >= 300) {
                    delete.lastClickTime = SystemClock.elapsedRealtime()
                    if (mVM.checkData.value == null) {
                        EasyToast.DEFAULT.show("请选择要删除的人员")
                    } else {
                        val pop = AlertPopupView(this@DjPersonalUpdateActivity)
                        pop.setTitle("提示")
                        // The !! holds because the null check above ran in the same click.
                        pop.setContent("是否删除人员${mVM.checkData.value!!.mc}")
                        pop.setOnSureClick {
                            // The row is not removed here. It is removed when deleteRy emits and
                            // its observer finds the matching id.
                            mVM.deleteRy()
                        }
                        pop.open()
                    }
                }
            }
            listGroup.refreshLayout.apply {
                setOnRefreshListener {
                    mVM.loadData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after returning from
        // DjPersonalAddActivity.
        mVM.loadData()
    }

    override fun observer() {
        super.observer()
        mVM.data.observe(this) {
            mAdapter.setList(mVM.toCheckData(it))
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(mVM.toCheckData(it))
        }
        mVM.loadingStatus.observe(this) {
            // Only status 0 stops the refresh spinner; other values leave it running.
            if (it == 0) {
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
            }
        }
        mVM.deleteRy.observe(this) {
            // Finds the deleted person by id. If no row matches, index is -1 and nothing is
            // removed. Rows with null data throw here.
            val index = mAdapter.data.indexOfFirst { row ->
                row.data!!.id == it.id
            }
            if (index != -1) {
                mAdapter.removeAt(index)
            }
        }
        mVM.checkData.observe(this) {
            // Two passes. The first clears the currently checked row if its id differs from the
            // new pick; the second marks the row whose id matches. For example, with B checked and
            // A tapped, B is cleared and A is set, and both rows are redrawn. Tapping A again sets
            // null, so A's id no longer matches and A is cleared.
            mAdapter.data.firstOrNull { ck ->
                ck.isChecked
            }?.also { old ->
                if (old.data?.id != it?.id) {
                    old.isChecked = false
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(old))
                }
            }

            mAdapter.data.firstOrNull { ck ->
                ck.data?.id == it?.id
            }?.also {
                it.isChecked = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(it))
            }

        }
    }
}
