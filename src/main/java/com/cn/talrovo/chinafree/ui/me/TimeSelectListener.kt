/*
 * Shows the picked date as yyyy-MM-dd and queries that day's duty roster, whose result replaces
 * the jbr selection through mDutyByDateList.
 */
package com.cn.talrovo.chinafree.ui.me

import com.cn.talrovo.chinafree.utils.PickUtil

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_handover.*

class TimeSelectListener(private val activity: AddHandoverActivity) : PickUtil.OnSelectTime {
    override fun selectTime(date: Date?) {
        SimpleDateFormat("yyyy-MM-dd").format(date).run {
            activity.stv_zbrq.rightString = this
            activity.viewModel.queryOnDuty(this)
        }
    }

}
