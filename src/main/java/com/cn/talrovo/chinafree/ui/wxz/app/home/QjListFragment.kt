/*
 * Shows a refreshable list that can load more pages, with its content coming from a JqViewModel
 * tagged with an integer type passed in through the arguments. create stores the type, the lazy
 * viewModel reads it, and getData asks the ViewModel for a page. Two LiveData observers then
 * either replace the whole list on refresh or append to it on load-more.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.JqViewModel
import com.cn.talrovo.chinafree.ui.wxz.app.jq.WxzJqDetailActivity
import com.cn.talrovo.chinafree.ui.wxz.base.WxzRefreshFragment
import com.haoge.easyandroid.easy.EasyLog

/**
 * 列表页
 */
class QjListFragment : WxzRefreshFragment<QjListEntity>() {
    /**
     * Read once from the arguments written by create. It is 0 when the arguments are missing, and
     * also when the key is absent, because getInt returns 0 for an absent key.
     */
    private val type: Int by lazy {
        arguments?.getInt(KEY_TYPE) ?: 0
    }
    /**
     * The type is set on every first access of this fragment instance, also when the ViewModel
     * survives a configuration change.
     */
    val viewModel by lazy {
        // Scoped to this fragment, so each tab instance gets its own ViewModel.
        ViewModelProviders.of(this).get(JqViewModel::class.java).apply {
            this.type = this@QjListFragment.type
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed. A
        // recreated view therefore does not stack duplicate observers, and requireView inside the
        // callbacks always has a view to return.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            // A full result replaces the adapter contents and ends the pull-to-refresh spinner.
            mAdapter.setList(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        })
        viewModel.addedData.observe(viewLifecycleOwner, Observer {
            // A further page is appended, then the load-more footer is told the load finished so
            // it can trigger again.
            mAdapter.addData(it)
            mAdapter.loadMoreModule.loadMoreComplete()
            EasyLog.DEFAULT.e("add data")
        })
    }

    override fun getAdapter(): BaseQuickAdapter<QjListEntity, BaseViewHolder> {
        // Implementing LoadMoreModule is what makes mAdapter.loadMoreModule usable in the
        // addedData observer.
        return object : BaseQuickAdapter<QjListEntity, BaseViewHolder>(R.layout.item_history),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: QjListEntity) {
            }

        }
    }

    override fun getData(index: Int) {
        // The index from the base class is passed unchanged; results come back through data or
        // addedData, not as a return value.
        viewModel.getData(index)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Opens the detail screen without extras, so the clicked position is not passed on.
        startActivity(Intent(context, WxzJqDetailActivity::class.java))
    }


    companion object {
        private const val KEY_TYPE = "TYPE"
        /**
         * Putting the type in the arguments instead of a field lets it survive the framework
         * recreating the fragment, so create(2) still yields type 2 afterwards.
         */
        fun create(type: Int) = QjListFragment().apply {
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            this@apply.arguments = bundle
        }
    }
}
