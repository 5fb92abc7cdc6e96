package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseFragment

/** A fragment around the layout's MapView (id mapView): it forwards the lifecycle, shows the user's place and zooms. */
abstract class BaseMapFragment : CoreBaseFragment() {
    private var mapView: MapView? = null
    var aMap: AMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById(R.id.mapView)
        mapView?.onCreate(savedInstanceState)
        aMap = mapView?.map
        initView(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
        aMap?.isMyLocationEnabled = true
    }

    fun toMyLocation() {
        val me = aMap?.myLocation ?: return
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(me.latitude, me.longitude)))
    }

    fun zoomIn() {
        aMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    fun zoomOut() {
        aMap?.animateCamera(CameraUpdateFactory.zoomOut())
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

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()
    }
}
