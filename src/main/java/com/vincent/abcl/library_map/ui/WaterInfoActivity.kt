/*
 * Shows water sources within a chosen radius of a given point on an AMap map, alongside the user's
 * own location. initData draws the radius circle and a centre marker, reverse-geocodes the centre
 * into the address line and asks WaterInfoViewModel for points. Each result replaces every marker
 * and fills the detail panel with the first item. Marker taps, the list popup and showItem all go
 * through onMarkerClick, which sets selectBean for the navigation button. initMap, called from
 * initView, must run before initData because aMap is lateinit.
 */
package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.allen.library.SuperButton
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.WaterInfoBean
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerIconSelect
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.model.WaterInfoViewModel
import com.vincent.abcl.library_map.utils.MarkerUtils
import com.vincent.abcl.library_map.widget.WaterInfoResourcePopupView
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlin.math.floor

/**
 * Handles taps on the map's markers itself so it can swap the selected marker's icon and show its
 * details.
 */
class WaterInfoActivity : CoreBaseActivity(), AMap.OnMarkerClickListener {

    companion object {
        /**
         * The "lat" extra becomes x and "lon" becomes y, but every LatLng here is built as
         * LatLng(y, x), so callers must pass the longitude as x and the latitude as y.
         */
        fun startAroundActivity(activity: Activity, x: Double, y: Double) {
            val intent = Intent(activity, WaterInfoActivity::class.java)
            intent.putExtra("lat", x)
            intent.putExtra("lon", y)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView needs its own onCreate with the saved state before its map is drawn, and the
        // lookup only works once the layout is in place.
        findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_around
    }

    override fun initView() {
        initMap()
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Only gated by formTool; the listener does nothing when tapped.
        if (formTool) {
            findViewById<TextView>(R.id.tv_address_my).setOnClickListener {
            }
        }
        findViewById<ImageView>(R.id.iv_screen).setOnClickListener {
            if (formTool) {
                XPopup.Builder(this@WaterInfoActivity)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(findViewById(R.id.iv_screen))
                    .asAttachList(
                        arrayOf(
                            "500米",
                            "1000米",
                            "1500米",
                            "2000米",
                            "2500米",
                            "3000米",
                            "3500米",
                            "4000米",
                            "4500米",
                            "5000米"
                        ),
                        null,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                // Strips the unit so the radius is a plain digits string, e.g.
                                // "1500米" becomes "1500", which is passed to both MarkerUtils and
                                // the query.
                                radius = text!!.replace("米", "")
                                // Removes the old circle first so that only one radius circle is
                                // on the map.
                                circle?.remove()
                                circle = MarkerUtils.AddCircle(aMap, LatLng(y, x), radius)
                                viewModel.queryWaterInfoList(radius, x.toString(), y.toString())
                                val layout: View = findViewById(R.id.rl_detail_around)
                                // Hides the panel after the new query is sent; the observer shows
                                // it again if the new result has any items.
                                layout.visibility = View.GONE
                            }
                        })
                    .show()
            }
        }

        findViewById<TextView>(R.id.tv_list).setOnClickListener {
            // Nothing to list until a query result has filled sourceList.
            if (sourceList.isEmpty()) {
                return@setOnClickListener
            }
            val builder = XPopup.Builder(this@WaterInfoActivity)
            builder.popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(WaterInfoResourcePopupView(this@WaterInfoActivity, sourceList).apply {
                    // The popup passes back an index into sourceList.
                    callback = {
                        showItem(sourceList[it])
                    }
                }).show()
        }
        findViewById<SuperButton>(R.id.btn_nav).setOnClickListener {
            // Navigation needs a water source selected through onMarkerClick.
            if (selectBean == null) {
                return@setOnClickListener
            }
            val intent = Intent(this, MapActivity::class.java)
            intent.putExtra("gis_x", selectBean!!.gisX)
            intent.putExtra("gis_y", selectBean!!.gisY)
            intent.putExtra("addr", selectBean!!.sydz)
            startActivity(intent)
        }
    }

    lateinit var aMap: AMap
    /**
     * Centre coordinate from the "lat" extra, used as the longitude in every LatLng.
     */
    var x = 0.0
    var y = 0.0
    var circle: Circle? = null
    /**
     * Radius in metres as a digits string; starts at "500", the first menu entry.
     */
    var radius = "500"
    /**
     * Set by the location source's activate and cleared by deactivate; receives each good fix so
     * the map can draw the location dot.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    /**
     * True after a failed fix has been retried once; onResume then starts locating again, and a
     * good fix resets it.
     */
    private var locationRetried = false
    lateinit var viewModel: WaterInfoViewModel
    /**
     * Filled in the same order as markerList, so item i of sourceList belongs to markerList[i].
     */
    var sourceList: MutableList<WaterInfoBean> = mutableListOf()
    private var markerList: MutableList<Marker> = mutableListOf()
    /**
     * Gates the radius menu and the address-line listener.
     */
    var formTool = true

    override fun initData() {
        super.initData()
        // Without extras the centre falls back to these fixed coordinates.
        x = intent.getDoubleExtra("lat", 104.055395)
        y = intent.getDoubleExtra("lon", 30.640374)
        findViewById<MapView>(R.id.map_view).map.moveCamera(
            CameraUpdateFactory.changeLatLng(
                LatLng(
                    y,
                    x
                )
            )
        )
        // Uses aMap, so initMap must already have run.
        circle = MarkerUtils.AddCircle(aMap, LatLng(y, x), radius)
        findViewById<MapView>(R.id.map_view).map.addMarker(
            MarkerOptions().position(LatLng(y, x)).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_address)
            )
        )
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // Only result code 1000 with a non-null result updates the address line; other
                // replies are ignored.
                if (result != null && rCode == 1000) {
                    val ad = result.regeocodeAddress
                    val area = ad.formatAddress
                    findViewById<TextView>(R.id.tv_address_my).text = area
                    EasyLog.DEFAULT.e("当前位置$area")
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {}
        })
        // Looks up the centre's address within 200 metres, with the point given in AMap
        // coordinates.
        val query = RegeocodeQuery(
            LatLonPoint(y, x),
            200f,
            GeocodeSearch.AMAP
        )
        search.getFromLocationAsyn(query)

        viewModel = ViewModelProviders.of(this).get(WaterInfoViewModel::class.java)
        // Each result replaces the previous one in full: old markers are removed from the map
        // before new ones are added.
        viewModel.mWaterResult.observe(this) {
            sourceList.clear()
            markerList.forEach { marker ->
                marker.remove()
            }
            markerList.clear()
            for (item in it) {
                sourceList.add(item)
                val marker = MarkerUtils.addWaterInfoMarker(
                    this,
                    aMap,
                    item.gisX,
                    item.gisY,
                    11,
                    item
                )
                markerList.add(marker)
            }
            // Shows the first item's details without changing the marker selection.
            if (!sourceList.isEmpty()) {
                addAroundDetails(sourceList.first())
            }
        }

        // First query with the default radius; later ones come from the radius menu.
        viewModel.queryWaterInfoList(radius, x.toString(), y.toString())
        val layout: View = findViewById(R.id.rl_detail_around)
        layout.visibility = View.GONE
    }

    /**
     * Fills the detail panel; the distance is floored as a Double, e.g. 123.7 gives "123.0m|"
     * followed by the address.
     */
    private fun addAroundDetails(it: WaterInfoBean) {
        val layout: View = findViewById(R.id.rl_detail_around)
        layout.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_name).text = it.symc
        findViewById<TextView>(R.id.tv_type).text =
            mapLayerName[11]
        findViewById<TextView>(R.id.tv_address).text =
            "${floor(it.lineDistance)}m|" + it.sydz
        EasyLog.DEFAULT.e(it.lineDistance)
    }

    /**
     * Sets up the user's location layer on aMap and makes the activity the marker click listener.
     */
    private fun initMap() {
        aMap = findViewById<MapView>(R.id.map_view).map
        val myLocationStyle = MyLocationStyle()
        // Interval of 2000 milliseconds between location updates.
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationType(4)
        myLocationStyle.showMyLocation(true)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
        // Centres the location icon on the fix.
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.strokeColor(
            ContextCompat.getColor(
                this,
                R.color.strokeColor
            )
        )//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(
            ContextCompat.getColor(
                this,
                R.color.radiusFillColor
            )
        )//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.5f)//设置圆形的边框粗细
        aMap.myLocationStyle = myLocationStyle
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.isMyLocationEnabled = true
        // Feeds the map's location layer from its own AMapLocationClient instead of the map's
        // built-in locating.
        aMap.setLocationSource(object : LocationSource, AMapLocationListener {
            override fun deactivate() {
                // Drops the map's listener and destroys the client; the next activate then builds
                // a new one.
                mListener = null
                mLocationClient?.stopLocation()
                mLocationClient?.onDestroy()
                mLocationClient = null
            }

            override fun activate(listener: LocationSource.OnLocationChangedListener?) {
                mListener = listener
                // Builds the client only once; a repeat activate only swaps in the new listener.
                if (mLocationClient == null) {
                    val mLocationOption = AMapLocationClientOption()
                    //初始化定位
                    mLocationClient = AMapLocationClient(this@WaterInfoActivity)
                    //设置定位回调监听
                    mLocationClient?.setLocationListener(this)
                    //设置为高精度定位模式
                    mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    //设置定位参数
                    //只是持续定位一次
                    mLocationOption.isOnceLocation = true
                    // Asks for the most accurate fix available within the single request.
                    mLocationOption.isOnceLocationLatest = true
                    mLocationClient?.setLocationOption(mLocationOption)
                    //启动定位
                    mLocationClient?.startLocation()
                }
            }

            override fun onLocationChanged(amapLocation: AMapLocation?) {
                if (amapLocation != null) {
                    if (amapLocation.errorCode == 0) {
                        locationRetried = false
                        // Hands the fix to the map so it draws the location dot.
                        mListener?.onLocationChanged(amapLocation)// 显示系统定位小蓝点
                        val area =
                            amapLocation.city + amapLocation.street + amapLocation.streetNum
                        // Writes to the same TextView as the reverse geocode, so whichever reply
                        // arrives last is shown.
                        findViewById<TextView>(R.id.tv_address_my).text = area
                        EasyLog.DEFAULT.e("当前位置$area")
                    } else {
                        //定位失败
                        val errText =
                            "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                        EasyLog.DEFAULT.e("AmapErr", errText)
                        EasyToast.DEFAULT.show("定位失败")
                        // Retries once after a failed fix. Further attempts wait for the screen's
                        // resume. A successful fix allows one retry again.
                        if (!locationRetried) {
                            locationRetried = true
                            // Starts the same one-shot client again.
                            mLocationClient?.startLocation()
                        }
                    }
                }
            }
        })
        // Repeats the settings made before setLocationSource and adds zoom controls.
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.isMyLocationEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = true
        // Zoom level 15 for the first view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        aMap.setOnMarkerClickListener(this)
    }

    fun showItem(checkbox: WaterInfoBean) {
        // The bean's position must match its index in markerList, which holds when it comes from
        // the current sourceList; otherwise the lookup picks the wrong marker or throws.
        onMarkerClick(markerList[checkbox.position])
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map_view).onResume()
        // Resumes locating only after a retry has been used, so a failed retry is tried again on
        // each return to the screen.
        if (locationRetried) mLocationClient?.startLocation()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map_view).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map_view).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map_view).onDestroy()
        // The client is destroyed but not set to null here.
        if (null != mLocationClient) {
            mLocationClient?.onDestroy()
        }
    }

    /**
     * The marker that currently has the selected icon; it is reset to the normal icon when another
     * marker is tapped.
     */
    var selectMarker: Marker? = null
    /**
     * Last WaterInfoBean selected; read by the navigation button.
     */
    var selectBean: WaterInfoBean? = null

    /**
     * Tapping the marker that is already selected only shows the panel again and leaves the icons
     * unchanged.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (selectMarker != null) {
            if (selectMarker == marker) {
                val layout: View = findViewById(R.id.rl_detail_around)
                layout.visibility = View.VISIBLE
                return true
            } else {
                if (selectMarker != null) {
                    // Returns the previous marker to the normal type11 icon before the new one is
                    // marked.
                    selectMarker!!.setIcon(
                        BitmapDescriptorFactory
                            .fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.type11
                                )
                            )
                    )
                }
            }
        }
        selectMarker = marker
        // A marker without a WaterInfoBean, such as the centre marker, leaves selectBean as it
        // was, so the panel keeps showing the earlier bean.
        if (marker?.getObject() is WaterInfoBean) {
            selectBean = marker?.getObject() as WaterInfoBean
        }
        // Brings the tapped marker above overlapping ones.
        selectMarker?.setToTop()
        // Throws if mapLayerIconSelect has no entry for 11.
        marker?.setIcon(
            BitmapDescriptorFactory
                .fromBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        mapLayerIconSelect[11]!!
                    )
                )
        )
        // Shows details only once a WaterInfoBean has been selected at least once.
        selectBean?.let { addAroundDetails(it) }
        // Returning true marks the tap as handled, so the map skips its default marker handling.
        return true
    }
}
