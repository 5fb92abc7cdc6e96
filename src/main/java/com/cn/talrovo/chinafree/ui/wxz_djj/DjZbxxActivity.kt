/*
 * Runs a duty-scheduling screen that combines a month calendar in range-select mode, a year/month
 * picker and a user search box, all backed by DJZbxxViewModel. Changing the month with the picker
 * or by swiping writes currentMonthTime, and its observer relabels the header and calls getZbData.
 * A calendar range selection writes selectedStartTime and selectedEndTime; each change calls
 * setZbrymc, whose result fills the name label and seeds the edit popup. Typing searches users
 * into a list, and tapping a row fills the field and sets selectedUser, which toggles pbGroup and
 * zbGroup. The isSearchUser flag is shared by the row click and the text watcher.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjZbxxBinding
import com.cn.talrovo.chinafree.exptensions.closeKeybord
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.toNoNull
import com.cn.talrovo.chinafree.exptensions.visible
import com.cn.talrovo.chinafree.ui.dispatch.model.Pbxx
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJZbxxViewModel
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.ZbEditPersonalPopupView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

class DjZbxxActivity : DJBaseActivity<ActivityDjZbxxBinding>() {
    private val mVM: DJZbxxViewModel by viewModels()
    /**
     * Built lazily, so it is first created when initView assigns it to userList.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<Ryxx, BaseViewHolder>(R.layout.item_user_name),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Ryxx) {
                // The row text and the text later put into the search field both come from mc
                // passed through toNoNull with a fallback label.
                val name = item.mc.toNoNull("未知人员姓名")
                holder.setText(R.id.ret_txcl, name)
                holder.getView<View>(R.id.car_num_root).setOnClickListener {
                    EasyLog.DEFAULT.e("item click")
                    // Cleared before setText so the afterTextChanged fired by that setText neither
                    // searches nor reopens the list; the watcher sets the flag back to true when
                    // it finishes.
                    isSearchUser = false
                    mViewBinding.retSearch.apply {
                        setText(name)
                        setSelection(name.length)
                    }
                    // The selected user drives the pbGroup/zbGroup visibility through the
                    // selectedUser observer.
                    mVM.selectedUser.value = item
                    mViewBinding.retSearch.closeKeybord()
                    hideUserList()
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // All four views share one debounce window.
        val views = arrayOf(mViewBinding.yearGroup, mViewBinding.year, mViewBinding.monthGroup, mViewBinding.month)
        views?.forEach {
            it.setOnClickListener {
                // Clicks within 300 ms of the last one on any of these views are ignored
                if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                    // Stamps every view, not just the tapped one, so tapping year and then month
                    // within 300 ms opens only one picker.
                    views.forEach { it.lastClickTime = SystemClock.elapsedRealtime() }
                    // Needs currentMonthTime to already hold a value, or the !! throws.
                    PickUtil.selectDateDj(this, Date(mVM.currentMonthTime.value!!), mVM.minDate, mVM.maxDate, object : PickUtil.OnSelectTime{
                        override fun selectTime(date: Date) {
                            mVM.changeCurrentMonth(date.time)
                            scrollToSelData(date.time)
                        }

                    })
                }

            }
        }
        mViewBinding.mCalendarView.apply {
            setSelectRangeMode()
            setRange(
                mVM.minYear,
                mVM.minMonth,
                mVM.minDay,
                mVM.maxYear,
                mVM.maxMonth,
                mVM.maxDay
            )
            // The listener reports a 1-based month while java.util.Calendar is 0-based, so month 3
            // becomes index 2 on day 1; the time of day stays the current one.
            setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
                override fun onMonthChange(year: Int, month: Int) {
                    val calendar = Calendar.getInstance().apply {
                        set(year, month - 1, 1)
                    }
                    mVM.changeCurrentMonth(calendar.timeInMillis)
                }

            })
            // Moves the calendar to the view model's starting month when the screen opens.
            scrollToSelData(mVM.currentMonthTime.value!!)
            setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
                override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                    EasyLog.DEFAULT.e("onCalendarSelectOutOfRange ${Gson().toJson(calendar)}")
                }

                override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
                    EasyLog.DEFAULT.e(
                        "onSelectOutOfRange ${Gson().toJson(calendar)} isOutOfMinRange" + isOutOfMinRange
                    )
                }

                // Choosing a new start clears the end, so every range is rebuilt from its start;
                // the second tap is delivered with isEnd true.
                override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
                    if (isEnd) {
                        mVM.selectedEndTime.value = calendar
                    } else {
                        mVM.selectedStartTime.value = calendar
                        mVM.selectedEndTime.value = null
                    }
                }

            })

            // Seeds the selection as a one-day range built from currentMonthTime.
            setSelectCalendarRange(
                mVM.createCalendar(mVM.currentMonthTime.value!!),
                mVM.createCalendar(mVM.currentMonthTime.value!!)
            )
        }
        mViewBinding.retSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only user typing, with the flag still true, clears a chosen user, searches and shows
            // the list; a blank field hides the list in either case, and the flag is reset to true
            // afterwards.
            override fun afterTextChanged(s: Editable?) {
                if (isSearchUser) {
                    if (!s.isNullOrBlank()) {
                        if (mVM.selectedUser.value != null) {
                            mVM.selectedUser.value = null
                        }
                        mVM.searchUser(s.toString())
                        showUserList()
                    }
                }
                if (s.isNullOrBlank()) {
                    hideUserList()
                }
                isSearchUser = true
            }

        })
        mViewBinding.userList.apply {
            layoutManager = LinearLayoutManager(this@DjZbxxActivity)
            adapter = mAdapter
        }
        mViewBinding.closeUser.apply {
            setOnClickListener {
                // Uses this button's own lastClickTime, so the 300 ms debounce is independent of
                // the date views.
                if (SystemClock.elapsedRealtime() - lastClickTime >= 300) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    hideUserList()
                }

            }
        }
        mViewBinding.edit.apply {
            setOnClickListener { v ->
                if (SystemClock.elapsedRealtime() - lastClickTime >= 300) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    // A start time is required; the end time may be null and is passed on as null.
                    if (mVM.selectedStartTime.value == null) {
                        EasyToast.DEFAULT.show("请选择一个时间")
                        return@setOnClickListener
                    }
                    XPopup.Builder(this@DjZbxxActivity)
                        .asCustom(
                            ZbEditPersonalPopupView(
                                this@DjZbxxActivity, mVM.selectedStartTime.value!!,
                                mVM.selectedEndTime.value,
                                mVM.zbrymc.value
                            ).apply {
                                // Ids are mapped from the returned people, and a null id becomes
                                // an empty string before changePbxx.
                                setOnChange { start, end, ryx ->
                                    mVM.changePbxx(start,end,ryx.map { it.id ?: "" })
                                }
                            })
                        .show()
                }

            }
        }
    }

    override fun observer() {
        super.observer()
        // Each month change also reloads data through getZbData; a month index of 0 is shown as
        // 1月.
        mVM.currentMonthTime.observe(this) {
            mViewBinding.apply {
                val calendar = Calendar.getInstance()
                calendar.time = Date(it)

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                this.year.text = "${year}年"
                this.month.text = "${month}月"
            }
            mVM.getZbData()
        }
        mVM.searchUsers.observe(this){
            mAdapter.setList(it)
        }
        mVM.schemeDates.observe(this){
            // Hands the calendar the result of clone() instead of the observed object itself, cast
            // to the mutable map type setSchemeDate expects.
            mViewBinding.mCalendarView.setSchemeDate(it.clone() as MutableMap<String, com.haibin.calendarview.Calendar>)
        }
        // Start and end both feed setZbrymc, so the shown name follows whichever end of the range
        // changed last.
        mVM.selectedStartTime.observe(this){
            mVM.setZbrymc()
        }
        mVM.selectedEndTime.observe(this){
            mVM.setZbrymc()
        }
        mVM.zbrymc.observe(this){
            // A null zbrymc sets the label text to null.
            mViewBinding.name.text = it?.xms
        }
        mVM.selectedUser.observe(this){
            // The two groups swap: pbGroup is shown while no user is chosen, and zbGroup once one
            // is.
            mViewBinding.pbGroup.setVisibility(it == null)
            mViewBinding.zbGroup.setVisibility(it != null)
        }
    }

    /**
     * Splits the millisecond time into year, 1-based month and day, then scrolls the calendar
     * found by id to that day.
     */
    private fun scrollToSelData(date: Long) {
        val calendar = Calendar.getInstance().apply { time = Date(date) }.apply {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH) + 1
            val day = get(Calendar.DAY_OF_MONTH)
            findViewById<CalendarView>(R.id.mCalendarView).apply { scrollToCalendar(year, month, day) }
        }
    }


    /**
     * Starts true so the first typed text searches; it is false only between a row click and the
     * watcher call that its setText triggers.
     */
    private var isSearchUser = true
    private fun showUserList() {
        mViewBinding.userGroup.visible()

    }

    private fun hideUserList() {
        mViewBinding.userGroup.gone()

    }


}
