/*
 * Shows a duty roster screen: a month calendar marked on the days that have duty data, a
 * two-column grid of the duty entries for the selected day, and a dialog for changing who is on
 * duty for one entry. The filter state (deptId, deptName, name, keyword, gwid) and the selected
 * day in currentData feed refreshData. refreshData clears the calendar marks and asks the view
 * model for both the day list and the month list. The results come back through LiveData observers
 * set up in initView, which repaint the grid and the marks. Tapping a grid entry queries the
 * people for that entry, the personList observer opens the multi-choice dialog, and confirming
 * uploads the chosen user ids and marks the day.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.widget.SelectJigouPopupView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DutyListBean
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.vincent.abcl.librarybase.utils.TimeUtils
import kotlinx.android.synthetic.main.activity_duty.*

class DutyActivity : CoreBaseActivity(), CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarLongClickListener,
    CalendarView.OnYearChangeListener {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_duty
    }

    val viewModel: DutyViewModel by viewModels()
    private var pop: PopupWindow? = null

    // Selected day as year, month and day joined by hyphens. onCalendarSelect writes it without
    // zero padding, and the split on "-" below needs at least three parts.
    var currentData: String = TimeUtils.getNowTime()

    // People offered for the entry being edited, in the same order as the dialog rows, so a row
    // index addresses the matching bean.
    var listPerson = ArrayList<DutyPersonBean>()
    // People already on duty for the tapped entry; the dialog pre-checks each row whose name
    // equals one of these.
    var listPersonInit = ArrayList<DutyPersonBean>()


    override fun initView() {
        viewModel.mRequestEnd.observe(this) {
            // A finished request whose second value is 1 triggers a full reload of the day and
            // month data.
            if (it.second == 1) {
                refreshData()
            }
        }
        viewModel.dayDutyList.observe(this) {
            // Every entry gets the same enabled flag, computed from currentData. DutyListAdapter
            // disables rows with a false flag and shows 请选择 only on enabled empty rows.
            it.forEach {
                it.isEnable = TimeUtils.belongCalendarBefore(currentData)
            }
            mAdapter.setNewData(it?.toMutableList())
            mAdapter.notifyDataSetChanged()
        }
        viewModel.monthOnDutyList.observe(this) {
            // An empty month clears all marks, so no marks from the previous query stay visible.
            if (it.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("当月无排班数据")
                map.clear()
                mCalendarView.setSchemeDate(map)
                mCalendarView.update()
            } else {
                // Each day is marked with the name of its first duty entry. Days without a date
                // that splits into three parts, or without entries, get no mark.
                it.forEach {
                    it.date?.let { d ->
                        if (!TextUtils.isEmpty(d)) {
                            val arr = d.split("-")
                            val data = it.data
                            if (arr.size >= 3) {
                                if (!data.isNullOrEmpty()) {
                                    // The key is the Calendar's own toString, so the calendar is
                                    // built twice with identical fields to keep the key and the
                                    // value matching.
                                    map.put(
                                        getSchemeCalendar(
                                            arr[0].toInt(),
                                            arr[1].toInt(),
                                            arr[2].toInt(),
                                            data[0].name!!
                                        ).toString(),
                                        getSchemeCalendar(
                                            arr[0].toInt(),
                                            arr[1].toInt(),
                                            arr[2].toInt(),
                                            data[0].name!!
                                        )
                                    )
                                }
                            }
                        }
                    }
                    mCalendarView.setSchemeDate(map)
                    mCalendarView.update()
                }
            }
        }

        // Filters start at the user's own department.
        deptId = viewModel.userEntity.dept_id
        deptName = viewModel.userEntity.dept_name
        //向ViewModel拿数据
        viewModel.queryGwList(deptId)
        viewModel.gwList.observe(this) {
            for (gwEntity in it) {
                // Appends each post id followed by a comma, so gwid ends with a trailing comma.
                // The refresh that follows sends it with both queries.
                gwid += "${gwEntity.id},"
            }
            refreshData()
        }

        viewModel.queryJgListXx()
        viewModel.jigouList.observe(this) {
            if (!it.isEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                // Fills dataList with the top-level organisation nodes used by the department
                // picker.
                getMultData(it, dataList, 0)
            }
        }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        tv_cancel.setOnClickListener {
            finish()
        }
        tv_select.setOnClickListener {
            // Request code 768 pairs with result code 769, which onActivityResult checks.
            startActivityForResult(
                Intent(this@DutyActivity, SearchDutyActivity::class.java),
                768
            )
        }
        ll_year_month.setOnClickListener {
            // The first tap expands a collapsed calendar; once it is expanded, taps open the year
            // picker and the header shows only the year.
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
            } else {
                mCalendarView.showYearSelectLayout(mYear)
                tv_lunar.visibility = View.GONE
                tv_year.visibility = View.GONE
                tv_year_month.text = "" + mYear
                tv_month_day.text = "" + mYear
            }
        }
        tv_dept_name.setText(deptName)
        ll_dept.setOnClickListener {
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * .8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * .9f).toInt())
                .asCustom(
                    SelectJigouPopupView(
                        this, "选择机构单位", dataList as MutableList<BaseNode>
                    ) { code: String, title: String ->
                        deptId = code
                        // Picking a unit drops the name and keyword filters, so the new unit is
                        // shown for all its staff.
                        deptName = title
                        name = ""
                        keyword = ""


                        refreshData()
                    })
                .show()
        }

        ll_my_duty.setOnClickListener {
            // Resets the filters to the userEntity's department and name and clears the keyword.
            deptId = viewModel.userEntity.dept_id
            deptName = viewModel.userEntity.dept_name
            name = viewModel.userEntity.name
            keyword = ""
            refreshData()
        }
        tv_month_day.setOnClickListener {
            if (!calendarLayout.isExpand) {
                calendarLayout.expand()
            } else {
                mCalendarView.showYearSelectLayout(mYear)
                tv_lunar.visibility = View.GONE
                tv_year.visibility = View.GONE
                tv_month_day.text = "" + mYear
            }
        }
        fl_current.setOnClickListener {
            mCalendarView.scrollToCurrent()
        }

        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnYearChangeListener(this)
        mCalendarView.setOnCalendarLongClickListener(this, false)
        tv_year.text = mCalendarView.curYear.toString()
        mYear = mCalendarView.curYear
        tv_year_month.text = "${mCalendarView.curYear}.${mCalendarView.curMonth}"
        tv_month_day.text = "${mCalendarView.curMonth}月${mCalendarView.curDay}日"
        tv_lunar.text = "今日"
        tv_current_day.text = mCalendarView.curDay.toString()

        rcl_view.layoutManager = GridLayoutManager(this, 2)
        rcl_view.adapter = mAdapter
        // Snapshots who is on duty for the tapped entry before querying the selectable people, so
        // the personList observer can pre-check them.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            listPersonInit.clear()
            var bean = adapter.data.get(position) as DutyListBean
            bean.data?.let {
                listPersonInit = ArrayList(it as ArrayList<DutyPersonBean>)
            }
            bean.code?.let {
                viewModel.queryPersonList(currentData, it, deptId)
            }
            // An entry with no code leaves the id empty, and the query above is skipped for that
            // case.
            select_position_onduty_id = bean.code ?: ""
        }

        viewModel.personList.observe(this) {
            // Rebuilds listPerson in the order received and marks rows whose name matches someone
            // in listPersonInit, so the checked array and the isSelect flags start in step. For
            // example, three people with the second already on duty give checks false, true,
            // false.
            listPerson.clear()
            listPerson.addAll(it)
            val itemList = arrayOfNulls<CharSequence>(it.size)
            val itemCheck = Array(it.size) { false }
            it.forEachIndexed { index, onDutyPersion ->
                itemList[index] = onDutyPersion.name
                itemCheck[index] = false
                listPersonInit.forEach {
                    if (itemList[index] == it.name) {
                        itemCheck[index] = true
                        listPerson[index].isSelect = true
                    }
                }
            }
            showMultiChoiceAlert(itemList, itemCheck)
        }
        fl_switch.setOnClickListener {
            // Flips between the two calendar display modes and redraws.
            onlyShowDuty = !onlyShowDuty
            mCalendarView.setOnlyShowDuty(onlyShowDuty)
            mCalendarView.update()
        }

    }

    var gwid = ""
    var name = ""
    var deptId = ""
    var deptName = ""
    var keyword = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only a result from SearchDutyActivity with code 769. The result must carry the
        // name, deptId and keyword extras, since each one is unwrapped with !!.
        if (769 == resultCode && 768 == requestCode) {
            name = data?.getStringExtra("name")!!
            deptId = data?.getStringExtra("deptId")!!
            keyword = data?.getStringExtra("keyword")!!
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
    }


    fun refreshData() {

        // The label joins the non-empty parts with commas; for example, department A, an empty
        // name and keyword k give "A,k".
        tv_dept_name.setText(
            deptName +
                    (if (name.isEmpty()) "" else "," + name) +
                    (if (keyword.isEmpty()) "" else "," + keyword)
        )

        // Marks are cleared before both queries, and the observers repaint them when the results
        // come back.
        map.clear()
        mCalendarView.setSchemeDate(map)
        mCalendarView.update()
        viewModel.queryDateOnDuty(name, deptId, keyword, currentData, gwid)
        viewModel.queryMonthOnDuty(name, deptId, keyword, currentData, gwid)
    }


    // Toggles a drop-down under the toolbar with two scheduling options. Each option applies for
    // duty on currentData and closes the popup. The PopupWindow is created once and reused on
    // later calls.
    private fun showPopDuty() {
        val view_pop =
            View.inflate(this, R.layout.layout_duty_pop, null)
        val tv_duty_smart = view_pop.findViewById<TextView>(R.id.tv_duty_smart)
        val tv_duty_mechanical = view_pop.findViewById<TextView>(R.id.tv_duty_mechanical)

        tv_duty_smart.setOnClickListener {
            //智能排班
            viewModel.applyForDuty(currentData, false)
            pop?.dismiss()
        }
        tv_duty_mechanical.setOnClickListener {
            //机械排班
            viewModel.applyForDuty(currentData, true)
            pop?.dismiss()
        }

        if (pop == null) {
            pop =
                PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            pop?.isOutsideTouchable = true
        }
        if (pop?.isShowing == true) {
            pop?.dismiss()
        } else {
            pop?.showAsDropDown(title_toolbar, 0, 0, Gravity.END)
        }

    }

    // Builds a calendar mark for one day. When no color is passed, the color parameter's fixed
    // default is used.
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String,
        color: Int = -0xbf24db
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    // Marks shown on the calendar, keyed by each Calendar's toString. refreshData and an empty
    // month clear it.
    val map: MutableMap<String, Calendar> = HashMap()
    // Selecting a day moves currentData to it and reloads, so both the day grid and the month
    // marks follow the selection. A null calendar sets mYear to 0.
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        tv_lunar.visibility = View.VISIBLE
        tv_year.visibility = View.VISIBLE
        tv_year_month.text = "${calendar?.year}.${calendar?.month}"
        tv_month_day.text = "${calendar?.month}月${calendar?.day}日"
        tv_year.text = "${calendar?.year}"

        tv_lunar.text = calendar?.lunar
        mYear = calendar?.year ?: 0
        currentData = "${calendar?.year}-${calendar?.month}-${calendar?.day}"

        refreshData()

    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    override fun onYearChange(year: Int) {
        // While the year picker is open, the header shows only the year.
        tv_year_month.text = "$year"
        tv_month_day.text = "$year"
    }

    private fun showMultiChoiceAlert(items: Array<CharSequence?>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("修改值班人员")
        // Rows map by index to listPerson, so toggling row n updates listPerson[n].isSelect.
        alertBuilder.setMultiChoiceItems(
            items,
            checkedItems.toBooleanArray(),
            DialogInterface.OnMultiChoiceClickListener { _, which, isChecked ->
                listPerson[which].isSelect = isChecked
            })

        alertBuilder.setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->

            alertDialog?.dismiss()
            // Builds ",id1,id2" from the selected beans and then drops the leading comma. Two
            // selections give "id1,id2"; no selection gives an empty string, which is still
            // uploaded.
            val ids = StringBuffer()
            //根据是否选中标志以及所选中的项目编号向stringbuffer中添加字符串
            listPerson?.forEachIndexed { index, dutyPersonBean ->
                if (dutyPersonBean.isSelect) {
                    ids.append(",").append(dutyPersonBean.user_id)
                }
            }
            //删除多余的,号，并且赋值给selections
            var selections = ""
            selections =
                if (ids.length > 0) ids.deleteCharAt(0).toString() else ""

            select_position_onduty_id?.let { viewModel.uploadDutyPerson(currentData, it, selections) }

            // Marks the edited day with a blank scheme right away, so the calendar shows it
            // without waiting for a month reload. A date that splits into fewer than three parts
            // is left unmarked.
            var arr = currentData.split("-")
            if (arr.size >= 3) {
                map.put(
                    getSchemeCalendar(
                        arr[0].toInt(),
                        arr[1].toInt(),
                        arr[2].toInt(),
                        " "
                    ).toString(),
                    getSchemeCalendar(
                        arr[0].toInt(),
                        arr[1].toInt(),
                        arr[2].toInt(),
                        " "
                    )
                )
                mCalendarView.setSchemeDate(map)
                mCalendarView.update()
            }


        })
        alertBuilder.setNegativeButton("取消", DialogInterface.OnClickListener { _, _ ->
            alertDialog?.dismiss()
        })
        alertDialog = alertBuilder.create()
        alertDialog?.show()


        val window = alertDialog?.window
        val lp = window?.attributes
        // Widens the dialog to the full window width; this runs after show(), once the dialog's
        // window exists.
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }

    private var alertDialog: AlertDialog? = null

    private var mYear = 0

    private var onlyShowDuty = true

    // Code of the tapped duty entry, sent with the dialog's upload.
    private var select_position_onduty_id = ""

    var jigouList = ArrayList<BaseJgxxBean>()

    //机构单位
    val dataList: ArrayList<RootNode> = ArrayList()

    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }

    val mAdapter: BaseQuickAdapter<DutyListBean, BaseViewHolder> by lazy {
        DutyListAdapter(R.layout.layout_item_duty)
    }

    /**
     * 递归调用获取多选树
     */
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList1: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        // Converts one level of the organisation tree into SecondNode items and recurses into
        // children with jjType one deeper. For example, a root with two children returns one
        // level-0 node holding two level-1 children. Deeper calls pass null for the list, so only
        // top-level entries are expected to have parent_id "0".
        val listSubItem = ArrayList<RootNode>()
        for (rootNode in rootNodes) {
            val titleEntity = SecondNode(
                rootNode.id, rootNode.dept_name, jjType, rootNode.parent_id
            )


            if (rootNode.children != null && !rootNode.children.isEmpty() && rootNode.children.size > 0) {
                titleEntity.setChildNode(getMultData(rootNode.children, null, jjType + 1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)


            if (rootNode.parent_id == "0") {
                dataList1!!.add(titleEntity)
            }
        }
        return listSubItem

    }


}
