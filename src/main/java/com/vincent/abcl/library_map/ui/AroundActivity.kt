package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.AroundBean
import com.vincent.abcl.library_core.entity.AroundSelectEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_map.R
import com.vincent.abcl.library_map.data.mapLayerName
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.MarkerUtils
import com.vincent.abcl.library_map.widget.AroundResourcePopupView
import com.vincent.abcl.library_map.widget.ScreenPopupView
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * The resources around a case (water, hospitals, units...): the layers, key words and radius
 * picked in ScreenPopupView, drawn as markers and listed in AroundResourcePopupView.
 */
class AroundActivity : CoreBaseActivity() {

    companion object {
        /**
         * x, y: the GCJ-02 longitude and latitude the map centres on; gisX, gisY: the same point
         * in WGS-84, as the server keeps it (worked out from x, y when not given); icon marks the
         * case on the map.
         */
        fun startAroundActivity(
            activity: Activity, x: Double, y: Double, gisX: Double? = null, gisY: Double? = null,
            ajlx: String? = null, icon: Int = 0
        ) {
            activity.startActivity(
                Intent(activity, AroundActivity::class.java).putExtra("x", x).putExtra("y", y)
                    .putExtra("gisX", gisX).putExtra("gisY", gisY).putExtra("ajlx", ajlx).putExtra("icon", icon)
            )
        }
    }

    private lateinit var aMap: AMap
    private val markers = mutableListOf<Marker>()
    val sourceList = mutableListOf<AroundBean>()
    private var keyWords = ""
    private var radius = "1000"
    private var types: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_around

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        aMap = findViewById<MapView>(R.id.map_view).map
        val centre = LatLng(intent.getDoubleExtra("y", 0.0), intent.getDoubleExtra("x", 0.0))
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 15f))
        val icon = intent.getIntExtra("icon", 0)
        aMap.addMarker(MarkerOptions().position(centre).icon(BitmapDescriptorFactory.fromResource(if (icon != 0) icon else R.drawable.ic_address)))
        findViewById<View>(R.id.iv_screen).setOnClickListener {
            XPopup.Builder(this).asCustom(ScreenPopupView(this, keyWords, radius, types).apply {
                callback = { key, range, layers ->
                    this@AroundActivity.keyWords = key
                    this@AroundActivity.radius = range
                    this@AroundActivity.types = layers
                    initData()
                }
            }).show()
        }
        findViewById<View>(R.id.tv_list).setOnClickListener {
            XPopup.Builder(this).asCustom(AroundResourcePopupView(this, sourceList)).show()
        }
    }

    override fun initData() {
        val wgs = Converter.toWGS84Point(intent.getDoubleExtra("y", 0.0), intent.getDoubleExtra("x", 0.0))
        val x = intent.extras?.get("gisX") as? Double ?: wgs.longitude
        val y = intent.extras?.get("gisY") as? Double ?: wgs.latitude
        val body = com.google.gson.Gson().toJson(
            mapOf("x" to x, "y" to y, "distance" to radius, "keyword" to keyWords, "types" to (types?.joinToString(",") ?: ""))
        ).toRequestBody("application/json".toMediaTypeOrNull())
        addDispose(RefreshTokenRequest.request(FreeApi.api().getAroundSelect(body, FreeApi.Config.hostUrlToken),
            object : ResultCallback<List<AroundSelectEntity>>() {
                override fun onSuccess(code: Int, data: List<AroundSelectEntity>?) = show(data.orEmpty())

                override fun onFailed(code: Int, msg: String?) {
                    EasyToast.DEFAULT.show(msg ?: "周边查询失败")
                }
            }))
    }

    /** Replaces the markers and the list with the resources of each layer found. */
    private fun show(layers: List<AroundSelectEntity>) {
        markers.forEach { it.remove() }
        markers.clear()
        sourceList.clear()
        layers.forEach { layer ->
            layer.list.forEach { bean ->
                bean.type = layer.type
                bean.position = sourceList.size
                sourceList.add(bean)
                val gcj = Converter.toGCJ02Point_latlon(bean.gis_y?.toDoubleOrNull() ?: 0.0, bean.gis_x?.toDoubleOrNull() ?: 0.0)
                markers.add(MarkerUtils.addAroundMarker(this, aMap, gcj.longitude, gcj.latitude, layer.type, bean))
            }
        }
        findViewById<View>(R.id.rl_detail_around).visibility = if (sourceList.isEmpty()) View.GONE else View.VISIBLE
        sourceList.firstOrNull()?.let {
            findViewById<TextView>(R.id.tv_name).text = it.name ?: it.symc
            findViewById<TextView>(R.id.tv_type).text = mapLayerName.getOrNull(it.type) ?: ""
            findViewById<TextView>(R.id.tv_address).text = it.addr ?: it.sydz
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map_view).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.map_view).onDestroy()
    }
}
