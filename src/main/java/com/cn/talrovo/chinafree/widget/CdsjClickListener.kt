/*
 * Lets the user pick a value for the rtv_cdsj field and keeps the picked Date in that view's tag,
 * so the next opening starts from it. The class works on CarStateSpNewPopupView and reports
 * through CdsjTimeSelectListener. The extension property works on CarStateSpPopupView, picks a
 * time only and writes the text itself.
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

class CdsjClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The range runs from this moment one year back (year -= 1 on a fresh Date) to the same
        // time tomorrow.
        val startDate = Date()
        startDate.year -= 1
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 1)
        val endDate = cal.time
        PickUtil.selectDate(
            popup.context,
            startDate,
            endDate,
            if (popup.findViewById<RadiusTextView>(R.id.rtv_cdsj).tag == null) {
                Date()
            } else {
                popup.findViewById<RadiusTextView>(R.id.rtv_cdsj).tag as Date
            },
            true,
            booleanArrayOf(true, true, true, true, true, false),
            CdsjTimeSelectListener(this),
        )
    }
}

/*** rtv_cdsj 时间选择点击监听器*/
internal val CarStateSpPopupView.CdsjClickListener: View.OnClickListener
    get() = View.OnClickListener {
    // Each read of the property creates a new listener, and its date and selection are computed at
    // click time.
    val maxDate = Date()
    // Upper bound for the picker is now plus 24 hours (86,400,000 ms).
    maxDate.time = System.currentTimeMillis() + DateUtils.DAY
    val changeTimeView = findViewById<RadiusTextView>(R.id.rtv_cdsj)
    val selectedDate = if (changeTimeView.tag == null) {
        Date()
    } else {
        changeTimeView.tag as Date
    }

    // Only the fourth and fifth flags are true here, against the first five in the class form. The
    // view shows HH:mm while the tag keeps the full Date.
    PickUtil.selectDateTime(context, maxDate,selectedDate, true, booleanArrayOf(false, false, false, true, true, false),object : PickUtil.OnSelectTime {
        override fun selectTime(date: Date) {
            changeTimeView.tag = date
            changeTimeView.text = SimpleDateFormat("HH:mm").format(Date(date.time))
        }
    })
}
