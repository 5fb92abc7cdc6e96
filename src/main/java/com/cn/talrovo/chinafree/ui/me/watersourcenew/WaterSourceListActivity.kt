/*
 * Shows a paged list of water-source records of one type, taken from the intent, next to an AMap
 * map whose markers mirror the listed records. The search box, filter popup, clear button,
 * pull-to-refresh and load-more each set page and the search fields, then call getData, which asks
 * WaterSourceListViewModel to load. The listData observer fills the adapter and the markers,
 * replacing both on page 1 and appending on later pages. Tapping a row's address centres the map
 * on that record and highlights its marker through toLatLngLocation, and a delete triggers a fresh
 * page-1 refresh. The activity forwards its lifecycle callbacks to the MapView.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.alert.UIAlertView
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.CarSearchPopupView
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_water_source_list.*

class WaterSourceListActivity : CoreBaseActivity() {


    // Row source for rv_list; on page 1 it is reset and refilled together with waterSourceMarkers,
    // so list rows and map markers describe the same records.
    private lateinit var mAdapter: WaterListAdapter
    // Page sent with every request; page 1 means replace the shown data, and any larger page means
    // append to it.
    var page = 1
    // One of the TYPE_* codes, read from the "type" extra; it picks the title and is passed on to
    // every list request and detail screen.
    var type: String = ""
    lateinit var progressView: UIProgressView
    private lateinit var progressView_add: UIProgressView
    private lateinit var aMap: AMap
    private var key: String = ""

    // Not read or written anywhere in this file.
    private var isFirst: Boolean = true
    // Latest fix from the map's location listener; it stays null until the first fix arrives, and
    // toMyLocation does nothing until then.
    private var currentPosition: Location? = null
    // Marker that is currently highlighted; it is switched back before another marker is
    // highlighted.
    private var showInfoMarker: Marker? = null
    lateinit var viewModel: WaterSourceListViewModel
    var searchKeyword = ""
    // Department filter chosen in the popup; it is sent with each request next to searchKeyword.
    var searchDeptId = ""
    var searchDeptName = ""
    // Department tree handed to CarSearchPopupView; it stays empty until jigouList delivers data.
    var dataList = arrayListOf<RootNode>()

    // Markers added for the loaded records, kept so they can be removed from the map on a page-1
    // reload and matched by position in toLatLngLocation.
    private var waterSourceMarkers = mutableListOf<Marker>()


    companion object {

        val TYPE_XHS = "XHS"
        val TYPE_XFSH = "XFSH"
        val TYPE_XFSC = "XFSC"
        val TYPE_XFMT = "XFMT"

        // Starts the list for one water-source type; initView reads the type back from the "type"
        // extra.
        fun startActivity(activity: Activity, type: String) {
            val intent = Intent(activity, WaterSourceListActivity::class.java).apply {
                putExtra("type", type)
            }
            activity.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_water_source_list
    }

    override fun initView() {
        StatusBarUtil.setColor(
            this, ContextCompat.getColor(this,
                R.color.main_color), 0
        )
        viewModel = ViewModelProviders.of(this)[WaterSourceListViewModel::class.java]

        // Only the four TYPE_* codes get their own title; any other value falls back to the first
        // title but is still sent to the server as given.
        type = intent.getStringExtra("type")
        progressView = UIProgressView(this, 2).apply {
            setMessage("删除中...")
            setCancelable(false)
        }
        progressView_add = UIProgressView(this, 2).apply {
            setMessage("加载中...")
            setCancelable(false)
        }

        title_toolbar.title = ""
        tv_title_dw.text =  when (type) {
            TYPE_XHS -> "消火栓列表"
            TYPE_XFSH -> "消防水鹤列表"
            TYPE_XFSC -> "消防水池列表"
            TYPE_XFMT -> "消防码头列表"
            else -> "消火栓列表"
        }
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {

            finish()
        }

        // Returning false leaves the editor action unconsumed, so the IME still handles it after
        // the search runs.
        retSentiment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // key is set from the search box and passed on to getData as searchKeyword.
                key = retSentiment.text.toString().trim()
                searchKeyword = key
                page = 1
                getData()
            }
            false
        }


        //筛选
        rrl_search.setOnClickListener {
            // The callback gets the chosen keyword and department, shows a summary of them and
            // reloads from page 1.
            val popupView = CarSearchPopupView(this,
                dataList,
                searchKeyword, searchDeptId, searchDeptName) { key, deptId, deptName ->

                searchKeyword = key
                searchDeptId = deptId
                searchDeptName = deptName

                // Joins the department and keyword with commas, e.g. dept "A" and keyword "b" give
                // "A,b," and the trailing comma is then cut to "A,b"; if both are empty the
                // placeholder text is shown instead.
                val sbResult = StringBuilder()
                if (!StringUtils.isEmpty(searchDeptName)) {
                    sbResult.append(searchDeptName).append(",")
                }
                if (!StringUtils.isEmpty(searchKeyword)) {
                    sbResult.append(searchKeyword).append(",")
                }

                if (sbResult.isNotEmpty()) {
                    sbResult.deleteCharAt(sbResult.toString().length - 1)
                    tv_search.text = sbResult.toString()
                } else {
                    tv_search.text = "点击筛选"
                }

                page = 1
                getData()

            }
            XPopup.Builder(this).asCustom(popupView).show()


        }

        // Clears the keyword and department id and reloads page 1 with no filter.
        iv_clear.setOnClickListener {
            searchDeptId = ""
            searchKeyword = ""
            tv_search.text = "点击筛选"
            page = 1
            getData()

        }
        rl_map.visibility = View.VISIBLE
        // The tag holds whether the map is collapsed; true means rl_map is currently hidden, so a
        // click shows it again.
        tv_expand_collapse.tag = false
        tv_expand_collapse.setOnClickListener {

            if (it.tag as Boolean) { //点击展开
                rl_map.visibility = View.VISIBLE
                tv_expand_collapse.tag = false
                tv_expand_collapse.rotation = 90f
            } else { //点击折叠
                tv_expand_collapse.rotation = -90f
                rl_map.visibility = View.GONE
                tv_expand_collapse.tag = true
            }
        }

        // Second toggle for the same map area; it keeps its own tag and label, separate from
        // tv_expand_collapse.
        tv_expand_collapse_list.tag = false
        tv_expand_collapse_list.text = "列表展示"
        tv_expand_collapse_list.setOnClickListener {
            if (it.tag as Boolean) { //点击展开
                rl_map.visibility = View.VISIBLE
                tv_expand_collapse_list.tag = false
                tv_expand_collapse_list.text = "列表展示"
            } else { //点击折叠
                rl_map.visibility = View.GONE
                tv_expand_collapse_list.tag = true
                tv_expand_collapse_list.text = "地图展示"
            }
        }

        statusView.loading()
        //无权限不可以添加和修改
        CommonUtils.executeCollectDataByRoleInfo({
            iv_menu.visibility = View.VISIBLE
        }, {
            iv_menu.visibility = View.GONE
        })
        // 菜单按钮
        iv_menu.setOnClickListener {
            BaseWaterSourceDetailActivity.startSourceDetailActivity(this, null, type)

        }

        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter = WaterListAdapter()
        rv_list.adapter = mAdapter

        // Load-more moves to the next page; refresh is handled by the separate listener set just
        // below.
        srf_layout.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
            }
        })

        srf_layout.setOnRefreshListener {
            page = 1
            getData()
        }
        // Every load ends here, so the loading dialog shown by getData is dismissed first, whether
        // the load succeeded or failed.
        viewModel.listData.observe(this, Observer {
            progressView_add.dismiss()
            if (it.isSuccess) {
                statusView.content()
                srf_layout.finishRefresh()
                // Elvis binds tighter than the comparison, so a null list counts as 0; fewer than
                // 10 results, e.g. 7, is treated as the last page, while exactly 10 keeps
                // load-more enabled.
                if (it.data?.size ?: 0 < 10) {
                    srf_layout.finishLoadMoreWithNoMoreData()
                } else {
                    srf_layout.finishLoadMore()
                }
                if (page == 1) {

                    // Markers must be removed from the map before waterSourceMarkers is emptied
                    // below, otherwise the old markers would stay on the map with no reference to
                    // remove them.
                    clearAllMaker()
                    mAdapter.setNewData(arrayListOf())
                    val count = it.data?.size ?: 0
                    if (count == 0) {
                        statusView.empty()
                    }

                    waterSourceMarkers.clear()
                    it.data?.let { infoList ->
                        if (!infoList.isNullOrEmpty()) {
                            mAdapter.addData(infoList)
                            addDataMaker(infoList)
                            // Centres on the first record at zoom 16 and highlights its marker,
                            // which addDataMaker has just created.
                            toLatLngLocation(infoList[0].gis_x, infoList[0].gis_y, 16F)
                        }
                    }

                    if (it.data?.isEmpty() == true) {
                        // With no results the camera falls back to the user's position, if a fix
                        // is known.
                        toMyLocation(16F)
                    }

                } else {
                    // Later pages only append, so existing rows and markers stay.
                    if (!it.data.isNullOrEmpty()) {
                        mAdapter.addData(it.data!!)
                        addDataMaker(it.data!!)
                    }
                }

            } else {
                srf_layout.finishRefresh()
                srf_layout.finishLoadMore()
                // Empties the tracked marker list and recentres on the user; the empty view
                // appears only if no rows are left in the adapter.
                waterSourceMarkers.clear()
                toMyLocation(16F)

                if (mAdapter.data.size == 0) {
                    statusView.empty()
                }
                ToastUtil.show(it.err?.message)
            }
        })
        // Both delete buttons lead to the same confirmation and deleteInfo call; the edit and
        // details buttons both open the detail screen in its edit mode.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.data[position] as WaterSourceListEntity

            when {
                view.id == R.id.tvSourceDelete -> {
                    UIAlertView(this).setTitle("提醒")
                        .setMessage("是否要删除${entity.symc}这条记录")
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                            progressView.show()
                            viewModel.deleteInfo(entity.id)
                        }.show()
                }
                view.id == R.id.tvSourceEdit -> {

                    BaseWaterSourceDetailActivity.startSourceDetailActivity(this, entity, type, true)
                }
                view.id == R.id.tv_delete -> {
                    UIAlertView(this).setTitle("提醒")
                        .setMessage("是否要删除${entity.symc}这条记录")
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                            progressView.show()
                            viewModel.deleteInfo(entity.id)
                        }.show()
                }

                // gis_x is passed as the longitude and gis_y as the latitude, the same order
                // addDataMaker uses, so the camera move finds this record's marker.
                view.id == R.id.tvSourceAddress || view.id == com.cn.talrovo.chinafree.wxz.R.id.ll_content -> {
                    val longitude = entity.gis_x
                    val latitude = entity.gis_y
                    toLatLngLocation(longitude, latitude)
                }

                view.id == R.id.rtvDetails -> {

                    BaseWaterSourceDetailActivity.startSourceDetailActivity(this, entity, type, true)
                }
            }

        }

        //删除
        viewModel.deleteResult.observe(this, Observer {
            progressView.dismiss()
            // After a successful delete, autoRefresh fires the refresh listener after 400 ms,
            // which reloads page 1 and so rebuilds both the list and the markers.
            if (it.isSuccess) {
                page = 1
                srf_layout.autoRefresh(400)
            } else {
                ToastUtil.show("删除出现错误")
            }
        })

        // Any RefreshListData event posted on RxBus reloads page 1; the subscription is handed to
        // addDispose.
        val commEvent = RxBus.toObservable(RefreshListData::class.java)
            .subscribe {
                page = 1
                srf_layout.autoRefresh(200)
            }
        addDispose(commEvent)

        initMap()

    }

    override fun initData() {
        super.initData()
        // Each non-empty emission rebuilds dataList; the list returned by getMultData, holding
        // every top-level entry of the emission, replaces the old dataList.
        viewModel.jigouList.observeForever {
            if (it.isNotEmpty()) {
                dataList = getMultData(it, dataList, 0) as java.util.ArrayList<RootNode>
            }
        }
        // Starts loading the department tree, then loads the first page of records.
        viewModel.queryJgListXx()
        getData()

    }


    fun initMap() {
        aMap = mapView.map
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.logoPosition = 1
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(5)
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(resources.getColor(R.color.main_color))
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(resources.getColor(R.color.fillColor))
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.navi_map_gps_locked
                    )
                )
        )
        // Location updates every 30 seconds; each fix updates currentPosition through the listener
        // below.
        myLocationStyle.interval(30 * 1000)
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = true


        aMap.isTrafficEnabled = true
        aMap.setOnMyLocationChangeListener { location ->
            if (location == null) {
                return@setOnMyLocationChangeListener
            }
            currentPosition = location
        }


        // 折线点击不做处理
        aMap.setOnPolylineClickListener { polyline ->

        }

        // Restores the previous highlighted marker, highlights the tapped one and opens its info
        // window; returning true consumes the click, so the map's default marker handling does not
        // run.
        aMap.setOnMarkerClickListener { marker ->
            //点击放大
            if (showInfoMarker != null) {
                setNotClickedMarkerAnim(showInfoMarker)
            }
            setNotClickedMarkerAnim(marker)
            showInfoMarker = marker

            showInfoMarker?.showInfoWindow()
            setClickedMarkerAnim(showInfoMarker)
            true

        }


        myLocation.setOnClickListener {
            toMyLocation(null)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView?.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()

    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()

    }


    // Uses the current page, type, keyword and department id; the progress dialog stays up until
    // the listData observer dismisses it.
    fun getData() {
        progressView_add.show()
        viewModel.getWaterSourceList(page, type, searchKeyword,searchDeptId)
    }

    // Recursively turns the department beans into SecondNode trees whose level is jjType, starting
    // at 0 and going up by one per nesting. Entries whose parent_id is "0" are also appended to
    // resultData, and the nodes of this level are returned. For example, root A with child B gives
    // A at level 0 holding B at level 1.
    private fun getMultData(data: List<BaseJgxxBean>, resultData: ArrayList<RootNode>?, jjType: Int): MutableList<RootNode> {
        val listSubItem = mutableListOf<RootNode>()
        data.forEach { item ->
            val titleEntity = SecondNode(item.id, item.dept_name, jjType, item.parent_id)
            if (item.children != null && item.children.isNotEmpty()) {
                if (item.children.size > 0) {
                    // Child levels pass null as resultData, so only the first call appends roots.
                    titleEntity.setChildNode(getMultData(item.children, null, jjType + 1) as MutableList<BaseNode>)
                }
            }

            listSubItem.add(titleEntity)
            if (item.parent_id == "0") {
                resultData!!.add(titleEntity)
            }
        }
        return listSubItem
    }

    ////地图相关
    private fun clearAllMaker() {
        // Removes each tracked marker from the map; the list itself is emptied by the caller.
        waterSourceMarkers.forEach { maker ->
            maker.remove()

        }
    }

    // Adds one marker per record whose coordinates parse as numbers and skips the others. Each
    // marker carries its entity as its object and is tracked in waterSourceMarkers.
    private fun addDataMaker(data: List<WaterSourceListEntity>) {
        data.forEachIndexed { index, socketBean ->
            val lat = socketBean.gis_y?.toDoubleOrNull()
            val lng = socketBean.gis_x?.toDoubleOrNull()
            if (lat == null || lng == null) {
                return@forEachIndexed
            }
            // gis_y is the latitude and gis_x the longitude, converted the same way
            // toLatLngLocation converts them, so positions can later be compared exactly.
            val gisLL = Converter.toGCJ02Point_latlon(lat, lng)
            val options = MapUtils.createMapMarkerOption(
                gisLL, LocationType.ICON_AROUND_WATER,
                socketBean.kyzt, socketBean.xq.cls ?: "", socketBean.xq.szxs ?: "",socketBean.sylx
            )
            val marker = aMap.addMarker(options)
            marker?.`object` = socketBean
            marker?.isVisible = true
            marker?.isDraggable = false
            waterSourceMarkers.add(marker!!)
        }
    }

    /**
     * 回到我的位置
     */
    fun toMyLocation(mZoom: Float?) {
        currentPosition?.let {
            // A null zoom zooms one step in from the current camera, e.g. 14 becomes 15; otherwise
            // the given zoom is used.
            var newZoom = if (mZoom == null) {
                aMap.cameraPosition.zoom + 1
            } else {
                mZoom
            }
            val cameraPosition = CameraPosition(LatLng(it.latitude, it.longitude), newZoom, 0f, 0f)
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            aMap.animateCamera(cameraUpdate)
        }
    }

    /**
     * 移动到指定坐标并选中该位置的标记
     */
    fun toLatLngLocation(gisX: String?, gisY: String?, mZoom: Float? = null) {
        // A missing coordinate leaves the camera and the highlight unchanged.
        if (gisX.isNullOrEmpty() || gisY.isNullOrEmpty()) {
            return
        }
        val gisLL = Converter.toGCJ02Point_latlon(gisY!!.toDouble(), gisX!!.toDouble())

        // Without a zoom the current zoom is kept, so tapping a row pans without zooming.
        val newZoom = mZoom ?: aMap.cameraPosition.zoom
        val cameraPosition = CameraPosition(gisLL, newZoom, 0f, 0f)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        aMap.animateCamera(cameraUpdate)

        // Matches by exact double equality, which works because both positions come from the same
        // strings through the same Converter call. Only the first match is highlighted, and the
        // method then returns.
        waterSourceMarkers.forEach { marker ->
            if (gisLL.longitude == marker.position.longitude && gisLL.latitude == marker.position.latitude) {
                //点击放大
                if (showInfoMarker != null) {
                    setNotClickedMarkerAnim(showInfoMarker)
                }
                setNotClickedMarkerAnim(marker)
                showInfoMarker = marker
                showInfoMarker?.showInfoWindow()
                setClickedMarkerAnim(showInfoMarker)
                return
            }

        }
    }


    // Starts the marker's current animation, then sets a zero-duration scale animation from 1 to
    // 1.5 on both axes.
    private fun setNotClickedMarkerAnim(marker: Marker?) {
        marker?.apply { startAnimation() }
        marker?.apply {
            val scaleAnimation = ScaleAnimation(1f, 1.5f, 1f, 1.5f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            setAnimation(scaleAnimation)
        }
    }

    // Same steps as setNotClickedMarkerAnim, with the scale reversed from 1.5 to 1.
    private fun setClickedMarkerAnim(marker: Marker?) {
        marker?.apply { startAnimation() }

        marker?.apply {
            val scaleAnimation = ScaleAnimation(1.5f, 1f, 1.5f, 1f)
            scaleAnimation.setDuration(0)
            scaleAnimation.setFillMode(1)
            setAnimation(scaleAnimation)
        }
    }
}
