/*
 * Shows a scrolling list of notices with search, pull-to-refresh and load-more, all driven by
 * DJNoticeViewModel. initView starts the first load and wires the refresh, load-more and
 * search-box events to view model calls. Results come back only through the LiveData watched in
 * observer: data replaces the adapter's list, addedData appends to it, and loadingStatus sets the
 * refresh spinner and the load-more footer. Tapping a row opens DjNoticeDetailActivity.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.databinding.ActivityDjNoticeBinding
import com.cn.talrovo.chinafree.databinding.ItemDjNoticeBinding
import com.cn.talrovo.chinafree.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.multiClick
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJNoticeViewModel
import com.haoge.easyandroid.easy.EasyToast

/**
 * 公告列表
 */
class DjNoticeActivity : DJBaseActivity<ActivityDjNoticeBinding>() {

    private val mVM: DJNoticeViewModel by viewModels()
    /**
     * The adapter is an anonymous BaseVBAdapter over String items that also implements
     * LoadMoreModule, which is what gives it the loadMoreModule used below.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjNoticeBinding, String>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemDjNoticeBinding>, item: String) {
                // The row's item string is not bound here; every row opens the same detail Intent.
                holder.vb.root.multiClick {
                    startActivity(DjNoticeDetailActivity.createStartIntent(this@DjNoticeActivity))
                }
            }
        }
    }

    override fun initViewBinding(): ActivityDjNoticeBinding {
        return ActivityDjNoticeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mVM.loadData()
        mViewBinding.run {
            list.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(this@DjNoticeActivity)
                // Items get 7dp on the left, right and bottom and none on top, so neighbouring
                // rows are 7dp apart.
                addItemOffsets { outRect, _, _ ->
                    outRect.set(
                        7.dp2px(), 0, 7.dp2px(), 7.dp2px()
                    )
                }
            }
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            searchGroup.date.singleClick {
                chooseDate()
            }
            searchGroup.retSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Every edit to the search box calls search with the current text, or null when
                // the Editable is null, so each typed character sends its own request.
                override fun afterTextChanged(s: Editable?) {
                    mVM.search(s?.toString(), null)
                }

            })
            // Scrolling to the end calls loadMore, whose rows arrive through addedData and are
            // appended.
            mAdapter.loadMoreModule.apply {
                setOnLoadMoreListener {
                    mVM.loadMore()
                }
            }
            // Pull-to-refresh calls loadData again, and its result replaces the whole list through
            // data.
            refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }
        }
    }

    /**
     * 选择日期
     */
    private fun chooseDate() {
        EasyToast.DEFAULT.show("选择日期")
    }

    override fun observer() {
        super.observer()
        mVM.run {
            // A status of 1 shows the spinner and ends any pending load-more, 2 only hides the
            // spinner, and any other value both hides the spinner and ends load-more.
            loadingStatus.observe(this@DjNoticeActivity) {
                when (it) {
                    1 -> {
                        mViewBinding.refreshLayout.isRefreshing = true
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    2 -> {
                        mViewBinding.refreshLayout.isRefreshing = false
                    }
                    else -> {
                        mViewBinding.refreshLayout.isRefreshing = false
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            data.observe(this@DjNoticeActivity) {
                mAdapter.setList(it)
            }
            addedData.observe(this@DjNoticeActivity) {
                mAdapter.addData(it)
            }
        }
    }
}
