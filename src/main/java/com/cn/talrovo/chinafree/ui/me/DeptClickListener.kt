/*
 * When jigouList is null or empty, a click only asks the view model to query the list and opens no
 * dialog. Otherwise CommonUtils shows the dialog, and the pick goes to DeptSelectCallback.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.utils.CommonUtils

class DeptClickListener(private val activity: AddCarActivity) : SuperTextView.OnSuperTextViewClickListener {
    override fun onClickListener(view: SuperTextView) {
        if (activity.jigouList.isNullOrEmpty()) {
            activity.viewModel.queryJgListXx()
        } else {
            CommonUtils.showJgDialog(
                activity
            ) { deptid, deptname -> DeptSelectCallback(activity).invoke(deptid, deptname) }
        }
    }
}
