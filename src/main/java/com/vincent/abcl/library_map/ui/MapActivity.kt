/*
 * Lets the user pick a start and a destination, plans driving routes between them with the AMap
 * navigation SDK, and shows each result as a map overlay and as a card in a horizontal list. The
 * two endpoints live in targetList. They are filled from sourceList and intent extras, from the
 * first location fix, from addresses posted on RxBus after the search screen, or from the result
 * of the address-update screen. Whenever both endpoints are set, planRoute sends the car settings
 * and strategy flags to AMapNavi, and the answer comes back later through onCalculateRouteSuccess
 * or onCalculateRouteFailure. onCalculateRouteSuccess rebuilds routeIds, routeOverlays and ways in
 * a single order, and chooseRoute uses lastPosition to highlight and select one route.
 */
package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.amap.api.services.help.Tip
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.map.TargetAddress
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.MarginDecoration
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_map.*


class MapActivity : CoreBaseActivity(), AMapNaviListener, LocationSource, AMapLocationListener,
    INaviInfoCallback {

    // Assigned in initMap from map_view, so nothing may touch it before initView has called
    // initMap.
    private lateinit var aMap: AMap
    // Shared singleton taken from the application context in initMap; this activity registers as
    // its listener there and unregisters in onDestroy.
    private lateinit var aMapNavi: AMapNavi
    // Callback the map hands over in activate; fixes are pushed to it to move the my-location
    // layer, and it is cleared again in deactivate.
    private var mListener: LocationSource.OnLocationChangedListener? = null
    // Created lazily in activate and destroyed and nulled in deactivate, so every use goes through
    // a null-safe call.
    private var mLocationClient: AMapLocationClient? = null
    // Preset endpoints; with one entry it is the destination, with two the first is the start and
    // the last is the destination, and any other size leaves both endpoints open.
    var sourceList = arrayListOf<TargetAddress>()
    // Index 0 is the route start and index 1 the destination; planRoute does nothing until both
    // are non-null.
    private val targetList = arrayOfNulls<NaviLatLng>(2)

    //存放所有算好的路径，对应的Id及路径
    private val routeOverlays = SparseArray<RouteOverLay>()
    // Route ids in the same order as the adapter's cards, so a card position indexes straight into
    // this list; it stays empty when only one route came back.
    private val routeIds = arrayListOf<Int>()
    // Paths shown by the adapter, filled in the same order as routeIds.
    private val ways = arrayListOf<AMapNaviPath>()
    // Set in drawRoutes and never cleared in this class, so once a route has been drawn it stays
    // true: chooseRoute works from then on, and location fixes are no longer forwarded to the map.
    private var calculateSuccess = false
    // Tells the RxBus subscribers which endpoint the next picked address fills: true means the
    // destination, false means the start. The two text fields set it before opening the search
    // screen.
    private var resultEnd = true
    // Position of the selected route card, -1 until a route has been chosen; a successful
    // calculation resets it to 0.
    var lastPosition = -1

    // Coordinates read from the intent; in this class they are only forwarded as the point for the
    // address-update screen and are not used as a route endpoint.
    private var latitude = 0.0
    private var longitude = 0.0
    // Forwarded unchanged to the address-update screen, together with ajlx and cf_zqxx_id.
    private var index = 0

    // Built in initView; planRoute shows it and both route callbacks dismiss it.
    private var loading: BasePopupView? = null
    // Address label passed to the address-update screen; falls back to a fixed default label if
    // reading the extra throws.
    private var sfdz = ""
    private var ajlx = ""
    private var cf_zqxx_id = ""

    private var isHaveUpdate = false

    // Limits the automatic retry after a failed fix to one; see onLocationChanged.
    private var locationRetried = false

    private var isFirstInit = false

    // Vehicle type sent in AMapCarInfo, "0" or "1", kept in step with the Boolean tag on btn_hcdh.
    private var carType = "0"

    // Optional extra marker: jqwz_y is used as latitude and jqwz_x as longitude, and a
    // jqwz_marker_src of 0 means no marker and no button to jump to it.
    private var jqwz_x = 0.0
    private var jqwz_y = 0.0
    private var jqwz_marker_src = 0

    // The five arguments passed to strategyConvert in order. Only indices 0, 1 and 3 are toggled
    // by buttons, and those three exclude each other; indices 2 and 4 stay false.
    private val strategyValue = booleanArrayOf(false, false, false, false, false)

    // The MapView needs its own onCreate with the saved state, after super.onCreate, before it can
    // draw.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        map_view.onCreate(savedInstanceState)
        isFirstInit = false
    }


    // Resolves the preset endpoints from sourceList and reads the intent extras; update mode
    // additionally reads the ids that the address-update screen needs.
    override fun initParam() {
        super.initParam()
        when (sourceList.size) {
            // With a single source only the destination is known; the start comes from the first
            // location fix, because initView shows the placeholder label.
            1 -> {
                targetList[1] =
                    NaviLatLng(sourceList.first().latitude, sourceList.first().longitude)
            }
            2 -> {
                targetList[0] =
                    NaviLatLng(sourceList.first().latitude, sourceList.first().longitude)
                targetList[1] = NaviLatLng(sourceList.last().latitude, sourceList.last().longitude)
            }
        }
        // When true, the address-update button is shown and ajlx, cf_zqxx_id and index are read
        // for it.
        isHaveUpdate = intent.getBooleanExtra("isHaveUpdate", false)
        if (isHaveUpdate) {
            latitude = intent.getDoubleExtra("latitude", 0.0)
            longitude = intent.getDoubleExtra("longitude", 0.0)
            sfdz = try {
                intent.getStringExtra("sfdz")
            } catch (e: Exception) {
                "目的地"
            }
            ajlx = intent.getStringExtra("ajlx")
            cf_zqxx_id = intent.getStringExtra("cf_zqxx_id")
            index = intent.getIntExtra("index", 0)
        } else {
            latitude = intent.getDoubleExtra("latitude", 0.0)
            longitude = intent.getDoubleExtra("longitude", 0.0)
            sfdz = try {
                intent.getStringExtra("sfdz")
            } catch (e: Exception) {
                "目的地"
            }
        }

        // Missing extras default to 0.0 and 0, which leaves the extra marker hidden.
        jqwz_x = intent.getDoubleExtra("jqwz_x", 0.0)
        jqwz_y = intent.getDoubleExtra("jqwz_y", 0.0)
        jqwz_marker_src = intent.getIntExtra("jqwz_marker_src", 0)

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_map
    }

    // Wires every control, sets up the map and the loading popup, and draws the extra marker when
    // one was passed in.
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // Field labels mirror initParam; with no source the start shows the placeholder, which
        // onLocationChanged checks before using a fix as the start.
        when (sourceList.size) {
            1 -> {
                et_start.text = sourceList.first().name
            }
            2 -> {
                et_start.text = sourceList.first().name
                et_end.text = sourceList.last().name
            }
            else -> {
                et_start.text = "我的位置"
            }
        }
        iv_back.setOnClickListener {
            onBackPressed()
        }
        et_start.setOnClickListener {
            // The tag holds the city code from the latest location fix and is empty before the
            // first fix; both fields pass it as the search city.
            val cityName = et_start.tag as? String ?: ""
            startActivity(
                Intent(this, PoiSearchActivity::class.java)
                    .putExtra("city", cityName)
            )
            resultEnd = false
        }
        et_end.setOnClickListener {
            val cityName = et_start.tag as? String ?: ""
            startActivity(
                Intent(this, PoiSearchActivity::class.java)
                    .putExtra("city", cityName)
            )
            resultEnd = true
        }
        iv_add.setOnClickListener(zoomInClick)
        iv_reduce.setOnClickListener(zoomOutClick)
        if (isHaveUpdate) {
            iv_update_address.visibility = View.VISIBLE
        } else {
            iv_update_address.visibility = View.GONE
        }
        iv_update_address.setOnClickListener {
            // The target screen is resolved by class name at runtime, so this module needs no
            // compile-time reference to it; its result returns with request code 1.
            val clazz = Class.forName("com.cn.talrovo.chinafree.ui.warn.LocationCaseActivity")
            startActivityForResult(
                Intent(
                    this, clazz
                ).putExtra("point", LatLng(latitude, longitude))
                    .putExtra("address", sfdz)
                    .putExtra("ajlxValue", ajlx)
                    .putExtra("cfZqxxId", cf_zqxx_id)
                    .putExtra(
                        "index",
                        index
                    ), 1
            )
        }
        iv_location.setOnClickListener {
            mLocationClient?.startLocation()
        }
        rl_ways.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rl_ways.adapter = adapter
        rl_ways.addItemDecoration(MarginDecoration(routeCardMargin))
        // Taps on the card that is already selected are ignored. Otherwise the selected state
        // moves between the card views, which are looked up null-safely because positions off
        // screen have no view, and the map highlight follows through chooseRoute.
        adapter.setOnItemClickListener { _, _, position ->
            if (lastPosition != position) {
                rl_ways.layoutManager?.findViewByPosition(lastPosition)?.isSelected = false
                rl_ways.layoutManager?.findViewByPosition(position)?.isSelected = true
                lastPosition = position
                chooseRoute()
            }
        }
        stv_nav.setOnClickListener(startNavigationClick(this))
        btn_preferences.setOnClickListener(togglePreferencesClick(this))
        //初始化行程大车状态
        btn_hcdh.tag = false
        this.setShowColor(btn_hcdh.tag as Boolean, btn_hcdh)
        // Toggling the truck mode flips carType between "0" and "1" together with the tag, then
        // plans again with the new car info.
        btn_hcdh.setOnClickListener {
            isFirstInit = true
            if (it.tag as Boolean) {
                carType = "0"
                it.tag = false
                this.setShowColor(it.tag as Boolean, btn_hcdh)
            } else {
                carType = "1"
                it.tag = true
                this.setShowColor(it.tag as Boolean, btn_hcdh)
            }
            planRoute()
        }
        this.setShowColor(strategyValue[0], btn_dbyd)
        // The three strategy buttons act as a radio group that also allows nothing to be selected:
        // a tap toggles its own flag and clears the other two, then replans.
        btn_dbyd.setOnClickListener {
            strategyValue[0] = !strategyValue[0]
            strategyValue[1] = false
            strategyValue[3] = false
            this.setShowColor(strategyValue[0], btn_dbyd)
            this.setShowColor(strategyValue[1], btn_bzgs)
            this.setShowColor(strategyValue[3], btn_gsyx)
            planRoute()
        }
        btn_bzgs.setOnClickListener {
            strategyValue[1] = !strategyValue[1]
            strategyValue[0] = false
            strategyValue[3] = false
            this.setShowColor(strategyValue[0], btn_dbyd)
            this.setShowColor(strategyValue[1], btn_bzgs)
            this.setShowColor(strategyValue[3], btn_gsyx)
            planRoute()
        }
        btn_gsyx.setOnClickListener {
            strategyValue[3] = !strategyValue[3]
            strategyValue[0] = false
            strategyValue[1] = false
            this.setShowColor(strategyValue[0], btn_dbyd)
            this.setShowColor(strategyValue[1], btn_bzgs)
            this.setShowColor(strategyValue[3], btn_gsyx)
            planRoute()
        }
        // Centers on the extra marker one zoom level closer, with tilt and bearing reset to 0.
        myJqwz.setOnClickListener {
            aMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(jqwz_y, jqwz_x),
                        aMap.cameraPosition.zoom + 1,
                        0f, 0f
                    )
                )
            )
        }
        initMap()
        loading = XPopup.Builder(this).asLoading("正在计算路径...")
        myJqwz.visibility = View.GONE
        // A resource id of 0 is taken to mean that no marker was passed in.
        if (jqwz_marker_src != 0) {
            myJqwz.visibility = View.VISIBLE
            aMap.run {
                addMarker(
                    MarkerOptions().position(LatLng(jqwz_y, jqwz_x))
                        .icon(BitmapDescriptorFactory.fromResource(jqwz_marker_src))
                )
            }
        }

    }

    // A selected button gets the highlight colour for both stroke and text; an unselected one gets
    // a grey stroke with dark text. The delegate is null-safe, so a button without one is left
    // unchanged.
    fun setShowColor(isSelect: Boolean, rtv: RadiusTextView) {
        if (isSelect) {
            rtv.delegate?.setStrokeColor(Color.parseColor("#4287FF"))
            rtv.delegate?.setTextColor(Color.parseColor("#4287FF"))
        } else {
            rtv.delegate?.setStrokeColor(Color.parseColor("#999999"))
            rtv.delegate?.setTextColor(Color.parseColor("#333333"))
        }
    }

    // Both subscriptions fill whichever endpoint resultEnd names and plan once both ends exist;
    // addDispose ties them to the activity's disposables.
    override fun initData() {
        super.initData()
        addDispose(RxBus.toObservable(PickAddress::class.java)
            .subscribe {
                if (it != null) {
                    if (resultEnd) {
                        // For a picked point titled "[位置]" the address is shown in place of the
                        // title.
                        et_end.text = if (it.title == "[位置]") it.address else it.title
                        targetList[1] = NaviLatLng(it.lp.latitude, it.lp.longitude)
                    } else {
                        et_start.text = if (it.title == "[位置]") it.address else it.title
                        targetList[0] = NaviLatLng(it.lp.latitude, it.lp.longitude)
                    }
                    if (targetList.filterNotNull().size == 2) {
                        planRoute()
                    }
                }
            })
        addDispose(RxBus.toObservable(Tip::class.java)
            .subscribe {
                if (it != null) {
                    if (resultEnd) {
                        et_end.text = it.name
                        targetList[1] = NaviLatLng(it.point.latitude, it.point.longitude)
                    } else {
                        et_start.text = it.name
                        targetList[0] = NaviLatLng(it.point.latitude, it.point.longitude)
                    }
                    if (targetList[0] != null && targetList[1] != null)
                        planRoute()
                }
            })
    }

    // Handles only request code 1 from the address-update screen. The returned point is a double
    // array [latitude, longitude]; if it is absent the destination becomes 0.0, 0.0. Request code
    // 887 from the GPS settings screen falls through.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val privacy = data.getDoubleArrayExtra("point")
            val address = data.getStringExtra("address")
            val longitude = if (privacy != null) privacy[1] else 0.0
            val latitude = if (privacy != null) privacy[0] else 0.0
            et_end.text = address
            targetList[1] = NaviLatLng(latitude, longitude)
            if (targetList[0] != null && targetList[1] != null)
                planRoute()
        }
    }

    // Starts an asynchronous drive calculation between the two endpoints with no waypoints. The
    // bottom panel stays hidden and the card list stays empty until onCalculateRouteSuccess fills
    // them.
    fun planRoute() {
        if (targetList[0] == null || targetList[1] == null) return
        layout_bottom.visibility = View.GONE
        loading?.show()
        // If strategyConvert throws, the request is sent with strategy 0.
        val strategyFlag = try {
            aMapNavi.strategyConvert(
                strategyValue[0],
                strategyValue[1],
                strategyValue[2],
                strategyValue[3],
                strategyValue[4]
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        //添加车辆参数
        val carParams = AMapCarInfo().apply {
            carType = this@MapActivity.carType
            carNumber = "川A37689"
            vehicleSize = "4"
            vehicleLoad = "100"
            vehicleWeight = "99"
            vehicleLength = "25"
            vehicleWidth = "3"
            vehicleHeight = "4"
            vehicleAxis = "6"
            isVehicleLoadSwitch = true
            isRestriction = false
        }
        aMapNavi.setCarInfo(carParams)
        aMapNavi.calculateDriveRoute(
            mutableListOf(targetList[0]), mutableListOf(targetList[1]),
            mutableListOf(),
            strategyFlag
        )
        adapter.setNewInstance(mutableListOf())
    }

    // Highlights the route at lastPosition and tells AMapNavi to use it. With a single overlay
    // there are no cards to match, so it selects that one id directly.
    private fun chooseRoute() {
        if (!calculateSuccess) return
        val count = routeOverlays.size()
        if (count == 1) {
            aMapNavi.selectRouteId(routeOverlays.keyAt(0))
            return
        }
        if (lastPosition == -1) {
            lastPosition = 0
        }
        //如果选择的id比之前规划成功的路径条数还多，则取第一条
        if (lastPosition < 0 || lastPosition >= routeIds.size) {
            lastPosition = 0
        }
        for (i in 0 until routeOverlays.size()) {
            val id = routeOverlays.keyAt(i)
            val routeOverlay = routeOverlays.valueAt(i)
            // The chosen overlay is drawn opaque above the others at z-index 3; the rest are drawn
            // at 0.4 transparency on z-index 1.
            if (id == routeIds[lastPosition]) {
                routeOverlay.setTransparency(1f)
                routeOverlay.setZindex(3)
            } else {
                routeOverlay.setTransparency(0.4f)
                routeOverlay.setZindex(1)
            }
        }
        aMapNavi.selectRouteId(routeIds[lastPosition])
    }

    // Enabling the my-location layer makes the map call activate, which starts the location
    // client.
    private fun initMap() {
        aMap = map_view.map
        //设置定位监听
        aMap.setLocationSource(this);
        //设置默认定位按钮是否显示
        aMap.uiSettings.isMyLocationButtonEnabled = true;
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.isMyLocationEnabled = true;
        //隐藏放大缩小按钮
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isCompassEnabled = true
        //设置地图缩放比例
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        aMapNavi = AMapNavi.getInstance(applicationContext)
        aMapNavi.addAMapNaviListener(this)
    }

    // Called by the map as a LocationSource. The client is built only once per activation and asks
    // for a single high-accuracy fix, taking the latest available one.
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        EasyLog.DEFAULT.e("activate")
        mListener = listener;
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = AMapLocationClient(this);
            val mLocationOption = AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient?.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
            //设置定位参数
            mLocationOption.isOnceLocation = true
            mLocationOption.isOnceLocationLatest = true
            mLocationClient?.setLocationOption(mLocationOption);
            mLocationClient?.startLocation();
        }
    }

    // Stops and destroys the client and nulls it, so the next activate builds a new one.
    override fun deactivate() {
        EasyLog.DEFAULT.e("deactivate")
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient?.stopLocation();
            mLocationClient?.onDestroy();
        }
        mLocationClient = null;
    }

    // A successful fix can become the start point, feeds the my-location layer until the first
    // route has been drawn, and stores the city code used by the search screen.
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                locationRetried = false
                // The fix becomes the start only while the start field still shows the placeholder
                // and no start has been chosen, so a picked start is never overwritten.
                if (et_start.text.toString() == "我的位置" && targetList.first() == null) {
                    targetList[0] = NaviLatLng(amapLocation.latitude, amapLocation.longitude)
                    if (targetList[1] != null) {
                        planRoute()
                    }
                }
                if (!calculateSuccess) {
                    //定位成功回调信息，设置相关消息
                    mListener?.onLocationChanged(amapLocation)
                }
                et_start.tag = amapLocation.cityCode
                val locationInfo =
                    "当前地点：${amapLocation.provider}${amapLocation.city}${amapLocation.street}${amapLocation.streetNum}"
                EasyLog.DEFAULT.e(locationInfo)
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                val errorInfo =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                EasyLog.DEFAULT.e("AmapErr", errorInfo)
                EasyToast.DEFAULT.show("定位失败")
                // Retries once after a failed fix. Further attempts wait for a tap on the location
                // button or the screen's resume. A successful fix allows one retry again.
                if (!locationRetried) {
                    locationRetried = true
                    mLocationClient?.startLocation()
                }
            }
        }
    }

    // Requests a new fix if the single automatic retry was used up by a failure.
    override fun onResume() {
        super.onResume()
        map_view.onResume()
        if (locationRetried) mLocationClient?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }

    // Unregisters from the shared AMapNavi so the singleton stops calling back into a destroyed
    // activity.
    override fun onDestroy() {
        super.onDestroy()
        map_view.onDestroy()
        aMapNavi.removeAMapNaviListener(this)
    }

    // Draws one path without traffic colouring, with the camera tilt reset to flat, and keys the
    // overlay by route id so the next successful calculation can remove it.
    private fun drawRoutes(routeId: Int, path: AMapNaviPath) {
        calculateSuccess = true
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0f))
        val routeOverLay = RouteOverLay(aMap, path, this)
        routeOverLay.setTrafficLine(false)
        routeOverLay.addToMap()
        routeOverlays.put(routeId, routeOverLay)
    }

    // Formats a distance in metres; above 1000 it splits off kilometres. Examples: 2500 gives
    // "2公里500米", 3000 gives "3公里", and 1000 itself stays "1000米".
    fun getLength(allLength: Int): String {
        return if (allLength > 1000) {
            var middle = ""
            val mod = allLength % 1000
            if (mod > 0) {
                middle = mod.toString() + "米"
            }
            "${allLength / 1000}公里$middle"
        } else
            "${allLength}米"
    }

    // Formats seconds, dropping the remainder below a minute. Examples: 3900 gives 1 hour and 300
    // s, so "1小时5分钟"; 7200 gives "2小时"; 3600 is not above 3600, so it gives "60分钟"; 59 gives
    // "0分钟".
    fun getTime(allTime: Int): String {
        return if (allTime > 3600) {
            val minute = (allTime % 3600) / 60
            val minuteText = if (minute != 0) {
                "${minute}分钟"
            } else {
                ""
            }
            "${allTime / 3600}小时$minuteText"
        } else
            "${allTime / 60}分钟"
    }

    // Only when GPS is reported off does it ask the user to open the system location settings,
    // with request code 887.
    override fun onGpsSignalWeak(gpsOpen: Boolean) {
        //检测到GPS信号弱,是否需要开启GPS
        if (gpsOpen)
        else {
            XPopup.Builder(this).asConfirm("温馨提示", "请打开GPS位置权限")
            {
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    , 887
                )
            }.show()
        }
    }

    // getPackageInfo throws for a package that is not installed, so the failure of runCatching
    // maps to false.
    fun isInstallByRead(packageName: String): Boolean {
        return runCatching { packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun getCustomMiddleView(): View? {
        return null
    }

    override fun getCustomNaviBottomView(): View? {
        return null
    }

    override fun getCustomNaviView(): View? {
        return null
    }

    override fun hideCross() {
    }

    override fun hideLaneInfo() {
    }

    override fun hideModeCross() {
    }

    override fun notifyParallelRoad(p0: Int) {
    }

    override fun onArriveDestination() {
    }

    override fun onArriveDestination(p0: Boolean) {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onBroadcastModeChanged(p0: Int) {
    }

    // Integer-code failure callback: logs the code, dismisses the loading popup and shows a toast;
    // the bottom panel stays hidden from planRoute.
    override fun onCalculateRouteFailure(errorInfo: Int) {
        EasyLog.DEFAULT.e("onCalculateRouteFailure $errorInfo")
        loading?.dismiss()
        EasyToast.DEFAULT.show("路径计算失败")
    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {

    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
    }

    // Rebuilds all route state from the new result. Old overlays are removed from the map first,
    // otherwise they would remain drawn beside the new ones.
    override fun onCalculateRouteSuccess(ids: IntArray?) {
        if (ids != null) {
            //计算成功，清空路线，重新绘制
            routeIds.clear()
            //清空上次计算的路径列表。
            for (i in 0 until routeOverlays.size()) {
                val id = routeOverlays.keyAt(i)
                val routeOverlay = routeOverlays.valueAt(i)
                routeOverlay.removeFromMap()
            }
            routeOverlays.clear()
            ways.clear()
            // A single route is drawn under key 0 from naviPath, and routeIds stays empty;
            // chooseRoute handles this through its single-overlay branch.
            if (ids.size == 1) {
                val aMapNaviPath = aMapNavi.naviPath
                drawRoutes(0, aMapNaviPath)
                ways.add(aMapNavi.naviPath)
            } else {
                val paths = aMapNavi.naviPaths
                routeIds.addAll(paths.keys)
                // Adapter order follows the naviPaths map's iteration order. chooseRoute matches
                // positions against routeIds, which follow the same order.
                for (entity in paths.entries) {
                    val key = entity.key
                    val path = entity.value
                    drawRoutes(key, path)
                    ways.add(path)
                }
            }
            // Resetting to the first card before chooseRoute means each new calculation starts
            // with route 0 highlighted and selected.
            lastPosition = 0
            adapter.setNewInstance(ways)
            layout_bottom.visibility = View.VISIBLE
            loading?.dismiss()
            chooseRoute()
            // The toast names the mode from the truck toggle's tag, which matches the carType sent
            // with this request.
            if (btn_hcdh.tag as Boolean) {
                EasyToast.DEFAULT.show("大车导航路径计算成功")
            } else {
                EasyToast.DEFAULT.show("小车导航路径计算成功")
            }

        }
    }

    override fun onDayAndNightModeChanged(p0: Int) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onExitPage(p0: Int) {

    }

    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGetNavigationText(p0: String?) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {

    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onMapTypeChanged(p0: Int) {

    }

    override fun onNaviDirectionChanged(p0: Int) {

    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onReCalculateRoute(p0: Int) {

    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onScaleAutoChanged(p0: Boolean) {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onStopSpeaking() {

    }

    override fun onStrategyChanged(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {
    }

    override fun showCross(p0: AMapNaviCross?) {
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showModeCross(p0: AMapModelCross?) {
    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {
    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {
    }

    // Created on first access in initView; planRoute and onCalculateRouteSuccess later swap its
    // data on the same instance.
    private val adapter: BaseQuickAdapter<AMapNaviPath, BaseViewHolder> by lazy { createAdapter(this) }

}
