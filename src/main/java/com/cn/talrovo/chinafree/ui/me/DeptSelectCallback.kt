/*
 * Shows the chosen dept name on stv_dept and stores the matching id in the bean's dept_id.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R

class DeptSelectCallback(private val activity: AddCarActivity) : (String, String) -> Unit {
    override fun invoke(deptid: String, deptname: String) {
        activity.findViewById<SuperTextView>(R.id.stv_dept).setRightString(deptname)
        activity.bean.dept_id = deptid
    }
}
