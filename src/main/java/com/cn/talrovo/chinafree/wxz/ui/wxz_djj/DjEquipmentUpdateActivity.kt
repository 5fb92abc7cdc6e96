/*
 * Shows a paged, searchable list of equipment types from EquipmentViewModel, with pull-to-refresh,
 * load-more and a button that opens the add screen. initView ties each view action to a view-model
 * call. observer feeds the view model's LiveData back into the adapter: data replaces the list,
 * addedData appends a page, loadingStatus ends the spinners and checkData moves the highlight.
 * Tapping a row opens DjEquipmentPcActivity with that row's zblxbm and zblxmc.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjUpdateEquipmentBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjUpdateEquipmentBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.CheckItem
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.view_model.EquipmentViewModel

class DjEquipmentUpdateActivity : WxBaseActivity<ActivityDjUpdateEquipmentBinding>() {
    private val mVM by viewModels<EquipmentViewModel>()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first start, so entries saved on the add screen
        // appear on return.
        mVM.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // Each item gets an 8dp gap below it.
            listGroup.recyclerView.addItemOffsets { outRect, _, _ ->
                outRect.bottom = 8.dp2px()
            }
            listGroup.recyclerView.layoutManager = LinearLayoutManager(this@DjEquipmentUpdateActivity)
            listGroup.recyclerView.adapter = mAdapter
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.refresh()
            }
            add.singleClick {
                startActivity(Intent(this@DjEquipmentUpdateActivity, DjEquipmentAddActivity::class.java))
            }
            searchGroup.hideDateView()
            searchGroup.onSearch = {
                mVM.search(it.text)
            }
            // When the first page does not fill the screen, load-more is not triggered
            // automatically.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mVM.loadMore()
            }
        }
        // The update button is always hidden on this screen.
        mViewBinding.update.gone()
    }

    override fun observer() {
        super.observer()
        mVM.apply {
            data.observe(this@DjEquipmentUpdateActivity) {
                mAdapter.setList(it)
            }
            addedData.observe(this@DjEquipmentUpdateActivity) {
                mAdapter.addData(it)
            }
            loadingStatus.observe(this@DjEquipmentUpdateActivity) {
                when (it) {
                    // Only status 0 is handled, and it stops both the load-more footer and the
                    // pull-to-refresh spinner. Any other value leaves them running.
                    0 -> {
                        mAdapter.loadMoreModule.loadMoreComplete()
                        mViewBinding.listGroup.refreshLayout.isRefreshing = false
                    }
                }
            }
            // This runs in two passes. The first pass clears the first checked row only when its
            // zblxbm differs, so reselecting the same code does not turn the highlight off and on
            // again. The second pass checks the first row whose code matches. A null equipment
            // matches rows whose data or zblxbm is null.
            checkData.observe(this@DjEquipmentUpdateActivity) { equipment ->
                mAdapter.data.find { it.isChecked }?.let {
                    if (it.data?.zblxbm != equipment?.zblxbm) {
                        it.isChecked = false
                        mAdapter.notifyItemChanged(mAdapter.getItemPosition(it))
                    }
                }
                mAdapter.data.find { it.data?.zblxbm == equipment?.zblxbm }?.let {
                    it.isChecked = true
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(it))
                }
            }
        }
    }

    /**
     * Lazy, so the adapter is created when initView first attaches it to the RecyclerView.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjUpdateEquipmentBinding, CheckItem<Equipment>>(), LoadMoreModule {
            override fun convert(
                holder: BaseVBViewHolder<ItemDjUpdateEquipmentBinding>,
                item: CheckItem<Equipment>
            ) {
                holder.vb.apply {
                    name.text = item.data?.zblxmc.toNoNull()
                    // A null sl is shown as 0.
                    num.text = "${item.data?.sl ?: 0}"
                    unit.text = item.data?.dw.toNoNull()
                    root.singleClick {
                        DjEquipmentPcActivity.start(
                            this@DjEquipmentUpdateActivity,
                            Zd(item.data?.zblxbm.toNoNull(), item.data?.zblxmc.toNoNull())
                        )
                    }
                    // Both branches set all three properties because row views are recycled.
                    // Without the reset, a reused view would keep an earlier row's blue fill and
                    // 1dp stroke.
                    if (item.isChecked) {
                        root.delegate.setBackgroundColor(0xFFF0F5FF.toInt())
                        root.delegate.setStrokeColor(0xFF93BAFF.toInt())
                        root.delegate.setStrokeWidth(1.dp2px())
                    } else {
                        root.delegate.setBackgroundColor(Color.WHITE)
                        root.delegate.setStrokeColor(Color.TRANSPARENT)
                        root.delegate.setStrokeWidth(0)
                    }
                }
            }
        }
    }
}
