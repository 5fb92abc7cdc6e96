/*
 * Stores the picked start time on the activity in the seconds pattern and shows it on the
 * stv_zbrq_start row in the shorter minute pattern.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import java.text.SimpleDateFormat
import java.util.Date

class StartTimeSelectListener(private val clickListener: StartTimePickClickListener): PickUtil.OnSelectTime {
    override fun selectTime(date: Date) {
        val sdf = SimpleDateFormat(DateUtils.yyyyMMddHHmmss)
        // This field is the text StartTimePickClickListener parses to preselect the picker, so it
        // must stay in the yyyyMMddHHmmss pattern.
        clickListener.reportActivity.startTime = sdf.format(date)
        clickListener.reportActivity.findViewById<SuperTextView>(R.id.stv_zbrq_start).rightString = SimpleDateFormat(
            DateUtils.yyyyMMddHHmm
        ).format(date)
    }
}
