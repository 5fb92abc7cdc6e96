package com.cn.talrovo.chinafree.ui.warn.fragment

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * The next page of the incident's tasks; the footer ends when a page comes back short.
 */
class LoadMoreListener(private val fragment: DisasterTaskListFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        if (!fragment.isCjXxDataLoaded()) return
        fragment.viewModel.getTaskList(fragment.selectIndex, fragment.mCJXXData.id, fragment.page + 1) { page ->
            val rows = page?.data.orEmpty()
            fragment.mItemAdapter.addData(rows)
            if (page == null || page.current >= page.pages || rows.isEmpty()) {
                fragment.mItemAdapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.page = page.current
                fragment.mItemAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
