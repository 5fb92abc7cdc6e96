/*
 * Opens a date-time picker for the end of the period and hands the user's choice to
 * EndTimeSelectListener.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import java.text.SimpleDateFormat
import java.util.Date

class EndTimePickClickListener(val reportActivity: AddReportForDutyActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val endDate = Date()
        // Date.year counts from 1900, so adding 1 gives the same moment one year from now. This
        // value is passed to the picker alongside the preselected date.
        endDate.year = endDate.year + 1
        // With no stored time, the current moment is formatted and then parsed back, so the parse
        // below gets text in the same pattern. A stored value in any other pattern makes parse
        // throw ParseException.
        val dateText = if (StringUtils.isEmpty(reportActivity.startTime)) {
            SimpleDateFormat(DateUtils.yyyyMMddHHmmss).format(Date())
        } else reportActivity.startTime
        val dateSelect = SimpleDateFormat(DateUtils.yyyyMMddHHmmss).parse(dateText)
        PickUtil.selectDateTime(reportActivity, endDate, dateSelect, false,
            EndTimeSelectListener(this))
    }
}
