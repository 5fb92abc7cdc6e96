/*
 * Opens a date picker for the bean's sxrq whose latest date is ten years from now. The picked day
 * is stored on the bean and in the stv_sxrq row in DateUtils.yyyyMMdd form.
 */
package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

import java.text.SimpleDateFormat
import java.util.Date

internal class SxrqClickListener(private val addCarActivity: AddCarActivity) : SuperTextView.OnSuperTextViewClickListener {

    override fun onClickListener(view: SuperTextView) {
        val endDate = Date()
        // Date.year counts from 1900, but adding 10 still moves the same day and time ten calendar
        // years on.
        endDate.year += 10
        var startTime = addCarActivity.bean.sxrq
        // An empty or placeholder value falls back to today; other text that doesn't match the
        // format makes parse throw.
        if (StringUtils.isEmpty(startTime) || startTime?.contains("请选择") == true) {
            startTime = SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
        }

        val dateSelect = SimpleDateFormat(DateUtils.yyyyMMdd).parse(startTime)
        PickUtil.selectDateYMDHM(addCarActivity, endDate,
                dateSelect, booleanArrayOf(true, true, true, false, false, false),
                true, object : PickUtil.OnSelectTime {
            override fun selectTime(date: Date) {
                addCarActivity.bean.sxrq = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
                addCarActivity.findViewById<SuperTextView>(R.id.stv_sxrq).setRightString(addCarActivity.bean.sxrq)
            }
        })
    }
}
