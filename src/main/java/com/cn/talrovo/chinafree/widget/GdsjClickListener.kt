package com.cn.talrovo.chinafree.widget

import android.view.View
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickUtil
import java.util.Calendar
import java.util.Date

class GdsjClickListener(val popup: CarStateSpNewPopupView) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The selectable range runs from now to 30 days ahead, so past times cannot be picked.
        val startDate = Date()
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
