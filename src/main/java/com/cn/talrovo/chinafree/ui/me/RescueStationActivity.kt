/*
 * Shows a paged list of vehicles loaded through RescueStationViewModel, filtered by a department
 * and keyword picked in a search popup, and lets the user file a vehicle status change for
 * approval. initParam reads the launch extras. initView wires the toolbar, the search and clear
 * actions, swipe refresh and the list adapter. initData registers the LiveData observers before
 * firing the first requests, so no result arrives unobserved. The department tree fills the search
 * popup, and the approval-post lists fill the status popup.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.tool.approval.ApprovalListActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.cn.talrovo.chinafree.widget.CarStateSpPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_rescue_station.*

class RescueStationActivity : CoreBaseActivity() {
    // Filled from the "type" extra in initParam; it is 0 when the extra is absent.
    private var layerType = 0
    private lateinit var key: String
    companion object {
        /**
         * Puts type and key under the same extra names that initParam reads back.
         */
        fun start(context: Context, type: Int, key: String) {
            context.startActivity(
                Intent(context, RescueStationActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("key", key)
            )
        }
    }

    override fun initParam() {
        super.initParam()
        layerType = intent.getIntExtra("type", 0)
        // A missing "key" extra becomes an empty string, so the lateinit field is always set once
        // initParam has run.
        key = intent.getStringExtra("key")?:""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_rescue_station
    }

    // Reset to 1 before each filtered or cleared query, then sent with pageSize in refreshData.
    var pageIndex = 1
    private val pageSize = 10
    var searchKeyword = ""
    var searchDeptId = ""
    var searchDeptName = ""
    // Raw organization list as last received from the view model; it is replaced only when a
    // non-empty list arrives.
    var jigouList = ArrayList<BaseJgxxBean>()
    // Top-level department nodes handed to CarSearchPopupView for choosing a department filter.
    var dataList = ArrayList<RootNode>()
    val viewModel: RescueStationViewModel by viewModels()


    // zbgwIdList and zbgwNameList are filled in step, so index i of one matches index i of the
    // other when passed to CarStateSpPopupView.
    private val zbgwList = mutableListOf<GwEntity>()
    private val zbgwIdList = mutableListOf<String>()
    private val zbgwNameList = mutableListOf<String>()

    // Parallel to carZtStr: the code at index i is shown with the description at the same index,
    // so both arrays must keep the same order and length, 14 entries each.
    val carZt = arrayOf(
        Constant.LocationType.CAR_AWAIT_ORDERS.flag,
        Constant.LocationType.CAR_BE_ON_DUTY.flag,
        Constant.LocationType.CAR_GARRISON.flag,
        Constant.LocationType.CAR_TRAIN.flag,
        Constant.LocationType.CAR_FUEL_FILL.flag,
        Constant.LocationType.CAR_TEST_RUN.flag,
        Constant.LocationType.CAR_ACCEPTANCE_CHECK.flag,
        Constant.LocationType.CAR_OFFICIAL_BUSINESS.flag,
        Constant.LocationType.CAR_FAULT.flag,
        Constant.LocationType.CAR_REPAIR.flag,
        Constant.LocationType.CAR_MAINTAIN.flag,
        Constant.LocationType.CAR_SCRAP.flag,
        Constant.LocationType.CAR_DRILL.flag,
        Constant.LocationType.CAR_OTHER.flag
    )

    val carZtStr = arrayOf(
        Constant.LocationType.CAR_AWAIT_ORDERS.desc,
        Constant.LocationType.CAR_BE_ON_DUTY.desc,
        Constant.LocationType.CAR_GARRISON.desc,
        Constant.LocationType.CAR_TRAIN.desc,
        Constant.LocationType.CAR_FUEL_FILL.desc,
        Constant.LocationType.CAR_TEST_RUN.desc,
        Constant.LocationType.CAR_ACCEPTANCE_CHECK.desc,
        Constant.LocationType.CAR_OFFICIAL_BUSINESS.desc,
        Constant.LocationType.CAR_FAULT.desc,
        Constant.LocationType.CAR_REPAIR.desc,
        Constant.LocationType.CAR_MAINTAIN.desc,
        Constant.LocationType.CAR_SCRAP.desc,
        Constant.LocationType.CAR_DRILL.desc,
        Constant.LocationType.CAR_OTHER.desc
    )

    // Created on first use; initView shows it, and the mRequestEnd observer dismisses it.
    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_more.text = "报备记录"
        tv_more.isVisible = true
        tv_more.setOnClickListener {
            startActivity(
                Intent(this, ApprovalListActivity::class.java).putExtra(
                    "title",
                    "报备记录"
                )
            )
        }

        rrl_search.setOnClickListener {
            // The popup is seeded with the current filter values, and its callback stores the new
            // ones, rebuilds the summary text and reloads from page 1.
            XPopup.Builder(this).asCustom(
                CarSearchPopupView(
                    this,
                    dataList,
                    searchKeyword,
                    searchDeptId,
                    searchDeptName
                ) { keyword, deptId, deptName ->
                    searchKeyword = keyword
                    searchDeptId = deptId
                    searchDeptName = deptName
                    // Each non-empty part gets a trailing comma, and the last comma is then
                    // dropped. For example, dept "A" with keyword "B" gives "A,B," and then "A,B";
                    // dept "A" alone gives "A".
                    val query = StringBuilder()
                    if (!StringUtils.isEmpty(searchDeptName)) query.append(
                        searchDeptName
                    ).append(",")
                    if (!StringUtils.isEmpty(searchKeyword)) query.append(searchKeyword)
                        .append(",")
                    if (query.isNotEmpty()) {
                        query.deleteCharAt(query.toString().length - 1)
                        tv_search.text = query.toString()

                    } else {
                        // Neither filter is set, so the placeholder label comes back.
                        tv_search.text = "点击筛选"

                    }
                    // Setting isRefreshing shows the spinner directly; refreshData below issues
                    // the request.
                    swipeLayout?.let {
                        it.isRefreshing = true
                    }
                    pageIndex = 1
                    refreshData()

                }
            ).show()
        }
        // Empties the id and keyword filters, restores the placeholder and reloads page 1.
        iv_clear.setOnClickListener {

            searchDeptId = ""
            searchKeyword = ""
            tv_search.text = "点击筛选"
            swipeLayout?.let {
                it.isRefreshing = true
            }
            pageIndex = 1
            refreshData()
        }
        // The pair's second value is used as a row position and the first as the item, so removing
        // and re-adding at that index replaces the edited row in place.
        viewModel.mUpdateSuccess.observe(this) {
            val adapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            adapter.remove(it.second)
            adapter.addData(it.second, it.first)
        }
        rvList.layoutManager = LinearLayoutManager(this)
        // Only one provider is registered, so only entities whose type equals
        // CarItemProvider.itemViewType (0) have a layout to bind to.
        val adapter = object : BaseProviderMultiAdapter<ProviderMultiEntity>() {
            init {

                addItemProvider(CarItemProvider())
            }

            override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int =
                data[position].type


        }

        // The empty view shows whenever the adapter holds no rows.
        adapter.setEmptyView(EmptyView(this))
        rvList.adapter = adapter
        mLoading.show()
        swipeLayout.setColorSchemeColors(
            Color.rgb(
                47,
                223,
                189
            )
        ) // 设置颜色变化
        // Pull-to-refresh repeats the query with the current page and filters.
        swipeLayout.setOnRefreshListener {
            refreshData()
        }
    }


    override fun initData() {
        super.initData()
        // An empty list leaves the previous tree in place. Otherwise getMultData appends the root
        // nodes into the current dataList, and dataList is then replaced by the returned list of
        // every top-level node.
        viewModel.jigouList.observe(this) {
            if (it.isNotEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                val data = getMultData(it, dataList, 0)
                dataList = data as ArrayList<RootNode>
            }

        }
        // An empty page clears the adapter data, so the empty view is shown instead of old rows.
        viewModel.mEquipmentVehicleList.observe(this) {
            swipeLayout?.let {
                it.isRefreshing = false
            }
            val adapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
            // setNewData replaces all rows, so each response shows only that page.
            adapter.setNewData(it.toMutableList())
        }

        // The id and name lists are filled from the same entities; an entity with a null id or
        // null name is skipped as a whole, so the two arrays passed to the popup stay aligned.
        viewModel.mZbgwData.observe(this) {
            zbgwList.clear()
            zbgwList.addAll(it)
            zbgwIdList.clear()
            zbgwNameList.clear()
            zbgwList.forEach { plinfobean ->
                val id = plinfobean.id
                val name = plinfobean.gwmc
                if (id != null && name != null) {
                    zbgwIdList.add(id)
                    zbgwNameList.add(name)
                }
            }
        }
        // Ends both the loading popup and the swipe spinner once a request finishes.
        viewModel.mRequestEnd.observe(this) {
            mLoading.dismiss()
            swipeLayout?.let {
                it.isRefreshing = false
            }
        }
        // Approval posts, the organization tree and the first vehicle page are requested after all
        // observers are attached.
        viewModel.getZbGwxx()
        viewModel.queryJgListXx()
        refreshData()
    }

    // Sends the current page, page size and filter state; the results arrive through
    // mEquipmentVehicleList.
    fun refreshData() {
        viewModel.queryEquipmentVehicle(
            pageIndex,
            pageSize,
            searchDeptId,
            searchKeyword
        )
    }

    // The popup returns the chosen post id and name, a new status code and a reason. These become
    // two maps for saveSpxx: data is the approval request, and dataMessage holds readable fields
    // for a notice.
    fun showDialog(mContext: Context, car: EquipmentVehicleBean) {
        XPopup.Builder(mContext).asCustom(
            CarStateSpPopupView(
                mContext,
                zbgwIdList.toTypedArray(),
                zbgwNameList.toTypedArray(),
                carZt,
                carZtStr,
                callback = { spgw, spgwmc, clzt, sqly ->
                    val data = HashMap<String, Any?>()
                    val dataMessage = HashMap<String, Any?>()
                    val spnrList = mutableListOf<HashMap<String, Any?>>()
                    var spnr = HashMap<String, Any?>().apply {
                        // spnr becomes a JSON array of three entries: plate, status and remark.
                        // Each entry has a key, a label, a value and a display value.
                        put("istbcol", false)
                        put("key", "cphm")
                        put("keyName", "车牌号码")
                        put("value", car.cphm)
                        put("valueName", car.cphm)
                    }
                    spnrList.add(spnr)
                    spnr = HashMap<String, Any?>().apply {
                        // Only the status entry has istbcol set to true.
                        put("istbcol", true)
                        put("key", "clzzzt")
                        put("keyName", "车辆状态")
                        put("value", clzt)
                        // The display value is the readable text for the chosen code, while value
                        // keeps the raw code.
                        put("valueName", Constant.getCarStateTextByCode(clzt))
                    }
                    spnrList.add(spnr)
                    spnr = HashMap<String, Any?>().apply {
                        put("istbcol", false)
                        put("key", "bz")
                        put("keyName", "备注")
                        put("value", sqly)
                        put("valueName", sqly)
                    }
                    spnrList.add(spnr)
                    data["splx"] =
                        Constant.ExamineApprove.TYPE_CLCDBB.key
                    data["spnr"] = Gson().toJson(spnrList)

                    data["spgw"] = spgw
                    data["bz"] = sqly
                    data["glid"] = car.id

                    dataMessage["spgw"] = spgw
                    dataMessage["spgwmc"] = spgwmc
                    dataMessage["cphm"] = car.cphm
                    dataMessage["clzt"] = car.clzzztmc ?: car.clzzzt
                    dataMessage["newclzt"] = Constant.getCarStateTextByCode(clzt)
                    dataMessage["bz"] = sqly

                    viewModel.saveSpxx(data, dataMessage)


                })
        ).show()
    }

    // Builds the department tree recursively; nodes whose parent_id is "0" are also added to resultData.
    private fun getMultData(
        data: List<BaseJgxxBean>,
        resultData: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        // Each node becomes a SecondNode with depth jjType, and children are built recursively at
        // jjType + 1. A root with two children yields depth 0 for the root and depth 1 for each
        // child.
        val listSubItem = ArrayList<RootNode>()
        for (node in data) {
            val titleEntity = SecondNode(node.id, node.dept_name, jjType, node.parent_id)

            // A node with null or empty children gets no child nodes.
            if (node.children != null && node.children.isNotEmpty() && node.children.size > 0)
                titleEntity.setChildNode(getMultData(node.children, null, jjType + 1))

            listSubItem.add(titleEntity)
            // The recursive calls pass null for resultData, so only nodes of the top-level call
            // are collected here.
            if (node.parent_id == "0") resultData!!.add(titleEntity)
        }

        return listSubItem
    }

    private var page = 1

    // Binds one EquipmentVehicleBean row at view type 0 using item_rescue_station_layout.
    inner class CarItemProvider : BaseItemProvider<ProviderMultiEntity>() {
        override val itemViewType: Int
            get() = 0
        override val layoutId: Int
            get() = R.layout.item_rescue_station_layout

        override fun convert(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, data: ProviderMultiEntity) {
            // Every entity in this adapter is treated as an EquipmentVehicleBean.
            val dataTemp = data as EquipmentVehicleBean

            helper.itemView.run {
                val tv_name = findViewById<AppCompatTextView>(R.id.tv_name)
                // The title reads name, then plate in full-width parentheses, such as
                // "clmc（cphm）".
                tv_name.text = SpannableStringUtil(
                    this@CarItemProvider.context,
                    dataTemp.clmc + "（" + dataTemp.cphm + "）"
                )
                val tv_content = findViewById<AppCompatTextView>(R.id.tv_content)

                val currentSt: String
                val string = StringBuilder()


                // A non-empty code found in carZt maps to carZtStr at the same index. A null,
                // empty or unlisted code shows "未知".
                run {
                    val zt = dataTemp.clzzzt

                    if (!zt.isNullOrEmpty() && carZt.contains(zt)) {
                        val index = carZt.indexOf(dataTemp.clzzzt)
                        currentSt = carZtStr[index]
                    } else {
                        currentSt = "未知"
                    }
                }
                val deptName = dataTemp.dept_name
                val cllxmc = dataTemp.cllxmc
                val dthh = dataTemp.dthh
                // Builds four labeled lines: department, vehicle type, radio call sign and GPS
                // number. A null or empty value in any of the first three shows "无".
                string.append("所属机构：").append(
                    if (deptName.isNullOrEmpty()) "无" else deptName
                )
                    .append('\n')
                    .append("车辆类型：").append(
                        if (cllxmc.isNullOrEmpty()) "无" else cllxmc
                    ).append('\n')
                    .append("电台呼号：").append(
                        if (dthh.isNullOrEmpty()) "无" else dthh
                    ).append('\n')
                    .append("GPS编号：").append(
                        StringUtils.getNoNullString(dataTemp.gpsbh.toString())
                    ).toString()
                // The call-sign text, or "无" when empty, is passed to first and styled with
                // text_333.
                tv_content.text = SpannableStringUtil(
                    this@CarItemProvider.context,
                    string.toString()
                ).first(
                    if (dataTemp.dthh.isNullOrEmpty()) "无" else dataTemp.dthh.toString()
                ).textColor(R.color.text_333)


                // The status label shows the text resolved above.
                helper.setText(
                    R.id.tv_status,
                    SpannableStringUtil(
                        this@CarItemProvider.context,
                        currentSt
                    ).textColor(R.color.text_333)
                )

                // The edit icon opens the same status dialog as tapping the row in onClick.
                helper.getView<ImageView>(R.id.tv_edite).setOnClickListener {
                    showDialog(this@CarItemProvider.context, dataTemp)
                }
            }
        }

        /**
         * A tap anywhere on the row opens the status-change popup for that vehicle.
         */
        override fun onClick(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, view: View, data: ProviderMultiEntity, position: Int) {
            super.onClick(helper, view, data, position)
            val dataTemp = data as EquipmentVehicleBean
            showDialog(context, dataTemp)
        }





    }


}
