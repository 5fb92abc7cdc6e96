/*
 * Shows a month of duty assignments as a two-pane scrolling table, with position names as column
 * headers and one row per date, and lets the user switch between this month and next, run roster
 * operations from a floating menu, and edit cells. initData issues queryDuty(getDate()) and
 * observes three LiveData streams: mDutyData rebuilds the headers and rows and hands them to
 * mAdapter.setData, mDutyEditData follows the operator load started on entering edit mode, and
 * mSubmitData re-queries after a cell edit succeeds. Two flags hold the shared state: isCurrent
 * picks the month that getDate sends with every request, and isEditMode gates cell taps, back
 * handling and the edit-data loading dialog.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.SelectPersonPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Operator
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.library_core.entity.TableData
import com.vincent.abcl.library_core.http.ResponseBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_scheduling.*
import java.util.Calendar

class SchedulingActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduling
    }


    /**
     * Switched only through changeEditMode; while true, cell taps open the person picker and back
     * or navigation leaves edit mode instead of closing the screen.
     */
    var isEditMode = false
    /**
     * Read when scrolling stops to choose between footer states 5 and 10; it must be true,
     * together with isLastPos, for state 5 to be set.
     */
    private var isExitNextPage = false
    private lateinit var mAdapter: SimpleScrollTableAdapter
    /**
     * True means the current month and false means the next month; the date popup sets it and
     * getDate reads it.
     */
    var isCurrent = true
    val viewModel by viewModels<SchedulingViewModel>()
    /**
     * Created once on first use and reused, so every observer below shows and dismisses the same
     * dialog.
     */
    private val loading by lazy {
        XPopup.Builder(this).asLoading(
            "请稍候"
        )
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        // The toolbar back arrow behaves like the back key: it leaves edit mode first, and only
        // closes the activity when not editing.
        title_toolbar.setNavigationOnClickListener {
            if (isEditMode) {
                changeEditMode(false)
            } else {
                finish()
            }
        }
        // The menu acts only after the duty query has succeeded and returned both table rows and
        // positions; otherwise a toast explains why. Item 2 runs the operation for the shown
        // month, item 3 runs it with the extra flag set, item 4 enters edit mode, and other items
        // do nothing.
        floating_button.mOnFabItemClickListener = { _, position ->
            if (viewModel.mDutyData.value!!.status != Status.SUCCESS) {
                EasyToast.DEFAULT.show("数据初始化，请稍候再试")
            } else if (viewModel.mDutyData.value?.data?.tableData.isNullOrEmpty() || viewModel.mDutyData.value?.data?.positionList.isNullOrEmpty()
            ) {
                EasyToast.DEFAULT.show("值班数据有误,无法操作")
            } else {
                when (position) {
                    2 -> {
                        viewModel.schedulingDutyOperator(this.getDate())
                    }
                    3 -> {
                        viewModel.schedulingDutyOperator(this.getDate(), true)

                    }
                    4 -> changeEditMode(true)
                }
            }

        }

        // The cell callback receives x, y and an index inside the cell; taps are ignored outside
        // edit mode and need a non-empty operator list for column x.
        mAdapter =
            SimpleScrollTableAdapter(scrollTable) { x, y, index ->
                if (isEditMode) {
                    val operators = viewModel.getOperators(x)
                    if (operators.isNullOrEmpty()) {
                        EasyToast.DEFAULT.show("操作人员信息有误，请稍后重试")
                    } else {
                        editOperator(x, y, index, operators)
                    }
                }
            }
        scrollTable.setAdapter(
            mAdapter.leftAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            mAdapter.rightAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        )
        // The same listener object is added to both lists, so the end-of-list flags it keeps come
        // from whichever list scrolled last.
        scrollTable.rightListView.addOnScrollListener(scrollChangeListener)
        scrollTable.leftListView.addOnScrollListener(scrollChangeListener)
        // The builder is made once and reused on each click; the offsets place the month menu
        // below and to the right of the title date.
        val popup = XPopup.Builder(this)
            .watchView(title_date)
        popup.offsetY(EasyDimension.withDIP(14f).toPX().toInt())
            .offsetX(EasyDimension.withDIP(7f).toPX().toInt())
        title_date.setOnClickListener {
            // 选择本月或下月的排班
            popup.atView(title_date)
                .asAttachList(arrayOf("本月", "下月"), null) { position, text ->
                    isCurrent = position == 0
                    title_date.text = text
                    viewModel.queryDuty(getDate())
                }
                .show()
        }
    }

    /**
     * The picker lists the names of column x's candidates, with a fixed placeholder for a null
     * name. It allows only one pick when the cell's limit is 1. The chosen indexes are mapped back
     * through operators to user ids, a fixed marker string is appended as the last element, and
     * the list is submitted for cell (x, y, child).
     */
    fun editOperator(
        x: Int,
        y: Int,
        child: Int,
        operators: List<Operator>
    ) {
        val candidates = viewModel.getOperators(x)
        val data = candidates.map {
            it.userName ?: "无名称"
        }
        val date = title
        val limit = viewModel.getLimit(x, y)
        XPopup.Builder(this)
            .asCustom(
                SelectPersonPopupView(this)
                    .setTitle("请编辑$date 值班人员")
                    .setData(data)
                    .setSingle(limit == 1)
                    .setListener {
                        val ids = it.map { index ->
                            operators[index].userId
                        }.toMutableList()
                        ids.add("修改")
                        viewModel.submit(x, y, ids, child)
                    })
            .show()
    }

    /**
     * 同步滚动联动
     */
    private val scrollChangeListener =
        object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            var visibleItemCount: Int = 0
            var firstVisiblesItems: Int = 0
            var total: Int = 0
            var isLastPos: Boolean = false
            var isRealLastPos: Boolean = false
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                visibleItemCount = recyclerView.layoutManager!!.childCount
                total = recyclerView.layoutManager!!.itemCount
                firstVisiblesItems = if (layoutManager is StaggeredGridLayoutManager) {
                    // A staggered layout reports one first-visible position per span; the smaller
                    // of the first two is taken as the top item.
                    val first = layoutManager.findFirstVisibleItemPositions(null)
                    first[0].coerceAtMost(first[1])
                } else {
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                // With 10 children visible from item 8 of 20: 18 > 17 makes isLastPos true, while
                // 18 >= 20 is false, so isRealLastPos stays false.
                isLastPos = visibleItemCount + firstVisiblesItems > total - 3
                isRealLastPos = visibleItemCount + firstVisiblesItems >= total
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While one list is moving, this listener is detached from the other list, so only
                // the list being scrolled updates the shared flags.
                if (recyclerView.id == R.id.rv_left) {
                    scrollTable.rightListView.removeOnScrollListener(this)
                } else {
                    scrollTable.leftListView.removeOnScrollListener(this)
                }
                // State 0 is RecyclerView's idle state. Once scrolling settles, the footer state
                // is set and the listener is attached again to the list it was removed from.
                if (newState == 0) {
                    if (isLastPos && isExitNextPage) {
                        mAdapter.setFootState(5)
                    } else {
                        mAdapter.setFootState(10)
                    }
                    if (recyclerView.id == R.id.rv_left) {
                        scrollTable.rightListView.addOnScrollListener(this)
                    } else {
                        scrollTable.leftListView.addOnScrollListener(this)
                    }
                } else {
                    if (recyclerView.id == R.id.rv_left) {
                        scrollTable.rightListView.removeOnScrollListener(this)
                    } else {
                        scrollTable.leftListView.removeOnScrollListener(this)
                    }
                }
            }
        }

    /**
     * 编辑排班
     */
    private fun changeEditMode(isOpen: Boolean) {
        // Asking for the mode already in effect does nothing, so the operator load is not started
        // twice.
        if (isOpen == isEditMode) return
        if (isOpen) {
            title_name.text = "编辑排班"
            title_date.visibility = View.GONE
            floating_button.visibility = View.GONE
            // Loading the operators is what later lets editOperator find candidates through
            // viewModel.getOperators.
            viewModel.getDutyOperator(getDate())
        } else {
            title_name.text = "值排班"
            title_date.visibility = View.VISIBLE
            floating_button.visibility = View.VISIBLE
        }
        isEditMode = isOpen

    }

    override fun initData() {
        super.initData()
        viewModel.queryDuty(getDate())
        // These observers are tied to the activity lifecycle, so they are removed when the
        // activity is destroyed.
        viewModel.mDutyData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.FAILED -> {
                    loading.dismiss()
                    // A failure message is first read as a JSON response body to show its msg; if
                    // parsing throws or yields null, the raw message is shown.
                    val bean: ResponseBean? = try {
                        Gson().fromJson(it.msg, object : TypeToken<ResponseBean>() {}.type)
                    } catch (e: java.lang.Exception) {
                        null
                    }
                    if (bean != null) {
                        EasyToast.DEFAULT.show(bean.msg)
                    } else {
                        EasyToast.DEFAULT.show(it.msg)
                    }
                }
                else -> {
                    loading.dismiss()
                    val data = it.data
                    if (data == null) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        return@observe
                    }
                    // With no positions the floating menu is hidden, because every menu action
                    // needs them.
                    if (data.positionList.isNullOrEmpty()) {
                        floating_button.visibility = View.GONE
                    } else {
                        floating_button.visibility = View.VISIBLE
                    }
                    // The header views are rebuilt, one per position, each time success data arrives.
                    scrollTable.findViewById<LinearLayout>(R.id.lin_right_title_parent).removeAllViews()
                    data.positionList.forEach { position ->
                        val textView = TextView(this)
                        textView.gravity = Gravity.CENTER
                        textView.text = position.name
                        scrollTable.addRightTitleView(textView)
                    }
                    val list = ArrayList<TableData>()
                    val dutyData = data.tableData
                    if (dutyData == null) {
                        EasyToast.DEFAULT.show("服务器数据有误")
                        return@observe
                    }
                    // Each map becomes one row keyed by its date value. Cells are added in
                    // positionList order, so column i of every row lines up with header i.
                    for (map in dutyData!!) {
                        val row = TableData(map["date"].toString())
                        // The limit goes through string and double before becoming an int, so a
                        // value such as 2.0 becomes 2; when the key is missing the row's limit is
                        // 1.
                        row.limit = map["limit"]?.toString()?.toDouble()?.toInt() ?: 1
                        data.positionList.forEach { position ->
                            try {
                                // The cell value for this position id is turned back into JSON and
                                // parsed as a list of operators; a null or empty result gives an
                                // empty list. If parsing throws, the error is logged and no cell
                                // is added for that position.
                                val persons = Gson().fromJson<MutableList<Operator>?>(
                                    Gson().toJson(
                                        map[position.id]
                                    ), object : TypeToken<MutableList<Operator>>() {}.type
                                )
                                row.tableList.add(
                                    if (persons.isNullOrEmpty()) {
                                        ArrayList()
                                    } else {
                                        persons!!.toMutableList()
                                    }
                                )
                            } catch (e: Exception) {
                                EasyLog.DEFAULT.e("position ${position} map $map", e)
                            }
                        }
                        list.add(row)
                    }
                    mAdapter.setData(list)
                }
            }
        }
        viewModel.mDutyEditData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // This stream is loaded only on entering edit mode, so the dialog is shown or
                    // dismissed only while editing.
                    if (isEditMode) {
                        loading.show()
                    }
                }
                Status.SUCCESS -> {
                    if (isEditMode) {
                        loading.dismiss()
                    }
                    // A successful response without data leaves edit mode, because cell edits
                    // would have no operators to choose from.
                    if (it.data == null) {
                        EasyToast.DEFAULT.show("服务端数据返回有误")
                        changeEditMode(false)
                    }
                }
                Status.FAILED -> {
                    if (isEditMode) {
                        loading.dismiss()
                    }
                }
            }
        }
        viewModel.mSubmitData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                // The loading dialog stays open here; the re-query that follows shows it again and
                // dismisses it when its result arrives through mDutyData.
                Status.SUCCESS -> {
                    viewModel.queryDuty(getDate())
                    EasyToast.DEFAULT.show("操作成功")
                }
                Status.FAILED -> {
                    loading.dismiss()
                    EasyToast.DEFAULT.show(it.msg)
                }
            }
        }
    }

    /**
     * Returns the first day of the chosen month as year-MM-01. Calendar months count from 0, so 1
     * is added and one-digit months are zero-padded. Adding a month in December rolls into the
     * next year, giving (Y+1)-01-01.
     */
    fun getDate(): String {
        val anew: Calendar = Calendar.getInstance()
        if (!isCurrent) {
            anew.add(Calendar.MONTH, 1)
        }
        val month = anew.get(Calendar.MONTH).plus(1)
        var monthStr = ""
        monthStr = if (month < 10) {
            "0$month"
        } else {
            month.toString()
        }
        val yearDate = anew.get(Calendar.YEAR).toString()
        return "$yearDate-$monthStr-01"
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back in edit mode is consumed to leave edit mode; in any other case the default handling
        // applies.
        return if (keyCode == KeyEvent.KEYCODE_BACK && isEditMode) {
            changeEditMode(false)
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }
}
