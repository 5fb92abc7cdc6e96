/*
 * Shows a searchable, pageable list of vehicles from DJClViewModel, where one row can be selected
 * and then edited or deleted. The view model holds the full list, appended pages, loading status,
 * selected vehicle and deleted vehicle as observable values. The activity forwards search,
 * refresh, load-more and delete actions to it and applies each emitted value to the adapter.
 * Selection lives only in checkData: a row tap sets or clears it, and its observer moves the
 * isChecked flag between rows.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjClUpdateBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjUpdatePersonalBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.view_model.DJClViewModel
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.haoge.easyandroid.easy.EasyToast

/**
 * description ：车辆更新/新增
 */
class DjClUpdateActivity : WxBaseActivity<ActivityDjClUpdateBinding>() {

    private val mVM: DJClViewModel by viewModels()

    private val mAdapter: DjClUpdateActivity.ClAdapter by lazy { ClAdapter() }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits made in DjClAddActivity appear when the user comes back.
        mVM.loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(mViewBinding) {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // 搜索
            searchView.hideDateView()
            searchView.onSearch = { mVM.search(it.text) }
            // 车辆列表
            with(listGroup.recyclerView) {
                layoutManager = LinearLayoutManager(this@DjClUpdateActivity)
                adapter = mAdapter
                // A first page that does not fill the screen will not trigger loadMore.
                mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                setDefaultOffsets()
                // 加载更多
                mAdapter.loadMoreModule.setOnLoadMoreListener { mVM.loadMore() }
            }
            // 添加
            add.singleClick(time = 300) { DjClAddActivity.start(this@DjClUpdateActivity) }
            // 编辑
            update.singleClick(time = 300) {
                // Edit and delete both depend on the current checkData value, so nothing opens
                // until a row has been tapped.
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要更新的车辆")
                } else {
                    DjClAddActivity.start(this@DjClUpdateActivity, mVM.checkData.value)
                }
            }
            // 删除
            delete.singleClick(time = 300) {
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要删除的车辆")
                } else {
                    val alertPopup = AlertPopupView(this@DjClUpdateActivity)
                    alertPopup.title = "提示"
                    // The non-null assertion relies on the null check just above.
                    alertPopup.content = "是否删除车辆${mVM.checkData.value!!.cphm}"
                    // Deletion happens only after confirmation, and the row itself is removed
                    // later by the deleteCl observer.
                    alertPopup.onSureClick = {
                        mVM.deleteCl()
                    }
                    alertPopup.open()
                }
            }
            // 下拉刷新
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }

        }

    }

    override fun observer() {
        super.observer()
        mVM.data.observe(this) {
            // setList replaces every row, while addedData below appends one page to the rows
            // already shown.
            mAdapter.setList(mVM.toCheckData(it))
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(mVM.toCheckData(it))
        }
        mVM.loadingStatus.observe(this) {
            // Only status 0 stops the refresh spinner and the load-more footer; any other value
            // leaves them running.
            if (it == 0) {
                mViewBinding.listGroup.refreshLayout.isRefreshing = false
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        // Uses two passes. Suppose row A is checked and B is tapped: the first loop finds A, which
        // is not the same vehicle as B, and unchecks it. The second loop then finds B and checks
        // it. When data is null, the checked row is always cleared.
        mVM.checkData.observe(this) { data ->
            var current: CheckItem<Clxx>? = null
            for (it in mAdapter.data) {
                if (it.isChecked) {
                    current = it
                    break
                }
            }
            // If the emitted vehicle matches the one already checked, the flag is kept and that
            // row is not redrawn.
            if (current != null && (data == null || !data.isSameCl(current.data))) {
                current.isChecked = false
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(current))
            }
            var select: CheckItem<Clxx>? = null
            for (it in mAdapter.data) {
                // Only the first row matching the vehicle is marked.
                if (it.data?.isSameCl(data) == true) {
                    select = it
                    break
                }
            }
            if (select != null) {
                select.isChecked = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(select))
            }
        }
        // If no row's id matches the removed vehicle, position stays -1 and nothing is
        // removed.
        mVM.deleteCl.observe(this) {
            var position = -1
            for ((index, item) in mAdapter.data.withIndex()) {
                if (item.data?.id == it?.id) {
                    position = index
                    break
                }
            }
            if (position >= 0) mAdapter.removeAt(position)
        }
    }


    /**
     * Declared as an inner class so row taps can write to mVM.
     */
    private inner class ClAdapter :
        BaseVBAdapter<ItemDjUpdatePersonalBinding, CheckItem<Clxx>>(), LoadMoreModule {
        override fun convert(
            holder: BaseVBViewHolder<ItemDjUpdatePersonalBinding>,
            item: CheckItem<Clxx>
        ) {
            with(holder.vb) {
                name.text = item.data?.cphm ?: "未知名称"
                status.text = item.data?.ztmc ?: "未知状态"
                zdy.text = item.data?.lxmc ?: "未知类型"
                phoneNum.text = item.data?.djmc
                photo.setImageResource(R.mipmap.icon_cl)
                // The label is shown only when btzt is "1", so the "not stopped" text never
                // actually appears.
                btzt.text = if ("1" == item.data?.btzt) "已报停" else "未报停"
                btzt.setVisibility("1" == item.data?.btzt)
                // 可选择的布局
                if (item.isChecked) {
                    // Both branches set all three style values, because recycled views would
                    // otherwise keep a checked style.
                    root.delegate.setBackgroundColor(0xffF0F5FF.toInt())
                    root.delegate.setStrokeColor(0xff93BAFF.toInt())
                    root.delegate.setStrokeWidth(dp2px(1))
                } else {
                    root.delegate.setBackgroundColor(Color.WHITE)
                    root.delegate.setStrokeColor(0)
                    root.delegate.setStrokeWidth(0)
                }
                root.singleClick(time = 300) {
                    // This does not touch isChecked. Tapping the checked row clears the selection,
                    // and tapping any other row selects it, with the redraw left to the checkData
                    // observer.
                    mVM.checkData.value = if (item.isChecked) null else item.data
                }
            }
        }
    }

}
