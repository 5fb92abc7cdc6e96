/*
 * Shows a month calendar next to a two-column grid of duty posts for the selected day, and lets
 * the user filter by department, person, keyword and post, then either dial the people on a post
 * or change who is on it. initData wires every LiveData observer and click listener. The
 * DutyViewModel is shared through the activity; its queries post results to LiveData, and the
 * observers here render them. The filter fields and currentDate hold the query state: refreshData
 * and onCalendarSelect reissue the day and month queries from them. The month result fills map,
 * whose entries become the calendar's dot marks, and the edit dialog's confirm uploads the chosen
 * user ids for currentDate and the tapped post.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.tool.scheduling.DutyViewModel
import com.cn.talrovo.chinafree.ui.tool.scheduling.SearchDutyActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.group.GroupRecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.librarybase.utils.TimeUtils

/**
 * Registers itself on mCalendarView in initData as the select, long-click and year-change
 * listener; the long-click and out-of-range callbacks do nothing.
 */
class DutyRecordFragment : CoreBaseFragment(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {

    /**
     * Assigned in initView and read throughout initData, so initView must run before initData
     * touches it.
     */
    private lateinit var viewModel: DutyViewModel

    /**
     * Filled in onCreate from the "PoliceId" argument that newInstance stores, falling back to ""
     * when there are no arguments.
     */
    private var policeId: String? = null
    /**
     * Code of the post last tapped in edit mode; the multi-choice dialog's confirm uploads the
     * selection against this code, so it must be set before that dialog opens.
     */
    var select_position_onduty_id = ""
    /**
     * Kept so the dialog's own buttons can dismiss it; replaced each time showMultiChoiceAlert
     * builds a new dialog.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Flipped by the fl_switch click and handed to setOnlyShowDuty before each redraw.
     */
    private var onlyShowDuty = true
    /**
     * Created on the first showPopDuty call and reused afterwards, so later calls only show or
     * hide it.
     */
    private var pop: PopupWindow? = null

    //值班日期
    var currentDate: String = TimeUtils.getNowTime()

    //人员列表
    var listPerson = arrayListOf<DutyPersonBean>()

    //当前表格人员列表
    var listPersonInit = arrayListOf<DutyPersonBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_duty
    }

    companion object {
        /**
         * Stores zqid under the same "PoliceId" key that onCreate reads back.
         */
        fun newInstance(zqid: String) = DutyRecordFragment().apply {
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            arguments = bundle
        }
    }

    override fun initView() {
        // Scoping the provider to requireActivity returns the activity's instance rather than one
        // owned by this fragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(DutyViewModel::class.java)
    }

    fun onRefreshData() {

    }

    /**
     * Built on first access, in initData. Each row is one post: data holds its people, value its
     * label, and isEnable decides the prompt text and the enabled state.
     */
    val mAdapter: BaseQuickAdapter<DutyListBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<DutyListBean, BaseViewHolder>(R.layout.item_layout_duty),
            LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: DutyListBean) {
                val superTextView = helper.getView<SuperTextView>(R.id.stv_item)

                helper.getView<TextView>(com.galsafen.imlibrary.R.id.tv_content).isSelected = true
                helper.getView<TextView>(R.id.tv_gw).isSelected = true

                val str = StringBuffer()
                var strContent = StringBuffer()
                // Names and zwmc values are joined with a comma only between entries, so two
                // people give "A,B" and "x,y" with no trailing comma.
                if (!item.data.isNullOrEmpty()) {
                    item.data!!.forEachIndexed { index, dutyPersonBean ->
                        str.append(dutyPersonBean.name)
                        strContent.append(StringUtils.getNoNullString(dutyPersonBean.zwmc))
                        if (index < item.data!!.size - 1) {
                            str.append(",")
                            strContent.append(",")
                        }
                    }
                    superTextView.setCenterTopString(str.toString())
                    helper.setText(com.galsafen.imlibrary.R.id.tv_name, str.toString())
                    helper.setText(com.galsafen.imlibrary.R.id.tv_content, StringUtils.getNoNullString(strContent.toString()))
                } else {
                    // With no people, the top line shows a choose prompt when the row is enabled
                    // and a "none" text otherwise; isEnable must be non-null here.
                    superTextView.setCenterTopString(if (item.isEnable!!) "请选择" else "无")
                }
                str.reverse()
                superTextView.setCenterBottomString(item.value)
                helper.setText(R.id.tv_gw, item.value)
                // isEnable is set for every row by the dayDutyList observer before the rows reach
                // the adapter.
                helper.setEnabled(R.id.stv_item, item.isEnable!!)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {

        }
        // belongCalendarBefore depends only on currentDate, so every post of the day gets the same
        // enabled flag. The list is then copied into the adapter, replacing the previous rows.
        viewModel.dayDutyList.observe(viewLifecycleOwner) { it ->
            it.forEach {
                it.isEnable = TimeUtils.belongCalendarBefore(currentDate)
            }

            mAdapter.setNewData(it.toMutableList())
            mAdapter.notifyDataSetChanged()
        }
        // Entries are skipped unless date splits into at least three numeric parts and data is
        // non-empty; a non-numeric part makes toInt throw. Each kept day is stored in map under
        // its Calendar's toString(), so a repeated date overwrites the earlier entry. An empty or
        // null result shows a toast and clears every mark.
        viewModel.monthOnDutyList.observe(viewLifecycleOwner) { it ->
            if (it != null && it.size != 0) {
                for (item in it) {
                    val date = item.date
                    if (!date.isNullOrEmpty()) {
                        val split = date.split("-")
                        if (split.size >= 3) {
                            if (!item.data.isNullOrEmpty()) {
                                // The key is the Calendar's own toString(), the same form
                                // showMultiChoiceAlert uses, so both paths address one map entry
                                // per day.
                                val s = getSchemeCalendar(
                                    split[0].toInt(),
                                    split[1].toInt(),
                                    split[2].toInt(),
                                    getHasDuty(item.data)
                                ).toString()
                                map.put(
                                    s, getSchemeCalendar(
                                        split[0].toInt(),
                                        split[1].toInt(),
                                        split[2].toInt(),
                                        getHasDuty(item.data)
                                    )
                                )
                            }
                        }
                    }

                    // Pushes the accumulated map to the calendar and redraws it.
                    requireView().findViewById<CalendarView>(R.id.mCalendarView)
                        .setSchemeDate(map)
                    requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
                }
            } else {
                EasyToast.DEFAULT.show("当月无排班数据")
                map.clear()
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .setSchemeDate(map)
                requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
            }


        }
        // Before any filter is chosen, the department defaults to the logged-in user's, and the
        // post list is requested for it.
        deptId = viewModel!!.userEntity.dept_id
        deptName = viewModel!!.userEntity.dept_name
        viewModel.queryGwList(deptId)
        // Appends each post id followed by a comma, so ids 1 and 2 give "1,2,". It then resets the
        // department to the user's, clears keyword but keeps name, and runs refreshData, which
        // issues the first day and month queries of the setup.
        viewModel.gwList.observe(viewLifecycleOwner) {
            it.forEach {
                gwid += it.id + ","
            }
            deptId = viewModel.userEntity.dept_id
            deptName = viewModel.userEntity.dept_name
            keyword = ""
            refreshData()
        }
        // The organisation tree feeds getMultData, which adds to dataList the nodes whose
        // parent_id is "0"; the cast requires the emitted list to be an ArrayList.
        viewModel.queryJgListXx()
        viewModel.jigouList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                getMultData(jigouList, dataList, 0)
            }
        }

        // Request code 768 pairs with result code 769 in onActivityResult, which carries back the
        // search filters.
        requireView().findViewById<TextView>(R.id.tv_select)
            .setOnClickListener {
                startActivityForResult(
                    Intent(
                        requireContext(),
                        SearchDutyActivity::class.java
                    ), 768
                )
            }

        // The first tap only expands a collapsed calendar. Once expanded, a tap opens the year
        // picker at mYear and shows that year in both header labels; onCalendarSelect makes the
        // hidden labels visible again.
        requireView().findViewById<LinearLayout>(R.id.ll_year_month)
            .setOnClickListener {
                if (!requireView().findViewById<CalendarLayout>(R.id.calendarLayout).isExpand) {
                    requireView().findViewById<CalendarLayout>(R.id.calendarLayout).expand()
                    return@setOnClickListener
                }
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .showYearSelectLayout(mYear)
                requireView().findViewById<TextView>(R.id.tv_lunar).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_year).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_year_month).text = mYear.toString()
                requireView().findViewById<TextView>(R.id.tv_month_day).text = mYear.toString()
            }
        // Shows the user's department until resetUI rewrites the header with the active filters.
        requireView().findViewById<TextView>(R.id.tv_dept_name).text = deptName//机构部门集合名字
        requireView().findViewById<LinearLayout>(R.id.ll_dept)
            .setOnClickListener {
                // Choosing a department drops the person and keyword filters, so the new
                // department is shown unfiltered.
                CommonUtils.showJgDialog(requireContext()) { deptId, deptName ->
                    this.deptId = deptId
                    this.deptName = deptName
                    this.name = ""
                    this.keyword = ""
                    refreshData()
                }

            }
        // Narrows the view to the user's own department and name; these userEntity fields must be
        // non-null.
        requireView().findViewById<LinearLayout>(R.id.ll_my_duty)
            .setOnClickListener {
                deptId = viewModel.userEntity.dept_id!!
                deptName = viewModel.userEntity.dept_name!!
                name =
                    viewModel.userEntity.name!!
                keyword = ""
                refreshData()
            }
        // Same behaviour as the ll_year_month click: expand first, then open the year picker.
        requireView().findViewById<TextView>(R.id.tv_month_day)
            .setOnClickListener {
                if (!requireView().findViewById<CalendarLayout>(R.id.calendarLayout).isExpand) {
                    requireView().findViewById<CalendarLayout>(R.id.calendarLayout).expand()
                    return@setOnClickListener
                }
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .showYearSelectLayout(mYear)
                requireView().findViewById<TextView>(R.id.tv_lunar).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_year).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_year_month).text = mYear.toString()
                requireView().findViewById<TextView>(R.id.tv_month_day).text = mYear.toString()
            }
        requireView().findViewById<FrameLayout>(R.id.fl_current)
            .setOnClickListener {
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .scrollToCurrent()
            }
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setOnCalendarSelectListener(this)
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setOnYearChangeListener(this)
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setOnCalendarLongClickListener(this, false)
        requireView().findViewById<TextView>(R.id.tv_year).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curYear.toString()
        // Seeds mYear so the year picker opens at the current year before any date is selected.
        mYear = requireView().findViewById<CalendarView>(R.id.mCalendarView).curYear
        // Header starts as "year.month" and "month月day日" built from the calendar's current date
        // fields.
        requireView().findViewById<TextView>(R.id.tv_year_month).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curYear.toString() + "." + requireView().findViewById<CalendarView>(
                R.id.mCalendarView
            ).curMonth
        requireView().findViewById<TextView>(R.id.tv_month_day).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curMonth.toString() + "月" + requireView().findViewById<CalendarView>(
                R.id.mCalendarView
            ).curDay + "日"
        requireView().findViewById<TextView>(R.id.tv_lunar).text = "今日"
        requireView().findViewById<TextView>(R.id.tv_current_day).text =
            requireView().findViewById<CalendarView>(R.id.mCalendarView).curDay.toString()


        requireView().findViewById<GroupRecyclerView>(R.id.rcl_view).apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                2
            )
            adapter = mAdapter
        }

        // FunConfigConstant.ZBSJLY selects the mode: "zb" offers to dial the post's people; any
        // other value loads candidates for editing the post.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (FunConfigConstant.ZBSJLY == "zb") {
                val item = adapter.getItem(position) as DutyListBean
                //名字列表
                val nameList = arrayListOf<String>()
                //联系电话列表
                val lxdhList = arrayListOf<String>()
                // Every person with dh adds an entry. A person whose zwmc does not pass
                // isLeaderByMultipleConditions and who has lxdh adds a second one, so one person
                // can appear twice. nameList and lxdhList grow together and stay aligned by index.
                item.data?.forEach {
                    if (!it.dh.isNullOrEmpty()) {
                        nameList.add("${it.name ?: "无"}(${it.dh ?: "未知"})")
                        lxdhList.add(it.dh ?: "未知")
                    }


                    if (!CommonUtils.isLeaderByMultipleConditions(it.zwmc)) {
                        if (!it.lxdh.isNullOrEmpty()) {
                            nameList.add("${it.name ?: "无"}(${it.lxdh ?: "未知"})")
                            lxdhList.add(it.lxdh ?: "未知")
                        }
                    }
                }
                // One entry goes straight to a confirm. Zero entries reach the else branch, where
                // the empty lxdhList shows a toast. Several entries open a picker. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call.
                if (nameList.size == 1) {
                    XPopup.Builder(context)
                        .asConfirm("温馨提示", "是否立即拨打电话${nameList[0]}") {
                            val i = Intent(Intent.ACTION_DIAL)
                            i.data = Uri.parse("tel:" + lxdhList[0])
                            startActivity(i)
                        }.show()
                } else {
                    if (lxdhList.isEmpty()) {
                        EasyToast.DEFAULT.show("未获取到电话号码")
                    } else {
                        XPopup.Builder(requireContext())
                            .asBottomList(
                                "选择拨打电话", nameList.toTypedArray()
                            ) { position, text ->
                                val lxdh = lxdhList[position]
                                // Only numbers other than the placeholder lead to a confirm and a
                                // dial; the placeholder shows the no-number toast.
                                if (lxdh != "未知") {
                                    XPopup.Builder(context)
                                        .asConfirm("温馨提示", "是否立即拨打电话${nameList[position]}") {
                                            val i = Intent(Intent.ACTION_DIAL)
                                            i.data = Uri.parse("tel:" + lxdh)
                                            startActivity(i)
                                        }.show()
                                } else {
                                    EasyToast.DEFAULT.show("未获取到电话号码")
                                }

                            }.show()
                    }
                }
            } else {
                // Edit mode: remembers the tapped post's people and code, then asks for that day's
                // candidates; the dialog opens when personList answers.
                listPersonInit.clear()

                val listDuty = adapter.data[position] as DutyListBean
                // Holds a copy of the tapped post's current people, so the clear above never
                // empties the adapter's row. The personList observer uses it to pre-check names in
                // the edit dialog.
                listPersonInit = ArrayList(listDuty.data.orEmpty())
                // The candidate query runs only for a non-null code and passes currentDate and the
                // current deptId.
                if (listDuty.code != null) {
                    viewModel.queryPersonList(currentDate, listDuty.code!!,deptId)
                }
                select_position_onduty_id = listDuty.code!!
            }

        }
        // Builds dialog labels and initial checks aligned with listPerson. A candidate is checked,
        // and its isSelect set, when its name equals any name in listPersonInit, so matching is by
        // name, not by id. Each emission opens a new dialog.
        viewModel.personList.observe(viewLifecycleOwner) {
            listPerson.clear()
            listPerson.addAll(it)
            val array = arrayOfNulls<String>(it.size)
            val arrayTemp = BooleanArray(it.size)
            it.forEachIndexed { index, item ->
                array[index] = item.name
                arrayTemp[index] = false
                listPersonInit.forEach { personInit ->
                    if (array[index] == personInit.name) {
                        arrayTemp[index] = true
                        listPerson[index].isSelect = true
                    }
                }
            }
            showMultiChoiceAlert(array as Array<String>, arrayTemp.toTypedArray())
        }


        // Inverts onlyShowDuty on each tap and redraws the calendar with the new setting.
        requireView().findViewById<FrameLayout>(R.id.fl_switch)
            .setOnClickListener {
                onlyShowDuty = !onlyShowDuty
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .setOnlyShowDuty(onlyShowDuty)
                requireView().findViewById<CalendarView>(R.id.mCalendarView)
                    .update()
            }
    }

    /**
     * Year of the last selected date, or 0 when the selected calendar was null; the year picker
     * opens here.
     */
    private var mYear: Int = 0

    //筛选条件
    var name = ""
    var deptId = ""
    var deptName = ""
    var keyword = ""
//机构信息key
    var jigouList = arrayListOf<BaseJgxxBean>()
    /**
     * Collects only top-level organisation nodes, those with parent_id "0", from getMultData.
     */
    val dataList = arrayListOf<RootNode>()
    /**
     * Acts only on request 768 with result 769; data must be non-null then. All four filters are
     * replaced from its extras before the reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (769 == resultCode && 768 == requestCode) {
            name = data!!.getStringExtra("name")
            deptId = data.getStringExtra("deptId")
            deptName = data.getStringExtra("deptName")
            keyword = data.getStringExtra("keyword")
            refreshData()
        }
    }

    /**
     * The header joins the department with ",name" and ",keyword" only when those are non-empty,
     * so department D with name N and no keyword shows "D,N". All calendar marks are then cleared.
     */
    private fun resetUI() {
        requireView().findViewById<TextView>(R.id.tv_dept_name).setText("${deptName}${if (name.isEmpty()) "" else ("," + name)}${if (keyword.isEmpty()) "" else ("," + keyword)}")
        map.clear()
        requireView().findViewById<CalendarView>(R.id.mCalendarView)
            .setSchemeDate(map)
        requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
    }

    /**
     * Day marks for the calendar, keyed by Calendar.toString(); filled from the month result and
     * by dialog confirms, emptied by resetUI.
     */
    val map: MutableMap<String, Calendar> = HashMap()
    /**
     * resetUI runs first so that stale marks are gone before the new month result fills map. Both
     * queries use currentDate together with every current filter.
     */
    fun refreshData() {
        resetUI()
        viewModel.queryDateOnDuty(name, deptId, keyword, currentDate, gwid)

        viewModel.queryMonthOnDuty(name, deptId, keyword, currentDate, gwid)
    }

    /**
     * Drops a two-choice popup below the toolbar. Each choice calls applyForDuty for currentDate,
     * with true for the mechanical option and false for the smart one, and then closes the popup.
     * Calling it again while the popup is showing dismisses it instead.
     */
    private fun showPopDuty() {
        val view_pop = View.inflate(requireContext(), R.layout.layout_duty_pop, null)
        view_pop.findViewById<TextView>(R.id.tv_duty_smart).setOnClickListener {
            viewModel.applyForDuty(currentDate, false)
            pop?.dismiss()
        }
        view_pop.findViewById<TextView>(R.id.tv_duty_mechanical).setOnClickListener {
            viewModel.applyForDuty(currentDate, true)
            pop?.dismiss()
        }
        if (pop == null)
            pop = PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
            }

        if (!pop!!.isShowing) {

            pop!!.showAsDropDown(
                requireView().findViewById<Toolbar>(R.id.title_toolbar),
                0,
                0,
                Gravity.END
            )
        } else {
            pop!!.dismiss()
        }
    }

    /**
     * Builds a calendar cell for the given year, month and day with text as its scheme; the scheme
     * colour is always the fixed blue hex value.
     */
    private  fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String,
        color: Int = 0xff40db25.toInt(),
    ): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setSchemeColor(Color.parseColor("#1972F8"))
        calendar.setScheme(text)
        return calendar
    }

    /**
     * Refreshes the header from the chosen date, restoring the labels the year picker hid, then
     * rebuilds currentDate and reloads data.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_lunar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_year).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_year_month).text =
            "${calendar?.year}.${calendar?.month}"
        requireView().findViewById<TextView>(R.id.tv_month_day).text =
            "${calendar?.month}月${calendar?.day}日"
        requireView().findViewById<TextView>(R.id.tv_year).text = calendar?.year.toString()
        requireView().findViewById<TextView>(R.id.tv_lunar).text = calendar?.lunar
        mYear = calendar?.year ?: 0
        val last = currentDate
        // With last equal to "Y-3-15", picking another day in month 3 gives ym "Y-3", the prefix
        // "Y-3-" matches, and only the day query runs. Picking a day in month 4 clears the marks
        // and reloads the month first. The trailing dash keeps month 1 from matching month 11.
        val ym = "${calendar?.year.toString()}-${calendar?.month.toString()}"
        val myDay = "${calendar?.year.toString()}-${calendar?.month.toString()}-${calendar?.day}"
        currentDate = myDay
        // reload the month only when the year-month part of the date changed
        if (!last.startsWith("$ym-")) {
            resetUI()
            viewModel.queryMonthOnDuty(name, deptId, keyword, currentDate, gwid)
        }
        viewModel.queryDateOnDuty(name, deptId, keyword, currentDate, gwid)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarLongClick(calendar: Calendar?) {

    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    /**
     * While the year picker is open, both header labels show only the year.
     */
    override fun onYearChange(year: Int) {
        requireView().findViewById<TextView>(R.id.tv_year_month).setText("${year}")
        requireView().findViewById<TextView>(R.id.tv_month_day).text = "$year"
    }

    /**
     * items, checkedItems and listPerson share one index order, so the checkbox callback can write
     * isSelect by position.
     */
    private fun showMultiChoiceAlert(
        items: Array<String>,
        checkedItems: Array<Boolean>,
    ) {
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle("修改值班人员")
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray()) { _, which, isChecked ->
            listPerson[which].isSelect = isChecked
        }
        // Selected user_ids are written with a leading comma each, and the first comma is dropped:
        // ids 7 and 9 give ",7,9", then "7,9". With no selection the upload gets "". The current
        // day is then marked with a blank scheme so that the calendar redraws it.
        alertBuilder.setPositiveButton("确定") { dialog, which ->
            alertDialog?.dismiss()
            val ids = StringBuffer()
            listPerson.forEach {
                if (it.isSelect) {
                    ids.append(",")
                    ids.append(it.user_id)
                }
            }
            select_position_onduty_id?.let {
                viewModel.uploadDutyPerson(currentDate, it, if (ids.isNotEmpty()) (ids.deleteCharAt(0).toString()) else "")
                val split = currentDate.split("-")
                if (split.size >= 3) {
                    val s = getSchemeCalendar(
                        split[0].toInt(),
                        split[1].toInt(),
                        split[2].toInt(),
                        " "

                    ).toString()
                    map.put(
                        s, getSchemeCalendar(
                            split[0].toInt(),
                            split[1].toInt(),
                            split[2].toInt(),
                            " "

                        )
                    )

                    requireView().findViewById<CalendarView>(R.id.mCalendarView)
                        .setSchemeDate(map)
                    requireView().findViewById<CalendarView>(R.id.mCalendarView).update()
                }

            }
        }
        alertBuilder.setNegativeButton("取消") { _, _ -> alertDialog?.dismiss() }
        // The width is applied after show(), once the dialog's window is in use, so the dialog
        // spans the screen width.
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        val window = alertDialog?.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.apply {
            attributes = lp
            setGravity(Gravity.CENTER)
        }

    }

    /**
     * Recursively turns organisation beans into SecondNode trees; jjType is the depth, starting at
     * 0 and adding 1 per level. A node whose jgxzdm starts with "15" is left out of the returned
     * list, but a node with parent_id "0" is still added to dataList1. Deeper calls pass null, so
     * only top-level beans may have parent_id "0".
     */
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList1: ArrayList<RootNode>?,
        jjType: Int,
    ): List<RootNode> {
        val listSubItem = ArrayList<RootNode>()
        rootNodes.forEach { rootNode ->
            val titleEntity =
                SecondNode(rootNode.id, rootNode.dept_name, jjType, rootNode.parent_id)
            if (!rootNode.children.isNullOrEmpty() && rootNode.children.size > 0) {
                val simpleNode = getMultData(rootNode.children, null, jjType + 1)
                titleEntity.setChildNode(simpleNode)
            }
            if (!rootNode.jgxzdm.startsWith("15")) {
                listSubItem.add(titleEntity)
            }

            if (rootNode.parent_id == "0") {
                dataList1!!.add(titleEntity)
            }
        }
        return listSubItem
    }

    /**
     * Offers up to two numbers, the short number dh and then lxdh, each only when non-empty. The
     * list height is capped at 80% of the screen, and the tapped index picks the matching number
     * to dial.
     */
    private fun showCallPhoneDialog(
        context: Context,
        name: String?,
        dh: String?,
        lxdh: String?,
    ) {
        val dialogNumber = mutableListOf<String>()
        val dialogNumberIntent = mutableListOf<String>()
        if (!dh.isNullOrEmpty()) {
            dialogNumber.add("短号（$dh）")
            dialogNumberIntent.add("$dh")
        }
        if (!lxdh.isNullOrEmpty()) {
            dialogNumber.add("电话（$lxdh）")
            dialogNumberIntent.add("$lxdh")
        }
        XPopup.Builder(context)
            .maxHeight((XPopupUtils.getScreenHeight(context) * .8f).toInt())
            .asBottomList("请选择拨打$name" + "的号码", dialogNumber.toTypedArray(), null) { position, text ->
                val i = Intent(Intent.ACTION_DIAL)
                i.data = Uri.parse("tel:" + dialogNumberIntent[position])
                startActivity(i)
            }.show()

    }

    /**
     * Returns the dot when any person's name equals the user's name, the non-empty name filter or
     * the non-empty keyword; otherwise it returns a space. For example, with name "N", a day
     * listing N gets the dot.
     */
    private fun getHasDuty(data: List<DutyPersonBean>?): String {
        data?.forEach {
            if (it.name == viewModel!!.userEntity.name) {
                return "•"
            }
            if (name.isNotEmpty()) {
                if (it.name == name) {
                    return "•"
                }
            }
            if (keyword.isNotEmpty()) {
                if (it.name == keyword) {
                    return "•"
                }
            }
        }
        return " "
    }

    //岗位筛选
    var gwid = ""
}
