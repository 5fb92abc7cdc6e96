/*
 * On click, shows a bottom list of the activity's zbgwNameList. The tapped index goes to
 * PositionSelectListener, which maps it back onto zbgwList.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View
import com.lxj.xpopup.XPopup

class PositionPickClickListener(val reportActivity: AddReportForDutyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        XPopup.Builder(reportActivity)
            .asBottomList("请选择岗位", reportActivity.zbgwNameList.toTypedArray(), null,
                PositionSelectListener(this)
            ).show()
    }
}
