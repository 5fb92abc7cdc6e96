package com.vincent.abcl.library_map.location

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.vincent.abcl.library_map.R

/**
 * A map that follows its owner's lifecycle, shows markers and, when picking, tells the address of
 * the point under its centre each time the map stops moving.
 */
class MyMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MapView(context, attrs) {

    fun interface OnOperatePosListener {
        fun onOperatePos(addressName: String, point: LatLonPoint, allBean: RegeocodeAddress)
    }

    private var listener: OnOperatePosListener? = null
    private var myLocation: LatLng? = null

    fun initMap(savedInstanceState: Bundle?, lifecycle: Lifecycle) {
        onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                else -> {}
            }
        })
    }

    @JvmOverloads
    fun addMarkersToMap(point: LatLng, icon: Int = R.mipmap.icon_target): MyMapView {
        map.addMarker(MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(icon)))
        return this
    }

    fun moveCamera(point: LatLng): MyMapView {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f))
        return this
    }

    /** To the place of the last location fix, once there is one. */
    fun moveCamera(): MyMapView {
        myLocation?.let { moveCamera(it) }
        return this
    }

    /** Shows the user's place as a blue dot. */
    fun openLocation(open: Boolean): MyMapView {
        map.isMyLocationEnabled = open
        map.setOnMyLocationChangeListener { myLocation = LatLng(it.latitude, it.longitude) }
        return this
    }

    fun setOperatePosListener(listener: OnOperatePosListener): MyMapView {
        this.listener = listener
        return this
    }

    /** While on, the address at the map's centre goes to the listener whenever the map stops. */
    fun operatePos(operate: Boolean): MyMapView {
        map.setOnCameraChangeListener(if (!operate) null else object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {}

            override fun onCameraChangeFinish(position: CameraPosition) {
                val point = LatLonPoint(position.target.latitude, position.target.longitude)
                GeocodeSearch(context).apply {
                    setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                            val address = result?.regeocodeAddress ?: return
                            if (code == 1000) listener?.onOperatePos(address.formatAddress, point, address)
                        }

                        override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
                    })
                }.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP))
            }
        })
        return this
    }
}
