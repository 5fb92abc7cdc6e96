/*
 * Keeps the calendar state for a duty-roster screen: the shown month, a searched user list, a
 * selected user and date range, and a map of day markers. getZbData fetches the roster for a
 * window around the shown month into zbxx, and resetCalendarScheme rebuilds every marker from
 * zbxx. In MODE_PB every day from today on gets one marker type; otherwise the selected user's
 * days are split into past and from-today markers. Selecting a user on a pad redraws at once,
 * while on a phone it switches pageMode, whose observer redraws. changePbxx saves an edit and then
 * refetches, so markers follow the server data.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.wxz.model.DateRange
import com.cn.talrovo.chinafree.wxz.model.FilterList
import com.cn.talrovo.chinafree.wxz.model.Pbxx
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.model.XgPbxx
import com.cn.talrovo.chinafree.wxz.model.formatDate
import com.cn.talrovo.chinafree.wxz.network.ApiClient
import com.cn.talrovo.chinafree.wxz.network.netLaunch
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.widget.index.PadMonthView
import com.haibin.calendarview.Calendar.Scheme
import com.vincent.abcl.library_core.base.BaseViewModel
import java.util.Calendar
import java.util.Date

class DJZbxxViewModel : BaseViewModel() {


    companion object {
        const val MODE_PB = 0
        const val MODE_ZB = 1
    }

    /**
     * The calendar range runs from January 1 of minYear to December 31 of two years past the
     * current year, e.g. 2023 through 2026 when run in 2024; the time of day comes from when the
     * instance is built.
     */
    val maxYear = Calendar.getInstance().get(Calendar.YEAR) + 2
    val minYear = 2023
    val maxMonth = 12
    val minMonth = 1
    val maxDay = 31
    val minDay = 1

    val maxDate = Date().apply {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, maxYear)
        cal.set(Calendar.MONTH, maxMonth - 1)
        cal.set(Calendar.DAY_OF_MONTH, maxDay)
        time = cal.timeInMillis
    }
    val minDate = Date().apply {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, minYear)
        cal.set(Calendar.MONTH, minMonth - 1)
        cal.set(Calendar.DAY_OF_YEAR, minDay)
        time = cal.timeInMillis
    }

    val COLOR_YPB: Int = 0xFF10E400.toInt()
    val COLOR_YZB: Int = 0xFFB1EAF2.toInt()
    val COLOR_WZB: Int = 0xFFFFB0B0.toInt()

    val currentMonthTime = MutableLiveData(System.currentTimeMillis())
    val searchUsers = MutableLiveData<ArrayList<Ryxx>>()
    /**
     * Keyed by the day as yyyyMMdd, for example "20240305", so each day holds one calendar entry
     * with its schemes.
     */
    val schemeDates = MutableLiveData(HashMap<String, com.haibin.calendarview.Calendar>())
    var selectedUser = MutableLiveData<Ryxx?>()
    var selectedStartTime = MutableLiveData<com.haibin.calendarview.Calendar?>()
    var selectedEndTime = MutableLiveData<com.haibin.calendarview.Calendar?>()
    var zbrymc = MutableLiveData<Pbxx?>()
    var pageMode = MutableLiveData<Int>(MODE_PB)

    /**
     * Roster entries for the window last fetched by getZbData; cleared and refilled on each fetch.
     */
    private val zbxx = ArrayList<Pbxx>()

    /**
     * pageMode already holds MODE_PB, so LiveData calls its observer once on registration, which
     * builds the initial markers. selectedUser starts with no value, so its observer waits for the
     * first selection.
     */
    init {
        selectedUser.observeForever {
            if (Config.isPad) {
                resetCalendarScheme()
            } else {
                pageMode.value = if (it == null) MODE_PB else MODE_ZB
            }
        }
        pageMode.observeForever { resetCalendarScheme() }
    }

    fun changeCurrentMonth(time: Long) {
        currentMonthTime.postValue(time)
    }

    fun searchUser(text: String) {
        netLaunch(viewModelScope) {
            val data = ApiClient.api.getRyList(FilterList().apply {
                current = 1
                keyword = text
            }).data
            searchUsers.value = ArrayList(data)
        }
    }

    private fun addYPBSchemeDate(dates: List<Long>) {
        PadMonthView.createPbScheme()
        addSchemeDate(dates, PadMonthView.createPbScheme())
    }

    private fun addYZBSchemeDate(dates: List<Long>) {
        addSchemeDate(dates, PadMonthView.createYZBScheme())
    }

    private fun addWZBSchemeDate(dates: List<Long>) {
        addSchemeDate(dates, PadMonthView.createWZBScheme())
    }

    private fun addSchemeDate(dates: List<Long>, scheme: Scheme) {
        dates.forEach { addScheme(it, scheme) }
        schemeDates.notifyUpdate()
    }

    /**
     * 添加标签数据
     * @param date 日期时间戳
     * @param scheme 标签
     */
    private fun addScheme(date: Long, scheme: Scheme) {
        // Only year, month and day form the key, so several timestamps on one day share one entry.
        val key = DateUtils.format(date, "yyyyMMdd")
        val c = schemeDates.value!![key]
        if (c != null) {
            // A scheme type already on that day is not added again, so repeated dates leave a
            // single marker per type.
            val find = c.schemes.firstOrNull { it.type == scheme.type }
            if (find == null) {
                c.addScheme(scheme)
            }
        } else {
            val calendar = createCalendar(date)
            calendar.addScheme(scheme)
            schemeDates.value!![key] = calendar
        }
    }

    private fun removeScheme(type: Int?) {

        // A null type removes all days; any other type keeps the days but drops only schemes of
        // that type.
        schemeDates.value?.let { map ->
            if (type == null) {
                map.clear()
            } else {
                map.forEach {
                    it.value.schemes = it.value.schemes.filter { it.type != type }
                }
            }
        }
        schemeDates.notifyUpdate()
    }


    fun getZbData() {
        netLaunch(viewModelScope) {
            // The fetch covers more than the month so that days from neighbouring months shown in
            // the grid also get data.
            val timeRange = cTime()

            val list = ApiClient.api.GetPbxx(
                DateRange(
                    formatDate(timeRange[0]),
                    formatDate(timeRange[1])
                )
            )
            zbxx.clear()
            zbxx.addAll(list)
            resetCalendarScheme()
            val selectedStart = selectedStartTime.value?.timeInMillis ?: 0
            // The selected single day is refreshed only when its start lies strictly inside the
            // fetched window.
            if (timeRange[0] < selectedStart && selectedStart < timeRange[1]) {
                setZbrymc()
            }
        }
    }

    private fun resetCalendarScheme() {
        val today = DateUtils.getDayStartTimestamp(System.currentTimeMillis())
        val ypbDates = ArrayList<Long>()
        val yzbDates = ArrayList<Long>()
        val wzbDates = ArrayList<Long>()
        // Every entry dated today or later goes into ypbDates whatever user is selected; only the
        // selected user's entries are split into earlier-than-today and from-today lists.
        zbxx.forEach {

            val date = it.dateTimestamp
            if (date >= today) {
                ypbDates.add(date)
            }
            if (selectedUser.value != null && it.hasUser(selectedUser.value!!.id)) {
                //当天以后测有排班，过往测为值班
                if (date >= today) {
                    wzbDates.add(date)
                } else {
                    yzbDates.add(date)
                }
            }
        }
        // All markers are cleared first, so switching modes never leaves markers from the other
        // mode behind.
        removeScheme(null)
        if (pageMode.value == MODE_PB) {//排班模式
            addYPBSchemeDate(ypbDates)
        } else {
            addYZBSchemeDate(yzbDates)
            addWZBSchemeDate(wzbDates)
        }
    }

    private fun cTime(): Array<Long> {
        val current = currentMonthTime.value ?: 0
        val cal = Calendar.getInstance()
        cal.timeInMillis = current
        // The start of the day and time of day stay as in currentMonthTime. For a March 2024 month
        // the window is February 23 to April 7: the 1st minus 7 days, and the 28th plus 10 days.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val start = cal.timeInMillis - DateUtils.DAY * 7
        cal.set(Calendar.DAY_OF_MONTH, 28)
        val end = cal.timeInMillis + DateUtils.DAY * 10
        return arrayOf(start, end)
    }

    fun createCalendar(date: Long): com.haibin.calendarview.Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        return com.haibin.calendarview.Calendar().apply {
            year = cal.get(Calendar.YEAR)
            // java.util.Calendar months start at 0, so 1 is added for the 1-based month of the
            // calendar entry.
            month = cal.get(Calendar.MONTH) + 1
            day = cal.get(Calendar.DAY_OF_MONTH)
        }
    }

    fun setZbrymc() {
        // A roster entry is looked up only when a single day is chosen: a start and no end.
        // Otherwise the result is cleared.
        if (selectedStartTime.value == null || selectedEndTime.value != null) {
            zbrymc.value = null
            return
        }

        val inputTime = selectedStartTime.value?.timeInMillis ?: 0
        val findPbxx = zbxx.firstOrNull { DateUtils.getDayStartTimestamp(inputTime) == DateUtils.getDayStartTimestamp(it.dateTimestamp) }
        zbrymc.value = findPbxx
    }

    fun changePbxx(start: com.haibin.calendarview.Calendar, end: com.haibin.calendarview.Calendar?, ryIds: List<String>?) {
        netLaunch(viewModelScope) {
            val startDate = XgPbxx.formatDate(start.timeInMillis)
            // With no end date the change covers only the start day.
            val endDate = if (end != null) XgPbxx.formatDate(end.timeInMillis) else startDate
            val sb = StringBuilder()
            // Ids are joined with commas, e.g. ["a","b"] gives "a,b"; a null or empty list sends
            // an empty string.
            ryIds?.forEachIndexed { index, id ->
                sb.append(id)
                if (index < ryIds.size - 1) {
                    sb.append(",")
                }
            }
            ApiClient.api.XgPbxx(XgPbxx(startDate, endDate, sb.toString()))
            // Refetching after the save reloads zbxx and the markers, and refreshes zbrymc when
            // the selected day lies in the fetched window.
            getZbData()
        }
    }


    /**
     * 获取下个月时间
     * @param step 下翻月或上翻月。上翻月则 step < 0
     * @return Long 下个月时间
     */
    fun toNextMonth(step: Int): Long {
        // Only the sign of step is used: step -3 still moves one month back, and 0 jumps to the
        // current time.
        val nextTimeMillis = if (step == 0) {
            System.currentTimeMillis()
        } else {
            val c = Calendar.getInstance()
            c.timeInMillis = currentMonthTime.value ?: System.currentTimeMillis()
            if (step < 0) {
                c.add(Calendar.MONTH, -1)
                c.timeInMillis
            } else {
                c.add(Calendar.MONTH, 1)
                c.timeInMillis
            }
        }
        // postValue applies the new month asynchronously, so currentMonthTime.value read right
        // after this call may still hold the old month.
        changeCurrentMonth(nextTimeMillis)
        return nextTimeMillis
    }
}
