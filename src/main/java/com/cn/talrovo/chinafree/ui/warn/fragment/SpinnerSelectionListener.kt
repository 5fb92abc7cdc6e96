package com.cn.talrovo.chinafree.ui.warn.fragment

import android.view.View
import android.widget.AdapterView

/**
 * A state picked in the spinner (all, not started, in progress, done): the first page of the tasks in that state.
 */
class SpinnerSelectionListener(private val fragment: DisasterTaskListFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.selectIndex = position
        if (!fragment.isCjXxDataLoaded()) return
        fragment.page = 1
        fragment.viewModel.getTaskList(position, fragment.mCJXXData.id, 1) { page ->
            fragment.mItemAdapter.setNewData(page?.data?.toMutableList())
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
