/*
 * A duty calendar with a paged list of handover records underneath. Picking a day turns it into a
 * year-month-day string and asks the activity-scoped HandoverViewModel for that day's records and
 * for the month's marked days. Observers registered in initData fill the adapter from those
 * results and fill the shared map that the calendar draws its marks from. The search screen
 * answers through onActivityResult, which fires the same two requests. viewModel is assigned in
 * initView and read in initData, so initView has to run first.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.HandoverViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.SearchDutyActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.librarybase.utils.TimeUtils

class NewDutyRecordFragment : CoreBaseFragment(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {
    companion object {
        /**
         * Stores zqid under the "PoliceId" key, which onCreate reads back.
         */
        fun newInstance(zqid: String) =
            NewDutyRecordFragment().apply {
                arguments = Bundle().apply {
                    putString("PoliceId", zqid)
                }
            }
    }



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_duty
    }

    private var policeId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "" when the fragment has no arguments or the key is absent.
        policeId = arguments?.getString("PoliceId") ?: ""
    }

    private lateinit var viewModel: HandoverViewModel
    /**
     * Starts true, is flipped by the fl_switch click, and is handed to
     * CalendarView.setOnlyShowDuty before each redraw.
     */
    private var onlyShowDuty = true

    private var select_position_onduty_id = "";
    override fun initView() {

        // Scoped to the activity, so every fragment that asks the same activity for
        // HandoverViewModel gets this same instance and the same LiveData.
        viewModel = ViewModelProviders.of(requireActivity())[HandoverViewModel::class.java]


    }

    /**
     * Holds the most recent page delivered by mJjbInfoList.
     */
    private var mPageData: PageEntity<JjbInfo>? = null

    private var alertDialog: AlertDialog? = null
    private var pop: PopupWindow? = null
    override fun initData() {
        super.initData()
        // The observers are tied to the view lifecycle, so callbacks that call requireView()
        // stop once the fragment's view is gone.
        viewModel.mJjbInfoList.observe(viewLifecycleOwner) {
            mPageData = it
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            val list = it.data
            //判断数据
            if (list == null || list.isEmpty()) {
                //设置空数据
                mAdapter.setNewData(ArrayList())
                // An empty page always clears the list and turns off load-more, but the empty view
                // is only attached when total is zero or less.
                if (it.total <= 0)
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                //关闭加载更多（可选）
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the list and later pages append. Load-more stays on while
                // current*size is below total: with size 50 and total 120, page 2 gives 100 < 120
                // (more), and page 3 gives 150 (stop).
                if (it.current == 1)
                    mAdapter.setNewData(list.toMutableList())
                else
                    mAdapter.addData(list.toMutableList())
                //告知更多数据
                mAdapter.loadMoreModule?.isEnableLoadMore = it.current * it.size < it.total
                //加载完成
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        // The pair's second value being -1 marks a failed request, which is reported to the
        // load-more footer; the refresh spinner is stopped in every case.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            //刷新完成
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
            if (it.second == -1)
            //加载失败
                mAdapter.loadMoreModule?.loadMoreFail()
        }

        viewModel.monthOnJjbList.observe(viewLifecycleOwner) {
            // With no month data the toast reads "no schedule data this month", and the map is
            // emptied so old marks disappear. The non-empty branch never clears map, so marks from
            // earlier responses remain and entries with an equal key are overwritten.
            if (it == null || it.size == 0) {
                EasyToast.DEFAULT.show("当月无排班数据")
                map.clear()
                requireView().findViewById<CalendarView>(R.id.mCalendarView).setSchemeDate(map)
                requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
            } else {
                it.data?.forEach {

                    val timeStr = it.zbrq;
                    if (!timeStr.isNullOrEmpty()) {

                        var split = timeStr?.split("-");


                        // zbrq is split on "-" and needs at least three parts, read as year, month
                        // and day; toInt throws if any of them is not a whole number. Entries
                        // without a handover name (jiebrxm) get no mark.
                        if (split!!.size >= 3) {
                            val jiebrxm = it.jiebrxm

                            if (!jiebrxm.isNullOrEmpty()) {
                                map.put(
                                    getSchemeCalendar(
                                        split!![0].toInt(),
                                        split!![1].toInt(),
                                        split!![2].toInt(),
                                        jiebrxm
                                    ).toString(),
                                    getSchemeCalendar(
                                        split!![0].toInt(),
                                        split!![1].toInt(),
                                        split!![2].toInt(),
                                        jiebrxm
                                    )
                                )
                            }
                        }
                    }
                    // Runs once per entry inside the loop, so the calendar is re-fed and redrawn
                    // after every record.
                    requireView().findViewById<CalendarView>(R.id.mCalendarView).setSchemeDate(map)
                    requireView().findViewById<CalendarView>(R.id.mCalendarView).update()

                }
            }
        }

        // Starts from the logged-in user's department and is replaced by whatever the search
        // screen returns.
        deptId = viewModel.userEntity.dept_id
        requireView().findViewById<TextView>(R.id.tv_select).setOnClickListener {

            // Request code 768 is the one onActivityResult matches.
            startActivityForResult(Intent(requireContext(), SearchDutyActivity::class.java), 768)
        }
        requireView().findViewById<TextView>(R.id.tv_month_day).setOnClickListener {

            // The first tap only expands a collapsed calendar. A tap on an expanded calendar opens
            // the year picker at mYear and hides the lunar and year labels, which onCalendarSelect
            // shows again.
            if (!requireView().findViewById<CalendarLayout>(R.id.calendarLayout).isExpand) {
                requireView().findViewById<CalendarLayout>(R.id.calendarLayout).expand()
                return@setOnClickListener
            }
            requireView().findViewById<CalendarView>(R.id.mCalendarView).showYearSelectLayout(mYear)
            requireView().findViewById<TextView>(R.id.tv_lunar).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_year).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_month_day).text = "$mYear"
        }
        requireView().findViewById<FrameLayout>(R.id.fl_current).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.mCalendarView).scrollToCurrent()
        }
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setOnCalendarSelectListener(this);
        requireView().findViewById<CalendarView>(R.id.mCalendarView).setOnYearChangeListener(this);
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setOnCalendarLongClickListener(this, false);
        requireView().findViewById<TextView>(R.id.tv_year).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curYear.toString()
        // mYear starts at the calendar's current year and afterwards follows the selected day.
        mYear = requireView().findViewById<CalendarView>(R.id.mCalendarView).curYear;
        // Shows the current month and day as "M月D日", and tv_lunar shows "today".
        requireView().findViewById<TextView>(R.id.tv_month_day).text = "${
            requireView().findViewById<CalendarView>(
                R.id.mCalendarView
            ).curMonth
        }月${requireView().findViewById<CalendarView>(R.id.mCalendarView).curDay}日"
        requireView().findViewById<TextView>(R.id.tv_lunar).text = "今日"
        requireView().findViewById<TextView>(R.id.tv_current_day).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curDay.toString()
        requireView().findViewById<GroupRecyclerView>(R.id.rcl_view).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<GroupRecyclerView>(R.id.rcl_view).adapter = mAdapter;

        //设置点击事件监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }


        // Each tap inverts onlyShowDuty, passes it to the calendar, and calls update so the marks
        // are redrawn.
        requireView().findViewById<FrameLayout>(R.id.fl_switch).setOnClickListener {
            onlyShowDuty = !onlyShowDuty
            requireView().findViewById<CalendarView>(R.id.mCalendarView).setOnlyShowDuty(onlyShowDuty)
            requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
        }
    }




    /**
     * Built lazily on first access. It mixes in LoadMoreModule so loadMoreModule can drive the
     * footer; convert binds nothing, so rows only show the item_layout_duty layout.
     */
    val mAdapter: BaseQuickAdapter<JjbInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<JjbInfo, BaseViewHolder>(R.layout.item_layout_duty), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: JjbInfo) {
            }
        }
    }

    fun onRefreshData() {
    }

    /**
     * Starts from TimeUtils.getNowTime() and is replaced by onCalendarSelect with unpadded parts,
     * so month 3 and day 7 of year Y become "Y-3-7".
     */
    var currentData: String = TimeUtils.getNowTime();
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match: 768 is this fragment's request, and 769 is the search screen's
        // result. data is force-unwrapped, so a matching result without an Intent throws. Both
        // queries use page 1, size 50 and currentData as start and end.
        if (769 == resultCode && 768 == requestCode) {
            name = data!!.getStringExtra("name")
            deptId = data!!.getStringExtra("deptId")
            keyword = data!!.getStringExtra("keyword")
            viewModel.getJjbList(null, "", 1, currentData, currentData, 50)
            viewModel.getMonthOnJjb(null, "", 1, currentData, currentData, 50)
        }
    }

    var listPerson: ArrayList<DutyPersonBean> = ArrayList()
    var listPersonInit: ArrayList<DutyPersonBean> = ArrayList()
    private var mYear = 0;

    val map: MutableMap<String, Calendar> = HashMap<String, Calendar>();
    /**
     * Builds the marked day for one date; the default green is used because the caller never
     * passes a color.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String,
        color: Int = 0xff40db25.toInt()
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color;//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }


    /**
     * With a null calendar the labels show "null" and mYear falls back to 0. Each selection
     * reissues both the day-list and month-mark queries for the chosen date.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_lunar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_year).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_month_day).text =
            "${calendar?.month}月${calendar?.day}日"
        requireView().findViewById<TextView>(R.id.tv_year).text = "${calendar?.year}";
        requireView().findViewById<TextView>(R.id.tv_lunar).text = calendar?.lunar
        mYear = calendar?.year ?: 0
        currentData = "${calendar?.year}" + "-" + "${calendar?.month}" + "-" + "${calendar?.day}"
        viewModel.getJjbList(null, "", 1, currentData, currentData, 50)
        viewModel.getMonthOnJjb(null, "", 1, currentData, currentData, 50)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    /**
     * While the year picker is open, the label shows only the year being browsed.
     */
    override fun onYearChange(year: Int) {
        requireView().findViewById<TextView>(R.id.tv_month_day).text = "$year"
    }

    var gwid = "";
    /**
     * name, deptId and keyword are overwritten from the search screen's result extras.
     */
    var name: String = "";
    var deptId: String = "";
    var keyword: String = "";
}
