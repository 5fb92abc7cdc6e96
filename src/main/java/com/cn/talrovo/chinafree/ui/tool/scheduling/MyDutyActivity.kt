/*
 * Sets up a screen with a toolbar and a refresh layout whose refresh and load-more gestures drive
 * a page counter before calling getData. DutyViewModel's mRequestEnd signal stops both indicators
 * whenever a request ends.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_my_duty.*

class MyDutyActivity : CoreBaseActivity() {

    // Page number to load: reset to 1 by a refresh and incremented by each load-more.
    private var page = 1
    private lateinit var viewModel: DutyViewModel
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_my_duty

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color), 0
        )

        // The toolbar's own title is cleared, and the visible title is the text in tv_title_dw.
        title_toolbar.title = ""
        tv_title_dw.text = "我的接班"
        iv_menu.visibility = View.VISIBLE
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        iv_menu.setOnClickListener { }
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

        })
    }

    override fun initData() {
        super.initData()

        viewModel = ViewModelProviders.of(this).get(DutyViewModel::class.java)
        // Any value on mRequestEnd, success or -1, ends both the refresh and the load-more
        // animation, because the observer cannot tell which gesture started the request;
        // observeForever keeps it attached regardless of the activity's lifecycle state.
        viewModel.mRequestEnd.observeForever(Observer {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })

        getData()
    }

    private fun getData() {

    }


}
