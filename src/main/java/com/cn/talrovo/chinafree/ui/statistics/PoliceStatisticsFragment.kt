/*
 * Shows incident statistics for a chosen department or region and period as a pie chart,
 * per-category counts and a ranked list. initView sets the defaults (today's date, daily type, the
 * user's department) and wires the department, region, period-type and date pickers. Each picker
 * change updates the filter fields and then calls onRefreshData. onRefreshData sends that filter
 * to the view model through either the department query or the region query, chosen by isJgcx.
 * initData observes the results: mFljqtjData fills the chart, the category labels and the adapter,
 * and mRequestEnd stops the refresh spinner and marks load failures. Tapping a category posts a
 * PoliceStatisticeSearchEvent on RxBus that carries the current filter.
 */
package com.cn.talrovo.chinafree.ui.statistics

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.event.PoliceStatisticeSearchEvent
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.event.RxBus
import kotlinx.android.synthetic.main.fragment_police_statistics.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class PoliceStatisticsFragment : CoreBaseFragment() {
    /**
     * Created in initView, so initData and onRefreshData must only run after initView has set it.
     */
    private lateinit var viewModel: PoliceStatisticsViewModel

    //查询类型
    private var type: String = "d"
    /**
     * Department filter sent by getBbFljqtj; set from the user's department at start and from the
     * department dialog, and cleared when a region is picked.
     */
    private var deptId: String = ""
    /**
     * Region key sent by getPoliceStatisticsByXzqh: the picked region id, or the picked entry's
     * parent_key when it has no children.
     */
    private var xzqhbh: String = ""
    /**
     * Set only when the picked region entry has no "children" array and its id does not start with
     * "51"; cleared on every department or region pick.
     */
    private var jdId: String = ""
    /**
     * First two characters of the selected department's jgxzdm, e.g. "1234" gives "12", and "03"
     * when that value is missing or shorter than two characters.
     */
    private var jgxzdm: String = "03"
    /**
     * Chooses the query in onRefreshData: true after a department pick uses getBbFljqtj, false
     * after a region pick uses getPoliceStatisticsByXzqh.
     */
    private var isJgcx: Boolean = true

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_police_statistics
    }

    /**
     * Spinner fires onItemSelected once for its initial selection when it is laid out; this flag
     * swallows that first call so it does not trigger a second load on top of the one started in
     * initView.
     */
    private var isFirst = false
    private val mAdapter by lazy { PoliceStatisticsAdapter() }
    override fun initView() {
        viewModel = PoliceStatisticsViewModel()
        // Start date defaults to today and is read back from this text in onRefreshData and in
        // every search event.
        rtv_time_start.text = DateUtils.getCurrentTime(DateUtils.yyyyMMdd)
        type = "d"
        rtv_dept_name.isSelected = true
        rtv_dept_name.text = viewModel.userEntity.dept_name
        deptId = viewModel.userEntity.dept_id
        xzqhbh = ""
        // The first load waits for the jgxx list, because jgxzdm can only be derived after
        // getJgxxByDeptId can find the department.
        CommonUtils.queryJgxxList(viewModel) {
            //获取jgxzdm
            val jgxxEntityByDeptId = CommonUtils.getJgxxByDeptId(deptId)
            // If the user's department is not found, no initial query is sent; the screen stays
            // empty until a picker or pull-to-refresh calls onRefreshData.
            if (jgxxEntityByDeptId != null) {
                // substring(0..1) is an inclusive range, so it takes exactly two characters; the
                // length check keeps it from throwing on a one-character code.
                jgxzdm = if (jgxxEntityByDeptId.jgxzdm.isNullOrEmpty() || jgxxEntityByDeptId.jgxzdm!!.length < 2) {
                    "03"
                } else {
                    jgxxEntityByDeptId.jgxzdm!!.substring(0..1)
                }
                // The region/street list is requested here with an empty callback, and
                // onRefreshData runs right after the request is started rather than from inside
                // that callback.
                CommonUtils.queryXzqhJdList(viewModel) {

                }
                onRefreshData()
            }
        }

        // Picking a department switches to the department query and clears any region filter so
        // that the two filters are not shown together.
        rll_dept_name.setOnClickListener {
            CommonUtils.showJgDialog(
                requireActivity()
            ) { mDeptId, mDeptName ->
                deptId = mDeptId
                //获取jgxzdm
                val jgxxEntityByDeptId = CommonUtils.getJgxxByDeptId(deptId)
                // If the picked department has no jgxx entry, jgxzdm keeps its previous value.
                if (jgxxEntityByDeptId != null) {
                    jgxzdm = if (jgxxEntityByDeptId.jgxzdm.isNullOrEmpty() || jgxxEntityByDeptId.jgxzdm!!.length < 2) {
                        "03"
                    } else {
                        jgxxEntityByDeptId.jgxzdm!!.substring(0..1)
                    }
                }
                rtv_dept_name.text = mDeptName
                // Region and street ids are reset so that later search events do not carry a stale
                // region alongside the new department.
                xzqhbh = ""
                jdId = ""
                rtv_xzqh.text = ""
                isJgcx = true
                onRefreshData()
            }
        }
        rtv_xzqh.isSelected = true
        rll_xzqh.setOnClickListener {
            // Region picks replace the department filter: deptId is cleared here and the
            // department label below, then the region query is used.
            CommonUtils.showXzqhDialog(
                requireActivity(),
                true
            ) { xzqhId, namedData ->
                deptId = ""
                jdId = ""
                xzqhbh = xzqhId
                // namedData carries "name,json": the text before the first comma is shown, the rest is
                // parsed as JSON. Without a comma indexOf returns -1 and substring throws.
                var name: String? = namedData.substring(0, namedData.indexOf(","))
                val jsonData: String? = namedData.substring(namedData.indexOf(",") + 1, namedData.length)
                jsonData?.let {
                    with(JSONObject(it)) {
                        // A pick without a "children" array (other than ids starting with "51") is
                        // treated as a street: its own id becomes jdId and its parent_key becomes
                        // xzqhbh.
                        if (optJSONArray("children") == null && !xzqhId.startsWith("51")) {
                            jdId = optString("id")
                            xzqhbh = optString("parent_key")
                        }
                    }
                }
                rtv_dept_name.text = ""
                rtv_xzqh.text = name
                isJgcx = false
                onRefreshData()
            }
        }
        // List order matters: positions 0 to 3 map to types "d", "m", "y" and "cus" in
        // onItemSelected.
        val dataList = ArrayList<String>().apply {
            add("日统计")
            add("月统计")
            add("年统计")
            add("自定义")
        }
        spinner_type.apply {
            adapter = ArrayAdapter<String>(
                requireContext(),
                R.layout.item_simple_spinner,
                dataList
            ).apply {
                setDropDownViewResource(R.layout.item_simple_spinner)
            }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (!isFirst) {
                        isFirst = true
                        return
                    }
                    // The end-date row is hidden by default and only shown again for the custom
                    // type.
                    tv_time_start_end.visibility = View.GONE
                    rtv_time_end.visibility = View.GONE
                    // For example, choosing "月统计" (position 1) sets type "m" and reloads at once,
                    // while "自定义" (position 3) sets "cus" and waits for a date pick.
                    type = when (position) {
                        0 -> "d"
                        1 -> "m"
                        2 -> "y"
                        else -> {
                            if (position == 3) {
                                tv_time_start_end.visibility = View.VISIBLE
                                rtv_time_end.visibility = View.VISIBLE
                            }
                            "cus"
                        }
                    }
                    // Custom ranges are not queried here; setSelectDate runs onRefreshData after a
                    // date is chosen.
                    if (type != "cus") {
                        onRefreshData()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        rtv_time_start.setOnClickListener {
            setSelectDate(it as RadiusTextView)
        }
        rtv_time_end.setOnClickListener {
            // The end date only applies to the custom type, so other types return here with a
            // toast and the picker is not opened.
            if (type != "cus") {
                rtv_time_start.text = ""
                EasyToast.DEFAULT?.show("请先选择【自定义】类型")
                return@setOnClickListener
            }
            setSelectDate(rtv_time_end)
        }
        //警情统计跳转事件
        ll_hzpj.setOnClickListener {
            // Each category posts its fixed key ("10000" here) with the current start date, type,
            // department and region values; the receivers of PoliceStatisticeSearchEvent handle
            // the search.
            RxBus.post(
                PoliceStatisticeSearchEvent(
                    "10000",
                    rtv_time_start.text.toString(),
                    type,
                    deptId,
                    rtv_dept_name.text.toString(),
                    xzqhbh,
                    jdId,
                    rtv_xzqh.text.toString()
                )
            )
        }
        // Icon and tip delegate through performClick so that they run the same handler as the row.
        rtv_hzpj_icon.setOnClickListener {
            ll_hzpj.performClick()
        }
        rtv_hzpj_tip.setOnClickListener {
            ll_hzpj.performClick()
        }
        ll_qxjy.setOnClickListener {
            RxBus.post(
                PoliceStatisticeSearchEvent(
                    "20000",
                    rtv_time_start.text.toString(),
                    type,
                    deptId,
                    rtv_dept_name.text.toString(),
                    xzqhbh,
                    jdId,
                    rtv_xzqh.text.toString()
                )
            )
        }
        rtv_qxjy_icon.setOnClickListener {
            ll_qxjy.performClick()
        }
        rtv_qxjy_tip.setOnClickListener {
            ll_qxjy.performClick()
        }
        ll_shjz.setOnClickListener {
            RxBus.post(
                PoliceStatisticeSearchEvent(
                    "50000",
                    rtv_time_start.text.toString(),
                    type,
                    deptId,
                    rtv_dept_name.text.toString(),
                    xzqhbh,
                    jdId,
                    rtv_xzqh.text.toString()
                )
            )
        }
        rtv_shjz_icon.setOnClickListener {
            ll_shjz.performClick()
        }
        rtv_shjz_tip.setOnClickListener {
            ll_shjz.performClick()
        }
        ll_qt.setOnClickListener {
            //弹出底部窗剩下类型
            val listTitle = arrayOf(
                Constant.JQLX["30000"],
                Constant.JQLX["40000"],
                Constant.JQLX["60000"]
            )
            // The sheet is capped at 80% of the screen height; its three titles come from
            // Constant.JQLX in the same order as the keys mapped from position below (0 to
            // "30000", 1 to "40000", any other to "60000").
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
                .asBottomList("请选择查询的警情类型", listTitle, null) { position, text ->
                    RxBus.post(
                        PoliceStatisticeSearchEvent(
                            if (position == 0) "30000" else if (position == 1) "40000" else "60000",
                            rtv_time_start.text.toString(),
                            type,
                            deptId,
                            rtv_dept_name.text.toString(),
                            xzqhbh,
                            jdId,
                            rtv_xzqh.text.toString()
                        )
                    )
                }
                .show()
        }
        rtv_qt_icon.setOnClickListener {
            ll_qt.performClick()
        }
        rtv_qt_tip.setOnClickListener {
            ll_qt.performClick()
        }
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // Results arrive in one response, so load more is disabled once data is shown, and the
        // listener has no body.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
        }
        mAdapter.setOnItemClickListener { _, _, _ ->
        }
        // Runs last in initView, after the adapter is set, so the chart starts as a hidden
        // placeholder until the first result arrives.
        initChart(pieChart)
    }

    override fun initData() {
        super.initData()
        // Puts the list footer into its loading state; the mFljqtjData observer completes it and
        // the mRequestEnd observer can mark it failed.
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // These callbacks are tied to the view lifecycle and are removed when the fragment's view
        // is gone.
        viewModel.mFljqtjData.observe(viewLifecycleOwner, Observer {
            // Each new result replaces the whole chart, the category counts and the list.
            swipeLayout?.isRefreshing = false
            val list = ArrayList<PieEntry>()
            val colorlist = ArrayList<Int>()
            // Keys "30000", "40000" and "60000" are added into this sum and shown as one "other"
            // slice instead of separate slices.
            var qtCount = 0
            val mSpannableString = SpannableStringUtil(
                requireContext(),
                "警情总数" + '\n' + it.count.toString()
            ).first(it.count.toString()).textColor(R.color.text_333).size(60)
            // Colors are added together with their entries, so slice i always gets color i
            // whatever order charlist uses. A label keeps its old text when its key is missing
            // from charlist.
            it.charlist?.forEach {
                when (it.key) {
                    "10000" -> {
                        colorlist.add(Color.parseColor("#FE5656"))
                        list.add(PieEntry(it.count.toFloat(), "", null))
                        rtv_hzpj.text = "${it.count}起"
                    }
                    "20000" -> {
                        colorlist.add(Color.parseColor("#FFB822"))
                        list.add(PieEntry(it.count.toFloat(), "", null))
                        rtv_qxjy.text = "${it.count}起"
                    }
                    "30000", "40000", "60000" -> {
                        qtCount += it.count
                    }
                    "50000" -> {
                        colorlist.add(Color.parseColor("#16BDC1"))
                        list.add(PieEntry(it.count.toFloat(), "", null))
                        rtv_shjz.text = "${it.count}起"
                    }
                }
            }
            //其他
            colorlist.add(Color.parseColor("#998DFF"))
            // The "other" slice is always appended last, even at 0. For example, 10000:5, 20000:3,
            // 30000:2 and 60000:1 give slices 5, 3 and 3, and rtv_qt shows "3起".
            list.add(PieEntry(qtCount.toFloat(), "", null))
            rtv_qt.text = "${qtCount}起"
            // Passing count == 0 makes setData add a grey placeholder slice, so an empty result
            // still draws a ring.
            setData(mSpannableString, list, colorlist, pieChart, it.count == 0)
            pieChart.visibility = View.VISIBLE
            tv_total.text = "警情总数：${it.count}"
            // A null pmlist leaves the previous list in place; an empty or non-empty pmlist
            // replaces it.
            if (it.pmlist?.isEmpty() == true) {
                mAdapter.setNewData(ArrayList())
            }
            it.pmlist?.let { pmlist ->
                mAdapter.setNewData(pmlist.toMutableList())
            }
            // Turns off further load-more calls and completes the loading state started in
            // initData.
            mAdapter.loadMoreModule?.isEnableLoadMore = false
            mAdapter.loadMoreModule?.loadMoreComplete()
        })
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {
            swipeLayout?.isRefreshing = false
            // Only a second component of -1 is treated as a failure; any other value only stops
            // the refresh spinner.
            if (it.second == -1) {
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        })
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Pull-to-refresh reruns the current filter unchanged.
        swipeLayout.setOnRefreshListener {
            onRefreshData()
        }
    }

    /**
     * 初始化 图表
     */
    private fun initChart(mPieChart: PieChart) {
        //饼图是否显示百分比
        mPieChart.setUsePercentValues(true)
        //图表描述
        mPieChart.description.isEnabled = false
        //pie 剩余间距
        mPieChart.setExtraOffsets(5f, 10f, 5f, 5f)
        // Friction near 1 lets a flung rotation of the chart slow down gradually.
        mPieChart.setDragDecelerationFrictionCoef(0.95f)
        mPieChart.setCenterTextSize(12f)
        //是否显示为空心圆
        mPieChart.setDrawHoleEnabled(true)
        //饼状图中间的圆点颜色
        mPieChart.setHoleColor(Color.WHITE)
        //透明圆圈颜色
        mPieChart.setTransparentCircleColor(Color.WHITE)
        mPieChart.setTransparentCircleAlpha(110)
        //中间圆的半径,内圆
        mPieChart.setHoleRadius(58f)
        //透明圆的半径
        mPieChart.setTransparentCircleRadius(61f)
        //是否显示中心文本
        mPieChart.setDrawCenterText(true)
        //初始旋转角度
        mPieChart.setRotationAngle(0f)
        //设置是否旋转
        mPieChart.setRotationEnabled(true)
        //是否高亮点击view的彩色区域
        mPieChart.setHighlightPerTapEnabled(true)
        //图例，禁用
        val legend: Legend = mPieChart.legend
        // Slices have no labels and the legend is off, so the category rows with their counts
        // explain what each color means.
        legend.isEnabled = false
        val mSpannableString = SpannableStringUtil(
            requireContext(),
            "警情总数" + '\n' + "0"
        ).first("0").textColor(R.color.text_333).size(60)
        // Draws a placeholder with a center text showing "0" and a single grey slice so the chart
        // has data before the first response.
        setData(
            mSpannableString,
            ArrayList<PieEntry>(),
            ArrayList<Int>(),
            pieChart,
            true
        )
        // INVISIBLE rather than GONE keeps the chart's space in the layout until the observer
        // makes it visible.
        pieChart.visibility = View.INVISIBLE
    }

    /**
     *  加载数据
     */
    private fun setData(
        centerSpannableString: SpannableString,
        values: ArrayList<PieEntry>,
        colors: ArrayList<Int>,
        mPieChart: PieChart,
        isEmpty: Boolean
    ) {
        //中间描述内容
        mPieChart.setCenterText(centerSpannableString)
        //无数据时显示灰色占位块
        if (isEmpty) {
            // The placeholder is added to the caller's lists, so values and colors stay the same
            // length and the grey color goes to the one-unit slice.
            values.add(PieEntry(1f, "", null))
            colors.add(Color.parseColor("#cccccc"))
        }
        val dataSet = PieDataSet(values, "")
        //不绘制图标
        dataSet.setDrawIcons(false)
        // Slice values are not drawn, so the percent formatter and the text settings below do not
        // show on the chart.
        dataSet.setDrawValues(false)

        dataSet.sliceSpace = 3f //设置相邻两个颜色块之间的间隔
        dataSet.setIconsOffset(MPPointF(0f, 40f)) //设置图标的偏移量

        dataSet.selectionShift = 5f //选中扇形长出长度

        // 设置每一块的颜色
        dataSet.colors = colors;
        // PieData wraps the single data set; setData then replaces any earlier data on the chart.
        val pieData = PieData(dataSet)
        pieData.setValueFormatter(PercentFormatter())
        //数据块的文字大小
        pieData.setValueTextSize(11f)
        //数据块的文字颜色
        pieData.setValueTextColor(Color.WHITE)
        mPieChart.setData(pieData) //设置数据
        // Clears any slice highlighted by an earlier tap, since indexes may now point to different
        // categories.
        mPieChart.highlightValues(null)
        mPieChart.invalidate()
    }

    /**
     * 选择时间
     */
    private fun setSelectDate(selectDate: RadiusTextView) {
        // The chosen date is written into the tapped field as yyyy-MM-dd and a query is run at
        // once, so a custom range is sent with whatever the other field holds at that moment.
        PickUtil.selectDate(
            activity, Date().apply { year += 1 }, Date(), false
        ) { data ->
            selectDate.text = SimpleDateFormat("yyyy-MM-dd").format(data)
            onRefreshData()
        }
    }

    fun onRefreshData() {
        // Dates are read from the on-screen text fields, so every query uses exactly what the user
        // sees.
        val startTime: String = rtv_time_start.text.toString()
        val endTime: String = rtv_time_end.text.toString()
        val mTvEndTime = if (endTime.isEmpty()) "" else endTime
        // Only one branch runs; the department query uses jgxzdm but never the region ids, and the
        // region query uses neither deptId nor jgxzdm.
        if (isJgcx) {
            viewModel.getBbFljqtj(
                deptId,
                jgxzdm,
                startTime,
                mTvEndTime,
                type
            )
        } else {
            viewModel.getPoliceStatisticsByXzqh(
                xzqhbh,
                jdId,
                startTime,
                mTvEndTime,
                type
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both request code 768 and result code 769 match.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }

    companion object {

        /**
         * Stores the given type in the arguments under the key "type".
         */
        fun newInstance(type: String): PoliceStatisticsFragment =
            PoliceStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

}
