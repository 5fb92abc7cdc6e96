/*
 * Shows a list of personnel records from the view model, lets the user select one row at a time,
 * and starts add, update or delete actions from that selection. The selection is kept only in the
 * view model's checkData: a row tap writes to it, and the checkData observer flips the isChecked
 * flags on the adapter rows and redraws them. The data, addedData and deleteRy streams replace,
 * extend or shrink the adapter list. Update and delete read checkData, so they do nothing useful
 * until a row is selected.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjPersonalUpdateBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjUpdatePersonalBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.view_model.DJPersonalViewModel
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.haoge.easyandroid.easy.EasyToast

class DjPersonalUpdateActivity :
    WxBaseActivity<ActivityDjPersonalUpdateBinding>() {


    /**
     * Scoped to this activity, so the loaded list and the selection outlive a configuration
     * change.
     */
    private val mVM by viewModels<DJPersonalViewModel>()
    private val mAdapter by lazy {
        // Each row wraps a person in a CheckItem whose isChecked flag drives the highlight, so the
        // flag must be kept in step with checkData.
        object : BaseVBAdapter<ItemDjUpdatePersonalBinding, CheckItem<Ryxx>>() {
            @SuppressLint("SetTextI18n")
            override fun convert(
                holder: BaseVBViewHolder<ItemDjUpdatePersonalBinding>,
                item: CheckItem<Ryxx>
            ) {
                holder.vb.run {
                    // Name, status and post fall back to placeholder text when the wrapped data or
                    // the field is null.
                    name.text = item.data?.mc ?: "未知名称"
                    status.text = item.data?.ztmc ?: "未知状态"
                    zdy.text = item.data?.gwmc ?: "未知岗位"
                    phoneNum.text = item.data?.lxdh
                    // Rebinding sets both branches fully, so a recycled view never keeps the
                    // highlight of the row it showed before.
                    if (item.isChecked) {
                        root.delegate.backgroundColor = 0xFFF0F5FF.toInt()
                        root.delegate.strokeColor = 0xFF93BAFF.toInt()
                        root.delegate.strokeWidth = 1.dp2px()
                    } else {
                        root.delegate.backgroundColor = Color.WHITE
                        root.delegate.strokeColor = Color.TRANSPARENT
                        root.delegate.strokeWidth = 0
                    }
                    root.setOnClickListener {
                        // Taps less than 300 ms after the last accepted tap on this view are
                        // dropped; taps at 1000 ms and 1200 ms accept only the first, since the
                        // time is stored only when a tap is accepted.
                        if (SystemClock.elapsedRealtime() - root.lastClickTime < 300) {
                            return@setOnClickListener
                        }
                        root.lastClickTime = SystemClock.elapsedRealtime()

                        // Tapping the selected item clears the selection
                        mVM.checkData.value = if (item.isChecked) null else item.data

                    }
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            listGroup.recyclerView.run {
                layoutManager = LinearLayoutManager(this@DjPersonalUpdateActivity)
                adapter = mAdapter
                setDefaultOffsets()
            }
            add.setOnClickListener {
                if (SystemClock.elapsedRealtime() - add.lastClickTime < 300) {
                    return@setOnClickListener
                }
                add.lastClickTime = SystemClock.elapsedRealtime()
                // Opens the add screen without a person, while the update button passes the
                // selected one.
                DjPersonalAddActivity.start(this@DjPersonalUpdateActivity)
            }
            update.setOnClickListener {
                if (SystemClock.elapsedRealtime() - update.lastClickTime < 300) {
                    return@setOnClickListener
                }
                update.lastClickTime = SystemClock.elapsedRealtime()
                // Without a selection, only a toast is shown.
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要更新的人员")
                } else {
                    DjPersonalAddActivity.start(
                        this@DjPersonalUpdateActivity,
                        mVM.checkData.value
                    )
                }
            }
            delete.setOnClickListener {
                if (SystemClock.elapsedRealtime() - delete.lastClickTime < 300) {
                    return@setOnClickListener
                }
                delete.lastClickTime = SystemClock.elapsedRealtime()
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要删除的人员")
                } else {
                    AlertPopupView(this@DjPersonalUpdateActivity).apply {
                        title = "提示"
                        // The prompt names the person selected when the popup is built.
                        content = "是否删除人员${mVM.checkData.value!!.mc}"
                        // Deletion runs only after confirmation, and its result comes back through
                        // the deleteRy observer.
                        onSureClick = {
                            mVM.deleteRy()
                        }
                        open()
                    }
                }

            }

            // Pull-to-refresh reloads the list, and the spinner is stopped by the loadingStatus
            // observer.
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }
        }
    }

    /**
     * The list is fetched again each time the screen returns to the foreground, including after
     * coming back from the add screen.
     */
    override fun onResume() {
        super.onResume()
        mVM.loadData()
    }

    override fun observer() {
        super.observer()
        mVM.run {
            data.observe(this@DjPersonalUpdateActivity) {
                // setList replaces every row, so the new wrappers start out unchecked unless
                // toCheckData marks them.
                mAdapter.setList(mVM.toCheckData(it))
            }
            addedData.observe(this@DjPersonalUpdateActivity) {
                // Appends new rows to the end instead of reloading the whole list.
                mAdapter.addData(mVM.toCheckData(it))
            }
            loadingStatus.observe(this@DjPersonalUpdateActivity) {
                // Only status 0 stops the refresh spinner, and other values leave it running.
                if (it == 0) {
                    mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
            deleteRy.observe(this@DjPersonalUpdateActivity) {
                // The row is found by id, not by object identity, because the list items are
                // CheckItem wrappers built from the loaded data. A person no longer listed is
                // not removed.
                val index = mAdapter.data.indexOfFirst { row ->
                    row.data!!.id == it.id
                }
                // A person who is no longer listed is ignored rather than removed.
                if (index != -1) {
                    mAdapter.removeAt(index)
                }
            }
            checkData.observe(this@DjPersonalUpdateActivity) {
                // First clears the old highlight if it belongs to a different id. With A selected
                // and B tapped, A is unchecked and B checked. Tapping B again sets null, so B is
                // unchecked.
                mAdapter.data.firstOrNull { it.isChecked }?.run {
                    if (this.data?.id != it?.id) {
                        this.isChecked = false
                        mAdapter.notifyItemChanged(mAdapter.getItemPosition(this))
                    }
                }
                // Then highlights the row whose id matches the new selection and redraws only that
                // position.
                mAdapter.data.firstOrNull { row ->
                    row.data?.id == it?.id
                }?.run {
                    this.isChecked = true
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(this))
                }
            }
        }
    }
}
