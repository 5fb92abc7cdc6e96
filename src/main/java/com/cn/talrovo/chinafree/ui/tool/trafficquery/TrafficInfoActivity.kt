/*
 * Runs a timetable search screen for four kinds of transport, chosen by the Int "type" extra:
 * flight, train, bus and water. The user enters an origin, a destination and a date. For flights,
 * typing in either field runs an AMap POI keyword search, shows the hits in a popup under that
 * field, and stores the picked PoiItem. Submitting checks the inputs and calls one
 * TrafficInfoViewModel query per type. The view model's LiveData then fill the result list, the
 * city list and the loading state. The fields searchType and canSearch are shared by the text
 * watchers, the popup and the search callback.
 */
package com.cn.talrovo.chinafree.ui.tool.trafficquery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.location.CoordinateTransformUtil
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_flight_info.*
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class TrafficInfoActivity: CoreBaseActivity(), PoiSearch.OnPoiSearchListener {
    companion object {

        /**
         * Passes the type as an Int extra, which initParam reads back with 0 as the default.
         * Values 0 to 3 choose flight, train, bus and water queries, as listed in the field
         * comment below.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TrafficInfoActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

    }

    /*航班：0，
    火车高铁：1，
    汽车：2，
    水运：3*/
    private var type: Int = 0
    /**
     * Set only by choosing a popup suggestion, and cleared when the user edits et_start.
     * refreshData needs it, and endPoi, for type 0, and reads its latLonPoint.
     */
    private var startPoi: PoiItem? = null
    private var endPoi: PoiItem? = null
    private var poiQuery: PoiSearch.Query? = null
    private var popwindow: ListPopupWindow? = null
    private var poiSearchAdapter: PoiSearchAdapter? = null
    private val viewModel = TrafficInfoViewModel()
    private var page = 1

    /**
     * Built on first use. refreshData shows it and the mRequestEnd observer dismisses it.
     */
    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("查询中")
    }

    /**
     * Every transport type uses this same layout, and the title and row binding change by type.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
            return R.layout.activity_flight_info
    }

    override fun initParam() {
        super.initParam()

        type = intent.getIntExtra("type", 0)

        // The popup and its adapter must exist before initView adds the text watchers, because the
        // watchers and onPoiSearched use both.
        popwindow = ListPopupWindow(this)
        poiSearchAdapter = PoiSearchAdapter(ArrayList(), this)
        popwindow?.setAdapter(poiSearchAdapter)
        popwindow?.setOnItemClickListener { parent, _, position, _ ->
            val data = parent?.adapter?.getItem(position) as PoiItem
            // canSearch is turned off while the text is set, so the watcher that setText fires
            // neither clears the POI just picked nor starts another search. It is turned back on
            // afterwards. Example: picking an entry titled X while searchType is 2 sets et_end to
            // X and endPoi to that item, and endPoi is kept.
            canSearch = false
            // searchType holds the field that changed last, so the pick goes to the field that
            // started the search.
            when(searchType) {
                1 -> {
                    et_start.setText(data.title)
                    startPoi = data
                }
                2 -> {
                    et_end.setText(data.title)
                    endPoi = data
                }
            }
            canSearch = true
            popwindow?.dismiss()
        }
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // Any type other than 0 to 3 returns from initView here. That leaves the title unset and
        // skips the list, watcher, date and submit setup below.
        tvTitle.text = when(type) {
            0 -> {
                "航班查询"
            }
            1 -> {
                "火车/高铁查询"
            }
            2 -> {
                "客运汽车查询"
            }
            3 -> {
                "水运查询"
            }
            else -> {
                return
            }
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->
        }

        et_start.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                // Every change makes the start field the target of the next search result and
                // popup pick.
                searchType = 1
                // A user edit drops the previously picked POI; picking a suggestion sets it again.
                if (canSearch) {
                    startPoi = null
                }
                // For flights, an emptied field clears the suggestion list instead of searching.
                // Other types never search, so the popup only appears for type 0.
                if (key.isEmpty() && type == 0) {
                    poiSearchAdapter?.apply {
                        data = ArrayList()
                        notifyDataSetChanged()
                    }
                } else {
                    // Editing the text clears startPoi above, so the query only uses a POI that
                    // was picked for the text now shown.
                    if (type == 0 && canSearch) {
                        doSearch(key, type)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        et_end.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                // Works like the start-field watcher, but with searchType 2 and endPoi.
                searchType = 2
                if (canSearch) {
                    endPoi = null
                }

                if (key.isEmpty() && type == 0) {
                    poiSearchAdapter?.apply {
                        data = ArrayList()
                        notifyDataSetChanged()
                    }
                } else {
                    if (type == 0 && canSearch) {
                        doSearch(key, type)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        ll_date.setOnClickListener {
            // The picker allows dates from one year before today to one year after, set with the
            // deprecated Date.year setter. For example, if today falls in year Y, the range runs
            // from the same day in Y-1 to the same day in Y+1.
            val startDate = Date()
            startDate.year = startDate.year - 1
            val endDate = Date()
            endDate.year = endDate.year + 1

            // Preselects the date already shown, or today if none is chosen yet. Both the picker
            // callback and this parse use "yyyy-MM-dd", so parse reads back exactly what the
            // picker wrote.
            val dateText = if (tv_date.text.isNullOrEmpty()) {
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            } else {
                tv_date.text.toString()
            }

            val selectDate = SimpleDateFormat("yyyy-MM-dd").parse(dateText)
            PickUtil.selectDate(
                this, startDate, endDate, selectDate, false, object : PickUtil.OnSelectTime{
                    override fun selectTime(date: Date) {
                        tv_date.text = SimpleDateFormat("yyyy-MM-dd").format(date)
                    }

                }
            )
        }
        rtv_submit.setOnClickListener {
            refreshData()
        }
    }

    override fun initData() {
        super.initData()

        // observeForever is not tied to the activity lifecycle. Each list it emits replaces the
        // adapter contents with a mutable copy.
        viewModel.mData.observeForever {
            mAdapter.setNewInstance(it.toMutableList())
        }
        // Each city list that arrives replaces mCity entirely. refreshData reads mCity, so it
        // stays empty until queryXcCity returns.
        viewModel.mCityData.observeForever {
            mCity.clear()
            mCity.addAll(it)
        }
        // Fires when a query ends and closes the loading popup that refreshData opened.
        viewModel.mRequestEnd.observeForever {
            mLoading.dismiss()
        }
        viewModel.queryXcCity()

    }

    /**
     * Shows a toast and returns false at the first failed check, or returns true once a query has
     * started. The checks run in this order: the text fields for type 3, the date for every type,
     * then the picked POIs for type 0. Types 1 and 2 need only a date.
     */
    private fun refreshData(): Boolean {
        val start = et_start.text.toString()
        if (type == 3) {
            if (start.isEmpty()) {
                EasyToast.DEFAULT.show("请输入出发地")
                return false
            }
        }
        val end = et_end.text.toString()
        if (type == 3) {
            if (end.isEmpty()) {
                EasyToast.DEFAULT.show("请输入到达地")
                return false
            }
        }
        val date = tv_date.text.toString()
        if (date.isEmpty()) {
            EasyToast.DEFAULT.show("请选择日期")
            return false
        }
        if (type == 0) {
            if (startPoi == null) {
                EasyToast.DEFAULT.show("请输入出发地")
                return false
            }
            if (endPoi == null) {
                EasyToast.DEFAULT.show("请输入到达地")
                return false
            }
        }
        var startCode = ""
        var endode = ""
        // Every city whose display text contains the origin text overwrites startCode, so the last
        // match wins. The code is the part after the last "|", in lower case: data "a|b|XY" gives
        // "xy". An empty origin matches every entry.
        mCity.forEach {
            if (it.optString("display").contains(start)) {
                val data = it.optString("data")
                if (data != null) {
                    startCode = data.substring(data.lastIndexOf("|") + 1, data.length).toLowerCase()
                }
            }
        }
        // Same matching as for the origin, applied to the destination text.
        mCity.forEach {
            if (it.optString("display").contains(end)) {
                val data = it.optString("data")
                if (data != null) {
                    endode = data.substring(data.lastIndexOf("|") + 1, data.length).toLowerCase()
                }
            }
        }
        // The list is emptied before the request, so rows from the previous query don't show while
        // the new one loads.
        mLoading.show()
        mAdapter.setNewInstance(ArrayList())
        // Types 3, 1 and 2 send the raw field texts and the date. Only the flight branch uses the
        // picked POIs.
        if (type == 3) {
            viewModel.queryXcCp(start, end, date)
        } else if (type == 1) {
            viewModel.queryXcHc(start, end, date)
        } else if (type == 2) {
            viewModel.queryXcQc(start, end, date)
        } else {
            // The !! operators can't fail here, because the type 0 checks above return early when
            // either POI is missing.
            val startLatLon = startPoi!!.latLonPoint
            val endLatLon = endPoi!!.latLonPoint

            // Each point is passed through Converter.toWGS84Point and then
            // CoordinateTransformUtil.gcj02tobd09. In the query string, element 1 of the resulting
            // array comes before element 0.
            val start84Point = Converter.toWGS84Point(startLatLon.latitude, startLatLon.longitude)
            val startBdPoint = CoordinateTransformUtil.gcj02tobd09(start84Point.longitude, start84Point.latitude)

            val end84Point = Converter.toWGS84Point(endLatLon.latitude, endLatLon.longitude)
            val endBdPoint = CoordinateTransformUtil.gcj02tobd09(end84Point.longitude, end84Point.latitude)

            viewModel.queryBaidu("${startBdPoint[1]},${startBdPoint[0]}", "${endBdPoint[1]},${endBdPoint[0]}", tv_date.text.toString(), type)
        }
        return true
    }

    /**
     * Shared by both text watchers, the popup click listener and onPoiSearched. A value of 1 means
     * the start field and 2 means the end field.
     */
    private var searchType = 1
    /**
     * False only while the popup click listener is writing a picked title into a field.
     */
    private var canSearch = true

    /**
     * Builds a keyword query with empty category and city strings, asking for the first page with
     * at most five items. Results arrive later, asynchronously, in onPoiSearched.
     */
    private fun doSearch(key: String, type: Int) {
        // 第二个参数表示POI搜索类型，二者选其一
        poiQuery = PoiSearch.Query(key, "", "") // 第一个参数表示搜索字符串，
        poiQuery?.pageSize = 5 // 设置每页最多返回多少条poiItem
        poiQuery?.pageNum = 0 // 设置查第一页
        val poiSearch = PoiSearch(this, poiQuery)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
        // The suggestion list is cleared right after the request starts, and onPoiSearched
        // replaces it when results arrive.
        poiSearchAdapter?.data?.clear()
    }

    /**
     * Only result code 1000 with a non-null result updates the list and shows the popup. Any other
     * outcome leaves the popup as it was. The popup anchors to whichever field searchType names
     * when the result arrives, so a quick switch between fields moves it.
     */
    override fun onPoiSearched(result: PoiResult?, code: Int) {
        if (code == 1000) {
            if (result != null) {
                poiSearchAdapter?.data = result.pois
                poiSearchAdapter?.notifyDataSetChanged()
                when(searchType) {
                    1 -> {
                        popwindow?.anchorView = et_start
                    }
                    2 -> {
                        popwindow?.anchorView = et_end
                    }
                }
                popwindow?.show()
            }
        }
    }
    /**
     * Holds the city entries from queryXcCity. refreshData reads their "display" and "data"
     * fields.
     */
    private val mCity = mutableListOf<JSONObject>()

    override fun onPoiItemSearched(result: PoiItem?, code: Int) {
    }

    /**
     * Binds one result row into item_traffic_info. Each type branch reads a different set of JSON
     * keys but fills the same view ids.
     */
    private val mAdapter: BaseQuickAdapter<JSONObject, BaseViewHolder> =
        object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_traffic_info) {
            override fun convert(helper: BaseViewHolder, item: JSONObject) {
                when(type) {
                    0 -> {
                        helper.setText(R.id.tv_title, item.optString("airlines"))
                            .setText(R.id.tv_title_name, item.optString("name"))
                            .setText(R.id.tv_title_price, "票价： ${item.optString("price")}")
                        // Expects start_info.start_time to be a date and a time separated by a
                        // space. The part after the first space is cut to five characters, so "D
                        // 08:30:00" gives "08:30". A value with no space makes index 1 throw.
                        val start = item.optJSONObject("start_info")
                        val start_name = start.optString("start_name")
                        var start_time = start.optString("start_time")
                        start_time = start_time.split(" ")[1]
                        start_time = start_time.substring(0, 5)
                        helper.setText(R.id.tv_start_time, start_time)
                            .setText(R.id.tv_start_name, start_name)

                        // end_info.end_time is read with the same rule as start_time, so it needs
                        // a space and at least five time characters.
                        val end = item.optJSONObject("end_info")
                        val end_name = end.optString("end_name")
                        var end_time = end.optString("end_time")
                        end_time = end_time.split(" ")[1]
                        end_time = end_time.substring(0, 5)
                        helper.setText(R.id.tv_end_time, end_time)
                            .setText(R.id.tv_end_name, end_name)

                        helper.setText(R.id.tv_title, item.optString("airlines"))
                    }
                    1 -> {
                        helper.setText(R.id.tv_title, "车次")
                            .setText(R.id.tv_title_name, item.optString("TrainNumber"))

                        helper.setText(R.id.tv_start_time, item.optString("DepartTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_start_name, item.optString("DepartStation"))

                        helper.setText(R.id.tv_end_time, item.optString("ArriveTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_end_name, item.optString("ArriveStation"))

                    }
                    2 -> {
                        helper.setText(R.id.tv_title, "出发日期：${item.optString("fromDate")}")
                            .setText(R.id.tv_title_name, item.optString("costTime"))

                        helper.setText(R.id.tv_start_name, item.optString("fromTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_start_time, item.optString("fromStation"))

                        helper.setText(R.id.tv_end_name, item.optString("ArriveTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_end_time, item.optString("toStation"))

                        helper.setText(R.id.tv_title_price, "票价：${item.optString("bottomPrice")}")
                    }
                    3 -> {
                        helper.setText(R.id.tv_title, item.optString("shipName"))
                            .setText(R.id.tv_title_name, item.optString("useTimeDesc"))

                        helper.setText(R.id.tv_start_time, item.optString("fromTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_start_name, item.optString("fromCityName"))

                        helper.setText(R.id.tv_end_time, item.optString("toTime").let {
                            DateUtils.format(it, "HH:mm", "HH:mm")
                        })
                            .setText(R.id.tv_end_name, item.optString("toCityName"))
                    }
                    else -> {
                        // The title joins the name and the price: name "K1" with price "50" gives
                        // "K1（¥50）". fromTime is parsed as a full date and time, toTime as a time
                        // only, and both are shown as "HH:mm".
                        helper.setText(R.id.tv_title, "${item.optString("name")}（¥${item.optString("ticketUnitSalePrice")}）")
                            .setText(R.id.tv_title_name, item.optString("costTime"))

                        helper.setText(R.id.tv_start_time, item.optString("fromTime").let {
                            DateUtils.format(it, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                        })
                            .setText(R.id.tv_start_name, item.optString("fromStation"))

                        helper.setText(R.id.tv_end_time, item.optString("toTime").let {
                            DateUtils.format(it, "HH:mm:ss", "HH:mm")
                        })
                            .setText(R.id.tv_end_name, item.optString("toStation"))
                    }
                }
            }
        }

    /**
     * Binds one leg of a grouped result. It cuts the times like the type 0 branch of mAdapter, but
     * any exception from a malformed row is caught and printed, which keeps the fields set before
     * the failure. The title is airlines for type 0, booking for type 1, and otherwise stays the
     * airlines value set first.
     */
    private val subBaiduAdapter:  BaseQuickAdapter<JSONObject, BaseViewHolder> =
        object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_traffic_info) {
            override fun convert(holder: BaseViewHolder, item: JSONObject) {
                try {
                    holder.setText(R.id.tv_title, item.optString("airlines"))
                        .setText(R.id.tv_title_name, item.optString("name"))
                        .setText(R.id.tv_title_price, "票价： ${item.optString("price")}")
                    val start = item.optJSONObject("start_info")
                    val start_name = start.optString("start_name")
                    var start_time = start.optString("start_time")
                    start_time = start_time.split(" ")[1]
                    start_time = start_time.substring(0, 5)
                    holder.setText(R.id.tv_start_time, start_time)
                        .setText(R.id.tv_start_name, start_name)

                    val end = item.optJSONObject("end_info")
                    val end_name = end.optString("end_name")
                    var end_time = end.optString("end_time")
                    end_time = end_time.split(" ")[1]
                    end_time = end_time.substring(0, 5)
                    holder.setText(R.id.tv_end_time, end_time)
                        .setText(R.id.tv_end_name, end_name)
                    if (type == 0) {
                        holder.setText(R.id.tv_title, item.optString("airlines"))
                    } else if (type == 1) {
                        holder.setText(R.id.tv_title, item.optString("booking"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    /**
     * Each item is a list of rows shown in a nested RecyclerView. Every bound row reuses the
     * single subBaiduAdapter instance and passes it that row's list through setNewInstance. The
     * cast assumes each item is a MutableList.
     */
    private val mBaiduAdapter:  BaseQuickAdapter<List<JSONObject>, BaseViewHolder> =
        object : BaseQuickAdapter<List<JSONObject>, BaseViewHolder>(R.layout.item_traffic_sub_info) {
            override fun convert(holder: BaseViewHolder, item: List<JSONObject>) {
                val transfer = holder.getView<RecyclerView>(R.id.rv_contentFastLib)
                transfer.layoutManager = LinearLayoutManager(this@TrafficInfoActivity)
                subBaiduAdapter.setNewInstance(item as MutableList<JSONObject>)
                transfer.adapter = subBaiduAdapter
            }
        }
}
