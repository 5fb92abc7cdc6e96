/*
 * Bottom popup for choosing a start and end date, either from one-, three- or six-month presets
 * that end now or from a date picker for each end. Every change writes startDate or endDate and
 * then calls setDataToUi, which colours the preset buttons that match the current range and shows
 * both dates as yyyy-MM-dd. The confirm button refuses a start after the end, otherwise passes
 * both millisecond values to onSelected and dismisses. Values placed in startDate and endDate
 * before initPopupContent runs are rendered when the popup opens.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.graphics.Color
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.XpopDjSetSearchDataBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.uitls.PickUtil
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.BottomPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class DjSetSearchDataPopupView(context: Context) : BottomPopupView(context) {

    /**
     * One day in milliseconds; maxDate adds thirty of them to now, and isSameDay uses one as the
     * largest gap it accepts.
     */
    private val DAY = 86400000L
    val minDate = 946656000L
    /**
     * Computed once when the popup is constructed, so the pickers' upper limit is thirty days
     * after construction, not after opening.
     */
    val maxDate = System.currentTimeMillis() + 30 * DAY

    /**
     * Binding is deferred to first access, which comes from initPopupContent after the layout is
     * in place.
     */
    val viewBinding by lazy {
        XpopDjSetSearchDataBinding.bind(findViewById(R.id.root))
    }

    override fun initPopupContent() {
        super.initPopupContent()
        setDataToUi()
        viewBinding.apply {
            // The start gets the current time of day one month back, so isOffMonth(1) then matches
            // and this button turns blue.
            oneMonth.singleClick(time = 300) {
                startDate = getDate(1)
                endDate = System.currentTimeMillis()
                setDataToUi()
            }

            threeMonth.singleClick(time = 300) {
                startDate = getDate(3)
                endDate = System.currentTimeMillis()
                setDataToUi()
            }

            sixMonth.singleClick(time = 300) {
                startDate = getDate(6)
                endDate = System.currentTimeMillis()
                setDataToUi()
            }

            sure.singleClick(time = 300) {
                // Equal timestamps pass, and so do two unset zeros, in which case onSelected
                // receives (0, 0).
                if (startDate > endDate) {
                    EasyToast.DEFAULT.show("结束时间不能小于开始时间")
                    return@singleClick
                }
                onSelected?.invoke(startDate, endDate)
                dismiss()
            }

            stvStartDate.singleClick(time = 300) {
                // An unset start of 0 opens the picker at the current time instead of at the
                // epoch.
                val showTime = if (startDate > 0) startDate else System.currentTimeMillis()
                PickUtil.selectDate(
                    context, Date(minDate), Date(maxDate),
                    Date(showTime), true,
                    booleanArrayOf(true, true, true, false, false, false),
                    object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            startDate = date.time
                            setDataToUi()
                        }
                    })
            }

            stvEndDate.singleClick(time = 300) {
                // As for the start, an unset end opens the picker at now.
                val showTime = if (endDate > 0) endDate else System.currentTimeMillis()
                PickUtil.selectDate(
                    context, Date(minDate), Date(maxDate),
                    Date(showTime), true,
                    booleanArrayOf(true, true, true, false, false, false),
                    object : PickUtil.OnSelectTime {
                        override fun selectTime(date: Date) {
                            endDate = date.time
                            setDataToUi()
                        }
                    })
            }

            ivClose.singleClick(time = 300) { dismiss() }
        }
    }

    /**
     * Called after every change of startDate or endDate so the preset colours and shown dates
     * follow the fields.
     */
    fun setDataToUi() {
        val isSelect1 = isOffMonth(1, startDate, endDate)
        val isSelect3 = isOffMonth(3, startDate, endDate)
        val isSelect6 = isOffMonth(6, startDate, endDate)

        // Blue fill when the button's range matches, grey otherwise.
        fun setDrawableBg(view: RadiusTextView, show: Boolean) = view.apply {
            val drawableTmp = this.delegate
            drawableTmp.backgroundColor = if (show) {
                Color.parseColor("#3394EC")
            } else {
                Color.parseColor("#DDDDDD")
            }

        }
        viewBinding.apply {
            setDrawableBg(oneMonth, isSelect1)
            setDrawableBg(threeMonth, isSelect3)
            setDrawableBg(sixMonth, isSelect6)
        }
        // A value of 0 means unset and shows as an empty string.
        val startDateFormat = if (startDate > 0) {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate)
        } else ""

        val endDateFormat = if (endDate > 0) {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endDate)
        } else ""


        viewBinding.apply {
            stvStartDate.setRightString(startDateFormat)
            stvEndDate.setRightString(endDateFormat)
        }
    }

    /**
     * Returns now moved back offMonth months, with the same day and time of day. For March (MONTH
     * 2) and offMonth 6, month becomes -4, then 8 (September) of the previous year.
     */
    fun getDate(offMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) - offMonth
        if (month < 0) {
            month += 12
            year--
        }
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        EasyLog.DEFAULT.e("year $year month $month")
        return calendar.time.time
    }

    /**
     * True only when the end falls on today and the start falls on the day offMonth months back,
     * as a preset button sets them.
     */
    private fun isOffMonth(
        offMonth: Int,
        startDate: Long,
        endDate: Long,
    ): Boolean {
        if (!isSameDay(System.currentTimeMillis(), endDate)) return false
        return isSameDay(getDate(offMonth), startDate)
    }

    // Same day: at most one day apart and on the same day of the month.
    private fun isSameDay(date1: Long, date2: Long): Boolean {
        // 23:00 on the 5th and 01:00 on the 6th are under a day apart but give days 5 and 6, so
        // the result is false.
        if (abs(date1 - date2) > DAY) return false
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = date1
        val day1 = calendar1.get(Calendar.DAY_OF_MONTH)
        calendar1.timeInMillis = date2
        val day2 = calendar1.get(Calendar.DAY_OF_MONTH)
        return day1 == day2
    }

    /**
     * Both are epoch milliseconds, and 0 means not yet chosen.
     */
    var startDate = 0L
    var endDate = 0L

    /**
     * Receives (startDate, endDate) on confirm, just before dismiss.
     */
    var onSelected: ((Long, Long) -> Unit)? = null

    override fun getImplLayoutId() = R.layout._xpop_dj_set_search_data

}
