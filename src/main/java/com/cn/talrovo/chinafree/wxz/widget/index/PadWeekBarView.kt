/*
 * A week bar for the calendar that inflates view_pad_week_bar into itself and paints a faint
 * translucent black background.
 */
package com.cn.talrovo.chinafree.wxz.widget.index

import android.content.Context
import android.view.LayoutInflater
import com.cn.talrovo.chinafree.wxz.R
import com.haibin.calendarview.WeekBar

class PadWeekBarView(context: Context) : WeekBar(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_pad_week_bar, this, true)
        setBackgroundColor(0x11000000)
    }
}
