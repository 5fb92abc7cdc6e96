/*
 * Shows a paged, pull-to-refresh list of incident records for a date range received through the
 * launching intent, and opens a detail screen when a row is tapped. initView wires the toolbar,
 * list, load-more and refresh listeners, and each listener only sets currentPage and calls
 * refreshData, which asks HandoverViewModel for that page. initData registers observers on the
 * view model's list and request-end data, then requests page 1. The observers fill or append the
 * adapter and switch further loading on or off, and on failure they step currentPage back, so the
 * listeners and observers share that counter.
 */
package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.CaseAdapter
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_handover_police_incident.*

class HandoverPoliceIncidentActivity : CoreBaseActivity() {
    private val viewModel: HandoverViewModel
    // One-based page index, raised before a load-more request and lowered again if that request
    // fails.
    private var currentPage = 1
    private var startDate = ""
    private var endDate = ""
    private val mAdapter: CaseAdapter by lazy {
        CaseAdapter(R.layout.item_history)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_handover_police_incident
    }

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        startDate = getIntent().getStringExtra("startDate")
        endDate = getIntent().getStringExtra("endDate")
        // The title shows the start date cut from "yyyy-MM-dd HH:mm:ss" down to "yyyy-MM-dd",
        // followed by a fixed suffix.
        tv_title.text = DateUtils.format(startDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 处警事件"
        rv_list.setLayoutManager(LinearLayoutManager(this))
        rv_list.setAdapter(mAdapter)
        // Load-more is not triggered when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                currentPage += 1
                refreshData()
            }
        })
        // The spinner is shown up front because initData sends the first request, and both
        // observers turn it off.
        swipeLayout.isRefreshing = true
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color))
        swipeLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { //刷新
            currentPage = 1
            refreshData()
        })
        // A tap opens the detail screen using only the row's id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            val id = bean.id
            NewCaseDetailsActivity.start(id, this@HandoverPoliceIncidentActivity)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mCJXXInfoList.observeForever(object : Observer<PageEntity<CJXXData>> {
            override fun onChanged(it: PageEntity<CJXXData>) {
                swipeLayout?.isRefreshing = false
                // With an empty page, the list is cleared and the empty view is shown only when
                // total is zero; otherwise the rows already loaded stay and only further loading
                // stops.
                if (it.data == null || it.data!!.size <= 0) {
                    if (it.total <= 0) {
                        mAdapter.setNewData(ArrayList<CJXXData>())
                        mAdapter.setEmptyView(EmptyView(this@HandoverPoliceIncidentActivity))
                    }
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    if (currentPage == 1) {
                        mAdapter.setNewData(it.data!!.toMutableList())
                    } else {
                        mAdapter.addData(it.data!!.toMutableList())
                    }
                    // Further loading stays on while more rows exist. For example, with size 10
                    // and total 25, current 2 gives 20 < 25, so loading stays on; current 3 gives
                    // 30, so it turns off.
                    if (it.current.times(it.size) < it.total) {
                        mAdapter.loadMoreModule.isEnableLoadMore = true
                    } else {
                        mAdapter.loadMoreModule.isEnableLoadMore = false
                    }
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        viewModel.mRequestEnd.observeForever(object : Observer<Pair<Boolean, Int>> {
            override fun onChanged(it: Pair<Boolean, Int>) {
                swipeLayout?.isRefreshing = false
                // A second value of -1 marks a failed request, and the page is stepped back so the
                // next load-more asks for the same page again.
                if (it.second == -1) {
                    if (currentPage > 1) currentPage -= 1
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
        refreshData()
    }

    private fun refreshData() {
        viewModel.queryCJInfo(startDate, endDate, currentPage)
    }

    // The view model is built along with the activity, so it exists before initView or initData
    // use it.
    init {
        viewModel = HandoverViewModel()
    }
}
