/*
 * Extensions for AMap map and navigation views: lifecycle binding, camera moves, map type and zoom
 * toggles, route overlays and marker setters. The init functions register a lifecycle observer so
 * the host's resume, pause and destroy events reach the view, with destroy posted to the main
 * looper. moveAllPointInScreen fits a set of points into view through their bounding box.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.view.RouteOverLay
import com.vincent.abcl.librarybase.base.BaseApplication
import com.vincent.abcl.librarybase.utils.AppManager
import kotlin.math.max
import kotlin.math.min

/**
 * 为map view绑定生命周期，方便自动处理生命周期事件
 */
fun MapView.init(lo: Lifecycle, bundle: Bundle?): AMap {
    // onCreate is called here directly, not through the observer, and the returned AMap is the
    // view's map.
    onCreate(bundle)
    lo.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() = this@init.onResume()

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() = this@init.onPause()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Posting defers destroy until the current lifecycle dispatch has finished, instead of
            // running it inside that dispatch.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    this@init.onDestroy()
                }
            })

        }
    })
    return map
}

fun AMapNaviView.init(lo: Lifecycle, bundle: Bundle?) {
    lo.addObserver(object : LifecycleObserver {
        // Lifecycle replays events up to its current state when an observer is added, so ON_CREATE
        // still arrives if init is called after creation.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() = this@init.onCreate(bundle)

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() = this@init.onResume()

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() = this@init.onPause()

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    this@init.onDestroy()
                }
            })

        }
    })
}

/**
 * 隐藏地图右边的放大缩小按钮
 */
fun AMap.hideZoomView() {
    uiSettings.isZoomControlsEnabled = false
}


/**
 * 切换地图 卫星地图 <--> 普通地图
 */
fun AMap.changeMapType() {
    // Any type other than satellite, night or navi types included, switches to satellite.
    mapType = if (mapType == AMap.MAP_TYPE_SATELLITE) AMap.MAP_TYPE_NORMAL else AMap.MAP_TYPE_SATELLITE
}

fun AMap.zoomTo(zoom: Float) {
    animateCamera(CameraUpdateFactory.zoomTo(zoom))
}

/**
 * isOut lowers the zoom level by step. For example, zoom 12 with step 1 animates to 11 when
 * zooming out and to 13 when zooming in.
 */
fun AMap.zoom(isOut: Boolean, step: Float = 1f) {
    val zoom = this.cameraPosition.zoom
    zoomTo(if (isOut) zoom - step else zoom + step)
}

fun AMap.moveToCenter(lat: Double, lon: Double) {
    animateCamera(CameraUpdateFactory.changeLatLng(LatLng(lat, lon)), 300L, null)
}

/**
 * 移动至成都市中心位置
 */
fun AMap.moveToChengDu() {
    moveToCenter(30.66, 104.07)
}

fun AMap.drawPath(path: AMapNaviPath): RouteOverLay {
    return RouteOverLay(this, path, BaseApplication.getInstance()).apply {
        setTrafficLine(false)
        addToMap()
    }
}

fun AMap.moveAllPointInScreen(array: Array<LatLng>, padding: Int = 200, onCamera: ((Array<LatLng>) -> Boolean)? = null) {
    // minLat and maxLat hold longitudes, and minLng and maxLng hold latitudes. The corners below
    // restore latitude-first order. array must be non-empty.
    var minLat = array[0].longitude
    var maxLat = array[0].longitude
    var minLng = array[0].latitude
    var maxLng = array[0].latitude
    array.forEach { lg ->
        minLat = min(minLat, lg.longitude)
        maxLat = max(maxLat, lg.longitude)

        minLng = min(minLng, lg.latitude)
        maxLng = max(maxLng, lg.latitude)
    }

    // Example: points (30, 104) and (31, 103) give a southwest corner of (30, 103) and a northeast
    // corner of (31, 104).
    val lngs = arrayOf(LatLng(minLng, minLat), LatLng(maxLng, maxLat))
    // When onCamera returns true it has handled the camera, and the bounds animation is skipped. A
    // null callback or false animates with the given padding.
    if (onCamera?.invoke(lngs) != true)
        animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(lngs[0], lngs[1]), padding), 300L, null)
}

/**
 *
 * 设置 marker 的位置
 */
fun Marker.setPosition(lat: Double, lng: Double): Marker {
    position = LatLng(lat, lng)
    return this
}

/**
 * 设置 marker 的文字
 */
fun Marker.setText(t: String): Marker {
    title = t
    return this
}

/**
 * 设置 marker 图片
 */
fun Marker.setImage(@DrawableRes imgRes: Int): Marker {
    setIcon(BitmapDescriptorFactory.fromBitmap(
        BitmapFactory.decodeResource(AppManager.currentActivity().resources, imgRes)
    ))
    return this
}
