/*
 * Shows a paged, pull-to-refresh list of one of three record kinds, chosen by the "type" intent
 * extra: 0 for vehicles, 1 for equipment and drugs, 2 for personnel. initData first subscribes to
 * the ViewModel's LiveData. It then requests reference data (the organization tree, departments,
 * the equipment-type tree, dictionaries and duty posts), which feeds the edit popups, and finally
 * loads page 1 through getData. Each page comes back through mEquipmentVehicleList: page 1
 * replaces the rows and later pages append to them. One multi-type adapter holds three item
 * providers whose view types match type. Results of edits, deletes and adds come back through
 * mUpdateSuccess, deltSuccess and addSaveSuccess, which patch the adapter or reload from page 1.
 */
package com.cn.talrovo.chinafree.ui.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxRootNode
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxSecondNode
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.AddCarPopupView
import com.cn.talrovo.chinafree.widget.AddDrugPopupView
import com.cn.talrovo.chinafree.widget.AddPersonPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.BaseQczblxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.library_core.entity.MedicamentBean
import com.vincent.abcl.library_core.entity.PersonnelBean
import com.vincent.abcl.library_core.entity.ProviderMultiEntity
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.arrayStr
import com.vincent.abcl.library_core.entity.drugZt
import com.vincent.abcl.library_core.entity.personZt
import com.vincent.abcl.library_core.entity.personZtStr
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_managment.*

/**
 * 装备机构   车辆列表  药品列表  人员列表
 */
class ManagementActivity : CoreBaseActivity() {
    // Selects the title, the query getData issues and the table name used for deletion. A value
    // outside 0 to 2 leaves the title unset and makes getData issue nothing.
    var type = 0

    // Both ViewModels are created lazily on first access and are scoped to this activity.
    val viewModel: ManagementViewModel by viewModels()
    val rescueStationViewModel: RescueStationViewModel by viewModels()

    override fun initParam() {
        super.initParam()
        // A missing extra falls back to 0, so the vehicle list is shown by default.
        type = intent.getIntExtra("type", 0)
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        iv_add.setOnClickListener(AddButtonClickListener(this))

        rrl_search.setOnClickListener(CarSearchClickListener(this))

        // Clearing the filter empties the department id and the keyword, restores the prompt text,
        // shows the refresh spinner and reloads from page 1.
        iv_clear.setOnClickListener {
            searchDeptId = ""
            searchKeyword = ""
            tv_search.text = "点击筛选"
            srf_layout1?.isRefreshing = true
            pageIndex = 1
            getData()
        }

        when (type) {
            0 -> {
                tvTitle.text = "车辆信息"
            }
            1 -> {
                tvTitle.text = "装备信息"
            }
            2 -> {
                tvTitle.text = "人员信息"
            }
        }

        rvList.layoutManager = LinearLayoutManager(this)
        // getItemType returns the entity's own type field, so every entity's type must equal one
        // provider's itemViewType (0, 1 or 2). The three providers are registered in init for that
        // reason.
        mAdapter = object : BaseProviderMultiAdapter<ProviderMultiEntity>(), LoadMoreModule {

            init {
                addItemProvider(CarItemProvider())
                addItemProvider(MedicamentProvider())
                addItemProvider(PersonnelProvider())
            }

            override fun getItemType(data: List<ProviderMultiEntity>, position: Int): Int {
                return data[position].type
            }
        }
        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

        // The page number is advanced before fetching. The observer on mEquipmentVehicleList
        // appends the result because pageIndex is no longer 1.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            pageIndex++
            getData()
        }
        mAdapter.setEmptyView(EmptyView(this))
        rvList.adapter = mAdapter

        // This popup is dismissed only in the mRequestEnd observer, so every request path must end
        // in an mRequestEnd emission.
        mLoading.show()
        // Pull-to-refresh always restarts at page 1, and the page-1 branch of the list observer
        // then clears the old rows.
        srf_layout1.setOnRefreshListener {
            pageIndex = 1
            getData()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_managment
    }

    // Lazy, so the popup is built on first use, when the activity can serve as its context.
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    // lateinit: it is assigned in initView, and every observer that touches it relies on initView
    // having run first.
    private lateinit var mAdapter: BaseProviderMultiAdapter<ProviderMultiEntity>

    //基础机构信息列表
    var jigouList: ArrayList<BaseJgxxBean> = arrayListOf()
    // After each organization emission this holds the converted top-level nodes of the tree. The
    // same list reference is handed to all three edit popups.
    var dataList: ArrayList<RootNode> = arrayListOf()

    //性别 字典列表
    val xbDataList: ArrayList<DictEntity> = arrayListOf()

    ///部门列表
    val bmDataList: ArrayList<BaseJgxxBean> = arrayListOf()

    //岗位类别 字典列表
    val gwDataList: ArrayList<DictEntity> = arrayListOf()

    //职务类别 字典列表
    val zwDataList: ArrayList<DictEntity> = arrayListOf()

    //车辆类型 字典列表
    val cllxDataList: ArrayList<DictEntity> = arrayListOf()
    //车辆等级 字典列表
    val cldjDataList: ArrayList<DictEntity> = arrayListOf()

    //装备器材类型列表
    var qcznlxList: ArrayList<BaseQczblxBean> = arrayListOf()
    // Filled in place by getMultDataQczblx with top-level equipment-type nodes (parent_id "0"). It
    // is passed to the drug popup.
    val dataList_qczblx: ArrayList<ZbqclxRootNode> = arrayListOf()

    override fun initData() {
        super.initData()
        // An empty emission is ignored. getMultData appends parent_id "0" nodes to the current
        // dataList, but its return value then replaces dataList. For [A(parent "0"), B(parent
        // "5")], dataList becomes [A, B]. The cast holds because getMultData builds an ArrayList.
        viewModel.jigouList.observe(this@ManagementActivity) {
            if (it.isNotEmpty()) {
                jigouList = ArrayList(it)
                dataList = getMultData(it, dataList, 0) as ArrayList<RootNode>
            }
        }

        // Keeps only departments whose jgxzdm starts with "15". The list is not cleared first, so
        // each emission appends to what is already there.
        viewModel.bmList.observe(this@ManagementActivity) {
            it?.let {
                it.forEach { bm ->
                    if (bm.jgxzdm.startsWith("15")) {
                        bmDataList.add(bm)
                    }
                }
            }
        }

        // qcznlxList keeps the raw beans. The tree conversion fills dataList_qczblx in place, and
        // its return value is unused.
        viewModel.qczblxList.observe(this@ManagementActivity) {
            if (it.isNotEmpty()) {
                qcznlxList = ArrayList(it)
                getMultDataQczblx(it, dataList_qczblx, 0)
            }
        }

        // Load-more stays enabled only when a full page came back. With pageSize 10, a page of 10
        // keeps it on, while 7 rows on page 2 turn it off. An empty page 1 clears the list so the
        // empty view shows; an empty later page shows the end marker instead.
        viewModel.mEquipmentVehicleList.observe(this@ManagementActivity) {
            if (it.isNotEmpty()) {
                // rvList.adapter is the same object as mAdapter, so either reference updates the
                // same rows.
                val adapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
                if (pageIndex == 1) {
                    adapter.setList(mutableListOf())
                }
                adapter.addData(it.toMutableList())
                mAdapter.loadMoreModule?.isEnableLoadMore = it.size >= pageSize
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule?.isEnableLoadMore = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule?.loadMoreEnd()
                } else {
                    mAdapter.setList(mutableListOf())
                }
            }
        }

        viewModel.run {
            mRequestEnd.observe(this@ManagementActivity) {
                // A second value of -1 ends paging. On page 1 it also empties the list. Dismissing
                // the loading popup and stopping the refresh spinner happen on every emission,
                // whatever the second value is.
                if (it.second == -1) {
                    mAdapter.loadMoreModule?.isEnableLoadMore = false
                    mAdapter.loadMoreModule?.loadMoreEnd()
                    // This local shadows the field but refers to the same adapter instance.
                    val mAdapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
                    if (pageIndex == 1) {
                        mAdapter.setList(mutableListOf())
                    }
                }
                mLoading.dismiss()
                srf_layout1.isRefreshing = false
            }

            // The pair carries the updated entity first and its row position second. Removing and
            // then inserting at that position replaces the row in place.
            mUpdateSuccess.observe(this@ManagementActivity) {
                val mAdapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
                mAdapter.remove(it.second)
                mAdapter.addData(it.second, it.first)
            }
            // The emitted value is the row position that delItemData passed on to the ViewModel.
            deltSuccess.observe(this@ManagementActivity) {
                val mAdapter = rvList.adapter as BaseProviderMultiAdapter<ProviderMultiEntity>
                mAdapter.remove(it)
            }

            addSaveSuccess.observe(this@ManagementActivity) {
                // Only a result of 0 triggers a reload, and the reload restarts from page 1.
                if (it == 0) {
                    pageIndex = 1
                    getData()
                    srf_layout1.isRefreshing = true
                }
            }
        }


        // Each reference query is issued once per initData call. Their observers are registered
        // above, so the results land in the lists used by the popups.
        viewModel.queryQczbLxList()
        viewModel.queryJgListXx()
        viewModel.queryListBmxx()

        // A null result leaves the list untouched. Otherwise the list is rebuilt, dropping entries
        // whose parent_key is "0". The GW and ZW blocks below follow the same rule.
        viewModel.getDict("XB") {
            it?.let {
                xbDataList.clear()
                it.forEach {
                    if (it.parent_key != "0") xbDataList.add(it)
                }
            }
        }
        viewModel.getDict("GW") {
            it?.let {
                gwDataList.clear()
                it.forEach {
                    if (it.parent_key != "0") gwDataList.add(it)
                }
            }
        }

        viewModel.getDict("ZW") {
            it?.let {
                zwDataList.clear()
                it.forEach {
                    if (it.parent_key != "0") zwDataList.add(it)
                }
            }
        }

        // Keeps only entries whose code starts with "2". A null code fails the == true check and
        // is dropped. getMultDataQczblx skips that same prefix, so the two sets do not overlap.
        viewModel.getDict("ZBQCLB") {
            it?.let {
                cllxDataList.clear()
                it.forEach {
                    if (it.code?.startsWith("2") == true) cllxDataList.add(it)
                }
            }
        }

        // Every CLDJ entry is kept, with no parent_key or code filter.
        viewModel.getDict("CLDJ") {
            it?.let {
                cldjDataList.clear()
                it.forEach {
                    cldjDataList.add(it)
                }
            }
        }

        rescueStationViewModel.mZbgwData.observe(this@ManagementActivity) {
            // Both lists are cleared before each fill, so every emission replaces the previous
            // content rather than adding to it. A post with a null id or name is skipped as a
            // whole, so the two lists stay aligned.
            zbgwIdList.clear()
            zbgwNameList.clear()

            // A null list leaves both lists empty after the clear above.
            it?.forEach {
                val id = it.id
                val gwmc = it.gwmc
                if (id != null && gwmc != null) {
                    zbgwIdList.add(id)
                    zbgwNameList.add(gwmc)
                }
            }
        }

        rescueStationViewModel.getZbGwxx()

        // The first page is requested last, after all observers and reference queries are in
        // place.
        getData()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pair requestCode 1 and resultCode 1 reloads from page 1; any other result is
        // ignored here.
        if (requestCode == 1 && resultCode == 1) {
            pageIndex = 1
            getData()
            srf_layout1.isRefreshing = true
        }
    }

    // Built from Constant when the activity instance is constructed, before any lifecycle callback
    // runs.
    val carZtStr = Constant.getCarDailyStateTextList().toTypedArray()
    val carZt = Constant.getCarDailyStateCodeList().toTypedArray()

    // One-based. It is reset to 1 by refresh, filter clear, a successful add and the activity
    // result, and it is incremented by load-more.
    var pageIndex = 1
    // Sent with every query and also used as the full-page threshold that keeps load-more enabled.
    private val pageSize = 10
    // Both filters are sent unchanged with every query, and both are empty after the clear button
    // is used.
    var searchKeyword: String = ""
    var searchDeptId: String = ""
    var searchDeptName: String = ""

    //岗位id列表与名称列表
    val zbgwIdList = mutableListOf<String>()
    val zbgwNameList = mutableListOf<String>()
    // Read from EasySharedPreferences once, when the activity instance is created.
    val userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)
    // Every query receives the same page and filter arguments; only the ViewModel method differs
    // by type.
    fun getData() {
        when (type) {
            0 -> viewModel.queryEquipmentVehicle(pageIndex, pageSize, searchDeptId, searchKeyword)
            1 -> viewModel.queryMedicament(pageIndex, pageSize, searchDeptId, searchKeyword)
            2 -> viewModel.queryPersonnel(pageIndex, pageSize, searchDeptId, searchKeyword)
        }
    }

    // The deletion runs only from the confirming lambda. The table name is chosen by type, and the
    // position is passed along so deltSuccess can remove the right row.
    fun delItemData(id: String, position: Int) {
        AlertDialogUtil.alertTips(this, "提示", "确定删除该数据", DelItemDataCallback, {
            when (type) {
                0 -> viewModel.detelDataItemInfo(id, "cf_zbclxx", position)
                1 -> viewModel.detelDataItemInfo(id, "cf_zbqcxx", position)
                2 -> viewModel.detelDataItemInfo(id, "cf_ryjbxx", position)
            }
        })
    }

    /**
     * 装备车辆  列表
     */
    inner class CarItemProvider : BaseItemProvider<ProviderMultiEntity>() {
        /**
         * Exposes the outer activity to the listener objects, which receive the provider rather
         * than the activity.
         */
        val activity: ManagementActivity get() = this@ManagementActivity
        /**
         * Must equal the type value of EquipmentVehicleBean entities so that getItemType routes
         * them here.
         */
        override val itemViewType: Int = 0
        override val layoutId: Int = R.layout.item_carinfo_layout
        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
            // A non-vehicle entity routed here would throw ClassCastException.
            val item = data as EquipmentVehicleBean
            // Builds the status text from its parts. With clzzztmc "A", lsztmc null and xcbysj
            // "X", it becomes "A", then a newline, then the next-maintenance label followed by
            // "X".
            val builder = StringBuilder()
            val clzzztmc = item.clzzztmc//车辆状态
            builder.append(if (clzzztmc.isNullOrEmpty()) "" else clzzztmc)
            val lsztmc = item.lsztmc
            builder.append(if (lsztmc.isNullOrEmpty()) "" else "\n报备状态：$lsztmc")
            val xcbysj = item.xcbysj
            if (!xcbysj.isNullOrEmpty()) {
                builder.append("\n下次保养时间：")
                builder.append(xcbysj)
            }
            val xcxjsj = item.xcxjsj
            if (!xcxjsj.isNullOrEmpty()) {
                builder.append("\n下次巡检时间：")
                builder.append(xcxjsj)
            }
            // The full label is shown, and the value part is passed to first() and given the
            // text_333 color.
            helper.setText(
                R.id.tvZt, SpannableStringUtil(context, "车辆状态：${builder}")
                    .first("$builder")
                    .textColor(R.color.text_333)
            )
            val cphm = item.cphm//车牌号码
            helper.setText(
                R.id.tvNumber,
                SpannableStringUtil(context, "车牌号码：${cphm ?: ""}").first("${cphm ?: ""}")
                    .textColor(R.color.text_333)
            )
            val cllxmc = item.cllxmc//车辆类型
            helper.setText(
                R.id.tvType,
                SpannableStringUtil(context, "车辆类型：${cllxmc ?: "无"}").first("${cllxmc ?: "无"}")
                    .textColor(R.color.text_333)
            )
            // tvStatus is set gone here; its text is still updated when clzzztmc is non-empty.
            helper.setGone(R.id.tvStatus, true)
            if (!clzzztmc.isNullOrEmpty()) {
                helper.setText(R.id.tvStatus, clzzztmc)
            }
            val clmc = item.clmc//车辆名称
            helper.itemView.findViewById<TextView>(R.id.tvFullTitle).text =
                SpannableStringUtil(context, "车辆名称：$clmc").first("${clmc ?: ""}")
                    .textColor(R.color.text_333)

            val cljc = item.cljc//车辆简称
            helper.itemView.findViewById<TextView>(R.id.tvAbbreviation).text =
                SpannableStringUtil(context, "车辆简称：${cljc ?: ""}").first("${cljc ?: ""}")
                    .textColor(R.color.text_333)

            // clczsx is inserted as the ordinal of the dispatch order.
            helper.itemView.findViewById<TextView>(R.id.tvOutOrder).text = SpannableStringUtil(
                context, "出动顺序：第${item.clczsx}出动顺序"
            ).first("第${item.clczsx}出动顺序")
                .textColor(R.color.text_333)

            // Only sfzzc equal to 1 omits the negating prefix; any other value, including 0, gets
            // it.
            helper.setText(R.id.tvMainCar, "${if (item.sfzzc != 1) "非" else ""}主战车")
            val clztmc = item.clztmc//车辆状态
            // tvStatus2 is visible only when there is a status name to show.
            if (clztmc.isNullOrEmpty()) {
                helper.setGone(R.id.tvStatus2, true)
            } else {
                helper.setVisible(R.id.tvStatus2, true)
                helper.setText(R.id.tvStatus2, clztmc)//车辆状态
            }

            val dthh = item.dthh//电台呼号
            helper.itemView.findViewById<TextView>(R.id.tvRadio).text = SpannableStringUtil(
                context,
                "电台呼号：${if (dthh.isNullOrEmpty()) "无" else dthh}"
            ).first(if (dthh.isNullOrEmpty()) "无" else dthh)
                .textColor(R.color.text_333)

            helper.itemView.findViewById<TextView>(R.id.tvGPS).text = SpannableStringUtil(
                context, "GPS编号：${StringUtils.getNoNullString(item.gpsbh.toString())}"
            ).first(StringUtils.getNoNullString(item.gpsbh.toString()))
                .textColor(R.color.text_333)

            val dept_name = item.dept_name//所属机构
            helper.setText(
                R.id.tvUnit, SpannableStringUtil(
                    context,
                    "所属机构：${if (dept_name.isNullOrEmpty()) "无" else dept_name}"
                ).first(if (dept_name.isNullOrEmpty()) "无" else dept_name)
                    .textColor(R.color.text_333)
            )
            // New listeners are created on every bind, each capturing this row's item and view
            // holder.
            helper.getView<LinearLayout>(R.id.ll_modify_status)
                .setOnClickListener(CarStatusClickListener(this, item, data, helper))
            helper.getView<LinearLayout>(R.id.ll_delete)
                .setOnClickListener(CarDeleteClickListener(this, item, helper))
            helper.getView<LinearLayout>(R.id.ll_modify_info)
                .setOnClickListener(CarEditClickListener(this, item))
            helper.getView<LinearLayout>(R.id.ll_manager_record)
                .setOnClickListener(CarMaintainClickListener(this, item))
        }

        /**
         * Opens the vehicle edit popup at 90% of the window width, for example 972 px on a 1080 px
         * screen, with the organization tree. Returning true consumes the long press.
         */
        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {
            val item = data as EquipmentVehicleBean
            val mPopupView = XPopup.Builder(context).maxWidth(
                (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
            ).asCustom(
                AddCarPopupView(context, item, dataList, CarLongClickCallback(this, data, helper))
            )
            mPopupView.show()
            return true
        }

    }

    /**
     * 药品列表
     */
    inner class MedicamentProvider : BaseItemProvider<ProviderMultiEntity>() {
        val activity: ManagementActivity get() = this@ManagementActivity
        /**
         * Must match the type of MedicamentBean entities for getItemType routing.
         */
        override val itemViewType: Int = 1
        override val layoutId: Int = R.layout.item_medicament_layout
        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
            val item = data as MedicamentBean
            val zblxdm = item.zblxdm//类型代码
            helper.setText(
                R.id.tvTypeCode,
                SpannableStringUtil(
                    context,
                    "装备代码：${if (zblxdm.isNullOrEmpty()) "无" else zblxdm}"
                ).first(if (zblxdm.isNullOrEmpty()) "无" else zblxdm).textColor(R.color.text_333)
            )

            val selectType = item.selectType

            // selectType 1 is labeled as a drug; any other value is labeled as equipment.
            helper.setText(R.id.tvTypeName, if (selectType == 1) "药品" else "器材")


            val zblxmc = item.zblxmc//类型名称
            helper.setText(
                R.id.tvType,
                SpannableStringUtil(
                    context,
                    "装备类型：${if (zblxmc.isNullOrEmpty()) "无" else zblxmc}"
                ).first(if (zblxmc.isNullOrEmpty()) "无" else zblxmc).textColor(R.color.text_333)
            )


            val sykysl = item.sykysl//装备数量
            val jldwmc = item.jldwmc//单位名称
            // Quantity plus unit. An empty count with unit U gives "0U". A count of 5 with no unit
            // gives "5". Both empty gives "".
            val sb = if (sykysl.isNullOrEmpty()) {
                if (jldwmc.isNullOrEmpty()) "" else "0${jldwmc}"
            } else {
                if (jldwmc.isNullOrEmpty()) "${sykysl}" else "$sykysl${jldwmc}"
            }
            helper.setText(
                R.id.tvCount, SpannableStringUtil(context, "装备数量：${sb}").first("${sb}")
                    .textColor(R.color.text_333)
            )
            val cphm = item.cphm//车牌号码
            helper.setText(
                R.id.tvCar,
                SpannableStringUtil(
                    context,
                    "装配车辆：${if (cphm.isNullOrEmpty()) "无" else cphm}"
                ).first(if (cphm.isNullOrEmpty()) "无" else cphm)
                    .textColor(R.color.text_333)
            )

            val zbzt = item.zbzt//装备状态
            // The status code is looked up in drugZt, and the label is taken from arrayStr at the
            // same index. A code that is empty or not found shows "".
            val zbztStr = if (zbzt.isNullOrEmpty() || (drugZt.indexOf(zbzt) == -1)) "" else arrayStr[drugZt.indexOf(zbzt)]
            helper.setText(
                R.id.tvQczt, SpannableStringUtil(context, "装备状态：${zbztStr}").first("${zbztStr}")
                    .textColor(R.color.text_333)
            )

            val pjshl = item.pjshl
            val qtshl = item.qtshl
            // The damage-rate line is hidden only when both rates are empty; otherwise it is shown
            // with both values.
            if (pjshl.isNullOrEmpty() && qtshl.isNullOrEmpty()) {
                helper.setGone(R.id.tvShl, true)
            } else {
                helper.setGone(R.id.tvShl, false)
                helper.setText(
                    R.id.tvShl,
                    SpannableStringUtil(context, "配件损坏率：${pjshl ?: ""}\n损坏率：$qtshl")
                        .first("${pjshl ?: ""}")
                        .textColor(R.color.text_333)
                        .first("${qtshl ?: ""}")
                        .textColor(R.color.text_333)
                )
            }
            // A null dept_name sets the text to null, which clears the field.
            helper.setText(
                R.id.tvUnit,
                if (item.dept_name != null) SpannableStringUtil(context, "所属机构：${item.dept_name}")
                    .first(item.dept_name!!)
                    .textColor(R.color.text_333) else null
            )
            // The left, center and right parts of the operation bar get separate listeners, and
            // the center one deletes.
            helper.getView<SuperTextView>(R.id.stv_operation)
                .setLeftTvClickListener(DrugOperationLeftListener(this, item))
                .setCenterTvClickListener(MedicamentDeleteClickListener(this, item, helper))
                .setRightTvClickListener(DrugOperationRightListener(this, item, helper))
        }


        /**
         * The drug edit popup receives both the organization tree and the equipment-type tree.
         */
        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {
            val item = data as MedicamentBean
            val mPopupView = XPopup.Builder(context).maxWidth(
                (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
            ).asCustom(
                AddDrugPopupView(
                    context,
                    item,
                    dataList,
                    dataList_qczblx,
                    DrugLongClickCallback(this, helper)
                )
            )
            mPopupView.show()
            return true
        }

    }

    /**
     * 人员列表
     */
    inner class PersonnelProvider : BaseItemProvider<ProviderMultiEntity>() {
        val activity: ManagementActivity get() = this@ManagementActivity
        /**
         * Must match the type of PersonnelBean entities for getItemType routing.
         */
        override val itemViewType: Int = 2
        override val layoutId: Int = R.layout.item_personnel_layout
        override fun convert(helper: BaseViewHolder, data: ProviderMultiEntity) {
            val item = data as PersonnelBean

            val xm = item.xm//姓名
            helper.setText(
                R.id.tvName,
                SpannableStringUtil(context, "姓名：${if (xm.isNullOrEmpty()) "无" else xm}").first(
                    if (xm.isNullOrEmpty()) "无" else xm
                ).textColor(R.color.text_333)
            )

            val zwqkdm = item.zwqkdm ?: ""
            // The status code is looked up in personZt, and the label is taken from personZtStr at
            // the same index. An unknown or empty code shows "". The value is passed to last()
            // rather than first().
            val statusText = if (zwqkdm.isNullOrEmpty() || (personZt.indexOf(zwqkdm) == -1)) "" else personZtStr[personZt.indexOf(zwqkdm)]
            helper.setText(
                R.id.tvZt, SpannableStringUtil(context, "人员在岗状态：${statusText}").last("${statusText}")
                    .textColor(R.color.text_333)
            )

            // sfzj is a non-null Boolean, so there is no empty case.
            helper.setText(R.id.tvLevel, if (item.sfzj) "专家" else "非专家")

            val bgdh = item.bgdh//办公电话
            helper.setText(
                R.id.tvMobile,
                SpannableStringUtil(
                    context,
                    "办公电话：${if (bgdh.isNullOrEmpty()) "无" else bgdh}"
                ).first(if (bgdh.isNullOrEmpty()) "无" else bgdh)
                    .textColor(R.color.text_333)
            )
            val yddh = item.yddh//移动电话
            helper.setText(
                R.id.tvPhone,
                SpannableStringUtil(
                    context,
                    "移动电话：${if (yddh.isNullOrEmpty()) "无" else yddh}"
                ).first(if (yddh.isNullOrEmpty()) "无" else yddh)
                    .textColor(R.color.text_333)
            )

            helper.setText(
                R.id.tvSex, SpannableStringUtil(
                    context, "性别：${StringUtils.getNoNullString(item.xb, "无")}"
                ).first(StringUtils.getNoNullString(item.xb, "无"))
                    .textColor(R.color.text_333)
            )

            helper.setText(
                R.id.tvNumber, SpannableStringUtil(
                    context, "GPS编号：${StringUtils.getNoNullString(item.gpsbh, "无")}"
                ).first(StringUtils.getNoNullString(item.gpsbh, "无"))
                    .textColor(R.color.text_333)
            )

            helper.setText(
                R.id.tvPost, SpannableStringUtil(
                    context, "岗位：${StringUtils.getNoNullString(item.gw, "无")}"
                ).first(StringUtils.getNoNullString(item.gw, "无"))
                    .textColor(R.color.text_333)
            )

            helper.setText(
                R.id.tvPosition, SpannableStringUtil(
                    context, "职位：${StringUtils.getNoNullString(item.zw, "无")}"
                ).first(StringUtils.getNoNullString(item.zw, "无"))
                    .textColor(R.color.text_333)
            )

            val dept_name = item.dept_name//所属机构
            helper.setText(
                R.id.tvUnit,
                SpannableStringUtil(
                    context,
                    "所属机构：${if (dept_name.isNullOrEmpty()) "无" else dept_name}"
                ).first(if (dept_name.isNullOrEmpty()) "无" else dept_name)
                    .textColor(R.color.text_333)
            )


            val bmmc = item.bmmc//部门
            helper.setText(
                R.id.tvDepartment, SpannableStringUtil(
                    context,
                    "部门：${if (bmmc.isNullOrEmpty()) "无" else bmmc}"
                ).first(if (bmmc.isNullOrEmpty()) "无" else bmmc)
                    .textColor(R.color.text_333)
            )
            val txdz = item.txdz//通讯地址
            helper.setText(
                R.id.tvAddress, SpannableStringUtil(
                    context, "通讯地址：${if (txdz.isNullOrEmpty()) "无" else txdz}"
                ).first(if (txdz.isNullOrEmpty()) "无" else txdz)
                    .textColor(R.color.text_333)
            )

            // Only the center and right parts of the operation bar get listeners here.
            helper.getView<SuperTextView>(R.id.stv_operation)
                .setCenterTvClickListener(PersonOperationCenterListener(this, item, helper))
                .setRightTvClickListener(PersonOperationRightListener(this, item, helper))
        }


        /**
         * The person edit popup receives the organization tree and the sex, department, post and
         * position lists filled in initData.
         */
        override fun onLongClick(
            helper: BaseViewHolder,
            view: View,
            data: ProviderMultiEntity,
            position: Int
        ): Boolean {
            val item = data as PersonnelBean
            val mPopupView = XPopup.Builder(context).maxWidth(
                (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
            ).asCustom(
                AddPersonPopupView(
                    context,
                    item,
                    dataList,
                    xbDataList,
                    bmDataList,
                    gwDataList,
                    zwDataList,
                    PersonLongClickCallback(this, data, helper)
                )
            )
            mPopupView.show()
            return true
        }
    }


    /**
     * 将机构列表转换为树形节点，parent_id为"0"的节点同时加入mDateList
     */
    @SuppressLint("CheckResult")
    private fun getMultData(
        data: List<BaseJgxxBean>,
        mDateList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        // Recursion passes null as the collecting list, so only the outermost call adds to
        // mDateList. jjType records depth: for A(parent "0") with child B, A gets 0, B gets 1, and
        // the result is [A] with B as A's child.
        val res: MutableList<RootNode> = ArrayList()
        for (entity in data) {
            //RootNode 父 SecondNode 子
            val secondNode = SecondNode(entity.id, entity.dept_name, jjType, entity.parent_id)
            // Children are attached only when the list is non-null and non-empty; otherwise the
            // node stays a leaf.
            if (!entity.children.isNullOrEmpty()) {
                secondNode.setChildNode(getMultData(entity.children!!, null, jjType + 1))
            }

            res.add(secondNode)
            // Top-level nodes go both into the returned list and into the caller's list.
            if (entity.parent_id == "0") {
                mDateList!!.add(secondNode)
            }
        }
        return res
    }

    /**
     * 将装备器材类型列表转换为树形节点（跳过类别代码以"2"开头的），parent_id为"0"的节点同时加入mDateList
     */
    @SuppressLint("CheckResult")
    private fun getMultDataQczblx(
        data: List<BaseQczblxBean>,
        mDateList: ArrayList<ZbqclxRootNode>?,
        jjType: Int
    ): List<ZbqclxRootNode> {
        // Same shape as getMultData, but for equipment types, with a category filter added.
        val res: MutableList<ZbqclxRootNode> = ArrayList()
        for (entity in data) {
            // The skip happens before recursion, so a skipped entry's whole subtree is dropped.
            // For C(code "21") with child D(code "11"), neither appears in the result.
            if (entity.zbqclbdm.startsWith("2")) continue
            //RootNode 父 SecondNode 子
            val secondNode = ZbqclxSecondNode(entity.id, entity.zbqcmc, entity.zbqclbdm, jjType, entity.parent_id)
            if (!entity.children.isNullOrEmpty()) {
                secondNode.setChildNode(getMultDataQczblx(entity.children!!, null, jjType + 1))
            }

            res.add(secondNode)
            if (entity.parent_id == "0") {
                mDateList!!.add(secondNode)
            }
        }
        return res
    }
}
