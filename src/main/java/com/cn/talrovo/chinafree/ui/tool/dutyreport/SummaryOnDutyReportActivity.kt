/*
 * Shows a duty summary screen: a department, a start date and an end date select which day-by-day
 * duty rosters are loaded and listed, and each roster line can be edited and saved. The view model
 * runs each request, and the activity's forever observers on mDataList and mRequestEnd fill the
 * adapter and stop the loading indicators. pageIndex decides whether a result replaces or extends
 * the list, so each fresh query resets it to 1 before refreshData. Tapping a post line waits for
 * the department's person list, opens a multi-choice dialog built from it, and uploads the checked
 * user ids. The submit button sends the whole date range with chosen recipients and a remark.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookFragment.CustomLoadMoreView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.ZbhzsbPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.SummaryOnDutyReportData
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_summary_on_duty_report.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 值班汇总上报
 */
class SummaryOnDutyReportActivity : CoreBaseActivity() {
    var alertDialog: AlertDialog? = null
    /**
     * Checked row of the single-choice dialog, kept so it opens again on the last choice.
     */
    private var selectPositionPerson = 0
    val viewModel = SummaryOnDutyReportViewModel()
    private var pageIndex = 1
    private val pageSize = 10
    /**
     * Read from the launch intent, with 3 when the extra is absent.
     */
    private var type = 3
    var deptId = ""
    var startDate = ""
    var endDate = ""
    /**
     * Dialog rows are built from this list in the same order, so a dialog index "which" is also an
     * index here and isSelect carries the checked state.
     */
    var listPerson = arrayListOf<DutyPersonBean>() // 获取到所有人员
    var listPersonInit =
        arrayListOf<DutyPersonBean>() // 初始化选中人员，名字相同时勾选 listPerson 中对应人员（isSelect）
    private var select_position_onduty_id = ""


    companion object {
        /**
         * Supplies only the type extra, so a launch through here leaves both date extras absent
         * and initParam uses its default dates.
         */
        fun start(
            context: Context,
            type: Int
        ) {
            context.startActivity(
                Intent(context, SummaryOnDutyReportActivity::class.java)
                    .putExtra("type", type)
            )

        }

    }

    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_summary_on_duty_report

    override fun initParam() {
        super.initParam()
        type = intent.getIntExtra("type", 3)
        deptId = viewModel.userEntity.dept_id
        // When a date extra is absent, assigning the null result to a non-null String throws, and
        // the catch then sets both dates: today in the DateUtils.yyyyMMdd pattern and
        // DateUtils.getAddDayTime(7).
        try {
            startDate = intent.getStringExtra("startDate")
            endDate = intent.getStringExtra("endDate")
        } catch (e: Exception) {
            startDate = SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
            endDate = DateUtils.getAddDayTime(7)
        }
    }

    private val mAdapter = object :
        BaseQuickAdapter<SummaryOnDutyReportData, BaseViewHolder>(R.layout.item_summary_on_duty_report),
        LoadMoreModule {
        // Rebuilds the day's rows from scratch each bind, because recycled holders still hold the
        // TextViews of a previous day.
        override fun convert(helper: BaseViewHolder, item: SummaryOnDutyReportData) {
            helper.setText(com.galsafen.imlibrary.R.id.tv_title, item.rq)

            val ll_content = helper.getView<LinearLayout>(com.cn.talrovo.chinafree.wxz.R.id.ll_content)
            ll_content.removeAllViews()
            item.list?.forEach {gwData ->
                val textView = TextView(this@SummaryOnDutyReportActivity)

                textView.setTextColor(Color.parseColor("#AAAAAA"))
                textView.setPadding(0,10,0,10)
                // Builds "post：name1,name2" with a comma only before the second and later names; a
                // post with names X and Y reads "A：X,Y", and one with no names reads "A：".
                val sb = java.lang.StringBuilder()

                sb.append(gwData.gwmc)
                    .append("：")
                gwData.data?.forEachIndexed { i, it ->
                    if (i > 0) {
                        sb.append(",")
                    }
                    sb.append(it.name)
                }

                textView.text = sb.toString()
                textView.setOnClickListener {
                    EasyToast.DEFAULT.show(sb.toString())
                    // The dialog opens only when personList emits a value, so it depends on
                    // queryPersonList from initData having loaded the department's people.
                    viewModel.personList.observeForever {
                        listPerson.clear()
                        listPerson.addAll(it)
                        listPersonInit.clear()
                        val array = Array(it.size) { "" }
                        val arrayTemp = BooleanArray(it.size)
                        // Each row starts unchecked, then goes to checked when its name equals any
                        // current duty person of this post; matching is by name only, so two
                        // people with the same name are both checked.
                        it.forEachIndexed { i, item ->
                            array[i] = item.name ?: ""
                            arrayTemp[i] = false
                            // A person whose name matches a current duty person of this post starts
                            // checked, both in the dialog array and in listPerson's isSelect flag.
                            gwData.data?.forEach {
                                if (array[i] == it.name) {
                                    arrayTemp[i] = true
                                    listPerson[i].isSelect = true
                                }
                            }
                        }

                        showMultiChoiceAlert(
                            textView,
                            item.rq ?: "",
                            gwData.gwmc ?: "",
                            gwData.id ?: "",
                            array,
                            arrayTemp.toTypedArray()
                        )
                    }
                }

                ll_content.addView(textView)
            }
        }

    }


    /**
     * Created on first use, then shown by initData and closed by the mRequestEnd observer.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }


    override fun initView() {

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)

        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener { finish() }

        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        rv_list.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
        }

        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
        }

        // The empty view's retry and the swipe refresh both go back to page 1, so the data
        // observer calls setNewData instead of appending.
        mAdapter.setEmptyView(EmptyView(rv_list.context) {
            pageIndex = 1
            refreshData()
        })

        srf_layout.setColorSchemeColors(Color.rgb(47, 223, 189))
        srf_layout.setOnRefreshListener {
            pageIndex = 1
            refreshData()
        }
        tv_dept_name.text = viewModel.userEntity.dept_name
        // A chosen department replaces deptId and reloads the rosters, but the person list stays
        // the one queried in initData.
        ll_dept.setOnClickListener {
            CommonUtils.showJgDialog(this@SummaryOnDutyReportActivity){deptid, deptname ->
                deptId = deptid
                tv_dept_name.text = deptname
                refreshData()
            }
        }
        rtv_time_start.text = startDate
        rtv_time_start.setOnClickListener {
            // Highest date the picker allows: one year after today.
            val endDate = Date()
            endDate.year = endDate.year + 1
            // The picker opens on the current start date, or on today while none is set.
            val dateText = if (StringUtils.isEmpty(startDate)) {
                SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
            } else {
                startDate
            }
            val dateSelect = SimpleDateFormat(DateUtils.yyyyMMdd).parse(dateText)

            PickUtil.selectDate(this, endDate, dateSelect, false, object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date) {
                    startDate = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
                    rtv_time_start.text = startDate
                    refreshData()
                }
            })
        }
        rtv_time_end.text = endDate
        rtv_time_end.setOnClickListener {
            val endDateTemp = Date()
            endDateTemp.year = endDateTemp.year + 1
            val dateText = if (StringUtils.isEmpty(endDate)) {
                SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
            } else {
                endDate
            }
            val dateSelect = SimpleDateFormat(DateUtils.yyyyMMdd).parse(dateText)
            PickUtil.selectDate(
                this,
                endDateTemp,
                dateSelect,
                false,
                object : PickUtil.OnSelectTime {
                    override fun selectTime(date: Date) {
                        endDate = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
                        rtv_time_end.text = endDate
                        refreshData()
                    }
                })
        }

        // 提交
        submit.setOnClickListener {
            // The popup is limited to 80% of screen height and 90% of window width and gets a copy
            // of the loaded person list; its callback returns the chosen recipients and remark for
            // sendZbsbMessage.
            XPopup.Builder(this)
                .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
                .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
                .asCustom(
                    ZbhzsbPopupView(
                        this,
                        viewModel.personList.value?.toMutableList()
                    ) { sprList, bz ->
                        viewModel.sendZbsbMessage(deptId, startDate, endDate, sprList, bz)
                    })
                .show()
        }
    }

    override fun initData() {
        super.initData()
        mLoading.show()
        // A non-empty result replaces the list on page 1 and appends on later pages; an empty one
        // turns load-more off and, past page 1, marks the list as ended.
        viewModel.mDataList.observeForever {
            if (!it.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                if (pageIndex == 1) {
                    mAdapter.setNewData(it.toMutableList())
                } else
                    mAdapter.addData(it.toMutableList())
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                }
            }
        }
        // Every finished request stops the refresh spinner and the loading popup; a second value
        // of -1 also ends load-more.
        viewModel.mRequestEnd.observeForever {
            if (it.second == -1) {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
            srf_layout.isRefreshing = false
            mLoading.dismiss()
        }

        // Both observers exist before the first request is made.
        pageIndex = 1
        refreshData()
        viewModel.queryPersonList(deptId)

    }


    fun refreshData() {
        viewModel.getClwhxxList(
            deptId,
            startDate,
            endDate,
            pageIndex,
            pageSize
        )
    }


    /**
     * 显示多选对话框
     */
    fun showMultiChoiceAlert(
        textView: TextView,
        zbrq: String,
        gwmc: String,
        gwid: String, items: Array<String>,
        checkedItems: Array<Boolean>
    ) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("修改值班人员")
        // Checking or unchecking a row sets isSelect on the matching listPerson entry right away,
        // so the confirm step reads the final state from listPerson.
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray())
        { _, which, isChecked ->
            listPerson[which].isSelect = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            var ids = StringBuffer()
            var names = StringBuffer()
            // Each selected id and name gets a leading comma, and isSelect is cleared so the next
            // dialog starts from its own name matching.
            listPerson.forEachIndexed { i, it ->
                if (listPerson[i].isSelect) {
                    ids.append(",").append(listPerson[i].user_id)
                    names.append(",").append(listPerson[i].name)
                    listPerson[i].isSelect = false
                }
            }

            // Drops the first comma: ids 5 and 9 give ",5,9" and then "5,9"; with nothing checked
            // an empty string is uploaded.
            var idStr = if (ids.isNotEmpty()) ids.deleteCharAt(0).toString() else ""
            // The row text changes only after the upload callback, and only when at least one
            // person was checked; with no one checked the old names stay.
            viewModel.uploadDutyPerson(zbrq, gwid, idStr){
                if (names.isNotEmpty())
                    textView.text = gwmc + '：' + names.deleteCharAt(0).toString()
            }


        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        // Both dialog methods store their dialog here, so it holds whichever dialog was opened
        // last and the button handlers dismiss it.
        alertDialog = alertBuilder.create()
        alertDialog?.show()

        // The window's attributes are changed after show so the dialog spans the full screen width
        // and stays centred.
        val window: Window? = alertDialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }
    /**
     * 显示单选对话框
     */
    private fun showSingleChoiceAlert(items: Array<String>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("交班人员")
        // The dialog opens with the row last chosen, and each tap stores the new index.
        alertBuilder.setSingleChoiceItems(items, selectPositionPerson)
        { _, which ->
            selectPositionPerson = which
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            var names = StringBuffer()
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()

        val window: Window? = alertDialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)
    }


}
