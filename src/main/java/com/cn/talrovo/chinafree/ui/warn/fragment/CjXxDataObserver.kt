package com.cn.talrovo.chinafree.ui.warn.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.CJXXData

/**
 * The incident of a task or instruction list arrived: the list keeps it (and its JSON, handed on to the detail screen)
 * and loads its rows.
 */
class CjXxDataObserver(private val fragment: Fragment) : Observer<List<CJXXData>> {
    override fun onChanged(list: List<CJXXData>) {
        val item = list[0]
        when (fragment) {
            is DisasterTaskListFragment -> {
                fragment.mCJXXData = item
                fragment.zqInfo = Gson().toJson(item)
                RefreshListener(fragment).onRefresh()
            }
            is DisasterInstructionListFragment -> {
                fragment.mCJXXData = item
                fragment.zqInfo = Gson().toJson(item)
                fragment.viewModel.getInstructionList(fragment.selectIndex, item.id) { lis ->
                    fragment.mItemAdapter.setNewData(lis?.toMutableList())
                    fragment.setSpinnerAdapter(lis)
                }
            }
        }
    }
}
