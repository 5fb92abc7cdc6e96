/*
 * Shows a paged list of PolicePlan records plus a popup whose choices start other queries. When
 * started with a serialized plan in the "data" extra it shows just that plan without a request;
 * otherwise it asks QueryPlanViewModel for page 1 of knowledge-base results. Pull-to-refresh and
 * the empty-view retry reset page to 1, load-more increments it, and the resultData observer uses
 * page to decide between replacing and appending rows. mRequestEnd closes the loading popup and
 * both refresh animations, while targetData is forwarded into the open query popup.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.PolicePlan
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_query_plan.*

class QueryPlanActivity : CoreBaseActivity() {
    // Created anew for each query submitted from the popup and dismissed when mRequestEnd fires;
    // null until the first query.
    private var loading: BasePopupView? = null

    companion object {
        /**
         * The plan travels as Gson JSON under "data", the same key initData reads back; with a
         * null plan no extra is set, so the activity loads from the server instead.
         */
        fun start(context: Context, data: PolicePlan? = null) {
            val intent = Intent(context, QueryPlanActivity::class.java)
            if (data != null)
                intent.putExtra("data", Gson().toJson(data))
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
            R.layout.activity_query_plan

    // One-based page sent to the view model; at 1 the resultData observer replaces the list, above
    // 1 it appends.
    private var page: Int = 1
    private var queryPopupView: QueryPlanPopupView? = null
    private fun showDialog() {
        // Each call builds a new popup and replaces the stored one. Its callback runs
        // queryTargetNew when the first flag is true, else queryPlan with the chosen target, then
        // shows the loading popup.
        queryPopupView = QueryPlanPopupView(this) { query, type, level, target ->
            if (query) {
                viewModel.queryTargetNew(type, level)
            } else {
                viewModel.queryPlan(type, level, target)
            }

            loading = (XPopup.Builder(this).asLoading("正在查询中"))
            loading?.show()
        }
        XPopup.Builder(this).asCustom(queryPopupView!!).show()
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        iv_menu.setOnClickListener { KnowledgeableSearchActivity.start(this, 2) }

        rv_list.setLayoutManager(LinearLayoutManager(this))
        rv_list.setAdapter(mAdapter)

        mAdapter.setEmptyView(EmptyView(this) {
            page = 1
            refreshData()
        })
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++;
                refreshData()
            }
        })
        flt.setOnClickListener { showDialog() }
    }

    private lateinit var viewModel: QueryPlanViewModel
    override fun initData() {
        super.initData()
        // Assigned before refreshData runs below, since refreshData reads this lateinit field.
        viewModel = ViewModelProviders.of(this).get(QueryPlanViewModel::class.java)

        val data = intent.getStringExtra("data")
        if (data != null) {
            val plan = Gson().fromJson<PolicePlan>(data, PolicePlan::class.java)
            listPlan.add(plan)
            mAdapter.setNewData(listPlan)
        } else {
            refreshData()
        }

        // All four observers are bound to this activity's lifecycle and are removed when it is
        // destroyed.
        viewModel.mRequestEnd.observe(this, Observer {
            loading?.dismiss()
            // Both are finished because the same request serves refresh and load-more.
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })
        viewModel.resultMapData.observe(this, Observer {
            // Every group's plans are concatenated, in the map's iteration order, into listPlan,
            // replacing what it held.
            listPlan.clear()
            for ((key, value) in it) {
                listPlan.addAll(value)
            }
            mAdapter.setNewData(listPlan)
        })
        viewModel.resultData.observe(this, Observer {
            if (page == 1) {
                mAdapter.setNewData(it.toMutableList())
            } else {
                mAdapter.addData(it.toMutableList())
            }
        })

        viewModel.targetData.observe(this, Observer {
            // Safe call: targets are dropped if no popup has been opened yet.
            queryPopupView?.selectTarget(it.toMutableList())
        })
    }


    var listPlan: MutableList<PolicePlan> = mutableListOf()
    private val mAdapter: QueryPlanAdapter by lazy {
        QueryPlanAdapter()
    }

    fun refreshData() {
        // Requests 10 items per page for the fixed keyword and a one-element query type array.
        viewModel.queryForKnowledgeBase(page, 10, "火灾", arrayOf("2"))
    }
}
