/*
 * Shows a searchable, pageable list of vehicles in which one can be selected, then added, updated
 * or deleted. The list and selection state live in DJClViewModel: the `data` LiveData replaces the
 * list, `addedData` appends a page, `loadingStatus` stops the spinners, `checkData` holds the
 * selected vehicle, and `deleteCl` reports a removed one. Row clicks and the update and delete
 * buttons only read or write `checkData`. The observer on `checkData` moves the highlight between
 * rows.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjClUpdateBinding
import com.cn.talrovo.chinafree.databinding.ItemDjUpdatePersonalBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.dispatch.model.CheckItem
import com.cn.talrovo.chinafree.ui.dispatch.model.Clxx
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJClViewModel
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.haoge.easyandroid.easy.EasyToast

/**
 * desc: 登记车辆更新
 */
class DjClUpdateActivity : DJBaseActivity<ActivityDjClUpdateBinding>() {

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen returns to the foreground, so the list is fetched again
        // after coming back from DjClAddActivity.
        mVM.loadData()
    }

    private val mVM: DJClViewModel by viewModels()

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjUpdatePersonalBinding, CheckItem<Clxx>>(
        ), LoadMoreModule {

            override fun convert(
                holder: BaseVBViewHolder<ItemDjUpdatePersonalBinding>,
                item: CheckItem<Clxx>
            ) {
                holder.vb.run {
                    name.text = item.data?.cphm ?: "未知名称"
                    status.text = item.data?.ztmc ?: "未知状态"
                    zdy.text = item.data?.lxmc ?: "未知类型"
                    phoneNum.text = item.data?.djmc ?: null
                    photo.setImageResource(R.mipmap.icon_cl)

                    // Recycled rows can carry an old highlight, so both branches set the fill,
                    // stroke color and stroke width: light blue with a 1dp blue stroke when
                    // selected, and white with no stroke otherwise.
                    if (item.isChecked) {
                        root.delegate.backgroundColor = 0xFFF0F5FF.toInt()
                        root.delegate.strokeColor = 0xFF93BAFF.toInt()
                        root.delegate.strokeWidth = dp2px(1)
                    } else {
                        root.delegate.backgroundColor = Color.WHITE
                        root.delegate.strokeColor = Color.TRANSPARENT
                        root.delegate.strokeWidth = 0
                    }

                    root.singleClick {
                        // Tapping the selected row clears the selection and tapping any other row
                        // selects it; the visible highlight changes only through the checkData
                        // observer.
                        mVM.checkData.value = if (item.isChecked) null else item.data
                    }
                }
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }

            searchView.hideDateView()
            searchView.setOnSearch { mVM.search(it.text) }


            listGroup.recyclerView.run {
                layoutManager = LinearLayoutManager(this@DjClUpdateActivity)
                adapter = mAdapter
                // With this off, load-more is not triggered when the first page does not fill the
                // screen.
                mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                setDefaultOffsets()
                mAdapter.loadMoreModule.setOnLoadMoreListener { mVM.loadMore() }
            }

            add.singleClick {
                DjClAddActivity.start(this@DjClUpdateActivity)
            }

            update.singleClick {
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要更新的车辆")
                } else {
                    // The selected vehicle is passed along so DjClAddActivity opens with it for
                    // editing rather than as a new entry.
                    DjClAddActivity.start(this@DjClUpdateActivity, mVM.checkData.value)
                }
            }

            delete.singleClick {
                if (mVM.checkData.value == null) {
                    EasyToast.DEFAULT.show("请选择要删除的车辆")
                } else {
                    val value = mVM.checkData.value!!
                    // The first callback, for dismissing the dialog, does nothing; the second
                    // confirms and asks the view model to delete, and the row is removed later by
                    // the deleteCl observer.
                    AlertDialogUtil.alertTips(
                        this@DjClUpdateActivity, "提示", "是否删除车辆${value.cphm}",
                        {},
                        {
                            mVM.deleteCl()
                        })
                }
            }



            listGroup.refreshLayout.setOnRefreshListener { mVM.loadData() }
        }
    }


    override fun observer() {
        super.observer()

        // A full load replaces every row, while a load-more page is appended after the current
        // rows.
        mVM.data.observe(this) { mAdapter.setList(mVM.toCheckData(it)) }
        mVM.addedData.observe(this) { mAdapter.addData(mVM.toCheckData(it)) }
        mVM.loadingStatus.observe(this) {
            // 0 means loading has finished
            if (it == 0) {
                mViewBinding.listGroup.refreshLayout.run {
                    // Both indicators are stopped because either a pull-to-refresh or a load-more
                    // may have started the request.
                    isRefreshing = false
                }
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        mVM.checkData.observe(this) {
            // The old highlight is cleared when the selection becomes null or a different vehicle.
            // For example, with A selected, tapping B unchecks and redraws A, then the next step
            // checks B.
            val old = mAdapter.data.firstOrNull { it.isChecked }
            if (old != null && (it == null || !it.isSameCl(old.data))) {
                old.isChecked = false
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(old))
            }

            mAdapter.data.firstOrNull { row -> row.data?.isSameCl(it) == true }?.apply {
                isChecked = true
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(this))
            }
        }

        mVM.deleteCl.observe(this) {
            // The removed vehicle is matched to its row by id.
            val position = mAdapter.data.indexOfFirst { row -> row.data?.id == it?.id }
            mAdapter.removeAt(position)
        }

    }
}
