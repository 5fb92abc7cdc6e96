/*
 * Lets the user pick an address from a map whose centre marker sits over a nearby
 * point-of-interest list; the chosen entry goes back as JSON. The map's location layer calls
 * activate, which starts one location client. The first successful fix adds row 0, the
 * current-position entry, and starts a POI search around it. Each finished camera move re-points
 * row 0 to the new centre, asks for a reverse geocode of its address and re-runs the POI search.
 * onPoiSearched rebuilds the list but keeps row 0, so every path that reads getItem(0) must run
 * after that first fix.
 */
package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_poi_picker.*

open class PoiPickerActivity : CoreBaseActivity(), LocationSource, AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private lateinit var amap: AMap
    // Stays true until the first fix with errorCode 0, so failed fixes leave the list empty and
    // the next fix can still seed row 0.
    private var isFirstTime: Boolean = true
    // Callback handed over by the map in activate; it draws the location dot and is cleared in
    // deactivate.
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    // Centre marker. onCameraChange keeps it on the camera target, and jumpPoint animates it.
    private lateinit var mEndMarker: Marker

    private lateinit var geocoderSearch: GeocodeSearch

    private lateinit var poiSearch: PoiSearch
    // Holds the latest request only; onPoiSearched drops any result whose query is not this
    // object, so replies from older searches are ignored.
    private lateinit var query: PoiSearch.Query

    // Built on first use; each row shows the PickAddress title and address in item_address_layout.
    private val adapter by lazy {
        object : BaseQuickAdapter<PickAddress, BaseViewHolder>(R.layout.item_address_layout) {
            override fun convert(helper: BaseViewHolder, item: PickAddress) {
                helper.itemView.run {
                    findViewById<TextView>(R.id.tv_name).text = item.title
                    findViewById<TextView>(R.id.tv_address).text = item.address
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must get onCreate with the saved state; the later lifecycle overrides forward
        // onResume, onPause, onSaveInstanceState and onDestroy to it.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_poi_picker

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        title_toolbar.title = ""
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        // On tap, the item is posted on RxBus and also returned as a Gson JSON string under the
        // "data" extra with RESULT_OK. Then PoiSearchActivity, if it is open, and this screen are
        // both closed.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                RxBus.post(adapter.getItem(i))
                val data = adapter.getItem(i)
                val intent = Intent()
                intent.putExtra("data", Gson().toJson(data).toString())
                setResult(Activity.RESULT_OK, intent)

                AppManager.finishActivity(PoiSearchActivity::class.java)
                finish()
            }

        })

        amap = map.map

        amap.uiSettings.isZoomControlsEnabled = true

        amap.setLocationSource(this)// 设置定位监听
        amap.uiSettings.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示
        amap.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // Zoom level 15 is set before any fix, so the first location is shown at street scale.
        amap.moveCamera(CameraUpdateFactory.zoomTo(15F))
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        myLocationStyle.strokeColor(0)//定位精度圆圈边框  0表示透明
        myLocationStyle.radiusFillColor(0)//定位精度圆圈填充颜色 0表示透明
        amap.myLocationStyle = myLocationStyle

        amap.setOnCameraChangeListener(this)

        // The marker is added without a position; the first fix or the first camera change places
        // it.
        mEndMarker = amap.addMarker(MarkerOptions().icon(
            BitmapDescriptorFactory.fromResource(
                R.mipmap.icon_target
            )
        ))

        // Only reverse geocoding is used; its replies arrive in onRegeocodeSearched.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch.setOnGeocodeSearchListener(this)
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // The client is created only when none exists; deactivate destroys it and sets it to null,
        // so a later activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // Zero is the success code; any other code is only logged, and no row is added.
            if (amapLocation.errorCode == 0) {
                if (isFirstTime) {
                    mListener?.onLocationChanged(amapLocation)// 显示系统小蓝点

                    // The first fix becomes row 0, which every later camera move and search update
                    // rather than replace.
                    val address = PickAddress(
                        "[位置]",
                        amapLocation.provider + amapLocation.city + amapLocation.street + amapLocation.streetNum,
                        LatLonPoint(amapLocation.latitude, amapLocation.longitude)
                    )

                    mEndMarker.position = LatLng(amapLocation.latitude, amapLocation.longitude)

                    adapter.addData(address)

                    // The search must come after addData, because doSearchQuery reads getItem(0)
                    // for its centre.
                    doSearchQuery()

                    isFirstTime = false
                }
            } else {
                EasyLog.DEFAULT.e("定位失败," + amapLocation.errorCode + " " + amapLocation.errorInfo)
            }
        }
    }

    // Stops and releases the location client and drops the map callback, so no further fixes reach
    // onLocationChanged.
    override fun deactivate() {
        mListener = null
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            EasyLog.DEFAULT.e("onCameraChangeFinish")
            // Row 0 is added by the first location fix; until then there is nothing to update.
            if (adapter.data.isEmpty()) return@let

            // While the reverse geocode and POI search run, the list is hidden behind the
            // placeholder with the progress bar. onPoiSearched shows the list again only when it
            // gets results.
            rv_list.visibility = View.GONE
            layout_holder.visibility = View.VISIBLE
            progressbar.visibility = View.VISIBLE
            tv_tip.text = "正在加载"
            jumpPoint()
            // Row 0 is always the "current position" entry; getItem(0) is read here and in
            // doSearchQuery.
            adapter.getItem(0).lp =
                LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
            val query = RegeocodeQuery(adapter.getItem(0).lp, 200F, GeocodeSearch.AMAP)// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query)

            doSearchQuery()
        }
    }

    // Called repeatedly during a drag, so the marker tracks the camera centre; the heavier work
    // waits for onCameraChangeFinish.
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        mEndMarker.position = cameraPosition?.target
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // 1000 is taken as success. Only row 0's address text changes, and its coordinates were
        // already set in onCameraChangeFinish.
        if (regeocodeResult != null && rCode == 1000 && regeocodeResult.regeocodeAddress != null && regeocodeResult.regeocodeAddress.formatAddress != null) {
            adapter.getItem(0).address = regeocodeResult.regeocodeAddress.formatAddress
        }
    }

    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (rcode == 1000 && result != null && result.query != null && result.query == query) {
            val list = result.pois
            if (list != null && list.size > 0) {
                // Row 0 is saved, the data cleared and row 0 re-added, so the current-position
                // entry survives while old POI rows are replaced.
                if (adapter.data.size > 0) {
                    val address = adapter.getItem(0)
                    adapter.data.clear()
                    adapter.addData(address)
                }
                // Each POI becomes a row from its title, snippet and coordinates; with pageSize 20
                // that is at most 20 rows after row 0.
                for (poi in list) {
                    val address = PickAddress(poi.title, poi.snippet, poi.latLonPoint)
                    adapter.addData(address)
                }
                rv_list.visibility = View.VISIBLE
                layout_holder.visibility = View.GONE
                return
            }
        }
        // Reached on a failed code, a stale query, or an empty result. The list stays hidden, and
        // the placeholder stops its progress bar and shows the no-places tip.
        progressbar.visibility = View.GONE
        tv_tip.text = "附近没有其它地点"
    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {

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

    private fun doSearchQuery() {
        // Empty keyword and city, with a type list joined by "|", so the search is by category
        // inside the bound set below.
        query = PoiSearch.Query(
            "",
            "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施",
            ""
        )
        query.pageSize = 20
        query.pageNum = 0
        poiSearch = PoiSearch(this, query)
        poiSearch.setOnPoiSearchListener(this)
        // A 1000 m circle around row 0's point. This needs row 0 to exist, or getItem(0) has
        // nothing to return.
        poiSearch.bound = PoiSearch.SearchBound(adapter.getItem(0).lp, 1000)
        poiSearch.searchPOIAsyn()
    }

    /**
     * 屏幕中心marker 跳动
     */
    private fun jumpPoint() {
        // The Handler is created on the calling thread, the main thread in the camera callback, so
        // each frame runs there too.
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val proj = amap.projection
        val markerLatlng = mEndMarker.position
        val markerPoint = proj.toScreenLocation(markerLatlng)
        // The start point is 50 px above the marker on screen, converted back to a LatLng; the
        // marker then drops from there to its real place.
        markerPoint.offset(0, -50)
        val startLatling = proj.fromScreenLocation(markerPoint)
        val interpolator = BounceInterpolator()
        val duration = 500
        handler.post(object : Runnable {
            override fun run() {
                // Progress is elapsed time over 500 ms run through BounceInterpolator. For
                // example, at 0 ms t is 0 and the marker is at the raised start. As t nears 1 it
                // reaches markerLatlng, bouncing on the way.
                val elapsed = SystemClock.uptimeMillis() - start
                val t = interpolator
                    .getInterpolation(elapsed.toFloat() / duration)
                // Linear blend per axis: t of the target plus (1 - t) of the raised start.
                val lng = t * markerLatlng.longitude + (1 - t) *
                    startLatling.longitude
                val lat = t * markerLatlng.latitude + (1 - t) *
                    startLatling.latitude
                mEndMarker.position = LatLng(lat, lng)
                // About one frame every 16 ms; rescheduling stops on the first frame where t
                // reaches 1, at or just after the 500 ms mark.
                if (t < 1.0) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }
}
