/*
 * Configures a Chinese-labelled date picker builder with fixed styling. It selects the current
 * moment by default and allows a range from the start of 1980 to fifty years ahead. The init block
 * runs every setter once; callers may then chain the isShow* toggles, which flip entries of the
 * shared `type` array, and the date setters. setStartDate and setEndDate each store one bound and
 * push both bounds through setRange into setRangDate. setRangDate writes the bounds back into
 * `start` and `end` before delegating to the library builder, so the Long fields and the library
 * range stay in step.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.TimePickerView
import com.cn.talrovo.chinafree.R
import java.util.Calendar

/**
 * 默认的可配置的时间选择器
 */

class DefaultTimePickerBuilder(context: Context, listener: TimePickerView.OnTimeSelectListener) : TimePickerView.Builder(context, listener) {
    /**
     * Millisecond bounds of the pickable range. Both start at 0, so the first setRange call from
     * init passes an end at the epoch until setEndDate runs.
     */
    private var start: Long = 0
    private var end: Long = 0
    private var select: Long = 0

    /**
     * 控制显示年月日
     */
    var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)

    init {
        // Labels are ordered year, month, day, hour, minute, second, the same order as the indices
        // of `type` used by the isShow* methods.
        setLabel(" 年", "月", "日", "时", "分", "秒")
        //控制年月日
        setType(this.type)
        //行间距
        setLineSpacingMultiplier(2.0f)
        //是否只显示中间选中项的label文字，false则每项item全部都带有label
        isCenterLabel(true)
        //线条颜色
        setDividerColor(Color.DKGRAY)
        //确定取消按钮文字
        setSubmitText("确定")
        setCancelText("取消")
        //控件默认大小
        setContentSize(16)
        setSubCalSize(16)
        setTitleSize(16)
        //确定取消按钮颜色
        setSubmitColor(context.resources.getColor(R.color.main_color))
        setCancelColor(Color.parseColor("#CECECE"))
        //被选中颜色
        setTextColorCenter(Color.parseColor("#3c3c3c"))
        setTextColorOut(Color.parseColor("#9b9b9b"))
        //标题颜色
        setTitleBgColor(Color.parseColor("#ffffff"))
        setDividerColor(Color.parseColor("#DCDCDC"))
        //显示dialog，使用默认的底部和rootview
        isDialog(true)
        setDecorView(null)
        //默认日期设置
        setSelectDate(System.currentTimeMillis())
        val cl = Calendar.getInstance()
        // Month 0 is January in Calendar. Fields not set here, such as milliseconds, keep the
        // values from getInstance.
        cl.set(1980, 0, 1, 0, 0, 0)
        setStartDate(cl.timeInMillis)
        cl.setTimeInMillis(System.currentTimeMillis())
        val year = cl.get(Calendar.YEAR)
        // Adds 50 to the current year, e.g. a current year Y gives an end at the same day and time
        // in year Y+50.
        cl.set(Calendar.YEAR, year + 50)
        setEndDate(cl.timeInMillis)

    }


    /**
     * 设置是否显示年
     *
     *
     * 默认显示
     */
    fun isShowYear(isShow: Boolean): TimePickerView.Builder {
        // Index 0 of `type` is the year column; indices 1 to 5 follow the label order set in init.
        this.type[0] = isShow
        return this
    }

    /**
     * 设置是否显示月
     *
     *
     * 默认显示
     */
    fun isShowMonth(isShow: Boolean): TimePickerView.Builder {
        this.type[1] = isShow
        return this
    }

    /**
     * 设置是否显示日
     *
     *
     * 默认显示
     */
    fun isShowDay(isShow: Boolean): TimePickerView.Builder {
        this.type[2] = isShow
        return this
    }

    /**
     * 设置是否显示时
     *
     *
     * 默认不显示
     */
    fun isShowHour(isShow: Boolean): TimePickerView.Builder {
        this.type[3] = isShow
        return this
    }

    /**
     * 设置是否显示分
     *
     *
     * 默认不显示
     */
    fun isShowMinutes(isShow: Boolean): TimePickerView.Builder {
        this.type[4] = isShow
        return this
    }

    /**
     * 设置是否显示秒
     *
     *
     * 默认不显示
     */
    fun isShowSeconds(isShow: Boolean): TimePickerView.Builder {
        this.type[5] = isShow
        return this
    }

    /**
     * 设置起始时间
     */
    fun setStartDate(date: Long): TimePickerView.Builder {
        this.start = date
        setRange()
        return this
    }

    /**
     * 设置终止时间
     */
    fun setEndDate(date: Long): TimePickerView.Builder {
        this.end = date
        setRange()
        return this
    }

    private fun setRange() {
        val sl = Calendar.getInstance()
        sl.timeInMillis = start
        val el = Calendar.getInstance()
        el.timeInMillis = end
        setRangDate(sl, el)
    }

    /**
     * 设置时间跨度（起始时间，终止时间）
     *
     * @param startDate 起始时间
     * @param endDate   终止时间
     */
    override fun setRangDate(startDate: Calendar?, endDate: Calendar?): TimePickerView.Builder {
        if (startDate != null) {
            // Keeps the Long fields in sync when a caller passes Calendars directly, so a later
            // setStartDate or setEndDate rebuilds the range from the latest bounds. A null
            // argument leaves the matching field as it was.
            start = startDate!!.timeInMillis
        }
        if (endDate != null) {
            end = endDate!!.timeInMillis
        }
        return super.setRangDate(startDate, endDate)
    }


    /**
     * 设置默认选中时间
     *
     * @param date 毫秒时间戳，如 System.currentTimeMillis()
     */
    fun setSelectDate(date: Long): TimePickerView.Builder {
        this.select = date
        val sl = Calendar.getInstance()
        sl.timeInMillis = select
        setDate(sl)
        return this
    }
}
