/*
 * Stores the picked end time on the activity in the seconds pattern and shows it on the
 * stv_zbrq_end row in the shorter minute pattern.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import java.text.SimpleDateFormat
import java.util.Date

class EndTimeSelectListener(private val clickListener: EndTimePickClickListener) : PickUtil.OnSelectTime {
    override fun selectTime(date: Date) {
        val sdf = SimpleDateFormat(DateUtils.yyyyMMddHHmmss)
        // The stored text and the displayed text are formatted separately, so this field keeps
        // seconds even though the row shows only minutes.
        clickListener.reportActivity.endTime = sdf.format(date)
        clickListener.reportActivity.findViewById<SuperTextView>(R.id.stv_zbrq_end).rightString =
            SimpleDateFormat(DateUtils.yyyyMMddHHmm).format(date)
    }
}
