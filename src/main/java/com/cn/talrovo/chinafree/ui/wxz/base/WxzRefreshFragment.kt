/*
 * Base list fragment that pairs a swipe-to-refresh layout with a RecyclerView and pages data
 * through the subclass's getData(index). pageIndex is the shared cursor: initData loads the
 * current page, pull-to-refresh resets it to 1, and load-more increments it before calling
 * getData. Subclasses supply the adapter, and load-more is wired only when that adapter implements
 * LoadMoreModule.
 */
package com.cn.talrovo.chinafree.ui.wxz.base

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseFragment

abstract class WxzRefreshFragment<T> : CoreBaseFragment(), OnItemClickListener{
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    /**
     * Pages are numbered from 1. After pages 1 to 3 have loaded, a refresh sets it back to 1.
     */
    var pageIndex = 1


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_refresh_recycler
    }

    override fun initView() {
        mAdapter = getAdapter()
        initSwipeLayout()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            getLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        if (mAdapter is LoadMoreModule) {
            // Stops load-more from firing when the first page does not fill the list.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                //加载更多
                pageIndex++
                getData(pageIndex)
            }
        }
        mAdapter.setOnItemClickListener(this)
    }

    private fun initSwipeLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeColors(
            ContextCompat.getColor(requireContext(),R.color.main_color))
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageIndex = 1
            getData(pageIndex)
        }
        // The spinner is switched on here for the first load started in initData. This class never
        // switches it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
    }

    override fun initData() {
        super.initData()
        getData(pageIndex)
    }

    open fun getData(index: Int) {

    }


    fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }


}
