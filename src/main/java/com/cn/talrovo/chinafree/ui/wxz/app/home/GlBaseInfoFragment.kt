/*
 * Base list fragment that forwards page requests to a view model and feeds its two live results
 * into the adapter. When data arrives, it replaces the list and ends the pull-to-refresh spinner;
 * when addedData arrives, it is appended and load-more is ended.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.GlBaseViewModel
import com.cn.talrovo.chinafree.ui.wxz.base.WxzRefreshFragment

abstract class GlBaseInfoFragment<T: Any> : WxzRefreshFragment<T>() {

    /**
     * Lazy, so initViewModel runs once, on first use by observe or getData.
     */
    val viewModel by lazy { initViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
    }

    override fun getData(index: Int) {
        viewModel.getData(index)
    }

    fun observe() {
        // Tied to viewLifecycleOwner, so both observers are dropped when the view is destroyed.
        viewModel.data.observe(viewLifecycleOwner, Observer { data ->
            mAdapter.setList(data)
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                false
        })
        viewModel.addedData.observe(viewLifecycleOwner, Observer { data ->
            mAdapter.addData(data)
            mAdapter.loadMoreModule.loadMoreComplete()
        })
    }

    abstract fun initViewModel(): GlBaseViewModel<T>
}
