/*
 * Shows a paged, searchable list of records for one layer type, taken from the Intent's "type"
 * extra, and also loads that layer's attribute definitions into a shared list. initView wires the
 * toolbar, add button, search box and RecyclerView, and initData starts the first query and
 * registers the observers that fill the adapter. All list requests go through
 * viewModel.queryHydrant, and results come back through mLayerData, while mRequestEnd closes each
 * load-more round. The page field ties these together: every fresh query sets it to 1 so the
 * observer replaces the list, and load-more raises it so results are appended.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.maintain.MaintainFragment
import com.cn.talrovo.chinafree.widget.EditLayout
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.LayerAttributes
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import org.json.JSONObject

/**
 * @Description 消火栓维护模块
 */
class WaterMaintenanceActivity : CoreBaseActivity() {
    /**
     * Layer code from the "type" extra, 0 when absent; it picks the title text, the table-name
     * index in initData and the row layout branch in convert.
     */
    private var layerType: Int = 0
    private var key: String = ""
    /**
     * The view model is scoped to this activity by viewModels, so the same instance survives
     * configuration changes and serves every query and observer here.
     */
    val viewModel by viewModels<WaterMaintenanceViewModel>()
    /**
     * Page the next mLayerData result belongs to; the observer reads it to choose between
     * replacing, appending or ending the list.
     */
    private var page = 1
    companion object {
        /**
         * Held in the companion object, so one list is shared by every instance of this screen,
         * and each attribute callback in initData clears and refills it.
         */
        @JvmField
        val mHydrantLayerAttributes = mutableListOf<LayerAttributes>()
        fun start(context: Context,type:Int,key:String) {
            EasyToast.DEFAULT.show("该功能正在开发中...")
        }
    }
    override fun initParam() {
        super.initParam()
        // A missing "type" extra gives 0, which falls to the else branch of the title and indexes
        // entry 0 of MaintainFragment.mTableNameList.
        layerType = intent.getIntExtra("type", 0)
        key = intent.getStringExtra("key") ?: ""
    }
    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_water_maintenance

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The toolbar title is blanked so that only the tv_title text set at the end of initView
        // shows, and the navigation icon simply finishes the activity.
        findViewById<Toolbar>(R.id.title_toolbar).let {
            it.title = ""
            setSupportActionBar(findViewById(R.id.title_toolbar))
            findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
                finish()
            }

        }
        // The add screen receives only the layer code; a new record shows up here through the
        // reload in onActivityResult.
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            AddWaterSourceActivity.start(this, layerType)
        }
        // Searching reacts only in afterTextChanged; the other two TextWatcher callbacks are left
        // empty.
        findViewById<EditLayout>(R.id.et_layout).editText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // A search runs only once mLayerData holds a value, so typing before the first
                    // result arrives sends no request. page is reset first so that the observer
                    // replaces the list instead of appending to it.
                    viewModel.mLayerData.value?.let { list ->
                        page = 1
                        // Clearing the box reloads the unfiltered list; any other text asks for
                        // page 1 filtered by that keyword.
                        if (it.toString().isEmpty()) {
                            viewModel.queryHydrant(layerType)
                        } else {
                            viewModel.queryHydrant(layerType, 1, s.toString())
                        }
                    }
                }
            }

        })
        findViewById<RecyclerView>(R.id.rvList).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
            // optString returns an empty string when "id" is missing, so the details screen can be
            // opened with an empty id.
            mAdapter.setOnItemClickListener { _, _, position ->
                //详情
                val id = mAdapter.getItem(position).optString("id")
                WaterSourceDetailsActivity.start(this, id,layerType)
            }
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                // page is pre-incremented, so the first load-more asks for page 2; page starts at
                // 1 and is reset to 1 by the search and refresh calls in this class.
                val keyword = findViewById<EditLayout>(R.id.et_layout).editText.text.toString()
                // The keyword is read fresh from the box on every load-more, so later pages use
                // the same filter as page 1, for example page 2, then 3, with "abc".
                if (keyword.isEmpty()) {
                    viewModel.queryHydrant(layerType, ++page)
                } else {
                    viewModel.queryHydrant(layerType, ++page, keyword)
                }
            }
            // With this off, load-more is not triggered when the first page does not fill the
            // screen, so a short result stays as a single page.
            mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        }
        // Codes 10 to 25 each have their own heading; every other value, 26 and 0 included, gets
        // the else heading.
        findViewById<TextView>(R.id.tv_title).text = when (layerType) {
            10 -> {
                "消火栓列表"
            }
            11 -> {
                "高校列表"
            }
            12 -> {
                "剧毒化学品企业列表"
            }
            13 -> {
                "加油站列表"
            }
            14 -> {
                "视频监控列表"
            }
            15 -> {
                "文物古建筑列表"
            }
            16 -> {
                "危险化学品企业列表"
            }
            17 -> {
                "微型消防站列表"
            }
            18 -> {
                "管网列表"
            }
            19 -> {
                "天然水源列表"
            }
            20 -> {
                "消防码头列表"
            }
            21 -> {
                "消防水池列表"
            }
            22 -> {
                "消防水鹤列表"
            }
            23 -> {
                "药剂厂家列表"
            }
            24 -> {
                "化学品危险源列表"
            }
            25 -> {
                "医院列表"
            }
            else -> {
                "易制爆化学品企业列表"
            }
        }
    }

    override fun initData() {
        super.initData()
        // The table name is the entry of MaintainFragment.mTableNameList at index layerType, cast
        // to String, so an out-of-range index or a non-String entry throws here.
        viewModel.getLayerAttributes(MaintainFragment.mTableNameList[layerType] as String) {
            mHydrantLayerAttributes.clear()
            // The map changes each bean in place. GIS_X and GIS_Y are renamed, marked required,
            // and given type 0 and isdr 0 before the filter runs, so they survive it even if they
            // arrived with isdr 1. Any other bean with isdr 1 or type 6 is dropped.
            mHydrantLayerAttributes.addAll(
                it.map { bean ->
                    if (TextUtils.equals(bean.name, "GIS_X")) {
                        bean.name = "经度"
                        bean.isRequired = 1
                        bean.type = 0
                        bean.isdr = 0
                    } else if (TextUtils.equals(bean.name, "GIS_Y")) {
                        bean.name = "纬度"
                        bean.isRequired = 1
                        bean.type = 0
                        bean.isdr = 0
                    }
                    bean
                }.filter { bean -> bean.isdr != 1 && bean.type != 6 })
        }
        // The first page is requested with no keyword while page is still 1, so its result
        // replaces the adapter data.
        viewModel.queryHydrant(layerType)
        // observeForever takes no lifecycle owner, so these observers stay registered past this
        // screen's lifetime; page 1 replaces the whole adapter data set, a later page is appended
        // and an empty one ends load-more.
        viewModel.mLayerData.observeForever {
            // A page-1 result replaces the data even when empty, which shows an empty list rather
            // than ending load-more. For example, if page 3 returns an empty list, load-more ends,
            // and if page 2 returns ten rows they are appended after page 1.
            if (page == 1) {
                mAdapter.setNewData(it)
            } else if (it.isNullOrEmpty()) {
                mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter.addData(it)
            }
        }
        // Each signal on mRequestEnd clears the adapter's loading state so that the next scroll to
        // the end can fire load-more again.
        viewModel.mRequestEnd.observeForever {
            mAdapter.loadMoreModule?.loadMoreComplete()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 99 with RESULT_OK triggers a reload; it restarts at page 1 without a
        // keyword, even if the search box still holds text.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            page = 1
            viewModel.queryHydrant(layerType)
        }
    }

    /**
     * Initialized when the activity object is constructed, so the adapter already exists when
     * initView and initData use it. LoadMoreModule gives it the loadMoreModule used for paging.
     */
    private val mAdapter =
        object :
            BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_water_rource_layout),
            LoadMoreModule {
            // Binds one JSONObject row to five text views plus a status view. The JSON keys depend
            // on the current layerType, and optString puts 未知 in a view when its key is absent.
            override fun convert(helper: BaseViewHolder, item: JSONObject) {
                // Codes 19 to 22 read the same keys as 10 and differ only in the icon text. For a
                // code with no branch, only tv_status is set here.
                when (layerType) {
                    //消火栓
                    10 -> {
                        helper.setText(R.id.tv_icon, "消火\n栓")
                        helper.setText(R.id.tv_name, item.optString("symc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("whsj", "未知"))
                        helper.setText(R.id.tv_person, item.optString("name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("sydz", "未知"))
                    }
                    //高校
                    11 -> {
                        helper.setText(R.id.tv_icon, "高校")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("zxrs", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //剧毒
                    12 -> {
                        helper.setText(R.id.tv_icon, "剧毒\n化学")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("provincename", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //加油站
                    13 -> {
                        helper.setText(R.id.tv_icon, "加油\n站")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("provincename", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //视频监控
                    14 -> {
                        helper.setText(R.id.tv_icon, "视频\n监控")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("splxmc", "未知"))
                        helper.setText(R.id.tv_person, item.optString("dept_name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("ljdz", "未知"))
                    }
                    //文物古建
                    15 -> {
                        helper.setText(R.id.tv_icon, "文物\n古建")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //危险化学品企业
                    16 -> {
                        helper.setText(R.id.tv_icon, "危化\n品")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //微型消防站
                    17 -> {
                        helper.setText(R.id.tv_icon, "微型\n消防")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("ssxzqmc", "未知"))
                        helper.setText(R.id.tv_person, item.optString("fzrxm", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //管网
                    18 -> {
                        helper.setText(R.id.tv_icon, "管网")
                        helper.setText(R.id.tv_name, item.optString("mc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("bz", "未知"))
                        helper.setText(R.id.tv_person, item.optString("gwlxmc", "未知"))
                        helper.setText(R.id.tv_address, item.optString("xzqhmc", "未知"))
                    }
                    //天然水源
                    19 -> {
                        helper.setText(R.id.tv_icon, "天然\n水源")
                        helper.setText(R.id.tv_name, item.optString("symc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("whsj", "未知"))
                        helper.setText(R.id.tv_person, item.optString("name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("sydz", "未知"))
                    }
                    //消防码头
                    20 -> {
                        helper.setText(R.id.tv_icon, "消防\n码头")
                        helper.setText(R.id.tv_name, item.optString("symc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("whsj", "未知"))
                        helper.setText(R.id.tv_person, item.optString("name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("sydz", "未知"))
                    }
                    //消防水池
                    21 -> {
                        helper.setText(R.id.tv_icon, "消防\n水池")
                        helper.setText(R.id.tv_name, item.optString("symc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("whsj", "未知"))
                        helper.setText(R.id.tv_person, item.optString("name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("sydz", "未知"))
                    }
                    //消防水鹤
                    22 -> {
                        helper.setText(R.id.tv_icon, "消防\n水鹤")
                        helper.setText(R.id.tv_name, item.optString("symc", "未知"))
                        helper.setText(R.id.tv_date, item.optString("whsj", "未知"))
                        helper.setText(R.id.tv_person, item.optString("name", "未知"))
                        helper.setText(R.id.tv_address, item.optString("sydz", "未知"))
                    }
                    //药剂厂家
                    23 -> {
                        helper.setText(R.id.tv_icon, "药剂")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("dz", "未知"))
                    }
                    //化学品危险源
                    24 -> {
                        helper.setText(R.id.tv_icon, "化危\n品")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //医院
                    25 -> {
                        helper.setText(R.id.tv_icon, "医院")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }
                    //易制爆化学品企业
                    26 -> {
                        helper.setText(R.id.tv_icon, "易爆\n化学")
                        helper.setText(R.id.tv_name, item.optString("name", "未知"))
                        helper.setText(R.id.tv_date, item.optString("create_time", "未知"))
                        helper.setText(R.id.tv_person, item.optString("create_user", "未知"))
                        helper.setText(R.id.tv_address, item.optString("addr", "未知"))
                    }

                }
                // optString without a fallback gives an empty string for a missing kyzt, so
                // absent, empty or any value other than "1" or "0" shows 未知.
                helper.setText(R.id.tv_status, when (item.optString("kyzt")) {
                    "1" -> "可用"
                    "0" -> "不可用"
                    else -> "未知"
                })
            }
        }

}
