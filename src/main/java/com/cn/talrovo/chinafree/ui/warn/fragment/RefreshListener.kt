package com.cn.talrovo.chinafree.ui.warn.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh: the first page of the incident's tasks in the chosen state; the spinner's labels get their counts.
 */
class RefreshListener(private val fragment: DisasterTaskListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!fragment.isCjXxDataLoaded()) return
        fragment.page = 1
        fragment.viewModel.getTaskList(fragment.selectIndex, fragment.mCJXXData.id, 1) { page ->
            fragment.page = page?.current ?: 1
            fragment.mItemAdapter.setNewData(page?.data?.toMutableList())
            fragment.setSpinnerAdapter(page?.data)
        }
    }
}
