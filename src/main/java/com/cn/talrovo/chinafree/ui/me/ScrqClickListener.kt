/*
 * Opens a date picker for the bean's scrq that allows dates up to one year ahead. The picked date
 * is written back to the bean and to the stv_scrq row in DateUtils.yyyyMMdd format.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

import java.text.SimpleDateFormat
import java.util.Date

internal class ScrqClickListener(private val addCarActivity: AddCarActivity) : SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(view: SuperTextView) {

        //最晚可选日期为一年后
        val endDate = Date()
        // Date.year counts from 1900, but adding 1 still moves the same day and time one calendar
        // year on.
        endDate.year += 1

        var startTime = addCarActivity.bean.scrq
        // An empty value, or one that still holds the 请选择 placeholder, starts the picker on today;
        // any other text must match the format, or parse throws ParseException.
        if (StringUtils.isEmpty(startTime) || startTime?.contains("请选择") == true) {
            startTime = SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
        }

        val dateSelect = SimpleDateFormat(DateUtils.yyyyMMdd).parse(startTime)
        PickUtil.selectDateYMDHM(addCarActivity, endDate,
                dateSelect, booleanArrayOf(true, true, true, false, false, false),
                true, object : PickUtil.OnSelectTime {
            override fun selectTime(date: Date) {
                addCarActivity.bean.scrq = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
                addCarActivity.findViewById<SuperTextView>(R.id.stv_scrq).setRightString(addCarActivity.bean.scrq)
            }
        })

    }
}
