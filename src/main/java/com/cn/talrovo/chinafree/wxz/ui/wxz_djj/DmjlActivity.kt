/*
 * Lists Dmjl records from DJDmjlVM, with pull-to-refresh and paged load-more. A refresh gesture
 * calls loadData and reaching the list end calls loadMore. Results arrive through data, which
 * replaces the list, or addedData, which appends to it. loadingStatus both toggles the refresh
 * spinner and closes the load-more footer through loadMoreComplete.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDmjlBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDmjlBinding
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.Dmjl
import com.cn.talrovo.chinafree.wxz.view_model.DJDmjlVM

class DmjlActivity : WxBaseActivity<ActivityDmjlBinding>() {
    private val mVM: DJDmjlVM by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            listGroup.recyclerView.run {
                layoutManager = LinearLayoutManager(this@DmjlActivity)
                adapter = mAdapter
                setDefaultOffsets()
            }
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }
            // loadMoreModule is available because the adapter below implements LoadMoreModule.
            mAdapter.loadMoreModule.run {
                // With false, a first page too short to fill the screen does not immediately
                // trigger loadMore.
                isEnableLoadMoreIfNotFullPage = false
                setOnLoadMoreListener { mVM.loadMore() }
            }
        }
    }

    override fun observer() {
        super.observer()
        // This load starts before the observers below are attached; LiveData hands its latest
        // value to each observer once it is active, so an early result is still shown.
        mVM.loadData()
        mVM.run {
            data.observe(this@DmjlActivity) {
                mAdapter.setList(it)
            }
            addedData.observe(this@DmjlActivity) {
                mAdapter.addData(it)
            }
            // 1 = loading, 2 = finished
            loadingStatus.observe(this@DmjlActivity) {
                when (it) {
                    1 -> {
                        mViewBinding.listGroup.refreshLayout.isRefreshing = true
                        // Starting a load also ends any pending load-more state, so only the
                        // refresh spinner shows.
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // This branch only hides the spinner and leaves the load-more footer as it is.
                    2 -> mViewBinding.listGroup.refreshLayout.isRefreshing = false
                    else -> {
                        // Any other status hides the spinner and completes load-more, so neither
                        // indicator stays stuck.
                        mViewBinding.listGroup.refreshLayout.isRefreshing = false
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    private val mAdapter by lazy {
        // Mixing in LoadMoreModule is what gives this adapter the load-more footer and listener.
        object : BaseVBAdapter<ItemDmjlBinding, Dmjl>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemDmjlBinding>, item: Dmjl) {
                holder.vb.run {
                    // Each row shows three Dmjl fields as received, without formatting.
                    dz.text = item.dept_name
                    mc.text = item.mc
                    zt.text = item.jtztmc
                }
            }
        }
    }
}
