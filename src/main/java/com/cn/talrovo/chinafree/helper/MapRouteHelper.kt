/*
 * Plans a driving route between two points with the shared AMapNavi instance and draws the
 * returned paths as overlays on aMap. planRoute applies the strategy flags and the vehicle data
 * from buildCarInfo, then starts the calculation and posts STATUS_LOADING. The listener is
 * registered in init and removed when the activity is destroyed. It posts success or failure to
 * status and, on success, replaces earlier overlays and paths.
 */
package com.cn.talrovo.chinafree.helper

import android.util.Log
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.maps.AMap
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.cn.talrovo.chinafree.BuildConfig
import com.vincent.abcl.librarybase.base.BaseApplication
import com.cn.talrovo.chinafree.wxz.listener.DefaultAMapNaviListener

/**
 * 地图规划路线
 */
open class MapRouteHelper(val aMap: AMap, val context: FragmentActivity) {
    companion object {
        /**
         * 正常状态
         */
        const val STATUS_NORMAL = 0

        /**
         * 加载中
         */
        const val STATUS_LOADING = 1

        /**
         * 加载成功
         */
        const val STATUS_SUCCESS = 2

        /**
         * 加载失败
         */
        const val STATUS_FAIL = 3
    }

    /**
     * Application-wide instance, so the listener added in init must be removed on destroy.
     */
    private val aMapNavi = AMapNavi.getInstance(BaseApplication.getInstance())

    /**
     * Passed in order to strategyConvert; nothing here sets them, so all stay false.
     */
    private val strategyValue = booleanArrayOf(false, false, false, false, false)

    /**
     * State of the latest successful calculation; cleared at the start of each success callback
     * before refilling.
     */
    private val routeIds = mutableListOf<Int>()
    val routeOverlays = SparseArray<RouteOverLay>()
    private val ways = mutableListOf<AMapNaviPath>()

    /**
     * postValue lets the navigation callbacks update it from any thread.
     */
    val status = MutableLiveData(STATUS_NORMAL)

    val listener = object : DefaultAMapNaviListener() {
        override fun onCalculateRouteSuccess(routeIds: IntArray?) {
            status.postValue(STATUS_SUCCESS)
            log("onCalculateRouteSuccess")
            // A null id array still posts success but leaves earlier overlays and paths in place.
            routeIds?.let {
                this@MapRouteHelper.routeIds.clear()
                routeOverlays.run {
                    // Takes each overlay off the map before clearing the array, so old routes do
                    // not stay drawn.
                    for (i in 0 until this.size()) {
                        get(keyAt(i)).removeFromMap()
                    }
                    clear()
                }
                ways.clear()
                if (it.size < 1) {
                    this@MapRouteHelper.routeIds.addAll(it.toList())
                    val routes = aMapNavi.naviPaths
                    val entrys = routes.entries.iterator()
                    while (entrys.hasNext()) {
                        val next = entrys.next()
                        drawRoutes(next.key, next.value)
                        ways.add(next.value)
                    }
                } else {
                    drawRoutes(0, aMapNavi.naviPath)
                    ways.add(aMapNavi.naviPath)
                }
            }
        }

        // This overload posts STATUS_FAIL; the result-object overload below logs after the base
        // call.
        override fun onCalculateRouteFailure(errCode: Int) {
            status.postValue(STATUS_FAIL)
            log("onCalculateRouteFailure $errCode")
        }

        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            super.onCalculateRouteFailure(result)
            log("onCalculateRouteFailure $result")
        }
    }


    private fun log(msg: String) {
        if (BuildConfig.DEBUG) {
            Log.e("MapRouteHelper", msg)
        }
    }

    init {
        aMapNavi.addAMapNaviListener(listener)
        // Unregisters on ON_DESTROY so the shared navigator stops calling into this helper.
        context.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                aMapNavi.removeAMapNaviListener(listener)
            }
        })
    }

    fun planRoute(start: NaviLatLng, end: NaviLatLng) {
        // Stays 0 if strategyConvert throws; the error is printed and planning continues.
        var strategy = 0
        try {
            strategy = aMapNavi.strategyConvert(
                strategyValue[0],
                strategyValue[1], strategyValue[2], strategyValue[3], strategyValue[4]
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Vehicle data is set on the navigator before the drive request is made.
        val carInfo = buildCarInfo()
        aMapNavi.setCarInfo(carInfo)
        val startList = arrayListOf(start)
        val endList = arrayListOf(end)
        aMapNavi.calculateDriveRoute(startList, endList, arrayListOf(), strategy)
        status.postValue(STATUS_LOADING)
        log("planRoute")
    }

    open fun buildCarInfo(): AMapCarInfo {
        val carInfo = AMapCarInfo()
        carInfo.carType = "0"
        //车辆尺寸 分别是：1-客车；2-微型货车；3-带拖挂货车；4-轻型/小型货车；5-中型货车；6-重型货车
        carInfo.vehicleSize = "4"
        //总载
        carInfo.vehicleLoad = "100"
        //总重
        carInfo.vehicleWeight = "99"

        carInfo.vehicleLength = "25"
        carInfo.vehicleWidth = "3"
        carInfo.vehicleHeight = "4"
        carInfo.vehicleAxis = "6"

        carInfo.isVehicleLoadSwitch = true
        //是否按避家限行区域算路
        carInfo.isRestriction = false
        return carInfo
    }


    private fun drawRoutes(routeId: Int, path: AMapNaviPath) {
        val routeOverLay = RouteOverLay(aMap, path, context)
        // Traffic colouring is off; keying by routeId lets the next success remove this overlay.
        routeOverLay.setTrafficLine(false)
        routeOverLay.addToMap()
        routeOverlays.put(routeId, routeOverLay)
    }
}
