/*
 * Lets the user choose a point on an AMap map in one of two ways. Moving the camera keeps a target
 * marker at the centre and lists points of interest within 1000 m. Tapping a row posts that
 * PickAddress on RxBus and closes the screen. Drawing a shape on a PlottingFreeArea overlay turns
 * its screen points into map coordinates and a polygon string, then reverse geocodes the polygon's
 * centroid and posts the result with that string. Adapter item 0 is shared state: it is added on
 * the first location fix and is then the centre of every POI search, so the camera handlers do
 * nothing until it exists.
 */
package com.cn.talrovo.chinafree.ui.plotting

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.entity.DrawEntity
import com.cn.talrovo.chinafree.listener.ScreenLocationImp
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_free_area_picker.*

/**
 * @描述 自由地图中心点选择
 */
class FreeAreaPickerActivity : CoreBaseActivity(), LocationSource, AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    //中心点选择
    private lateinit var amap: AMap
    // Set by activate and cleared by deactivate; only the first successful fix is forwarded to it,
    // which draws the location dot.
    private var mListener: LocationSource.OnLocationChangedListener? = null
    // Created only in activate when null, so a repeated activate does not start a second client;
    // deactivate destroys it and sets it back to null.
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private lateinit var geocoderSearch: GeocodeSearch
    // Shown when a drawing is finished; onRegeocodeSearched dismisses it first, whatever the
    // result.
    private var loading: BasePopupView? = null

    //选中点设置 UI绑定
    private lateinit var mEndMarker: Marker

    //首次定位标识
    private var isFirstTime = true

    //自由地图画圈
    private val list_view = ArrayList<View>()
    // Filled only from a drawn shape: comma-separated vertices, each the second then the first
    // element of MessageUtil.gcj02_To_Gps84 joined by a space, with the first vertex repeated at
    // the end.
    private var selectedLatLng :String = ""
    //POI 搜索条件
    private lateinit var poiSearch: PoiSearch
    // Kept as a field so that onPoiSearched can drop results from older searches, because each
    // doSearchQuery replaces it.
    private lateinit var query: PoiSearch.Query

    // Once the first fix arrives, row 0 is the current centre entry and any rows after it are POI
    // results.
    private val adapter: BaseQuickAdapter<PickAddress, BaseViewHolder>  by lazy {
        FreeAreaPickerAdapter(R.layout.item_free_area_picker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate here; the other lifecycle calls are forwarded further
        // down.
        map.onCreate(savedInstanceState)// 此方法必须重写
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_free_area_picker
    }

    override fun initView() {
        // 沉浸式状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color), 0)
        title_toolbar.title = ""
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        //设置toolbar 点击事件
        title_toolbar.setNavigationOnClickListener { this@FreeAreaPickerActivity.finish() }
        //地图中心点选择
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        // Any row can be chosen, including row 0, which at that point holds the camera centre.
        adapter.setOnItemClickListener { _, _, position ->
            //刷新数据
            RxBus.post(adapter.getItem(position))
            AppManager.finishActivity(FreeAreaPickerActivity::class.java)
            this@FreeAreaPickerActivity.finish()
        }
        amap = map.map
        val uiSettings = amap.uiSettings
        uiSettings.setZoomControlsEnabled(true)
        // With a location source set, the map calls activate and deactivate to start and stop
        // positioning.
        amap.setLocationSource(this)
        amap.uiSettings.isMyLocationButtonEnabled = true
        amap.isMyLocationEnabled = true
        amap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        //蓝点之间的样式
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        amap.myLocationStyle = myLocationStyle
        amap.setOnCameraChangeListener(this)
        //初始化中心点Marker
        mEndMarker = amap.addMarker(
                MarkerOptions().icon(
                        BitmapDescriptorFactory.fromResource(
                                R.mipmap.icon_target
                        )
                )
        )
        // The geocoder is used only for the centroid of a drawn shape; its answer arrives in
        // onRegeocodeSearched.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch.setOnGeocodeSearchListener(this)
        initRreeArea()
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // If a client already exists, only the listener is replaced.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            //开始定位
            mlocationClient?.startLocation()
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // Error code 0 means success; any other code is logged, and no entry is added.
            if (amapLocation.errorCode == 0) {
                // 定位成功回调信息，设置相关消息
                //解析定位结果
                if (isFirstTime) {
                    // Only the first successful fix is handled: it forwards the fix to the map,
                    // creates row 0, puts the marker there and starts a POI search. Later fixes
                    // change nothing here.
                    val address = amapLocation.provider + amapLocation.city + amapLocation.street + amapLocation.streetNum
                    mListener?.onLocationChanged(amapLocation)
                    val pickAddress = PickAddress("[位置]", address,
                            LatLonPoint(amapLocation.latitude, amapLocation.longitude))
                    mEndMarker.setPosition(LatLng(amapLocation.latitude, amapLocation.longitude))
                    // Row 0 must be added before doSearchQuery, because that method reads
                    // adapter.getItem(0) for its search centre.
                    adapter.addData(pickAddress)
                    doSearchQuery()
                    isFirstTime = false
                }
            } else {
                val errText = "定位失败," + amapLocation.errorCode + " " + amapLocation.errorInfo
                EasyLog.DEFAULT.e(errText)
            }
        }
    }


    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // The empty check keeps getItem(0) from failing when the camera moves before the first
        // fix.
        if(cameraPosition != null && adapter.data.isNotEmpty()){
            EasyLog.DEFAULT.e("onCameraChangeFinish")
            // The list stays hidden and the progress bar shows until onPoiSearched shows the list
            // again or shows the "nothing nearby" tip.
            rv_list.visibility = View.GONE
            layout_holder.visibility = View.GONE
            progressbar.visibility = View.VISIBLE
            tv_tip.setText("正在加载")
            //开始跳动效果
            jumpPoint()
            // Item 0 is the located-position entry, and its point moves to the camera target so
            // the next POI search is centered there; nothing runs here until that entry exists.
            adapter.getItem(0).lp = LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
            //标记点定位 根据经纬度获取省市区信息
            val query = RegeocodeQuery(adapter.getItem(0).lp, 200F, GeocodeSearch.AMAP)
            //触发POI
            doSearchQuery()
        }

    }

    // Called during each camera move, so the marker stays on the camera target while the map is
    // dragged.
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        mEndMarker.position = cameraPosition?.target
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        loading?.dismiss()
        if (result == null) {
            return
        }
        // A code of 1000 means the search succeeded; any other code shows a toast asking the user
        // to draw again.
        if (rCode == 1000) {
            if (result.regeocodeAddress != null
                    && result.regeocodeAddress.formatAddress != null) {
                // The address fields are serialized with Gson into a JSON string, which becomes
                // the title of the posted PickAddress.
                val map = HashMap<String, String>()
                map.put("country", result.regeocodeAddress.country) //国家
                map.put("countryCode", result.regeocodeAddress.countryCode) //国家代码
                map.put("city", result.regeocodeAddress.city) //城市
                map.put("cityCode", result.regeocodeAddress.cityCode) //城市代码
                map.put("township", result.regeocodeAddress.township) //乡镇
                map.put("towncode", result.regeocodeAddress.towncode) //乡镇代码

                map.put("adCode", result.regeocodeAddress.adCode) //区域编码
                map.put("formatAddress", result.regeocodeAddress.formatAddress) //格式化地理name
                val title = Gson().toJson(map)
                val address = result.regeocodeAddress.formatAddress
                // The point is taken from the query, so the posted location is the centroid itself
                // and not a point from the address.
                val lp = LatLonPoint(result.regeocodeQuery.point.latitude, result.regeocodeQuery.point.longitude)
                RxBus.post(PickAddress(title, address, lp,selectedLatLng))
                //关闭当前页面
                AppManager.finishActivity(FreeAreaPickerActivity::class.java)
                finish()
            }
        } else {
            EasyToast.DEFAULT.show("中心点数据获取失败，请重新画面")
        }

    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }


    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {}
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) {
                // Only results for the latest query are used; a reply to an earlier search falls
                // through to the tip below.
                if (result.query.equals(query)) {
                    val poiItems = result.pois// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.isNotEmpty()) {
                        // Row 0 is kept and earlier POI rows are dropped, so the list always shows
                        // just the newest search.
                        if (adapter.data.size > 0) {
                            val first = adapter.getItem(0)
                            adapter.data.clear()
                            adapter.addData(first)
                        }
                        poiItems.forEach {
                            val pickAddress = PickAddress(it.title, it.snippet, it.latLonPoint)
                            adapter.addData(pickAddress)
                        }
                        rv_list.visibility = View.VISIBLE
                        layout_holder.visibility = View.GONE
                        progressbar.visibility = View.GONE
                        return
                    }
                }
            }
        }
        // Reached on a failed search, a stale query, or an empty POI list; the list stays hidden.
        progressbar.visibility = View.GONE
        tv_tip.setText("附近没有其它地点")
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
    }

    /**
     * 开始POI 搜索
     */
    private fun doSearchQuery() {
        // The category names are joined with "|" and passed as the type argument of the query,
        // with an empty keyword and an empty city.
        val keyWord = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
                "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|" +
                "金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"
        query = PoiSearch.Query("", keyWord, "")
        // Only the first page of 20 results is requested.
        query.pageSize = 20
        query.pageNum = 0
        poiSearch = PoiSearch(this@FreeAreaPickerActivity, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.bound = PoiSearch.SearchBound(adapter.getItem(0).lp, 1000)// 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.searchPOIAsyn()// 异步搜索

    }

    // Drops the marker from 50 px above its position back onto it with a bounce over 500 ms,
    // moving it about every 16 ms. The marker sits at startLatLng when t is 0 and at its first
    // position when t is 1.
    private fun jumpPoint() {
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val proj = amap.projection
        val markerLatlng = mEndMarker.position
        val markerPoint = proj.toScreenLocation(markerLatlng)
        // A negative y offset moves the point up the screen, because screen y grows downward.
        markerPoint.offset(0, -50)
        val startLatLng = proj.fromScreenLocation(markerPoint)
        val duration = 500
        val interpolator = BounceInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                val lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude
                val lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude
                mEndMarker.setPosition(LatLng(lat, lng))
                // The runnable posts itself again while the interpolated value is below 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }

    /**
     * 初始化工具栏下面的辅助操作 区域
     */
    private fun initRreeArea(){
        // Puts the toolbar area back in its idle state and builds a new drawing overlay. It runs
        // at setup, on a second click of the start button, and after each finished drawing.
        fl_layout.visibility = View.INVISIBLE
        ret_end_area.visibility = View.INVISIBLE
        tv_tip_area.visibility = View.VISIBLE
        tv_tip_area.setText("请点击【开始】进行区域选择")
        // A tag of true means idle. A click in that state shows the overlay and relabels the
        // button; a click in the other state resets everything.
        ret_start_area.tag = true
        ret_start_area.text = "开始"
        ret_start_area.setOnClickListener { view->
            if(view.tag == true){
                fl_layout.visibility = View.VISIBLE
                ret_end_area.visibility = View.VISIBLE
                tv_tip_area.visibility = View.VISIBLE
                tv_tip_area.setText("请点击地图完成区域选择")
                ret_start_area.tag = false
                ret_start_area.text = "重置"
            }else{
                initRreeArea()
            }
        }
        // The callback gets the drawn shape as screen points in a DrawEntity.
        val freeArea = PlottingFreeArea(this,object: ScreenLocationImp{
            override fun getScreenLocation(entity: DrawEntity?) {
                loading = XPopup.Builder(this@FreeAreaPickerActivity)
                        .asLoading("正在计算中心点...")
                        .show()
                // With a null entity, !! throws; with a null or empty list, the string stays empty
                // and getCenterPonit gets an empty list.
                val list = entity!!.list
                val listLatLng = ArrayList<LatLng>()
                val sbLatLng = StringBuilder()
                if(list != null && list.size > 0 ){
                    Log.e("plotting", "activity 中的数据  getScreenLocation: ${list.size}" + "shuju "+
                            "${list.toString()}")
                    for ( i in 0 until list.size){
                        // Screen pixels are turned into map coordinates with the current
                        // projection, so they match the map as it is shown now.
                        val mLatlng = amap.projection.fromScreenLocation(Point(list.get(i).x.toInt(),list.get(i).y.toInt()))
                        listLatLng.add(mLatlng)
                        val gpsArray = MessageUtil.gcj02_To_Gps84(mLatlng.latitude,mLatlng.longitude)
                        sbLatLng.append(gpsArray[1])
                        sbLatLng.append(" ")
                        sbLatLng.append(gpsArray[0])
                        if( i < list.size - 1 ){
                            sbLatLng.append(",")
                        }else{
                            //闭合多边形：追加起始点
                            sbLatLng.append(",")
                            val latlng = amap.projection.fromScreenLocation(Point(list.get(0).x.toInt(),list.get(0).y.toInt()))
                            listLatLng.add(latlng)
                            val gpsLatLng = MessageUtil.gcj02_To_Gps84(latlng.latitude,latlng.longitude)
                            sbLatLng.append(gpsLatLng[1])
                            sbLatLng.append(" ")
                            sbLatLng.append(gpsLatLng[0])
                        }
                    }
                }
                selectedLatLng = sbLatLng.toString()
                getCenterPonit(listLatLng)
                initRreeArea()
            }
        })
        // The old overlay is removed first, so only one drawing view is in the layout.
        fl_layout.removeAllViews()
        fl_layout.addView(freeArea)
        list_view.clear()
        list_view.add(freeArea)
        ret_end_area.setOnClickListener(EndAreaClickListener(freeArea))
    }
    /**获取面的中心点*/
    private fun getCenterPonit(coordinates : ArrayList<LatLng>) {
        // Finds the area-weighted centroid by splitting the shape into triangles, each made of the
        // origin and one edge. Each signed triangle area adds to the total, and its centroid,
        // (p1+p2)/3, is weighted by that area. For the square (0,0),(0,2),(2,2),(2,0), two edges
        // add 2 each, so the area is 4 and the centroid is (1,1). The repeated closing vertex adds
        // a zero term.
        var area = 0.0//多边形面积
        var gravityLat = 0.0//重心的纬度
        var gravityLng = 0.0//重心的经度
        var temp_area = 0.0
        for (i in coordinates.indices) {
            val p1_lat = coordinates[i].latitude
            val p1_lng = coordinates[i].longitude
            // The modulo wraps the last vertex back to index 0.
            val p2_lat = coordinates[(i + 1) % coordinates.size].latitude
            val p2_lng = coordinates[(i + 1) % coordinates.size].longitude
            temp_area = (p2_lat * p1_lng - p2_lng * p1_lat) / 2.0
            area += temp_area
            gravityLat += temp_area * (p1_lat + p2_lat) / 3
            gravityLng += temp_area * (p1_lng + p2_lng) / 3
        }
        gravityLat = gravityLat / area
        gravityLng = gravityLng / area
        //标记点定位 根据经纬度获取省市区信息 逆地理编码
        val centerLatLng =  LatLonPoint(gravityLat, gravityLng)
        //标记点定位 根据经纬度获取省市区信息
        val query = RegeocodeQuery(centerLatLng, 200F, GeocodeSearch.AMAP)
        //执行
        geocoderSearch.getFromLocationAsyn(query)
    }
}
