/*
 * Lets the user pick a value for the rtv_gdsj field and keeps the picked Date in that view's tag
 * for the next opening. The class on CarStateSpNewPopupView allows dates from now to 30 days ahead
 * and reports through GdsjTimeSelectListener. The extension property on CarStateSpPopupView picks
 * a time only and writes HH:mm itself.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import java.util.Calendar
import java.util.Date
import java.text.SimpleDateFormat

class GdsjClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        val startDate = Date()
        // Calendar.add rolls over month and year ends, so the end bound is always exactly 30
        // calendar days after now.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 30)
        val endDate = cal.time
        PickUtil.selectDate(
            popup.context,
            startDate,
            endDate,
            if (popup.findViewById<RadiusTextView>(R.id.rtv_gdsj).tag == null) {
                Date()
            } else {
                popup.findViewById<RadiusTextView>(R.id.rtv_gdsj).tag as Date
            },
            true,
            booleanArrayOf(true, true, true, true, true, false),
            GdsjTimeSelectListener(this),
        )
    }
}

/*** rtv_gdsj 时间选择点击监听器*/
internal val CarStateSpPopupView.GdsjClickListener: View.OnClickListener
    get() = View.OnClickListener {
    val maxDate = Date()
    // The upper bound is now plus DateUtils.DAY milliseconds, the same bound the rtv_cdsj
    // extension uses.
    maxDate.time = System.currentTimeMillis() + DateUtils.DAY
    val changeTimeView = findViewById<RadiusTextView>(R.id.rtv_gdsj)
    val selectedDate = if (changeTimeView.tag == null) {
        Date()
    } else {
        changeTimeView.tag as Date
    }

    // Only the hour and minute flags (fourth and fifth) are true. The full Date goes into the tag
    // while the text shows HH:mm.
    PickUtil.selectDateTime(context, maxDate,selectedDate, true, booleanArrayOf(false, false, false, true, true, false),object : PickUtil.OnSelectTime {
        override fun selectTime(date: Date) {
            changeTimeView.tag = date
            changeTimeView.text = SimpleDateFormat("HH:mm").format(Date(date.time))
        }
    })
}
