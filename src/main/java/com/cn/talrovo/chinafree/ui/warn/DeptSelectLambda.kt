/*
 * Callback object: on call it stores the chosen department id and name on WarnDutyRecordFragment,
 * clears the name and keyword filters, then reloads.
 */
package com.cn.talrovo.chinafree.ui.warn

internal class DeptSelectLambda(
    private val fragment: WarnDutyRecordFragment
) : (String, String) -> Unit {
    override fun invoke(id: String, str: String) {
        fragment.deptId = id
        fragment.deptName = str
        fragment.name = ""
        fragment.keyword = ""
        fragment.refreshData()
    }
}
