/*
 * Shows a paged list of knowledge-base entries for one category number taken from the launching
 * intent, defaulting to 3. initParam reads the category. initView connects the toolbar, the list,
 * load-more, the empty-view retry and pull-to-refresh to the same viewModel query. initData sends
 * the first query and observes its results. The shared pageIndex decides whether a result replaces
 * the list (page 1) or is appended to it: refresh and retry reset it to 1 before querying, and
 * load-more increments it first. After every request, the request-end observer stops the refresh
 * spinner and closes the loading popup.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookFragment.CustomLoadMoreView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SearchC
import com.vincent.abcl.library_core.entity.SearchD
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_fireknowledge.*

class FireKnowledgeActivity : CoreBaseActivity() {

    private val viewModel = KnowledgeSearchViewModel()
    private var pageIndex = 1
    private val pageSize = 10

    // Category sent to the query as a one-element string array. A value of 3 selects SearchC items
    // and the first title; any other value selects SearchD items and the second title.
    var type: Int = 3

    companion object {
        /**
         * Puts the category in the "type" extra, which initParam reads back.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(context, FireKnowledgeActivity::class.java).putExtra(
                    "type",
                    type
                )
            )
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fireknowledge
    }

    override fun initParam() {
        super.initParam()
        // Falls back to 3 when the intent carries no "type" extra, matching the field's default.
        type = intent.getIntExtra("type", 3)
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_titleName.text = if (type == 3) "消防基础知识" else "消防法律法规"
        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this, type)
        }
        rv_list.run {
            this.layoutManager = LinearLayoutManager(context)
            mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            adapter = mAdapter
        }
        // For categories other than 3, the clicked SearchD is rebuilt as a SearchC from its lx,
        // content and fj, so the details screen always receives one item type.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = if (type == 3) {
                mAdapter.getItem(position) as SearchC
            } else {
                val item = mAdapter.getItem(position) as SearchD
                SearchC(item.lx, item.content, item.fj)
            }
            FireKnowledgeDetailsActivity.start(rv_list.context, item, type)
        }

        mAdapter.loadMoreModule?.run {
            // Load-more stays off while the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                // Incremented before the query so the observer appends the result: after page 1 is
                // shown, the next scroll requests page 2.
                pageIndex++
                viewModel.queryForKnowledgeBase(
                    pageIndex,
                    pageSize,
                    "",
                    arrayOf(type.toString()),
                    "",
                    ""
                )
            }
        }
        rv_list.run {
            // Retry from the empty view starts again at page 1, so the observer replaces the list.
            mAdapter.setEmptyView(EmptyView(rv_list.context) {
                pageIndex = 1
                viewModel.queryForKnowledgeBase(
                    pageIndex,
                    pageSize,
                    "",
                    arrayOf(type.toString()),
                    "",
                    ""
                )
            })
        }
        srf_layout.run {
            setColorSchemeColors(
                Color.rgb(47, 223, 189)
            )
            setOnRefreshListener {
                pageIndex = 1
                viewModel.queryForKnowledgeBase(
                    pageIndex,
                    pageSize,
                    "",
                    arrayOf(type.toString()),
                    "",
                    ""
                )
            }
        }
    }

    private val mLoading by lazy { XPopup.Builder(this).asLoading("加载中") }

    override fun initData() {
        super.initData()
        mLoading.show()
        viewModel.queryForKnowledgeBase(pageIndex, pageSize, "", arrayOf(type.toString()), "", "")
        viewModel.mData.observeForever {
            // Entries whose type is 0 are dropped. If nothing remains, load-more is switched off,
            // and the end marker is shown only past page 1. An empty first page leaves the current
            // list as it is.
            val filteredList = it.filter { data -> data.type != 0 }
            if (filteredList.isNotEmpty()) {
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                if (pageIndex == 1) {
                    mAdapter.setNewData(filteredList.toMutableList())
                } else {
                    mAdapter.addData(filteredList.toMutableList())
                }
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                }
            }
        }
        viewModel.mRequestEnd.observeForever {
            // A second value of -1 marks the data as exhausted, so load-more is closed whatever
            // the page.
            if (it.second == -1) {
                mAdapter.apply {
                    loadMoreModule?.isEnableLoadMore = false
                    loadMoreModule?.loadMoreEnd()
                }
            }
            // Runs on every request end, so the spinner and popup close after both success and
            // failure.
            srf_layout.isRefreshing = false
            mLoading.dismiss()
        }

    }

    // Created during construction, so it already exists when initView attaches it to the list.
    val mAdapter = KnowledgeAdapter(R.layout.item_search_c)

}
