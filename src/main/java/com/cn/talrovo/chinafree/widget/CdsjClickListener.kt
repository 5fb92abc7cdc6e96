package com.cn.talrovo.chinafree.widget

import android.view.View
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickUtil
import java.util.Calendar
import java.util.Date

class CdsjClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The selectable range runs from one year before now to one day after now.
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
