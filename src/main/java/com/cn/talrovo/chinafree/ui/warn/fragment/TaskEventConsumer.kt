package com.cn.talrovo.chinafree.ui.warn.fragment

import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.event.TaskEvent
import io.reactivex.functions.Consumer

/**
 * A task or instruction changed: the list loads its incident's rows again (once the incident is known).
 */
class TaskEventConsumer(private val fragment: Fragment) : Consumer<TaskEvent> {
    override fun accept(event: TaskEvent) {
        when (fragment) {
            is DisasterTaskListFragment -> RefreshListener(fragment).onRefresh()
            is DisasterInstructionListFragment -> {
                if (!fragment.isCjXxDataLoaded()) return
                fragment.viewModel.getInstructionList(fragment.selectIndex, fragment.mCJXXData.id) { lis ->
                    fragment.mItemAdapter.setNewData(lis?.toMutableList())
                }
            }
        }
    }
}
