/*
 * Shows a paged, pull-to-refresh list of YuAnBean records queried by id_2 through
 * ZDDWAutoYuAnViewModel, and opens YuAnDetailsActivity to add a record or open one. initView reads
 * the extras and wires up the toolbar, RecyclerView and refresh listeners; initData creates the
 * viewModel, requests the first page and observes the results. getData reads the lateinit
 * viewModel, so it can only run after initData has assigned it. The shared page counter, set by
 * the refresh callbacks, tells the list observer whether to replace the rows or append to them.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.YuAnBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class YuAnByZddwActivity : CoreBaseActivity() {
    /**
     * One-based page index sent with every query; the list observer compares it with 1 to decide
     * between replacing and appending rows.
     */
    private var page = 1
    private var key = ""
    private var id_2 = ""
    lateinit var viewModel: ZDDWAutoYuAnViewModel
    var zddwmc = ""
    /**
     * Passed unchanged to YuAnDetailsActivity on both the add path and the open-item path.
     */
    var mhdwZdbwsParam=""
    /**
     * Built lazily on first access; the mQuestEnd observer dismisses it.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yu_an_list
    }

    override fun initView() {
        // Missing extras become empty strings, so later putExtra calls and queries never receive
        // null.
        id_2 = intent.getStringExtra("id") ?: ""
        zddwmc = intent.getStringExtra("zddwmc") ?: ""
        mhdwZdbwsParam=intent.getStringExtra("mhdwZdbwsParam")?:""
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<TextView>(R.id.tv_title_dw).text = "预案信息"
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // Request code 1 matches the check in onActivityResult. intentFlag 1 with no "id"
            // extra marks a new record, unlike the value 2 used for an existing one.
            startActivityForResult(
                Intent(
                    this, YuAnDetailsActivity::class.java
                ).putExtra("zddwid", id_2)
                    .putExtra("intentFlag", 1)
                    .putExtra("mhdwZdbwsParam",mhdwZdbwsParam)
                    .putExtra("zddwmc", zddwmc), 1
            )
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@YuAnByZddwActivity)
            adapter = mAdapter
        }

        // item!! assumes the clicked position maps to a bound row in the adapter data.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            startActivityForResult(
                Intent(
                    this, YuAnDetailsActivity::class.java
                ).putExtra("id", item!!.id)
                    .putExtra("zddwid", id_2)
                    .putExtra("intentFlag", 2)
                    .putExtra("mhdwZdbwsParam",mhdwZdbwsParam)
                    .putExtra("zddwmc", zddwmc), 1
            )
        }
        findViewById<SmartRefreshLayout>(R.id.srf_layout).apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting to 1 makes the observer replace the whole list instead of
                    // appending.
                    page = 1
                    getData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The counter is incremented before the fetch, so a load-more from page 1
                    // requests page 2, and the observer appends the result.
                    page += 1
                    getData()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(ZDDWAutoYuAnViewModel::class.java)
        getData()
        // This observer is tied to the activity lifecycle, so it is removed when the activity is
        // destroyed.
        viewModel.yuAnList.observe(this, Observer {
            // Replace when either the local page or the response's current value is 1; otherwise
            // append. For example, page 3 with current 3 takes the addData branch.
            if (page == 1 || it.current == 1) {
                // A null or empty first page clears the list rather than keeping stale rows.
                if (it.data.isNullOrEmpty()) {
                    mAdapter.setNewData(arrayListOf())
                } else {
                    mAdapter.setNewData(it.data !!.toMutableList())
                }
            } else {
                it.data?.let { list -> mAdapter.addData(list) }
            }

        })
        // Both finish calls run on every request end, so whichever indicator is active, refresh or
        // load-more, stops.
        viewModel.mQuestEnd.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
            mLoading?.dismiss()
        })
    }

    private fun getData() {
        viewModel.queryYuAnByZddwId(id_2, page, key)
    }

    /**
     * Internal so that YuAnByZddwAdapter can reach it to remove deleted rows. It is created lazily
     * on first use when initView assigns it to the RecyclerView.
     */
    internal val mAdapter: BaseQuickAdapter<YuAnBean, BaseViewHolder> by lazy {
        YuAnByZddwAdapter(
            this,
            R.layout.item_plism
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The details screen returns without setting a result, so reload on RESULT_CANCELED
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // Reloading from page 1 makes the observer replace the list with fresh data.
            page = 1
            getData()
        }
    }
}
