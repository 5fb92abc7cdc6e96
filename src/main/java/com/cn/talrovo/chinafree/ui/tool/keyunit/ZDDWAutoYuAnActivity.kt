/*
 * Shows a paged, pull-to-refresh list of units fetched through ZDDWAutoYuAnViewModel, with toolbar
 * buttons that open a search screen or an add screen. The refresh layout's callbacks set page and
 * call getData, which asks the view model for that page using key. Results come back through the
 * zddwList LiveData: a first page replaces the adapter contents and later pages are appended. A
 * separate mQuestEnd signal stops the refresh and load-more animations and dismisses the loading
 * popup. initData must assign viewModel before getData runs, because getData reads that lateinit
 * field.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class ZDDWAutoYuAnActivity : CoreBaseActivity() {

    private lateinit var viewModel: ZDDWAutoYuAnViewModel

    /**
     * Page number sent with each request. It is reset to 1 on refresh and raised by one on load
     * more, and the observer also uses it to decide whether results replace or extend the list.
     */
    var page = 1

    /**
     * Search key passed with every query; nothing in this class assigns it after initialisation.
     */
    private var key = ""

    /**
     * Built lazily with this activity, which the adapter uses as the host for its call popups.
     */
    private val mAdapter: BaseQuickAdapter<ZDDWBean, BaseViewHolder> by lazy { ZDDWAutoYuAnAdapter(this, R.layout.item_key_unit_list) }

    private val mLoading: LoadingPopupView by lazy { XPopup.Builder(this).asLoading("正在请求中") }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_key_unit_list
    }

    override fun initView() {
        //状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        //去除Toolbar自带标题
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        //显示标题
        findViewById<TextView>(R.id.tv_title_dw).text = "重点单位"
        //显示菜单
        findViewById<ImageView>(R.id.iv_menu).visibility = View.VISIBLE
        //绑定toolbar
        setSupportActionBar(findViewById(R.id.title_toolbar))
        //监听navigation
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        //监听菜单
        findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            KnowledgeableSearchActivity.start(this,1)
        }
        //监听添加按钮
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            AddKeyUnitActivity.start(this)
        }
        //列表
        findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        //设置点击
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, KeyUnitActivity::class.java)
                    .putExtra("id", mAdapter.getItem(position).id)
            )
        }
        //设置刷新
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

            // Load more raises page before requesting, for example from 2 to 3, and the observer
            // then appends that page's rows.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
        })
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(ZDDWAutoYuAnViewModel::class.java)
        //获取数据
        getData()
        //数据返回
        viewModel.zddwList.observe(this, Observer {
            // A response replaces the whole list when page is 1 or the response's own current is
            // 1, so a first page is never appended after old rows. Any other response has its data
            // appended when that data is not null.
            if (page == 1 || it.current == 1) {
                mAdapter.setNewData(it.data!!.toMutableList())
            } else {
                it.data?.let { list -> mAdapter.addData(list) }
            }
        })
        // Runs when a request ends and calls both finishRefresh and finishLoadMore, so whichever
        // gesture started the request is stopped.
        viewModel.mQuestEnd.observe(this, Observer {
            //结束刷新
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
            mLoading.dismiss()
        })
    }

    /**
     * Starts a request for the current page and key; results arrive only through the observers
     * registered in initData.
     */
    private fun getData() {
        viewModel.queryNextZddw(page, key)
    }
}
