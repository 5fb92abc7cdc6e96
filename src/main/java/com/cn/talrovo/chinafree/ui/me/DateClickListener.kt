package com.cn.talrovo.chinafree.ui.me

import android.view.View
import com.cn.talrovo.chinafree.utils.PickUtil
import kotlinx.android.synthetic.main.activity_add_handover.*
import java.text.SimpleDateFormat

/**
 * The handover's duty date: a date picker that opens on the date shown; TimeSelectListener takes
 * the pick.
 */
class DateClickListener(private val activity: AddHandoverActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PickUtil.selectDate(
            activity,
            SimpleDateFormat("yyyy-MM-dd").parse(activity.stv_zbrq.rightString.toString()),
            false,
            TimeSelectListener(activity)
        )
    }
}
