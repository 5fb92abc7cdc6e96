/*
 * Drives a screen with a range-select calendar, a year/month picker and a user search box, all
 * backed by DJZbxxViewModel's LiveData. Any month change, from the picker or from swiping the
 * calendar, goes through changeCurrentMonth. The currentMonthTime observer then refreshes the year
 * and month labels and calls getZbData, whose schemeDates result marks the calendar. Range taps
 * write selectedStartTime and selectedEndTime, which trigger setZbrymc, and its zbrymc result
 * fills the name field. Typed text runs searchUser into the list adapter, and picking a row sets
 * selectedUser, which switches between pbGroup and zbGroup.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjZbxxBinding
import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.uitls.PickUtil
import com.cn.talrovo.chinafree.wxz.view_model.DJZbxxViewModel
import com.cn.talrovo.chinafree.wxz.widget.ZbEditPersonalPopupView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

class DjZbxxActivity : WxBaseActivity<ActivityDjZbxxBinding>() {
    private val mVM by viewModels<DJZbxxViewModel>()

    /**
     * Each row shows the item's mc, or a fixed fallback text when it is missing; tapping a row
     * puts that name into the search box and closes the list.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<Ryxx, BaseViewHolder>(R.layout.item_user_name), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Ryxx) {
                val userName = item.mc.toNoNull("未知人员姓名")

                holder.setText(R.id.ret_txcl, userName)
                holder.getView<View>(R.id.car_num_root).setOnClickListener {
                    EasyLog.DEFAULT.e("item click")
                    // Clearing the flag makes the setText below reach afterTextChanged without
                    // starting a new search or clearing selectedUser; afterTextChanged sets the
                    // flag back to true.
                    isSearchUser = false

                    val editText = mViewBinding.retSearch
                    editText.setText(userName)
                    editText.setSelection(userName.length)

                    // The selectedUser observer hides pbGroup and shows zbGroup once this is
                    // non-null.
                    mVM.selectedUser.value = item

                    editText.closeKeybord()

                    hideUserList()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val mViewBinding = mViewBinding
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val views = arrayOf(
            mViewBinding.yearGroup,
            mViewBinding.year,
            mViewBinding.monthGroup,
            mViewBinding.month
        )

        // All four views share one debounce, because a tap stamps every view's lastClickTime. A
        // tap on the year at 1000 ms followed by a tap on the month at 1200 ms gives 200 < 300, so
        // the second tap is dropped.
        views.forEach { view ->
            view.setOnClickListener {
                // taps within 300 ms of the last one on any of these views are ignored
                val newTime = SystemClock.elapsedRealtime()
                if (newTime - it.lastClickTime >= 300) {
                    views.forEach { view ->
                        view.lastClickTime = SystemClock.elapsedRealtime()
                    }

                    // The picker opens on the current month, bounded by minDate and maxDate; a
                    // chosen date updates the view model and moves the calendar to match.
                    PickUtil.selectDateDj(
                        this,
                        Date(mVM.currentMonthTime.value!!),
                        mVM.minDate,
                        mVM.maxDate
                    ) { date: Date ->
                        mVM.changeCurrentMonth(date.time)
                        scrollToSelData(date.time)
                    }
                }
            }
        }

        // Range mode means onCalendarRangeSelect below gets a start tap and then an end tap, and
        // the taps cannot go outside the min/max bounds.
        mViewBinding.mCalendarView.setSelectRangeMode()
        mViewBinding.mCalendarView.setRange(mVM.minYear, mVM.minMonth, mVM.minDay,
            mVM.maxYear, mVM.maxMonth, mVM.maxDay)
        mViewBinding.mCalendarView.setOnMonthChangeListener { year, month ->
            val calendar = Calendar.getInstance()
            // The listener's month is 1-based and Calendar's is 0-based, so month 3 becomes index
            // 2 with day 1. The hour and minute stay those of the current time.
            calendar.set(year, month - 1, 1)
            mVM.changeCurrentMonth(calendar.timeInMillis)
        }

        // The !! here and below needs currentMonthTime to already hold a value when the view model
        // is created.
        scrollToSelData(mVM.currentMonthTime.value!!)

        mViewBinding.mCalendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                EasyLog.DEFAULT.e("onCalendarSelectOutOfRange ${Gson().toJson(calendar)}")
            }

            override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
                EasyLog.DEFAULT.e("onSelectOutOfRange ${Gson().toJson(calendar)} isOutOfMinRange$isOutOfMinRange")
            }

            override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
                // A start tap clears the old end, so a half-finished range never keeps a stale
                // end.
                if (isEnd) {
                    mVM.selectedEndTime.value = calendar
                } else {
                    mVM.selectedStartTime.value = calendar
                    mVM.selectedEndTime.value = null
                }
            }

        })

        // Starts with a one-day range on the current month's time, built by createCalendar.
        mViewBinding.mCalendarView.setSelectCalendarRange(
            mVM.createCalendar(mVM.currentMonthTime.value!!),
            mVM.createCalendar(mVM.currentMonthTime.value!!)
        )

        mViewBinding.retSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only user typing triggers a search, and non-blank text drops any picked user
                // before the new search. Blank text always hides the list, whatever the flag says.
                // The flag is reset at the end, so only one programmatic change is skipped.
                if (isSearchUser) {
                    if (!editable.isNullOrBlank()) {
                        if (mVM.selectedUser.value != null) {
                            mVM.selectedUser.value = null
                        }

                        mVM.searchUser(editable.toString())
                        showUserList()
                    }
                }

                if (editable.isNullOrBlank()) {
                    hideUserList()
                }

                isSearchUser = true
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

        })
        
        mViewBinding.userList.layoutManager = LinearLayoutManager(this)
        mViewBinding.userList.adapter = mAdapter
        // This close button has its own 300 ms debounce, separate from the date views.
        mViewBinding.closeUser.setOnClickListener {
            val newTime = SystemClock.elapsedRealtime()
            if (newTime - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()

                hideUserList()
            }
        }

        mViewBinding.edit.setOnClickListener {
            val newTime = SystemClock.elapsedRealtime()
            if (newTime - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()

                // An end date is optional, but editing needs at least a start, so a toast is shown
                // and the popup is not opened.
                if (mVM.selectedStartTime.value == null) {
                    EasyToast.DEFAULT.show("请选择一个时间")
                    return@setOnClickListener
                }

                XPopup.Builder(this)
                    .asCustom(
                        ZbEditPersonalPopupView(
                            this,
                            mVM.selectedStartTime.value!!,
                            mVM.selectedEndTime.value,
                            mVM.zbrymc.value
                        ).apply {
                            // Selected people become a list of ids, and a null id is sent as an
                            // empty string.
                            onChange = { start, calendar, ryx ->
                                mVM.changePbxx(
                                    start,
                                    calendar,
                                    ryx.map { it.id ?: "" }
                                )
                            }
                        }
                    )
                    .show()
            }
        }

        // The edit button starts hidden even though its handler is wired above.
        mViewBinding.edit.gone()
    }

    /**
     * Splits epoch millis into a year, a 1-based month and a day, because scrollToCalendar uses
     * 1-based months; for example, Calendar month index 0 becomes 1.
     */
    fun scrollToSelData(date: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        mViewBinding.mCalendarView.scrollToCalendar(year, month, day)
    }

    override fun observer() {
        super.observer()
        // Each month change refreshes the labels and reloads data for that month.
        mVM.currentMonthTime.observe(this as LifecycleOwner) { time ->
            val mViewBinding = mViewBinding

            val calendar = Calendar.getInstance().apply { setTime(Date(time)) }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            mViewBinding.year.text = "${year}年"
            mViewBinding.month.text = "${month}月"

            mVM.getZbData()
        }

        mVM.searchUsers.observe(this as LifecycleOwner) {
            mAdapter.setList(it)
        }

        // The calendar gets a cloned map rather than the view model's own instance; the cast is
        // unchecked, hence the suppression.
        mVM.schemeDates.observe(this as LifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            mViewBinding.mCalendarView.setSchemeDate(
                it.clone() as MutableMap<String, com.haibin.calendarview.Calendar>
            )
        }

        // A change to either end of the range recomputes zbrymc.
        mVM.selectedStartTime.observe(this as LifecycleOwner) {
            mVM.setZbrymc()
        }

        mVM.selectedEndTime.observe(this as LifecycleOwner) {
            mVM.setZbrymc()
        }

        mVM.zbrymc.observe(this as LifecycleOwner) {
            // A null zbrymc empties the name text.
            mViewBinding.name.text = it?.xms
        }

        mVM.selectedUser.observe(this as LifecycleOwner) {
            // With no user picked, pbGroup shows and zbGroup hides; picking a user reverses this.
            mViewBinding.pbGroup.setVisibility(it == null)
            mViewBinding.zbGroup.setVisibility(it != null)
        }
    }

    /**
     * True while edits come from the keyboard. The row click sets it to false so its own setText
     * does not start a search.
     */
    var isSearchUser = true

    private fun showUserList() {
        mViewBinding.userGroup.visible()
    }

    /**
     * Both the row click and the blank-text case in the watcher call this, as well as the close
     * button.
     */
    fun hideUserList() {
        mViewBinding.userGroup.gone()
    }
}
