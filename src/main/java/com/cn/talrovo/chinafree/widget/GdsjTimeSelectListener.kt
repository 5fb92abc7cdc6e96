/*
 * Receives the picked date for rtv_gdsj and stores it in the view's tag, where the next opening
 * reads it. It then shows the date in the DateUtils.yyyyMMddHHmm pattern.
 */
package com.cn.talrovo.chinafree.widget

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import java.text.SimpleDateFormat
import java.util.Date

class GdsjTimeSelectListener(private val host: GdsjClickListener) : PickUtil.OnSelectTime {
    override fun selectTime(date: Date?) {
        host.popup.findViewById<RadiusTextView>(R.id.rtv_gdsj).tag = date
        host.popup.findViewById<RadiusTextView>(R.id.rtv_gdsj).text =
            SimpleDateFormat(DateUtils.yyyyMMddHHmm).format(date)
    }
}
