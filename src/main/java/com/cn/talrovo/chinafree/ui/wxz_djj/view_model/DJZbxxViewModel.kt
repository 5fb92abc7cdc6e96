/*
 * Drives a duty-roster calendar. getZbData fetches roster entries for a window around the
 * displayed month into zbxx, and resetCalendarScheme then rebuilds colored per-day marks in
 * schemeDates from scratch. An observer registered in init repeats that rebuild whenever
 * selectedUser changes. Picking a single start day looks up that day's entry into zbrymc, and
 * changePbxx submits an edit and then reloads. currentMonthTime must hold the intended month
 * before getZbData runs, because cTime derives the query window from it.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.network.ApiClient
import com.cn.talrovo.chinafree.network.netLaunch
import com.cn.talrovo.chinafree.ui.dispatch.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.ui.dispatch.model.Pbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.dispatch.model.XgPbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.formatDate
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.index.DjZBMonthView
import com.vincent.abcl.library_core.base.BaseViewModel
import java.util.Calendar
import java.util.Date

class DJZbxxViewModel : BaseViewModel() {
    /**
     * maxDate below is December 31 of this year, two years from now; its hours and minutes keep
     * the current clock time.
     */
    val maxYear = Calendar.getInstance().let { it.get(Calendar.YEAR) + 2 }
    val minYear = 2023
    val maxMonth = 12
    val minMonth = 1
    val maxDay = 31
    val minDay = 1
    val maxDate = Date().apply {
        time = Calendar.getInstance().let {
            it.set(Calendar.YEAR, maxYear)
            it.set(Calendar.MONTH, maxMonth - 1)
            it.set(Calendar.DAY_OF_MONTH, maxDay)
            it.timeInMillis
        }
    }

    val minDate = Date().apply {
        time = Calendar.getInstance().let {
            it.set(Calendar.YEAR, minYear)
            it.set(Calendar.MONTH, minMonth - 1)
            it.set(Calendar.DAY_OF_YEAR, minDay)
            it.timeInMillis
        }
    }

    /**
     * 已批班：绿色
     * 已值班：浅蓝色
     * 未值班：浅红色
     */
    val COLOR_YPB = 0xFF10E400.toInt()
    val COLOR_YZB = 0xFFB1EAF2.toInt()
    val COLOR_WZB = 0xFFFFB0B0.toInt()

    /**
     * This holds any millisecond within the displayed month. changeCurrentMonth uses postValue, so
     * cTime can still see the old value for a short while afterwards.
     */
    val currentMonthTime = MutableLiveData(System.currentTimeMillis())

    val searchUsers = MutableLiveData<ArrayList<Ryxx>>()

    /**
     * The map is keyed by yyyyMMdd and is changed in place, so every change must be followed by
     * notifyUpdate for observers to see it.
     */
    val schemeDates = MutableLiveData(HashMap<String, com.haibin.calendarview.Calendar>())

    var  selectedUser = MutableLiveData<Ryxx>()

    var  selectedStartTime = MutableLiveData<com.haibin.calendarview.Calendar>()

    var  selectedEndTime = MutableLiveData<com.haibin.calendarview.Calendar>()

    var  zbrymc = MutableLiveData<Pbxx>()

    init {
        selectedUser.run {
            // Every change of selected user rebuilds the marks, switching between the whole-roster
            // view and the per-user view.
            observeForever { resetCalendarScheme() }
        }
    }

    /**
     * This holds the roster entries from the last fetch; getZbData replaces the whole list.
     */
    private val zbxx = arrayListOf<Pbxx>()

    fun changeCurrentMonth(time: Long) {
        currentMonthTime.postValue(time)
    }

    fun searchUser(text: String) {
        viewModelScope.netLaunch {
            val data = ApiClient.api.getRyList(FilterList(1, text)).data
            searchUsers.value = ArrayList(data)
        }
    }

    private fun addYPBSchemeDate(dates: List<Long>) {
        addSchemeDate(dates, 1, COLOR_YPB)
    }

    private fun addYZBSchemeDate(dates: List<Long>) {
        addSchemeDate(dates, 1, COLOR_YZB)
    }

    private fun addWZBSchemeDate(dates: List<Long>) {
        addSchemeDate(dates, 1, COLOR_WZB)
    }

    /**
     * All three colors pass type 1. Because addScheme skips a type a day already has, a day keeps
     * the first color added to it.
     */
    private fun addSchemeDate(dates: List<Long>, type: Int, color: Int) {
        val scheme = DjZBMonthView.createScheme(type, color)
        dates.forEach {
            addScheme(it, scheme)
        }
        schemeDates.notifyUpdate()
    }

    /**
     * 同一天同一类型的标记只添加一次
     */
    private fun addScheme(date: Long, scheme: com.haibin.calendarview.Calendar.Scheme) {
        val key = DateUtils.format(date, "yyyyMMdd")
        // The map is created when the LiveData is built and only cleared after that, so the value
        // is never null here.
        var calendar = schemeDates.value!![key]
        if (calendar != null) {
            if (calendar.schemes.find { it.type == scheme.type } == null) {
                calendar.addScheme(scheme)
            }
            return
        }
        calendar = createCalendar(date)
        calendar.addScheme(scheme)
        schemeDates.value!![key] = calendar
    }

    /**
     * type 为空时清除全部标记，否则只清除该类型的标记
     */
    private fun removeScheme(type: Int?) {
        schemeDates.value?.let {
            if (type == null) {
                it.clear()
            } else {
                // The filtered list replaces each day's marks, and days left with no marks stay in
                // the map.
                it.forEach { et ->
                    et.value.schemes = et.value.schemes.filter { item -> item.type != type }
                }
            }
        }
        schemeDates.notifyUpdate()
    }

    fun getZbData() {
        viewModelScope.netLaunch {
            val time = cTime()
            val data = ApiClient.api.GetPbxx(DateRange(formatDate(time[0]), formatDate(time[1])))
            zbxx.clear()
            zbxx.addAll(data)
            resetCalendarScheme()
            // With no start day selected this becomes 0, so the strict range check fails and
            // zbrymc is left unchanged.
            val selectedTime = selectedStartTime.value?.timeInMillis ?: 0L
            if (time[0] < selectedTime && selectedTime < time[1]) {
                setZbrymc()
            }
        }
    }

    fun resetCalendarScheme() {
        val currentDayStartTime = DateUtils.getDayStartTimestamp(System.currentTimeMillis())
        val ypb = arrayListOf<Long>()
        val yzb = arrayListOf<Long>()
        val wzb = arrayListOf<Long>()
        // Entries from today on always go into ypb. If the selected user is on an entry, it goes
        // into wzb when it is dated today or later, and into yzb when it is dated earlier. For
        // example, an entry dated the day before today's start lands in yzb.
        zbxx.forEach {
            val zbTime = it.dateTimestamp
            if (zbTime >= currentDayStartTime) {
                ypb.add(zbTime)
            }
            if (selectedUser.value != null && it.hasUser(selectedUser.value!!.id)) {
                if (zbTime >= currentDayStartTime) {
                    wzb.add(zbTime)
                    return@forEach
                }
                yzb.add(zbTime)
            }
        }
        // Clearing first means marks from a previous user or month never linger.
        removeScheme(null)
        if (selectedUser.value == null) {
            addYPBSchemeDate(ypb)
        } else {
            addYZBSchemeDate(yzb)
            addWZBSchemeDate(wzb)
        }
    }

    /**
     * 当前月份前后扩展的查询时间范围
     */
    private fun cTime(): Array<Long> {
        // The window runs from 7 days before the 1st to 10 days after the 28th, so a 31-day month
        // reaches the 7th of the next month. The time of day carries over from currentMonthTime.
        val month = currentMonthTime.value ?: 0
        val cl = Calendar.getInstance()
        cl.timeInMillis = month
        cl.set(Calendar.DAY_OF_MONTH, 1)
        val start = cl.timeInMillis - DateUtils.DAY * 7
        cl.set(Calendar.DAY_OF_MONTH, 28)
        val end = cl.timeInMillis + DateUtils.DAY * 10
        return arrayOf(start, end)
    }

    fun createCalendar(date: Long): com.haibin.calendarview.Calendar {
        val cld = Calendar.getInstance()
        cld.timeInMillis = date
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = cld.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added to store the months as 1 to 12.
        calendar.month = cld.get(Calendar.MONTH) + 1
        calendar.day = cld.get(Calendar.DAY_OF_MONTH)
        return calendar
    }

    fun setZbrymc() {
        // Only a single picked day, with a start and no end, gets a lookup. zb stays null when no
        // entry falls on that day.
        if (selectedStartTime.value != null && selectedEndTime.value == null) {
            val selectedTime = selectedStartTime.value?.timeInMillis ?: 0L
            val zb = zbxx.find {
                DateUtils.getDayStartTimestamp(selectedTime) == DateUtils.getDayStartTimestamp(it.dateTimestamp)
            }
            zbrymc.value = zb
            return
        }
        zbrymc.value = null
    }

    fun changePbxx(start: com.haibin.calendarview.Calendar, end: com.haibin.calendarview.Calendar?, ryIds: List<String>?) {
        viewModelScope.netLaunch {
            val startStr = XgPbxx.formatDate(start.timeInMillis)
            // With no end given, the range covers only the start day.
            var endStr = startStr
            end?.let {
                endStr = XgPbxx.formatDate(it.timeInMillis)
            }
            val sb = StringBuilder()
            // The ids are joined with commas, so ["a","b"] becomes "a,b"; a null list sends an
            // empty string.
            ryIds?.forEachIndexed { index, s ->
                sb.append(s)
                if (index < ryIds.size - 1) {
                    sb.append(",")
                }
            }
            ApiClient.api.XgPbxx(XgPbxx(startStr, endStr, sb.toString()))
            // The refetch makes the calendar marks show the edited roster.
            getZbData()
        }
    }
}
