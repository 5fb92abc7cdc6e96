/*
 * Bottom popup for choosing a date range, either from one, three or six month presets that end now
 * or by picking start and end days in a date picker. Both ends are millisecond timestamps in
 * startDate and endDate, where 0 means unset. Every change goes through setDataToUi, which redraws
 * the date labels and highlights any preset whose range matches. Confirm calls onSelected with the
 * pair and dismisses, but only when start is not after end.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.XpopDjSetSearchDataBinding
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.BottomPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class DjSetSearchDataPopupView(context: Context): BottomPopupView(context) {

    /**
     * Milliseconds in one day; it sets the picker's upper bound and is the gap cutoff in
     * isSameDay.
     */
    private val DAY: Long = 1000 * 60 * 60 * 24

    /**
     * Gets start and end in milliseconds on confirm; if it is null, confirm just dismisses.
     */
    var onSelected : ((start: Long, end: Long) -> Unit)? = null
    /**
     * 0 means no date chosen: the label stays blank and the picker opens at the current time.
     */
    var startDate: Long = 0
    var endDate: Long = 0
    val minDate = 946656000L
    /**
     * Computed once when the popup is built, so the picker allows up to thirty days past that
     * moment.
     */
    val maxDate = System.currentTimeMillis() + 30 * DAY

    /**
     * Bound lazily on first use, which is in initPopupContent, after the layout is inflated.
     */
    val viewBinding :XpopDjSetSearchDataBinding by lazy {
        XpopDjSetSearchDataBinding.bind(
            findViewById(com.talrovo.pnas.R.id.root)
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpop_dj_set_search_data
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Shows any dates set before the popup opened, or blank labels.
        setDataToUi()
        viewBinding.oneMonth.singleClick{
            startDate = getDate(1)
            endDate = System.currentTimeMillis()
            setDataToUi()
        }
        viewBinding.threeMonth.singleClick{
            startDate = getDate(3)
            endDate = System.currentTimeMillis()
            setDataToUi()
        }
        viewBinding.sixMonth.singleClick{
            startDate = getDate(6)
            endDate = System.currentTimeMillis()
            setDataToUi()
        }
        viewBinding.sure.singleClick{
            // Equal timestamps pass; a start after the end shows a toast and keeps the popup open.
            if (startDate > endDate){
                EasyToast.DEFAULT.show("结束时间不能小于开始时间")
            } else {
                onSelected?.invoke(startDate,endDate)
                dismiss()
            }
        }

        viewBinding.stvStartDate.singleClick{
            val selectedTime = if(startDate > 0)startDate else System.currentTimeMillis()
            PickUtil.selectDate(context, Date(minDate), Date(maxDate), Date(selectedTime),
                true, booleanArrayOf(true, true, true, false, false, false)) {
                // The end is not checked here; the order is enforced only on confirm.
                this@DjSetSearchDataPopupView.startDate = it.time
                setDataToUi()
            }
        }

        viewBinding.stvEndDate.singleClick{
            val selectedTime = if(endDate > 0)endDate else System.currentTimeMillis()
            PickUtil.selectDate(context, Date(minDate), Date(maxDate), Date(selectedTime),
                true, booleanArrayOf(true, true, true, false, false, false)) {
                this@DjSetSearchDataPopupView.endDate = it.time
                setDataToUi()
            }
        }

        viewBinding.ivClose.singleClick {
            dismiss()
        }
    }

    private fun setDataToUi(){
        val isOneMonth = isOffMonth(1, startDate, endDate)
        val isThreeMonth = isOffMonth(3, startDate, endDate)
        val isSixMonth = isOffMonth(6, startDate, endDate)

        fun setMonthViewStyle(rt: RadiusTextView, isCheck: Boolean) {
            // Long literals with full alpha; toInt keeps the ARGB bits for the colour.
            val color = if (isCheck) 0xFF3394EC else 0xFFDDDDDD
            rt.delegate.setBackgroundColor(color.toInt())
        }
        setMonthViewStyle(viewBinding.oneMonth, isOneMonth)
        setMonthViewStyle(viewBinding.threeMonth, isThreeMonth)
        setMonthViewStyle(viewBinding.sixMonth, isSixMonth)

        var startStr = ""
        var endStr  = ""
        // Skips formatting for unset values so the labels show empty text rather than a date for
        // 0.
        if (startDate > 0){
            startStr = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate)
        }
        if (endDate > 0){
            endStr = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endDate)
        }
        viewBinding.stvStartDate.setRightString(startStr)
        viewBinding.stvEndDate.setRightString(endStr)
    }

    private fun getDate(monthOffset: Int): Long{
        val c = Calendar.getInstance()
        c.time = Date(System.currentTimeMillis())
        var year = c.get(Calendar.YEAR)
        // Only one wrap is needed because the offset is at most 6: March (2) minus 6 gives -4,
        // which becomes 8 (September) of the previous year.
        var month = c.get(Calendar.MONTH) - monthOffset
        if (month < 0) {
            month += 12
            year -= 1
        }
        c.set(Calendar.YEAR, year)
        // Time of day and day of month are kept; a day past the end of the target month rolls
        // forward under Calendar's default leniency.
        c.set(Calendar.MONTH, month)
        EasyLog.DEFAULT.e("year $year month $month")
        val time = c.time
        return time.time
    }

    // True when the range ends today and starts `off` months before today.
    private fun isOffMonth(off: Int, start: Long, end: Long): Boolean {
        if (!isSameDay(System.currentTimeMillis(), end)){
            return false
        }
        // Reads the clock again, so a preset picked before midnight stops matching after it.
        val d = getDate(off)
        return isSameDay(d, start)
    }

    private fun isSameDay(time: Long, time2: Long): Boolean {
        val abs = abs(time - time2)
        // Anything more than a day apart fails at once, e.g. the same day-of-month in different
        // months.
        if (abs > DAY) {
            return false
        }
        val c = Calendar.getInstance()
        c.timeInMillis = time
        // Within one day, a matching day-of-month means the same date: 23:00 and 01:00 the next
        // day are 2 hours apart but give different days, so the result is false.
        val d =  c[Calendar.DAY_OF_MONTH]
        c.timeInMillis = time2
        val sd = c[Calendar.DAY_OF_MONTH]
        return d == sd
    }
}
