/*
 * Preconfigures a picker-view time picker dialog with labels, sizes, colors, a default selection
 * of now, and a range from the start of 1980 to fifty years ahead. Start, end and selected
 * instants are kept as epoch milliseconds. setStartDate and setEndDate each store one bound and
 * then resend both bounds through setRangDate, whose override writes them back, so the fields and
 * the builder's range stay in step.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.TimePickerView
import com.cn.talrovo.chinafree.wxz.R
import java.util.Calendar

class DefaultTimePickerBuilder(context: Context, listener: TimePickerView.OnTimeSelectListener?) : TimePickerView.Builder(context, listener) {

    private var start: Long = 0
    private var end: Long = 0
    private var select: Long = 0
    /**
     * Column flags in the order year, month, day, hour, minute, second; by default only the three
     * date columns are true.
     */
    var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)

    init {
        setLabel(" 年", "月", "日", "时", "分", "秒")
        setType(type)

        setLineSpacingMultiplier(2f)
        isCenterLabel(true)
        setDividerColor(Color.DKGRAY)
        setSubmitText("确定")
        setCancelText("取消")
        setContentSize(16)
        setSubCalSize(16)
        setTitleSize(16)
        setSubmitColor(context.resources.getColor(R.color.main_color,null))
        setCancelColor(Color.parseColor("#CECECE"))
        setTextColorCenter(Color.parseColor("#3c3c3c"))
        setTextColorOut(Color.parseColor("#9b9b9b"))
        setTitleBgColor(Color.parseColor("#ffffff"))
        setDividerColor(Color.parseColor("#DCDCDC"))
        isDialog(true)
        setDecorView(null)

        setSelectDate(System.currentTimeMillis())

        val calendar: Calendar = Calendar.getInstance()
        // Month index 0 is January in Calendar, and set leaves MILLISECOND untouched, so the start
        // keeps the current milliseconds.
        calendar.set(1980, 0, 1, 0, 0, 0)
        setStartDate(calendar.timeInMillis)
        calendar.timeInMillis = System.currentTimeMillis()
        // Moves the current instant fifty years ahead, keeping the same month, day and time of
        // day.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 50)
        setEndDate(calendar.timeInMillis)

    }


    /**
     * Edits the type array in place and returns this, so the call can be chained with other
     * builder calls.
     */
    fun isShowYear(isShow: Boolean): TimePickerView.Builder {
        type[0] = isShow
        return this
    }

    fun isShowMonth(isShow: Boolean): TimePickerView.Builder {
        type[1] = isShow
        return this
    }

    fun isShowDay(isShow: Boolean): TimePickerView.Builder {
        type[2] = isShow
        return this
    }

    fun isShowHour(isShow: Boolean): TimePickerView.Builder {
        type[3] = isShow
        return this
    }

    fun isShowMinutes(isShow: Boolean): TimePickerView.Builder {
        type[4] = isShow
        return this
    }

    fun isShowSeconds(isShow: Boolean): TimePickerView.Builder {
        type[5] = isShow
        return this
    }

    fun setStartDate(date: Long): TimePickerView.Builder {
        start = date
        setRange()
        return this
    }

    fun setEndDate(date: Long): TimePickerView.Builder {
        end = date
        setRange()
        return this
    }

    private fun setRange() {
        val start = Calendar.getInstance()
        start.timeInMillis = this.start
        val end = Calendar.getInstance()
        end.timeInMillis = this.end
        setRangDate(start, end)
    }


    /**
     * Keeps start and end in step with Calendars passed here directly, so a later call that sets
     * only one bound still resends the other. A null argument leaves that stored bound unchanged.
     */
    override fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerView.Builder {

        startDate?.let {
            start = it.timeInMillis
        }
        endDate?.let {
            end = it.timeInMillis
        }
        return super.setRangDate(startDate, endDate)

    }


    fun setSelectDate(date: Long): TimePickerView.Builder {
        select = date
        var calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = this.select
        setDate(calendar)
        return this
    }


}
