/*
 * Opens a date-time picker for the start of the period and hands the user's choice to
 * StartTimeSelectListener.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.view.View
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import java.text.SimpleDateFormat
import java.util.Date

class StartTimePickClickListener(val reportActivity: AddReportForDutyActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val endDate = Date()
        // Date.year counts from 1900, so adding 1 gives the same moment one year from now. This
        // value is passed to the picker with the preselected date.
        endDate.year = endDate.year + 1
        // A blank startTime falls back to the current moment, formatted and parsed back. A stored
        // value in any pattern other than yyyyMMddHHmmss makes parse throw ParseException.
        val dateText = if (StringUtils.isEmpty(reportActivity.startTime)) {
            SimpleDateFormat(DateUtils.yyyyMMddHHmmss).format(Date())
        } else reportActivity.startTime
        val dateSelect = SimpleDateFormat(DateUtils.yyyyMMddHHmmss).parse(dateText)
        PickUtil.selectDateTime(reportActivity, endDate, dateSelect, false,
            StartTimeSelectListener(this))
    }
}
