/*
 * Shows a month calendar of duty markers next to a paged list of case records for the selected
 * day. The list is filtered by department, person name, keyword and the post ids taken from
 * gwList. initData attaches LiveData observers on an activity-scoped DutyViewModel, then sets up
 * click listeners and the calendar. Every reload goes through refreshData, which clears the header
 * and markers and then asks for page pageIndex of cases and for the month's duty list. Results
 * return through observers: monthOnDutyList fills the shared marker map, mCJXXInfoList replaces or
 * appends rows, and mRequestEnd hides the loading popup.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.SearchDutyActivity
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.librarybase.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_warn_duty.*

/**
 * 警情值班统计
 */
class WarnDutyRecordFragment : CoreBaseFragment(),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {


    // Set in onCreate from the ARG_POLICE_ID argument; an empty string when the argument is
    // absent.
    private var policeId: String? = null
    // Created on the first showPopDuty call and reused after that.
    private var pop: PopupWindow? = null
    // Passed to uploadDutyPerson as the position id.
    private var select_position_onduty_id = ""

    // Assigned in initView, which must run before initData uses it.
    private lateinit var viewModel: DutyViewModel
    private var alertDialog: AlertDialog? = null
    private var onlyShowDuty = true
    // Selected day. onCalendarSelect reformats it with DateUtils.yyyyMMdd. Code that splits it on
    // "-" expects at least three numeric parts: year, month and day.
    var currentDate: String = TimeUtils.getNowTime()

    // listPerson mirrors personList and carries the isSelect flags edited in the dialog. A person
    // whose name appears in listPersonInit starts checked.
    var listPerson = ArrayList<DutyPersonBean>()
    var listPersonInit = ArrayList<DutyPersonBean>()
    private var mYear = 0
    // Marker map keyed by Calendar.toString() of its value. The month observer and the dialog
    // confirm fill it, and resetUI clears it.
    val map: MutableMap<String, Calendar> = HashMap()
    // Comma-terminated post ids; ids a and b give "a,b,". Each gwList emission appends to what is
    // already there.
    var gwid: String = ""
    var name: String = ""
    var deptId: String = ""
    var deptName: String = ""
    var keyword: String = ""
    var jigouList: ArrayList<BaseJgxxBean> = ArrayList()
    // Receives only the top-level nodes, those with parent_id "0", built by getMultData.
    val dataList = ArrayList<RootNode>()

    // One-based page number. It is reset to 1 when filters or the day change, and advanced by
    // load-more.
    private var pageIndex: Int = 1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_warn_duty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString(ARG_POLICE_ID) ?: ""
    }

    override fun initView() {
        // Scoped to the activity, so other fragments of that activity share this DutyViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(DutyViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // These observers are tied to the view lifecycle and are removed when the view is
        // destroyed.
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {
            mLoading?.dismiss()
        })
        viewModel.monthOnDutyList.observe(viewLifecycleOwner, Observer {
            // A null or empty month gives a toast and clears every marker.
            if (null == it || it.isEmpty()) {
                EasyToast.DEFAULT.show("当月无排班数据")
                map.clear()
                this@WarnDutyRecordFragment.mCalendarView.setSchemeDate(map)
                this@WarnDutyRecordFragment.mCalendarView.update()
            } else {
                // A bean gets a marker only if its date has three dash parts and its data is
                // non-empty. The marker text is a dot when the first entry's name is non-empty, a
                // space otherwise. A non-numeric part makes toInt throw, and a null first name
                // makes !! throw.
                for (bean in it) {
                    if (!bean.date.isNullOrEmpty()) {
                        val split = bean.date!!.split("-")
                        if (split.size >= 3) {
                            if (!bean.data.isNullOrEmpty()) {
                                map[getSchemeCalendar(
                                    split[0].toInt(),
                                    split[1].toInt(),
                                    split[2].toInt(),
                                    getHasDuty(bean.data!![0].name!!)
                                ).toString()] =
                                    getSchemeCalendar(
                                        split[0].toInt(),
                                        split[1].toInt(),
                                        split[2].toInt(),
                                        getHasDuty(bean.data!![0].name!!)
                                    )
                            }
                        }
                    }
                    // The calendar is redrawn after each bean, so the last pass shows the whole
                    // map.
                    mCalendarView.setSchemeDate(map)
                    mCalendarView.update()
                }
            }
        })
        // Filters start as the logged-in user's department and name.
        deptId = viewModel.userEntity.dept_id
        deptName = viewModel.userEntity.dept_name
        name = viewModel.userEntity.name
        // The first data load in initData is triggered only when gwList emits, through refreshData
        // in the observer below.
        viewModel.queryGwList(deptId)
        viewModel.gwList.observe(viewLifecycleOwner, Observer {
            for (gw in it) {
                gwid += gw.id + ","
            }
            refreshData()
        })

        viewModel.queryJgListXx()
        viewModel.jigouList.observe(viewLifecycleOwner, Observer {
            if(it.isNotEmpty()){
                // The cast expects the emitted list to be an ArrayList. getMultData builds the
                // department tree into dataList.
                jigouList = it as ArrayList<BaseJgxxBean>
                getMultData(it, dataList)
            }
        })
        viewModel.mCJXXInfoList.observe(viewLifecycleOwner, Observer {
            // For empty data, rows are cleared and load-more is turned off. The empty view is set
            // only when total is 0 or less.
            if (it.data.isNullOrEmpty()) {
                mAdapter.setNewData(ArrayList())
                if (it.total <= 0) {
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the rows; later pages append. With current 2, size 10 and total
                // 25, 20 < 25, so load-more stays on.
                if (it.current == 1) {
                    mAdapter.setNewData(it.data!!.toMutableList())
                } else {
                    mAdapter.addData(it.data!!.toMutableList())
                }
                val hasMore = it.current * it.size < it.total
                mAdapter.loadMoreModule?.isEnableLoadMore = hasMore
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        })

        // Request code 768 is paired with result code 769 in onActivityResult.
        tv_select.setOnClickListener {
            startActivityForResult(
                Intent(
                    requireContext(),
                    SearchDutyActivity::class.java
                ), 768
            )
        }

        // The first tap only expands the calendar. A tap while expanded opens the year selector at
        // mYear and shows only the year in the header.
        ll_year_month.setOnClickListener {
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
                return@setOnClickListener
            }
            mCalendarView.showYearSelectLayout(mYear)
            tv_lunar.visibility = View.GONE
            tv_year.visibility = View.GONE
            tv_year_month.text = mYear.toString()
            tv_month_day.text = "$mYear"
        }
        tv_dept_name.text = deptName
        iv_dept_name.visibility = View.GONE
        ll_dept.setOnClickListener {
        }
        // The my-duty row is hidden, yet its listener still restores the user's own filters and
        // reloads from page 1.
        ll_my_duty.visibility = View.GONE

        ll_my_duty.setOnClickListener {
            deptId = viewModel.userEntity.dept_id
            deptName = viewModel.userEntity.dept_name
            name = viewModel.userEntity.name
            keyword = ""
            pageIndex = 1
            refreshData()
        }

        tv_month_day.setOnClickListener {
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
                return@setOnClickListener
            }
            mCalendarView.showYearSelectLayout(mYear)
            tv_lunar.visibility = View.GONE
            tv_year.visibility = View.GONE
            tv_year_month.text = mYear.toString()
            tv_month_day.text = "$mYear"
        }
        fl_current.setOnClickListener {
            mCalendarView.scrollToCurrent()
        }

        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnYearChangeListener(this)
        mCalendarView.setOnCalendarLongClickListener(this, false)

        // The header starts at today's date from the calendar.
        tv_year.text = mCalendarView.getCurYear().toString()
        mYear = mCalendarView.getCurYear()
        tv_year_month.text = "" + mCalendarView.getCurYear() + "." + mCalendarView.getCurMonth()
        tv_month_day.text = "" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日"
        tv_lunar.text = "今日"
        tv_current_day.text = mCalendarView.getCurDay().toString() + ""
        rcl_view.layoutManager = LinearLayoutManager(requireContext())
        rcl_view.setAdapter(mAdapter)
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // refreshData also clears the markers and queries the month again on each page.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            pageIndex++
            refreshData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id = mAdapter.getItem(position).id
            NewCaseDetailsActivity.start(id, requireContext())
        }

        // Builds the name and checked arrays for the person dialog. A name found in listPersonInit
        // is pre-checked and its bean gets isSelect = true.
        viewModel.personList.observe(viewLifecycleOwner, Observer {
            listPerson.clear()
            listPerson.addAll(it)
            val size = it.size

            var items = arrayOfNulls<String>(size)
            val checkBoxs = BooleanArray(size)
            it.forEachIndexed { i, dutyPersonBean ->
                items[i] = dutyPersonBean.name
                checkBoxs[i] = false
                for (b in listPersonInit) {
                    if (items[i] == b.name) {
                        checkBoxs[i] = true
                        listPerson[i].isSelect = true
                    }
                }
            }

            showMultiChoiceAlert(items, checkBoxs.toTypedArray())
        })


        // Flips onlyShowDuty and redraws the calendar with the new setting.
        fl_switch.setOnClickListener {
            onlyShowDuty = !onlyShowDuty
            mCalendarView.setOnlyShowDuty(onlyShowDuty)
            mCalendarView.update()
        }
    }

    fun onRefreshData() {


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 769 for request 768 is handled. data must be non-null, and the four extras
        // replace the filters before reloading from page 1.
        if (769 == resultCode && 768 == requestCode) {
            name = data!!.getStringExtra("name")
            deptId = data!!.getStringExtra("deptId")
            deptName = data!!.getStringExtra("deptName")
            keyword = data!!.getStringExtra("keyword")
            pageIndex = 1
            refreshData()
        }
    }

    private fun resetUI() {
        // deptName "D", name "N" and an empty keyword give "D,N". Markers are cleared so old
        // months do not show while new data loads.
        tv_dept_name.text = deptName + (if (name.isNotEmpty()) ",$name" else "") + (if (keyword.isNotEmpty()) ",$keyword" else "")
        map.clear()
        mCalendarView.setSchemeDate(map)
        mCalendarView.update()
    }

    // Shows loading before the two queries; the mRequestEnd observer dismisses it.
    fun refreshData() {
        resetUI()
        mLoading?.show()
        viewModel.queryCJInfo(pageIndex, currentDate)
        viewModel.queryMonthOnDuty(name, deptId, keyword, currentDate, gwid)

    }

    /**
     * 值班申请
     */
    private fun showPopDuty() {
        // The second argument to applyForDuty is false for tv_duty_smart and true for
        // tv_duty_mechanical.
        val view_pop = View.inflate(requireContext(), R.layout.layout_duty_pop, null)
        val tv_duty_smart = view_pop.findViewById<TextView>(R.id.tv_duty_smart)
        val tv_duty_mechanical = view_pop.findViewById<TextView>(R.id.tv_duty_mechanical)
        tv_duty_smart.setOnClickListener {
            viewModel.applyForDuty(currentDate, false)
            pop?.dismiss()
        }
        tv_duty_mechanical.setOnClickListener {
            viewModel.applyForDuty(currentDate, true)
            pop?.dismiss()
        }
        if (pop == null) {
            pop = PopupWindow(
                view_pop,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            pop!!.isOutsideTouchable = true
        }
        // Each call toggles the popup: it dismisses a showing popup, otherwise drops it below
        // title_toolbar aligned to END.
        if (pop?.isShowing == true) {
            pop?.dismiss()
        } else {
            pop?.showAsDropDown(title_toolbar, 0, 0, Gravity.END)
        }
    }


    companion object {
        private const val ARG_POLICE_ID = "PoliceId"
        /**
         * zqid is stored under ARG_POLICE_ID and read back in onCreate.
         */
        fun newInstance(zqid: String) =
            WarnDutyRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_POLICE_ID, zqid)
                }
            }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        tv_lunar.visibility = View.VISIBLE
        tv_year.visibility = View.VISIBLE
        tv_year_month.text = "${calendar?.year}.${calendar?.month}"
        tv_month_day.text = "${calendar?.month}月${calendar?.day}日"
        tv_year.text = calendar?.year.toString()
        tv_lunar.text = calendar?.lunar
        // mYear becomes 0 when calendar is null.
        mYear = calendar?.year ?: 0

        // The month query runs only when the previous date string does not contain the new
        // "year-month" text. The case list is always reloaded from page 1.
        val last = currentDate
        val current = calendar?.year.toString() + "-" + calendar?.month.toString()

        currentDate =
            calendar?.year.toString() + "-" + calendar?.month.toString() + "-" + calendar?.day.toString()
        currentDate = DateUtils.format(currentDate, "yyyy-M-d", DateUtils.yyyyMMdd)
        if (!last.contains(current)) {
            resetUI()
            viewModel.queryMonthOnDuty(name, deptId, keyword, currentDate, gwid)
        }
        mLoading?.show()
        pageIndex = 1;
        viewModel.queryCJInfo(pageIndex, currentDate)

    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }


    /**
     * 选择修改人员
     */
    private fun showMultiChoiceAlert(
        items: Array<String?>,
        checkedItems: Array<Boolean>
    ) {
        // Toggling a box sets isSelect on the same index of listPerson. items was built in that
        // same order, so indexes line up.
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle("修改值班人员")
        alertBuilder.setMultiChoiceItems(
            items,
            checkedItems.toBooleanArray()
        ) { dialog, which, isChecked ->
            listPerson[which].isSelect = isChecked
        }
        alertBuilder.setPositiveButton("确定") { dialog, which ->
            alertDialog?.dismiss()
            // A comma is written before each selected user_id and the first one is removed: u1 and
            // u2 give ",u1,u2", then "u1,u2". No selection sends "".
            val ids:StringBuffer = StringBuffer()
            listPerson.forEach {
                if(it.isSelect) {
                    ids.append(",")
                    ids.append(it.user_id)
                }
            }
            select_position_onduty_id?.let {
                viewModel.uploadDutyPerson(
                    currentDate,
                    select_position_onduty_id,
                    if (ids.isNotEmpty()) ids.deleteCharAt(0).toString() else ""
                )
                // After uploading, currentDate gets a marker with a space as its text.
                val split = currentDate.split("-")
                if (split.size >= 3) {
                    map[getSchemeCalendar(
                        split[0].toInt(),
                        split[1].toInt(),
                        split[2].toInt(),
                        " "
                    ).toString()] = getSchemeCalendar(
                        split[0].toInt(),
                        split[1].toInt(),
                        split[2].toInt(),
                        " "
                    )
                    mCalendarView.setSchemeDate(map)
                    mCalendarView.update()
                }
            }
        }
        alertBuilder.setNegativeButton("取消"
        ) { dialog, which -> alertDialog?.dismiss() }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // Width and gravity are set after show() so the shown window fills the width and stays
        // centered.
        val lp = alertDialog?.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        alertDialog?.window?.attributes = lp
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }


    // Builds a scheme-marked Calendar. This class uses its toString() as the map key, so equal
    // year, month and day give the same key.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text:String,color: Int=-12526811): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }


    // While the year selector changes year, both header labels show only the year.
    override fun onYearChange(year: Int) {
        tv_year_month.text = year.toString()
        tv_month_day.text = "$year"
    }


    // Recursively turns each bean into a SecondNode whose jjType is its depth, with children at
    // depth + 1. Children are recursed with a null dataList, so only top-level beans may have
    // parent_id "0", or !! throws.
    private fun getMultData(rootNodes: List<BaseJgxxBean>, dataList: ArrayList<RootNode>?, jjType:Int = 0):List<RootNode>{
        val listSubItem = ArrayList<RootNode>()
        rootNodes.forEach {
            val titleEntity = SecondNode(it.id, it.dept_name, jjType, it.parent_id)
            if(it.children?.isNullOrEmpty() == false && it.children?.size!!.compareTo(0) > 0){
                titleEntity.setChildNode(getMultData(it.children!!, null, jjType + 1))
            }
            listSubItem.add(titleEntity)
            if(it.parent_id=="0"){
                dataList!!.add(titleEntity)
            }
        }
        return listSubItem
    }

    // Marker text: a dot when data is non-empty, a single space otherwise.
    private fun getHasDuty(data: String?):String{
        var result = " "
        if(!StringUtils.isEmpty(data)){
            result = "•"
        }
        return result
    }

    // Built on first use in initData. mLoading needs requireContext, so it must be first used
    // while attached.
    private val mAdapter  by lazy {
        CaseAdapter(R.layout.item_history)
    }

    private val mLoading  by lazy {
        XPopup.Builder(requireContext()).asLoading("加载中")
    }

    val mDutyAdapter: BaseQuickAdapter<DutyListBean, BaseViewHolder> by lazy {
        DutyListAdapter(R.layout.item_layout_duty)
    }
}
