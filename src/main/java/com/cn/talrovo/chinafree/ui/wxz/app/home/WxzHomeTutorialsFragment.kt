/*
 * Lists TutorialsEntity items with the refresh and load-more handling of WxzRefreshFragment.
 * getData passes the page index to the base class first and then to TutorialsViewModel. The data
 * LiveData carries the full list, which replaces the adapter contents and stops the refresh
 * spinner. addedData carries one page, which is appended and ends the load-more state.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.home.viewmodel.TutorialsViewModel
import com.cn.talrovo.chinafree.ui.wxz.base.WxzRefreshFragment

class WxzHomeTutorialsFragment : WxzRefreshFragment<TutorialsEntity>() {
    val mViewModel: TutorialsViewModel by lazy {
        ViewModelProviders.of(this).get(TutorialsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered once the view exists, since they are tied to
        // viewLifecycleOwner.
        observe()
    }

    override fun getData(index: Int) {
        super.getData(index)
        mViewModel.getData(index)
    }

    override fun getAdapter(): BaseQuickAdapter<TutorialsEntity, BaseViewHolder> {
        return object :
            BaseQuickAdapter<TutorialsEntity, BaseViewHolder>(R.layout.item_tutorials),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: TutorialsEntity) {
            }
        }
    }

    private fun observe() {
        // A page loaded before this view was made is already in the full list that data gives
        // it, so that page, delivered again to the new observer, is not appended.
        val shownPage = mViewModel.addedData.value
        mViewModel.data.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                .isRefreshing = false
        }
        mViewModel.addedData.observe(viewLifecycleOwner) {
            // The check is by identity, so a newly loaded page that is equal in content to the
            // shown one is still appended.
            if (it !== shownPage) {
                mAdapter.addData(it)
            }
            // Runs even for the skipped page, so the load-more footer is not left in its loading
            // state.
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }
}
