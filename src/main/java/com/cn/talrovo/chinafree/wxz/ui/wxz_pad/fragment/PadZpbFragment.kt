/*
 * Runs a two-tab scheduling screen: taps on the tab buttons write `pageMode` in `DJZbxxViewModel`,
 * and the `pageMode` observer swaps the visible groups. A range-selecting calendar, bounded by the
 * view model's min and max dates, writes the selected start and end into LiveData; observers of
 * those values call `setZbrymc`. A name search box fills a dropdown list through `searchUser` and
 * `searchUsers`. The `isSearchUser` flag, shared by the list click and the text watcher, keeps
 * text set by code from starting a new search. `onViewCreated` registers the listeners first and
 * then calls `observer()`, and it needs `currentMonthTime` to be non-null on entry.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZpbBinding
import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.exptensions.visible
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadZpbDialog
import com.cn.talrovo.chinafree.wxz.view_model.DJZbxxViewModel
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyLog
import java.util.Calendar
import java.util.Date

class PadZpbFragment : PadBaseFragment<FragmentPadZpbBinding>() {

    internal val mVM by viewModels<DJZbxxViewModel>()

    /**
     * When true, the next text change counts as typing and starts a search; a list click sets it
     * false so its own setText is skipped, and `afterTextChanged` always sets it back to true.
     */
    var isSearchUser = true

    /**
     * Built on first use and attached to `rvList` in `onViewCreated`; it shows the `searchUsers`
     * results.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<Ryxx, BaseViewHolder>(R.layout.item_user_name),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: Ryxx) {
                val user = item.mc.toNoNull("未知人员姓名")
                holder.setText(R.id.ret_txcl, user)
                holder.getView<View>(R.id.car_num_root).setOnClickListener {
                    EasyLog.DEFAULT.e("item click")
                    // Cleared before setText because the watcher runs inside setText, so the
                    // chosen name neither searches again nor clears `selectedUser`.
                    isSearchUser = false
                    mViewBinding?.input?.run {
                        setText(user)
                        setSelection(user.length)
                        // Set after setText, which means the watcher has already run and cannot
                        // null this selection.
                        mVM.selectedUser.value = item
                        closeKeybord()
                    }
                    hideUserList()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //排班
        mViewBinding?.apply {

            //模块切换
            btnPb.setOnClickListener {
                // Ignores taps less than 300 ms after this view's previous accepted tap; the other
                // buttons use the same pattern, each with its own `lastClickTime`.
                if ((SystemClock.elapsedRealtime() - btnPb.lastClickTime) < 300) return@setOnClickListener
                btnPb.lastClickTime = SystemClock.elapsedRealtime()
                // 0 means the schedule tab and 1 the query tab; the observer shows the schedule
                // views only when the value is 0.
                mVM.pageMode.value = 0
            }

            btnZbcx.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - btnZbcx.lastClickTime) < 300) return@setOnClickListener
                btnZbcx.lastClickTime = SystemClock.elapsedRealtime()
                mVM.pageMode.value = 1
            }

            lastMonth.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - lastMonth.lastClickTime) < 300) return@setOnClickListener
                lastMonth.lastClickTime = SystemClock.elapsedRealtime()
                // `toNextMonth` takes an offset of -1, 0 or 1 and returns a time in milliseconds,
                // and the calendar scrolls to that time.
                scrollToSelData(mVM.toNextMonth(-1))
            }

            currentMonth.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - currentMonth.lastClickTime) < 300) return@setOnClickListener
                currentMonth.lastClickTime = SystemClock.elapsedRealtime()
                scrollToSelData(mVM.toNextMonth(0))
            }

            nextMonth.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - nextMonth.lastClickTime) < 300) return@setOnClickListener
                nextMonth.lastClickTime = SystemClock.elapsedRealtime()
                scrollToSelData(mVM.toNextMonth(1))
            }

            mCalendarView.setSelectRangeMode()
            mCalendarView.setRange(mVM.minYear, mVM.minMonth, mVM.minDay, mVM.maxYear, mVM.maxMonth, mVM.maxDay)

            mCalendarView.setOnMonthChangeListener { year, month ->
                val ca = Calendar.getInstance()
                // The listener reports a 1-based month while `Calendar` counts from 0, so month 3
                // becomes field value 2; the day is set to the 1st and the time of day stays as
                // now.
                ca.set(year, month - 1, 1)
                mVM.changeCurrentMonth(ca.timeInMillis)
            }

            // `!!` throws if the view model has no month yet, because `observer()`, which sets it
            // to now, runs only after this line.
            scrollToSelData(mVM.currentMonthTime.value!!)

            mCalendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
                override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                    EasyLog.DEFAULT.e("onCalendarSelectOutOfRange ${Gson().toJson(calendar)}")
                }

                override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
                    EasyLog.DEFAULT.e("onSelectOutOfRange ${Gson().toJson(calendar)} isOutOfMinRange$isOutOfMinRange")
                }

                override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
                    // The first tap sets the start and clears any old end; the second tap sets the
                    // end.
                    if (isEnd) {
                        mVM.selectedEndTime.value = calendar
                    } else {
                        mVM.selectedStartTime.value = calendar
                        mVM.selectedEndTime.value = null
                    }
                }
            })

            // The initial selection is a one-day range on `currentMonthTime`.
            mCalendarView.setSelectCalendarRange(mVM.createCalendar(mVM.currentMonthTime.value!!),
                mVM.createCalendar(mVM.currentMonthTime.value!!)
            )

            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isSearchUser) {
                        // Any non-blank typed text drops a previous selection before it searches,
                        // so `selectedUser` only holds a name picked from the list.
                        if (!s.isNullOrBlank()) {
                            if (mVM.selectedUser.value != null) {
                                mVM.selectedUser.value = null
                            }
                            mVM.searchUser(s.toString())
                            showUserList()
                        }
                    }
                    // Blank text hides the list whatever the flag says, including after a
                    // programmatic clear.
                    if (s.isNullOrBlank()) {
                        hideUserList()
                    }
                    isSearchUser = true
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = mAdapter

            closeUser.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - closeUser.lastClickTime) < 300) return@setOnClickListener
                closeUser.lastClickTime = SystemClock.elapsedRealtime()
                hideUserList()
            }

            pb.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - pb.lastClickTime) < 300) return@setOnClickListener
                pb.lastClickTime = SystemClock.elapsedRealtime()
                PadZpbDialog().apply {
                    onChange = { s, e, p ->
                        mVM.changePbxx(s, end, p.map {
                            // Members with a null id are sent as empty strings, so the list keeps
                            // its size.
                            it.id ?: ""
                        })
                    }
                }.apply {
                    // `!!` throws if no start is selected; with no end, the dialog gets a one-day
                    // range at the start.
                    start = mVM.selectedStartTime.value!!
                    end = mVM.selectedEndTime.value ?: start
                }.show(childFragmentManager, "PadZpbDialog")
            }


        }

        observer()
    }

    /**
     * Turns milliseconds into year, 1-based month and day for `scrollToCalendar`; it does nothing
     * once the binding is gone.
     */
    internal fun scrollToSelData(date: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(date)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        mViewBinding?.run {
            mCalendarView.scrollToCalendar(year,month,day)
        }
    }

    private fun setViewVisibility(isPb: Boolean) {
        mViewBinding?.run {
            pbGroup.setVisibility(isPb)
            zbcxGroup.setVisibility(!isPb)
            linePb.setVisibility(isPb)
            lineZbcx.setVisibility(!isPb)
            // The first colour marks the active tab and the second the inactive one, and the two
            // tabs always get opposite colours.
            tvPb.setTextColor(if (isPb) 0xFF1B7DFA.toInt() else 0xFF313131.toInt())
            tvZbcx.setTextColor(if (!isPb) 0xFF1B7DFA.toInt() else 0xFF313131.toInt())
        }
    }

    private fun observer() {
        mVM.pageMode.observe(viewLifecycleOwner) {
            setViewVisibility(it == 0)
            hideUserList()
        }
        // Sets the month to now before observing, so LiveData's first delivery to the observer
        // below calls `getZbData` for the current month.
        mVM.changeCurrentMonth(System.currentTimeMillis())
        mVM.currentMonthTime.observe(viewLifecycleOwner) {
            val c = Calendar.getInstance().apply {
                time = Date(it)
            }
            c[Calendar.YEAR]
            c[Calendar.MONTH]
            mVM.getZbData()
        }

        mVM.searchUsers.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }

        mVM.schemeDates.observe(viewLifecycleOwner) {
            // The calendar gets a clone of the map, not the LiveData's own instance.
            mViewBinding?.mCalendarView?.setSchemeDate(it.clone() as MutableMap<String, com.haibin.calendarview.Calendar>)
        }

        // A change to either end of the range recomputes `zbrymc`, so a fresh start, which also
        // nulls the end, triggers it twice.
        mVM.selectedStartTime.observe(viewLifecycleOwner) {
            mVM.setZbrymc()
        }
        mVM.selectedEndTime.observe(viewLifecycleOwner) {
            mVM.setZbrymc()
        }

        mVM.zbrymc.observe(viewLifecycleOwner) {

        }

        mVM.selectedUser.observe(viewLifecycleOwner) {

        }

    }

    private fun showUserList() {
        mViewBinding?.listGroup?.visible()
    }

    /**
     * Also called on a list pick, on the close button and on each tab switch, so a stale dropdown
     * never stays open.
     */
    internal fun hideUserList() {
        mViewBinding?.listGroup?.gone()
    }

}
